/*
 * Handles two button clicks in a MainActivity.MainDialog. Target is the dialog fragment, and
 * dialog is its Dialog window, used to reach the owner activity. Kind 0 notifies a MainActivity
 * owner and then dismisses. Kind 1 opens the contact screen, tracks the contact page and then
 * dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.cache.uri.ScreenInfo;

import analytics.Analytics;

import com.telsanex.elisa.ui.main.MainActivity;

import contact.network.ContactState;

import tv.zenbetix.contact.ui.ContactActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public DialogClickListener(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity ownerActivity = ((Dialog) this.dialog).getOwnerActivity();
                // An owner that is not a MainActivity is treated like a missing owner, so
                // onDismissed is skipped but the dismissal still happens.
                if (!(ownerActivity instanceof MainActivity)) {
                    ownerActivity = null;
                }
                MainActivity mainActivity = (MainActivity) ownerActivity;
                if (mainActivity != null) {
                    mainActivity.onDismissed();
                }
                ((MainActivity.MainDialog) this.target).dismissAllowingStateLoss();
                return;
            case 1:
                Activity ownerActivity2 = ((Dialog) this.dialog).getOwnerActivity();
                if (ownerActivity2 != null) {
                    if (MainActivity.MainDialog.getContactHost((MainActivity.MainDialog) this.target) != null) {
                        Intent intent = new Intent(ownerActivity2, ContactActivity.class);
                        String str = ContactState.appId;
                        // A null app ID throws NullPointerException before the contact activity is
                        // started.
                        if (str != null) {
                            intent.putExtra("app_id", str);
                            ownerActivity2.startActivity(intent);
                        } else {
                            throw null;
                        }
                    }
                    // The page is tracked whenever an owner exists, even when no contact host is
                    // set and no activity is started.
                    Analytics.INSTANCE.trackPage(new ScreenInfo("contact", "contact", "/contact", ownerActivity2));
                }
                ((MainActivity.MainDialog) this.target).dismissInternal(true);
                return;
            default:
                throw null;
        }
    }
}
