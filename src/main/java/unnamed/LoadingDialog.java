package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain progress dialog: a spinner with its message until dismissed.
 */
public class LoadingDialog {

    public enum DialogStyle {
        SPIN_INDETERMINATE
    }

    private final ProgressDialog dialog;

    private LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setStyle(DialogStyle style) {
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(style == DialogStyle.SPIN_INDETERMINATE);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
