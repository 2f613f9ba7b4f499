/*
 * Describes one scale choice: a preview bitmap, a target width and height, and a text label.
 * ScaleTypeAdapter stretches the bitmap to that width and height.
 */
package unnamed;

import android.graphics.Bitmap;

public class ScaleItem {
    Bitmap bitmap;
    int height, width;
    String label;

    public ScaleItem(Bitmap bitmap, int height, int width, String label) {
        this.bitmap = bitmap;
        this.height = height;
        this.width = width;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getLabel() {
        return label;
    }
}
