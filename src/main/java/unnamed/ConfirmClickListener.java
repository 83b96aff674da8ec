/*
 * A dialog-button listener that acts on one issue through the IssueManager singleton. Target is
 * the issue ID string, extra is the SlideshowBaseActivity passed to each call, and the which
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import app.data.manager.IssueManager;
import app.reader.slideshow.SlideshowBaseActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ConfirmClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Kind 0 deletes, queues, then touches the last-modified mark, in that order; kind 1
            // only touches it.
            case 0:
                IssueManager.instance.deleteIssue((SlideshowBaseActivity) this.extra, (String) this.target);
                IssueManager.instance.queueIssue((SlideshowBaseActivity) this.extra, (String) this.target);
                IssueManager.instance.touchLastModified((SlideshowBaseActivity) this.extra, (String) this.target);
                return;
            case 1:
                IssueManager.instance.touchLastModified((SlideshowBaseActivity) this.extra, (String) this.target);
                return;
            default:
                throw null;
        }
    }
}
