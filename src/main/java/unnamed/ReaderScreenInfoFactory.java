/*
 * Builds a new ScreenInfo on each invoke for the reader screen of the SlideshowBaseActivity held
 * as owner, based on the issue it holds at that moment. Variant 0 uses the issue title and a
 * "/live/" path, variant 1 the title, " n" and number with a "/toc/" path. A missing issue does
 * not fail; its parts become the text "null" in these strings.
 */
package unnamed;

import app.data.cache.model.Issue;
import app.cache.uri.ScreenInfo;
import app.reader.slideshow.SlideshowBaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the reader's ScreenInfo (variant 0 "live", 1 "toc"); owner must be a SlideshowBaseActivity.
 */
public final class ReaderScreenInfoFactory extends Lambda implements Function0 {
    public final int variant;
    public final Object owner;

    public ReaderScreenInfoFactory(int variant, Object owner) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Issue issue;
        switch (variant) {
            case 0: {
                issue = ((SlideshowBaseActivity) owner).getIssue();
                // String.valueOf turns a null title into "null", so the title passed on is never
                // null.
                String title = String.valueOf(issue != null ? issue.getTitle() : null);
                issue = ((SlideshowBaseActivity) owner).getIssue();
                // For an issue with id "42" the path is "/live/42"; with no issue it is
                // "/live/null".
                String path = new StringBuilder().append("/live/").append(issue != null ? issue.getId() : null).toString();
                return new ScreenInfo("live", title, path, (SlideshowBaseActivity) owner);
            }
            case 1: {
                StringBuilder label = new StringBuilder();
                issue = ((SlideshowBaseActivity) owner).getIssue();
                label.append(issue != null ? issue.getTitle() : null).append(" n");
                issue = ((SlideshowBaseActivity) owner).getIssue();
                // Title "Spring" and number 3 give "Spring n3", the same label format
                // ReaderClickListener sends with its events.
                String tocTitle = label.append(issue != null ? issue.getNumber() : null).toString();
                issue = ((SlideshowBaseActivity) owner).getIssue();
                String path = new StringBuilder().append("/toc/").append(issue != null ? issue.getId() : null).toString();
                return new ScreenInfo("toc", tocTitle, path, (SlideshowBaseActivity) owner);
            }
            default:
                // Any other variant throws a NullPointerException, since throwing null does so.
                throw null;
        }
    }
}
