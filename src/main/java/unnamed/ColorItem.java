/*
 * Pairs a bitmap with a name; no setters exist, so only package code assigns them.
 */
package unnamed;

import android.graphics.Bitmap;

public class ColorItem {
    Bitmap bitmap;
    String name;

    public String getName() {
        return name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
