package app.reader.tags

import a.b.j.a.o
import a.b.j.a.y
import android.support.v4.app.Fragment
import com.telsanex.elisa.ui.tags.TagsActivity

/**
 * One page per SectionTag. A position outside the list gives a null tag.
 */
internal class TagsPagerAdapter(fragmentManager: o, activity: TagsActivity, private val tags: List<Any>, filter: String) : y(fragmentManager) {

    override fun c(position: Int): Fragment {
        val tag = tags.getOrNull(position) as app.data.cache.model.SectionTag?
        return TagsFragment.newInstance(tag?.idValue, a(position).toString())
    }


    override fun a(): Int {
        return tags.size
    }


    /**
     * Returns an empty string when the tag is missing or has no title.
     */
    override fun a(position: Int): String? {
        val tag = tags.getOrNull(position) as app.data.cache.model.SectionTag?
        return if (tag?.tagIdValue == "-1") {
            tag.sectionTitleValue
        } else {
            tag?.extensionSet?.b(app.data.cache.model.SectionTag.tagTitleField) ?: ""
        }
    }
}
