/*
 * A dialog-button listener that hands the callback field of the IssueBroadcastReceiver target to
 * RateHelper.rate and then dismisses the dialog; kinds 0 and 1 do the same thing.
 */
package unnamed;

import android.content.DialogInterface;

import app.cache.uri.IssueBroadcastReceiver;

import common.rating.RateHelper;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public UpdateDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The store page opens before the dialog is dismissed, and a null dialog is allowed. Any other kind
     * throws NullPointerException.
     */
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // The receiver's callback is read at click time, so a callback assigned after
                // construction is the one that gets used.
                RateHelper.rate(((IssueBroadcastReceiver) this.target).callback);
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                RateHelper.rate(((IssueBroadcastReceiver) this.target).callback);
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
