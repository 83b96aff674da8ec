package app.ui.main.library

import app.ui.mvp.UpdatableCallback

/**
 * Implemented by LibraryFragment. LibraryBasePresenter registers itself through onResult on
 * construction.
 */
interface LibraryPresenter : UpdatableCallback<LibraryView>
