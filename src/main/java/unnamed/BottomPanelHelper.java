package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Sizes views given in 1080 x 1920 reference units, scaled to the screen as PosterMaker scales
 * stickers. The last value is a Gravity where the view's layout params take one and a
 * RelativeLayout rule where they are RelativeLayout's.
 */
public class BottomPanelHelper {
    private final DisplayMetrics metrics;

    public BottomPanelHelper(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public void setHeightWidth(View view, int height, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = scaleHeight(height);
        params.width = scaleWidth(width);
        view.setLayoutParams(params);
    }

    public void setHeightWidthGravity(View view, int height, int width, int gravity) {
        setHeightWidthMargins(view, height, width, 0, 0, 0, 0, gravity);
    }

    public void setHeightWidthMargins(View view, int height, int width, int top, int bottom, int left, int right, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = scaleHeight(height);
        params.width = scaleWidth(width);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(scaleWidth(left), scaleHeight(top), scaleWidth(right), scaleHeight(bottom));
        }
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(gravity);
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }

    private int scaleWidth(int width) {
        return metrics.widthPixels * width / 1080;
    }

    private int scaleHeight(int height) {
        return metrics.heightPixels * height / 1920;
    }
}
