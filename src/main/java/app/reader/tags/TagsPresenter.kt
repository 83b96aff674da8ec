package app.reader.tags

import app.ui.mvp.Presenter

/**
 * Presenter side of the tags screen; declares nothing beyond Presenter.
 */
interface TagsPresenter
    : Presenter
