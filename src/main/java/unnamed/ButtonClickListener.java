/*
 * One click-listener class serves several buttons, chosen by the kind passed at construction.
 * Every kind casts target to TipActivity. Kind 2 starts PrismashopActivity from that activity,
 * kind 3 calls hideTip, and every other kind from 0 to 12 calls dismissTip.
 */
package unnamed;

import android.view.View;

import app.cache.uri.TipActivity;

import com.telsanex.elisa.ui.PrismashopActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The target is cast on each click, not at construction, so a target of the wrong type fails
     * with ClassCastException only when the button is clicked.
     */
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TipActivity) this.target).dismissTip();
                return;
            case 1:
                ((TipActivity) this.target).dismissTip();
                return;
            case 2:
                PrismashopActivity.start((TipActivity) this.target);
                return;
            case 3:
                ((TipActivity) this.target).hideTip();
                return;
            case 4:
                ((TipActivity) this.target).dismissTip();
                return;
            case 5:
                ((TipActivity) this.target).dismissTip();
                return;
            case 6:
                ((TipActivity) this.target).dismissTip();
                return;
            case 7:
                ((TipActivity) this.target).dismissTip();
                return;
            case 8:
                ((TipActivity) this.target).dismissTip();
                return;
            case 9:
                ((TipActivity) this.target).dismissTip();
                return;
            case 10:
                ((TipActivity) this.target).dismissTip();
                return;
            case 11:
                ((TipActivity) this.target).dismissTip();
                return;
            case 12:
                ((TipActivity) this.target).dismissTip();
                return;
            default:
                // Kinds outside 0 to 12 throw NullPointerException on click.
                throw null;
        }
    }
}
