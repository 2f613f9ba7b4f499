package unnamed;

/**
 * Called by FragmentTextColor with the colour picked for the selected text.
 */
public interface ColorListener {

    void onColorSelected(int color);
}
