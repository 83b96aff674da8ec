package app.issue.browse

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import app.data.cache.model.Issue
import app.data.manager.IssueManager

class IssueFragmentPagerAdapter(fm: FragmentManager, val context: Context, private val viewPager: ViewPager, val issue: Issue?, private val previewMode: Boolean) : FragmentStatePagerAdapter(fm) {

    @JvmField var count = 0
    val TAG = "TAG-" + IssueFragmentPagerAdapter::class.java.simpleName

    init {
        // Fixed at construction, so later changes to the page URL list are not reflected.
        this.count = IssueManager.instance.getPageUrls(context, issue).size
    }

    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        val pageUrls = IssueManager.instance.getPageUrls(context, issue)
        val imgUrl = pageUrls.getOrNull(position) ?: "" // TODO: get a fallback from CACHE !
        return PageMagFragment.newInstance(position, imgUrl, issue?.id ?: "", issue?.getNumber() ?: "", previewMode)
    }

    fun ensureCurrentFragment() {
        val current = viewPager.currentItem
        // The library returns the fragment it holds for this position, or builds it through getItem
        // and adds it with its saved state, menu hidden and user-visible hint off.
        val fragment = instantiateItem(viewPager, current)
        // Also runs for a fragment that is not a PageMagFragment, or whose image has not loaded,
        // including one just created.
        if ((fragment as? PageMagFragment)?.imageLoaded != true) {
            notifyDataSetChanged()
        }
    }

    override fun getItemPosition(o: Any): Int {
        return POSITION_NONE
    }
}
