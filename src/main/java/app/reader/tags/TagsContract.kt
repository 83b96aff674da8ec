package app.reader.tags

import app.ui.mvp.ResultCallback

/**
 * ResultCallback typed to TagsPresenter; TagsFragment implements it.
 */
interface TagsContract
    : ResultCallback<TagsPresenter>
{
    /** The presenter hands itself to the view. */
    fun setPresenter(presenter: TagsPresenter) = onResult(presenter)
}
