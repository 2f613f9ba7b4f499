/*
 * Builds a movable text sticker. The constructor wraps a TextView in a box and turns touches on
 * the text into selection callbacks, margin drags and a double-tap edit request. setControls adds
 * corner handles that delete the sticker, raise it above its siblings and resize the box. Every
 * position, size or rotation change goes through the box's FrameLayout.LayoutParams, and each drag
 * reports the new params to the listener. The text drag and the resize handle share lastX and
 * lastY, and each resets them on its own ACTION_DOWN.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A view the size of the canvas holding a box that holds the text, so the TextView sits two
 * levels below this view. The box's margins, size and rotation place the text; setControls puts
 * the close (top-left), layer (top-right) and expand (bottom-right) handles and the border on the
 * box, shown while the text is selected. Touches outside the box reach the views below.
 */
public class TextStickerView extends FrameLayout {
    /**
     * Taken from the context by a cast, so the context must implement TextOperationListener or
     * construction throws ClassCastException.
     */
    private final TextOperationListener listener;
    private final FrameLayout box;
    private final TextView textView;
    /**
     * Empty until setControls runs, so setBorder and deselect change only the border before then.
     */
    private ImageView[] handles = new ImageView[0];
    private float lastX;
    private float lastY;

    public TextStickerView(Context context, String text) {
        super(context);
        listener = (TextOperationListener) context;
        box = new FrameLayout(context);
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        box.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onEditRequested();
                return true;
            }
        });
        // Returns true for every event so the TextView keeps the whole gesture, and the detector
        // sees each event too.
        textView.setOnTouchListener(new OnTouchListener() {
            private int startLeft;
            private int startTop;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    listener.onTapListener(textView);
                    listener.onTextSelected(TextStickerView.this);
                    listener.showTextPanel();
                    // Start margins are saved once per press, so each move sets the margin from
                    // the total finger travel and rounding is never accumulated. Example:
                    // leftMargin 20, a press at raw x 100 and a move to 137.6 give 20 + 38 = 58.
                    startLeft = getTextParams().leftMargin;
                    startTop = getTextParams().topMargin;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    LayoutParams params = getTextParams();
                    params.leftMargin = startLeft + Math.round(event.getRawX() - lastX);
                    params.topMargin = startTop + Math.round(event.getRawY() - lastY);
                    box.setLayoutParams(params);
                    listener.onTextLayoutChanged(params);
                }
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    public void setControls(int expandRes, int closeRes, int layerRes, int borderRes, int size) {
        ((LayoutParams) textView.getLayoutParams()).setMargins(size / 2, size / 2, size / 2, size / 2);
        // Handles are added after the text, so they draw above it and get touches first. Each call
        // adds three more handles, and the array then holds only the newest three.
        ImageView close = addHandle(closeRes, size, Gravity.TOP | Gravity.START);
        ImageView layer = addHandle(layerRes, size, Gravity.TOP | Gravity.END);
        ImageView expand = addHandle(expandRes, size, Gravity.BOTTOM | Gravity.END);
        handles = new ImageView[]{close, layer, expand};
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticker is reported as selected before the delete request, so the delete
                // follows a selection of this view.
                listener.onTextSelected(TextStickerView.this);
                listener.onDeleteText();
            }
        });
        layer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises this whole sticker, not just the box, above its siblings in the parent.
                bringToFront();
            }
        });
        expand.setOnTouchListener(new OnTouchListener() {
            private int startWidth;
            private int startHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startWidth = box.getWidth();
                    startHeight = box.getHeight();
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    LayoutParams params = getTextParams();
                    // Start size plus finger travel, truncated toward zero, but never under twice
                    // the handle's size. Example: with 40-pixel handles, dragging a 200-wide box
                    // 250 pixels left gives max(-50, 80) = 80.
                    params.width = Math.max(startWidth + (int) (event.getRawX() - lastX), 2 * v.getWidth());
                    params.height = Math.max(startHeight + (int) (event.getRawY() - lastY), 2 * v.getHeight());
                    box.setLayoutParams(params);
                    listener.onTextLayoutChanged(params);
                }
                return true;
            }
        });
        deselect();
    }

    private ImageView addHandle(int imageRes, int size, int gravity) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(imageRes);
        box.addView(handle, new LayoutParams(size, size, gravity));
        return handle;
    }

    /**
     * Shows the border and the handles.
     */
    public void setBorder(int borderRes) {
        box.setBackgroundResource(borderRes);
        for (ImageView handle : handles) {
            handle.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the border and the handles.
     */
    public void deselect() {
        // INVISIBLE keeps the handles' space in the layout while hiding them.
        box.setBackground(null);
        for (ImageView handle : handles) {
            handle.setVisibility(INVISIBLE);
        }
    }

    public LayoutParams getTextParams() {
        return (LayoutParams) box.getLayoutParams();
    }

    /**
     * The only place rotation is set; the box turns with its handles.
     */
    public void applyTextParams(LayoutParams params, float rotation) {
        box.setLayoutParams(params);
        box.setRotation(rotation);
    }

    public float getTextRotation() {
        return box.getRotation();
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setShadowColor(int color) {
        textView.setShadowLayer(6, 3, 3, color);
    }

    public String getTextString() {
        return textView.getText().toString();
    }

    public float getTextSize() {
        // TextView.getTextSize returns pixels, so this equals the constructor's 30 sp only when
        // the scaled density is 1.
        return textView.getTextSize();
    }

    public int getTextColor() {
        return textView.getCurrentTextColor();
    }
}
