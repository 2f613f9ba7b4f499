// Stand-in for the LineColorPicker widget, which is not served here: the colours in one row, the
// selected one drawn taller; a touch picks the colour under it and tells the listener.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorChangeListener;

public class LineColorPicker extends View {
    private final Paint paint = new Paint();
    private int[] colors = new int[0];
    private int selected = -1;
    private ColorChangeListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selected = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selected = i;
            }
        }
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float cell = (float) getWidth() / colors.length;
        int margin = getHeight() / 6;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, i == selected ? 0 : margin, (i + 1) * cell, i == selected ? getHeight() : getHeight() - margin, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = Math.max(0, Math.min(colors.length - 1, (int) (event.getX() * colors.length / getWidth())));
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onColorChanged(colors[index]);
            }
        }
        return true;
    }
}
