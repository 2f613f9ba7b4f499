package planet.sky.lightzx.postermaker;

/**
 * Whether the screens set up and request their ads.
 */
public class MyConstActivity {
    public static boolean adsEnabled = true;
}
