/*
 * Builds the tracked-screen info for a TagsFragment from its arguments, or null without an
 * activity.
 */
package app.reader.tags

import app.cache.uri.ScreenInfo

class TitleTagFactory(private val fragment: TagsFragment) : () -> ScreenInfo?
{
    override fun invoke(): ScreenInfo?
    {
        // A null title becomes "null"; id "12;Culture" gives path "/title/12/Culture", and no id
        // gives "/title/null/null".
        fragment.activity?.let { activity ->

            return ScreenInfo ("titleTag", TagsFragment.getSectionTagTitle(fragment).toString(), "/title/${TagsFragment.getSectionTagId(fragment)}/${TagsFragment.getSectionTagSubtitle(fragment)}", activity)
        }

        return null
    }
}
