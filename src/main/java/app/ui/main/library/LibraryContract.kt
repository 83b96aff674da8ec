package app.ui.main.library

import app.ui.mvp.UpdatableCallback

/**
 * Implemented by BaseLibraryFragment. LibraryBasePresenter registers itself through setPresenter on
 * construction.
 */
interface LibraryContract : UpdatableCallback<LibraryPresenter>
{
    /** The presenter hands itself to the view. */
    fun setPresenter(presenter: LibraryPresenter) = onResult(presenter)
}
