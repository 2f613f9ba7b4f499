/*
 * Shows a titleless, cancelable dialog with one save button. show stores the callback and sizes
 * the button and main layout through BottomPanelHelper. On a tap it calls onSave and then
 * dismisses. The window wraps its content over a transparent background.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import planet.sky.lightzx.postermaker.R;

public class SaveDialog {
    public SaveCallback callback;
    ImageView saveButton;

    @SuppressLint("ResourceType")
    public void show(Activity activity, SaveCallback callback) {
        final Dialog dialog = new Dialog(activity);
        this.callback = callback;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.save_as_diaolg);
        RelativeLayout layout = dialog.findViewById(R.id.mainLayout);
        saveButton = dialog.findViewById(R.id.saveAsFinalize);
        BottomPanelHelper helper = new BottomPanelHelper(activity);
        helper.setHeightWidthMargins(saveButton, 106, 290, 0, 80, 0, 90, Gravity.BOTTOM);
        helper.setHeightWidthGravity(layout, 692, 933, RelativeLayout.CENTER_IN_PARENT);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // onSave runs before dismiss, so the callback still sees the dialog open; backing
                // out of a cancelable dialog closes it without calling onSave.
                callback.onSave();
                dialog.dismiss();

            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the current window attributes first so that only width and height change when
        // they are applied after show.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }


}
