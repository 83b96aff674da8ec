/*
 * Gives each cover one grid cell and every other entry the full row. It reads the presenter's list
 * at the requested position.
 */
package app.ui.main.library

import android.support.v7.widget.GridLayoutManager
import app.data.cache.model.ParutionMapper

class LibrarySpanSizeLookup(
        private val spanCount: Int,
        private val fragment: BaseLibraryFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // A position past the end of the list is not a ParutionMapper, so it gets the full row
        // width.
        return if ((BaseLibraryFragment.getPresenter(fragment) as LibraryBasePresenter).issues.getOrNull(position) is ParutionMapper) {
            1
        } else {
            spanCount
        }
    }
}
