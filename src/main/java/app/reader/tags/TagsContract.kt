package app.reader.tags

import app.ui.mvp.Callback2

/**
 * Callback2 typed to TagsView; TagsFragment implements it.
 */
interface TagsContract
    : Callback2<TagsView>
{
    /** The presenter hands itself to the view. */
    fun setPresenter(presenter: TagsView) = onResult(presenter)
}
