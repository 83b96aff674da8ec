/*
 * Serves one PageDetailFragment per article page of an issue. The page count is read once from the
 * repository's page infos, and every position is rebuilt whenever the data set changes.
 */
package app.issue.browse

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import app.data.cache.sync.IssueRepository
import app.data.cache.model.Issue
import app.data.manager.IssueManager

class ArticlePagerAdapter(fm: FragmentManager, private val context: Context, viewPager: ViewPager, private val issue: Issue?)
    : FragmentPagerAdapter(fm) {
    private var count: Int = 0

    init {
        // Fixed at construction, so later changes to the page infos do not alter the count. With a
        // null issue, the lookup uses an empty id.
        this.count = IssueManager.instance.getPageInfos(IssueRepository.getInstance(context).findIssue(issue?.getId() ?: "")).size
    }

    override fun getCount() = count

    override fun getItem(position: Int): Fragment? {
        // With no issue, no fragment is returned for any position.
        return issue?.let {
            PageDetailFragment.newInstance(position, it.getId(), it.getNumber())
        }
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and recreate every page fragment.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
