package unnamed;

/**
 * Called by FragmentTextShadow with the colour picked for the selected text's shadow.
 */
public interface ShadowListener {

    void onShadowColorChanged(int color);
}
