package app.reader.tags

import app.ui.mvp.ResultCallback

/**
 * ResultCallback typed to TagsView; TagsFragment implements it.
 */
interface TagsContract
    : ResultCallback<TagsView>
{
    /** The presenter hands itself to the view. */
    fun setPresenter(presenter: TagsView) = onResult(presenter)
}
