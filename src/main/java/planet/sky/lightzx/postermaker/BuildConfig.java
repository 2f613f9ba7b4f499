package planet.sky.lightzx.postermaker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
