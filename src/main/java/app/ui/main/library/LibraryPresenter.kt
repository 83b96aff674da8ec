package app.ui.main.library

import app.ui.mvp.UpdatableCallback

/**
 * Implemented by LibraryFragment. LibraryBasePresenter registers itself through setPresenter on
 * construction.
 */
interface LibraryPresenter : UpdatableCallback<LibraryView>
{
    /** The presenter hands itself to the view. */
    fun setPresenter(presenter: LibraryView) = onResult(presenter)
}
