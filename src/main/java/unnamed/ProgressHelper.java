package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that the screen shows while a lookup runs.
 */
public class ProgressHelper {
    private final ProgressDialog dialog;

    public ProgressHelper(Context context) {
        dialog = new ProgressDialog(context);
        // Back and outside touches cannot close it; only hide does.
        dialog.setCancelable(false);
    }

    public void show(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * The message is what show was given; the dialog closes whatever it says.
     */
    public void hide(String message) {
        // The check lets hide be called when the dialog is not showing, such as a second time.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
