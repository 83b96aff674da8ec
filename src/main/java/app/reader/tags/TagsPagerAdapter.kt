/*
 * Feeds a ViewPager one TagsFragment per entry in tags, casting each entry to SectionTag, so the
 * page count equals the list size. Each fragment receives the tag id and the same title that
 * getPageTitle computes for its position.
 */
package app.reader.tags

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.telsanex.elisa.ui.tags.TagsActivity

internal class TagsPagerAdapter(fragmentManager: FragmentManager, activity: TagsActivity, private val tags: List<Any>, filter: String) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // getOrNull yields null past the list end, so the fragment then gets a null id and an
        // empty title; a non-SectionTag entry makes the cast throw.
        val tag = tags.getOrNull(position) as app.data.cache.model.SectionTag?
        return TagsFragment.newInstance(tag?.idValue, getPageTitle(position).toString())
    }


    override fun getCount(): Int {
        return tags.size
    }


    override fun getPageTitle(position: Int): String? {
        val tag = tags.getOrNull(position) as app.data.cache.model.SectionTag?
        return if (tag?.tagIdValue == "-1") {
            tag.sectionTitleValue
        } else {
            tag?.binding?.get(app.data.cache.model.SectionTag.tagTitleField) ?: ""
        }
    }
}
