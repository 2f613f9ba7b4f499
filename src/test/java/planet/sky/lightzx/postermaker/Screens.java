package planet.sky.lightzx.postermaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.SharedState;

/**
 * Opens the screens an activity asks for, as the system would, and touches views as a finger.
 */
final class Screens {
    private Screens() {
    }

    /**
     * SharedState lives as long as the process; each test starts as a fresh launch.
     */
    static void reset() {
        SharedState.edited = false;
        SharedState.mainImage = null;
        SharedState.background = null;
        SharedState.canvasWidth = 0;
        SharedState.canvasHeight = 0;
        SharedState.imagePath = null;
        SharedState.designId = null;
        SharedState.stickerImage = null;
        SharedState.currentText = null;
        SharedState.savedPath = null;
        SharedState.pendingText = null;
    }

    /**
     * The editor as SelectCanvas opens it for a 1:1 canvas of the given colour.
     */
    static ActivityController<PosterMaker> editor(int color) {
        Bitmap background = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        background.eraseColor(color);
        SharedState.background = background;
        SharedState.canvasWidth = 1280;
        SharedState.canvasHeight = 1280;
        ActivityController<PosterMaker> controller = Robolectric.buildActivity(PosterMaker.class).setup();
        settle();
        return controller;
    }

    /**
     * The drawable resource an ImageView shows.
     */
    static int shownImage(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static <T extends View> ArrayList<T> children(Activity editor, Class<T> type) {
        ViewGroup layout = editor.findViewById(R.id.stickerLayout);
        ArrayList<T> found = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (type.isInstance(layout.getChildAt(i))) {
                found.add(type.cast(layout.getChildAt(i)));
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Presses at (x, y) in the view's coordinates, moves by (dx, dy) in twelve equal, often
     * fractional, steps as a finger reports them, and lifts.
     */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 12 && (dx != 0 || dy != 0); step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 8 * step, MotionEvent.ACTION_MOVE, x + dx * step / 12, y + dy * step / 12, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs what is due on the main thread, a frame's layout included.
     */
    static void settle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static void tap(View view, float x, float y) {
        drag(view, x, y, 0, 0);
    }

    static void tapItem(RecyclerView list, int position) {
        settle();
        View item = list.getLayoutManager().findViewByPosition(position);
        tap(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }
}
