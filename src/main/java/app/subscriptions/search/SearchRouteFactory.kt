/*
 * Supplies the downloads-search screen info from the fragment's activity, or null while no
 * activity is attached.
 */
package app.subscriptions.search

import app.cache.uri.ScreenInfo

class SearchRouteFactory(private val fragment: SearchFragment) : Function0<ScreenInfo?> {
    override fun invoke() = fragment.activity?.let { ScreenInfo("downloads-search", "downloads-search", "/downloads-search", it) }
}
