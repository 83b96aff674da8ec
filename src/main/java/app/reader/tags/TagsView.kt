package app.reader.tags

import app.ui.mvp.Presenter

/**
 * View side of the tags screen; declares nothing beyond Presenter.
 */
interface TagsView
    : Presenter
