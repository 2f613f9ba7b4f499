package unnamed;

/**
 * Hears the colour picked on a LineColorPicker.
 */
public interface ColorChangeListener {

    void onColorChanged(int color);
}
