package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view the size of the canvas that draws its bitmap at its position (the bitmap's top-left
 * corner), scale and rotation (degrees about the bitmap's centre). In edit mode it draws a border
 * and three handles: delete (top-left), layer (top-right) and scale-and-rotate (bottom-right).
 * Touches that miss the bitmap and its handles are left to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onSelected(StickerView view);

        void onReordered(StickerView view);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final float handleRadius;
    private Bitmap bitmap;
    private float x;
    private float y;
    private float scale = 1f;
    private float rotation;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private float centerX;
    private float centerY;
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setStickerBitmap(Bitmap bitmap, float x, float y, float rotation, float scale) {
        this.bitmap = bitmap;
        applyTransform(scale, x, y, rotation);
    }

    public void applyTransform(float scale, float x, float y, float rotation) {
        this.scale = scale;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
        invalidate();
    }

    public void rotateBy(float degrees) {
        rotation += degrees;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getStickerScale() {
        return scale;
    }

    public float getStickerX() {
        return x;
    }

    public float getStickerY() {
        return y;
    }

    private Matrix updateMatrix() {
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation, bitmap.getWidth() * scale / 2, bitmap.getHeight() * scale / 2);
        matrix.postTranslate(x, y);
        return matrix;
    }

    /**
     * The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        updateMatrix().mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, updateMatrix(), null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 4; i++) {
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[(2 * i + 2) % 8], c[(2 * i + 3) % 8], borderPaint);
            }
            drawHandle(canvas, c[0], c[1], Color.RED);
            drawHandle(canvas, c[2], c[3], Color.BLUE);
            drawHandle(canvas, c[4], c[5], Color.GREEN);
        }
    }

    private void drawHandle(Canvas canvas, float cx, float cy, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(cx, cy, handleRadius, handlePaint);
    }

    private boolean near(float px, float py, float cx, float cy) {
        return Math.hypot(px - cx, py - cy) <= handleRadius * 1.5f;
    }

    private boolean onBitmap(float px, float py) {
        Matrix inverse = new Matrix();
        updateMatrix().invert(inverse);
        float[] point = {px, py};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float px = event.getX();
        float py = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (inEdit && near(px, py, c[0], c[1])) {
                    operationListener.onDelete();
                    return true;
                }
                if (inEdit && near(px, py, c[2], c[3])) {
                    operationListener.onReordered(this);
                    bringToFront();
                    return true;
                }
                if (inEdit && near(px, py, c[4], c[5])) {
                    mode = ZOOM;
                    centerX = (c[0] + c[4]) / 2;
                    centerY = (c[1] + c[5]) / 2;
                    startDistance = (float) Math.hypot(px - centerX, py - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(py - centerY, px - centerX));
                    startScale = scale;
                    startRotation = rotation;
                    return true;
                }
                if (!onBitmap(px, py)) {
                    return false;
                }
                mode = DRAG;
                lastX = px;
                lastY = py;
                operationListener.onSelected(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    applyTransform(scale, x + px - lastX, y + py - lastY, rotation);
                    lastX = px;
                    lastY = py;
                } else if (mode == ZOOM && startDistance > 0) {
                    float newScale = startScale * (float) Math.hypot(px - centerX, py - centerY) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(py - centerY, px - centerX));
                    applyTransform(newScale, centerX - bitmap.getWidth() * newScale / 2,
                            centerY - bitmap.getHeight() * newScale / 2, startRotation + angle - startAngle);
                }
                return mode != NONE;
            default:
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
        }
    }
}
