/*
 * Groups the sticker and text layout values of a design into one object that is passed around as a
 * unit. It mirrors the numeric and text fields of DesignItem but carries no bitmaps or id, and it
 * adds an opacity value that DesignDbHelper does not store. Values are set once through the
 * constructor and read through getters; there are no setters.
 */
package unnamed;

public class DesignParams {
    float x,y,scale,rotation;
    int width,height;
    float textSize;
    String text;
    String textStyle;
    float textRotation;
    int textColor;
    int marginTop,marginBottom,marginLeft,marginRight;
    int textHeight,textWidth;
    /**
     * Opacity has no column in the savedDesign table and saveDesign takes no opacity, so it does
     * not survive a save and reload.
     */
    float opacity;

    /**
     * Argument order differs from DesignItem's: width comes before height here, and text rotation
     * and color come before the margins. Copying between the two must therefore be mapped field by
     * field.
     */
    public DesignParams(float x, float y, float scale, float rotation,

                        int width,int height,
                        float textSize,String text,String textStyle,
                        float textRotation,int textColor,int marginTop,int marginBottom,int marginLeft,int marginRight,
                        int textHeight,int textWidth,float opacity
                        ) {
        this.x=x;
        this.y=y;
        this.scale=scale;
        this.rotation=rotation;
        this.width=width;
        this.height=height;
        this.textSize=textSize;
        this.text=text;
        this.textStyle=textStyle;
        this.textRotation=textRotation;
        this.textColor=textColor;
        this.marginTop=marginTop;
         this.marginBottom=marginBottom;
        this.marginLeft=marginLeft;
         this.marginRight=marginRight;
        this.textHeight=textHeight;
         this.textWidth=textWidth;
        this.opacity=opacity;

    }
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getText() {
        return text;
    }

    public String getTextStyle() {
        return textStyle;
    }

    public float getTextRotation() {
        return textRotation;
    }

    public int getTextColor() {
        return textColor;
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

    public int getTextHeight() {
        return textHeight;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public float getOpacity() {
        return opacity;
    }
}
