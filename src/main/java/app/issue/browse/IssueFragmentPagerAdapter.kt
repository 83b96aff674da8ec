package app.issue.browse

import a.b.j.a.A
import a.b.j.a.o
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import app.data.cache.model.ParutionMapper
import app.data.manager.IssueManager

internal class IssueFragmentPagerAdapter(fm: o, private val context: Context, private val viewPager: ViewPager, private val issues: ParutionMapper?, private val readerEnabled: Boolean) : A(fm) {

    private var count = 0
    val TAG = "TAG-" + IssueFragmentPagerAdapter::class.java.simpleName

    init {
        // Fixed at construction, so later changes to the page URL list are not reflected.
        this.count = IssueManager.instance.getPageUrls(context, issues).size
    }

    override fun a(): Int {
        return count
    }

    fun ensureCurrentFragment() {
        val current = viewPager.currentItem
        // A position beyond the list is treated as having no fragment yet.
        var fragment: Fragment? = if (f_3.size > current) f_3[current] else null
        if (fragment == null) {
            if (d == null) {
                d = c_4.a()
            }
            val pageMag = issues?.let {
                val pageUrls = IssueManager.instance.getPageUrls(context, it)
                val imgUrl = pageUrls.getOrNull(current) ?: "" // TODO: get a fallback from CACHE !
                PageMagFragment.newInstance(current, imgUrl, it.getId(), it.getNumber(), readerEnabled)

            }
            val saved = if (e.size > current) e.get(current) else null
            if (saved != null)
                pageMag!!.setInitialSavedState(saved)

            // Pad with nulls so that the current index can be assigned.
            while (f_3.size <= current) {
                f_3.add(null)
            }
            pageMag!!.let {
                // The new fragment starts with its menu hidden and its user-visible hint off.
                it.setMenuVisibility(false)
                it.userVisibleHint = false
            }

            f_3[current] = pageMag
            (d as a.b.j.a.c_2).a(viewPager.id, pageMag, null, 1)
            fragment = pageMag
        }

        // Also runs for a fragment that is not a PageMagFragment, or whose image has not loaded,
        // including one just created.
        if ((fragment as? PageMagFragment)?.imageLoaded != true) {
            b()
        }
    }

    override fun a(o: Any): Int {
        return -2 // POSITION_NONE
    }
}
