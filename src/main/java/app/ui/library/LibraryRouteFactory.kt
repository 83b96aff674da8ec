/*
 * Supplies the library screen info from the fragment's activity, or null while none is attached.
 */
package app.ui.library

import app.cache.uri.ScreenInfo

class LibraryRouteFactory(private val fragment: LibraryFragment) : Function0<ScreenInfo?> {
    override fun invoke() = fragment.activity?.let { ScreenInfo("library", "library", "/library", it) }
}
