/*
 * Shows one section's stored tags as pager tabs. setupViews reads the section id extra and queries
 * that section's SectionTag rows. It hands the same list to the pager adapter and to the
 * page-change listener, so a page index and a tag index name the same tag. The TabLayout is tied
 * to the pager before the pager moves to the requested tag. start builds the launching intent, and
 * setUserSwiping lets static callers set isUserSwiping.
 */
package com.telsanex.elisa.ui.tags

import android.content.Context
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import app.cache.uri.TipActivity
import app.data.cache.model.SectionTag
import app.data.cache.sync.IssueRepository
import app.reader.tags.TagsPageChangeListener
import app.reader.tags.TagsPagerAdapter
import app.resources.AppLayouts
import app.resources.ViewIds

/**
 * A section's screen: one tab per stored tag of the section, each a TagsFragment grid.
 */
class TagsActivity : TipActivity() {

    /** True while the user drags the pager (TagsPageChangeListener sets it). */
    var isUserSwiping = false

    override fun getLayoutId() = AppLayouts.elisa_activity_tags

    override fun setupViews() {
        super.setupViews()
        // A missing extra becomes the empty string, so the query still runs and matches only tags
        // whose section id is empty; with no match the pager has no pages.
        val sectionId = intent.getStringExtra(EXTRA_SECTION_ID) ?: ""
        val tags = IssueRepository.getInstance(this).dataStore
                .select(SectionTag::class.java)
                .where(SectionTag.SECTION_ID.eq(sectionId))
                .get().toList()
        val pager = findViewById<ViewPager>(ViewIds.viewpager)
        // The adapter is set before currentItem further down, so the index there has pages to
        // refer to.
        pager.adapter = TagsPagerAdapter(supportFragmentManager, this, tags, sectionId)
        pager.addOnPageChangeListener(TagsPageChangeListener(this, tags, sectionId))
        findViewById<TabLayout>(ViewIds.tabs).setupWithViewPager(pager)
        // Opens on the requested tag, else on the first one.
        val tagId = intent.getStringExtra(EXTRA_TAG_ID)
        // indexOfFirst gives -1 when nothing matches, and the clamp turns that into 0. For tags
        // [a, b, c], tag id "b" gives page 1 and "z" gives page 0.
        pager.currentItem = tags.indexOfFirst { it.tagIdValue == tagId }.coerceAtLeast(0)
    }

    companion object {
        private const val EXTRA_SECTION_ID = "section_id"
        private const val EXTRA_TAG_ID = "tag_id"

        @JvmStatic
        fun start(context: Context, sectionId: String, tagId: String?) {
            // tagId may be null; getStringExtra then reads back null, which matches no tag unless
            // a tag's own value is null.
            context.startActivity(Intent(context, TagsActivity::class.java)
                    .putExtra(EXTRA_SECTION_ID, sectionId)
                    .putExtra(EXTRA_TAG_ID, tagId))
        }

        @JvmStatic
        fun setUserSwiping(activity: TagsActivity, swiping: Boolean) {
            activity.isUserSwiping = swiping
        }
    }
}
