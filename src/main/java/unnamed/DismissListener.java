/*
 * A dialog-button listener that only dismisses the dialog. It is shared through two static
 * instances whose kinds behave identically.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;
    public static final DismissListener DISMISS_0 = new DismissListener(0);
    public static final DismissListener DISMISS_1 = new DismissListener(1);

    public DismissListener(int kind) {
        this.kind = kind;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // A null dialog is accepted and does nothing. Any kind other than 0 or 1 throws
                // NullPointerException.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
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
