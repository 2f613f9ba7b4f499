/*
 * Carries one saved design as read back from the database: the main and sticker bitmaps, the
 * sticker's position, scale, size and rotation, and the text's string, style, size, color, box
 * size, four margins and rotation. DesignDbHelper.loadDesigns builds one per row through the
 * constructor. There are no setters and no id getter, so afterwards only package code can reach or
 * change fields directly.
 */
package unnamed;

import android.graphics.Bitmap;

public class DesignItem {
    Bitmap mainBitmap;
    Bitmap stickerBitmap;
    float scale;
    float x, y;
    /**
     * Whole numbers, because loadDesigns reads these REAL columns with getInt and drops any
     * fraction.
     */
    int height, width;
    String id;
    float rotation;
    String stickerString;
    String textStyle;
    float textSize;
    int textColor;
    int textHeight;
    int textWidth;
    int marginTop;
    int marginBottom;
    int marginLeft;
    int marginRight;
    float textRotation;

    /**
     * Copies each argument into the field of the same name with no checks. stickerBitmap may be
     * null when the design was saved without a sticker. Callers must keep this exact order, since
     * many neighbouring parameters share a type and a swap would compile without error.
     */
    public DesignItem(String id, Bitmap mainBitmap, Bitmap stickerBitmap, float scale, float x, float y, int height, int width, float rotation, String stickerString,
                      String textStyle,
                      float textSize,
                      int textColor,
                      int textHeight,
                      int textWidth,
                      int marginTop,
                      int marginBottom,
                      int marginLeft,
                      int marginRight,
                      float textRotation
    ) {
        this.id = id;
        this.mainBitmap = mainBitmap;
        this.stickerBitmap = stickerBitmap;
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.rotation = rotation;
        this.stickerString = stickerString;

        this.textStyle=textStyle;
         this.textSize=textSize;
         this.textColor=textColor;
         this.textHeight=textHeight;
         this.textWidth=textWidth;
         this.marginTop=marginTop;
         this.marginBottom=marginBottom;
         this.marginLeft=marginLeft;
         this.marginRight=marginRight;
         this.textRotation=textRotation;
    }

    public String getStickerString() {
        return stickerString;
    }

    public Bitmap getMainBitmap() {
        return mainBitmap;
    }

    public Bitmap getStickerBitmap() {
        return stickerBitmap;
    }

    public float getScale() {
        return scale;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;


    }

    public float getRotation() {
        return rotation;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public float getTextRotation() {
        return textRotation;
    }
}
