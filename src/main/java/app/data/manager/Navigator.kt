/*
 * Routes navigation requests to screens. Issues go to a simple detail, full detail or slideshow
 * screen depending on what is stored locally. Tag and title ids are looked up in the SectionTag
 * table before TagsActivity opens, and URIs go to any app that can view them. Of the Boolean
 * methods, only openTag and openTitle can return false, when no matching row exists.
 */
package app.data.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.data.cache.model.Issue
import app.data.cache.model.ParutionMapper
import app.data.cache.model.SectionTag
import app.data.cache.model.TitreMapper
import app.data.cache.sync.IssueRepository
import app.reader.slideshow.SlideshowLauncher
import com.telsanex.elisa.ui.detail.DetailActivity
import com.telsanex.elisa.ui.detail.DetailSimpleActivity
import com.telsanex.elisa.ui.main.MainActivity
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.elisa.ui.tags.TagsActivity

class Navigator {
    val TAG = "TAG-" + Navigator::class.java.simpleName
    /**
     * The argument must really be an Issue, or the cast below throws. An issue not stored locally
     * opens the simple detail screen. A stored issue with content opens the full detail screen. A
     * stored issue without content goes straight to the slideshow at page 0.
     */
    fun openIssue(context: Context, issue: ParutionMapper) {
        if (!IssueManager.instance.isIssueStored(context, (issue as Issue).id)) {
            DetailSimpleActivity.start(context, issue.id)
        } else if (IssueManager.instance.hasContent(issue)) {
            DetailActivity.start(context, issue.id)
        } else {
            SlideshowLauncher.launch(context, issue.id, 0)
        }
    }

    fun openHome(context: Context): Boolean  {
        MainActivity.openHome(context);
        return true
    }

    fun openCategories(context:Context): Boolean {
        MainActivity.openCategories(context)
        return true
    }

    fun openDownloads(context:Context): Boolean {
        MainActivity.openDownloads(context)
        return true
    }

    fun openSettings(context:Context): Boolean {
        MainActivity.openSettings(context)
        return true
    }

    fun openSlideshow(context:Context, issueId: String): Boolean {
        FullSlideshowActivity.launch(context, issueId, 0, false, false, null)
        return true
    }

    /**
     * Takes the first SectionTag whose TAG_ID equals tagId; with no match, nothing opens and false
     * is returned.
     */
    fun openTag(context:Context, tagId: String): Boolean {
        val tagMapper = IssueRepository.getInstance(context).dataStore
                .select(SectionTag::class.java)
                .where(SectionTag.TAG_ID.eq(tagId))
                .get().firstOrNull() as TitreMapper?
        if (tagMapper != null) {
            val tag = tagMapper as SectionTag
            TagsActivity.start(context, tag.sectionIdValue,
                    tag.tagIdValue);
            return true;
        }
        return false
    }

    /**
     * Matches on TITLE_ID instead, but TagsActivity still receives the row's section and tag ids.
     */
    fun openTitle(context:Context, titleId: String): Boolean {
        val tagMapper = IssueRepository.getInstance(context).dataStore
                .select(SectionTag::class.java)
                .where(SectionTag.TITLE_ID.eq(titleId))
                .get().firstOrNull() as TitreMapper?
        if (tagMapper != null) {
            val tag = tagMapper as SectionTag
            TagsActivity.start(context, tag.sectionIdValue,
                    tag.tagIdValue);
            return true;
        }
        return false
    }

    fun openLatest(context:Context): Boolean {
        MainActivity.openLatest(context);
        return true
    }

    /**
     * Returns true in both branches: a known issue goes through openIssue, and an unknown id still
     * opens the simple detail screen.
     */
    fun openIssueById(context:Context, issueId: String): Boolean {
        val issue= IssueRepository.getInstance(context).findIssue(issueId);
        if (issue != null) {
            openIssue(context, issue);
            return true;
        }
        else {
            DetailSimpleActivity.start(context, issueId);
            return true;
        }
    }

    fun openUri(context: Context, uri: Uri): Intent {

        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Checking for a resolving activity first keeps startActivity from throwing when nothing
        // handles the URI; in that case only an error is logged, and the unstarted intent is still
        // returned.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Log.e(TAG, "No app available to handle action $intent")
        }
        return intent
    }

}
