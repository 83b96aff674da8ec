/*
 * Handles clicks on an issue detail screen, with target as the IssueDetailActivity that owns the
 * button. Each branch first reads the activity's issue and opens a reader or shows a dialog. After
 * that it resolves the activity's lazy TrackedScreen and, if present, sends an analytics event
 * under category "magazine". The event label is the issue title, the text " n" and the issue
 * number, read fresh from the activity each time.
 */
package unnamed;

import android.view.View;

import app.data.cache.model.Issue;
import app.detail.action.IssueDetailActivity;
import app.reader.slideshow.SectionSlideshowLauncher;
import app.reader.slideshow.SlideshowLauncher;
import kotlin.Lazy;
import analytics.Analytics;
import app.content.api.TrackedScreen;

public final class ReaderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0, 1 and 2 are handled.
     */
    public final int action;
    /**
     * Held as Object and cast to IssueDetailActivity in every branch, so any other type fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ReaderClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // Actions: 0 opens the rich reader, 1 the magazine reader, 2 the subscription dialog.
    @Override
    public final void onClick(View view) {
        // Stays empty when the activity has no issue or the issue has no id, and the launcher is
        // then still called with the empty string.
        String issueId = "";
        Issue issue;
        Lazy<TrackedScreen> screenInfoLazy;
        TrackedScreen screenInfo;
        StringBuilder sb;
        switch (action) {
            case 0: {
                IssueDetailActivity issueDetailActivity = (IssueDetailActivity) target;
                issue = issueDetailActivity.getIssue();
                if (issue != null) {
                    String id = issue.getId();
                    if (id != null) {
                        issueId = id;
                    }
                }
                // The reader opens before any tracking, so a missing lazy value or TrackedScreen only
                // drops the event, never the navigation.
                SectionSlideshowLauncher.launchWithSection(issueDetailActivity, issueId, 0, null);
                screenInfoLazy = ((IssueDetailActivity) target).getScreenInfoLazy();
                if (screenInfoLazy != null) {
                    screenInfo = screenInfoLazy.getValue();
                    if (screenInfo != null) {
                        Analytics analytics = Analytics.INSTANCE;
                        sb = new StringBuilder();
                        issue = ((IssueDetailActivity) target).getIssue();
                        // StringBuilder.append(null) writes the text "null", so with no issue the
                        // label becomes "null nnull"; a title "Spring" with number 12 gives
                        // "Spring n12".
                        sb.append(issue != null ? issue.getTitle() : null).append(" n");
                        issue = ((IssueDetailActivity) target).getIssue();
                        analytics.trackEvent(screenInfo, "magazine", "read-rich",
                                sb.append(issue != null ? issue.getNumber() : null).toString(), null);
                    }
                }
                return;
            }
            case 1: {
                IssueDetailActivity issueDetailActivity2 = (IssueDetailActivity) target;
                issue = issueDetailActivity2.getIssue();
                if (issue != null) {
                    String id = issue.getId();
                    if (id != null) {
                        issueId = id;
                    }
                }
                // Same flow as action 0, but through SlideshowLauncher with false as its last
                // argument, and tracked as "read-mag" instead of "read-rich".
                SlideshowLauncher.launch(issueDetailActivity2, issueId, 0, false);
                screenInfoLazy = ((IssueDetailActivity) target).getScreenInfoLazy();
                if (screenInfoLazy != null) {
                    screenInfo = screenInfoLazy.getValue();
                    if (screenInfo != null) {
                        Analytics analytics = Analytics.INSTANCE;
                        sb = new StringBuilder();
                        issue = ((IssueDetailActivity) target).getIssue();
                        sb.append(issue != null ? issue.getTitle() : null).append(" n");
                        issue = ((IssueDetailActivity) target).getIssue();
                        // The issue is looked up on the activity again for each label part rather
                        // than kept from the lookup before launching.
                        analytics.trackEvent(screenInfo, "magazine", "read-mag",
                                sb.append(issue != null ? issue.getNumber() : null).toString(), null);
                    }
                }
                return;
            }
            case 2: {
                // The dialog is built once, stored on the activity and reused on later clicks. It
                // may be built with a null TrackedScreen when there is no lazy value.
                if (IssueDetailActivity.getSubscriptionDialog((IssueDetailActivity) target) == null) {
                    IssueDetailActivity issueDetailActivity3 = (IssueDetailActivity) target;
                    Lazy<TrackedScreen> lazy = issueDetailActivity3.getScreenInfoLazy();
                    IssueDetailActivity.setSubscriptionDialog(issueDetailActivity3,
                            IssueDetailActivity.SubscriptionDialogFragment.newInstance(
                                    lazy != null ? lazy.getValue() : null));
                }
                // Read back from the activity after the store above, so a dialog built on this
                // click and one reused from an earlier click go through the same show and tracking
                // steps.
                IssueDetailActivity.SubscriptionDialogFragment subscriptionDialog =
                        IssueDetailActivity.getSubscriptionDialog((IssueDetailActivity) target);
                // If the activity still holds no dialog after the store, nothing is shown and no
                // event is sent.
                if (subscriptionDialog != null) {
                    // The dialog's own tag is passed as the transaction tag for the show.
                    subscriptionDialog.show(((IssueDetailActivity) target).getSupportFragmentManager(), subscriptionDialog.getTag());
                    screenInfoLazy = ((IssueDetailActivity) target).getScreenInfoLazy();
                    if (screenInfoLazy != null) {
                        screenInfo = screenInfoLazy.getValue();
                        if (screenInfo != null) {
                            Analytics analytics = Analytics.INSTANCE;
                            sb = new StringBuilder();
                            issue = ((IssueDetailActivity) target).getIssue();
                            sb.append(issue != null ? issue.getTitle() : null).append(" n");
                            issue = ((IssueDetailActivity) target).getIssue();
                            analytics.trackEvent(screenInfo, "magazine", "subscribe",
                                    sb.append(issue != null ? issue.getNumber() : null).toString(), null);
                        }
                    }
                }
                return;
            }
            default:
                // Any other action throws a NullPointerException, since throwing null does so.
                throw null;
        }
    }
}
