/*
 * A Runnable that applies UI changes to a SlideshowBaseActivity target. Kind 0 sets fullscreen
 * system UI flags on the fullscreen view, kind 1 calls showControls, and kind 2 shows the action
 * bar and the controls view.
 */
package unnamed;

import android.support.v7.app.ActionBar;
import android.view.View;

import app.reader.slideshow.SlideshowBaseActivity;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                View fullscreenView = SlideshowBaseActivity.getFullscreenView((SlideshowBaseActivity) this.target);
                // A null fullscreen view leaves the system UI unchanged, without an error.
                if (fullscreenView != null) {
                    // Sticky immersive fullscreen flags
                    fullscreenView.setSystemUiVisibility(4871);
                    return;
                }
                return;
            case 1:
                ((SlideshowBaseActivity) this.target).showControls();
                return;
            case 2:
                ActionBar supportActionBar = ((SlideshowBaseActivity) this.target).getSupportActionBar();
                // The action bar and the controls view are each null-checked separately, so a
                // missing one does not stop the other from being shown.
                if (supportActionBar != null) {
                    supportActionBar.show();
                }
                View controlsView = SlideshowBaseActivity.getControlsView((SlideshowBaseActivity) this.target);
                if (controlsView != null) {
                    controlsView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // Kinds outside 0 to 2 throw NullPointerException.
                throw null;
        }
    }
}
