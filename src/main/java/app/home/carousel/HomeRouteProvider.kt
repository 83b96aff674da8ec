/*
 * Supplies the home screen's route info, built from the fragment's activity, or null while
 * detached.
 */
package app.home.carousel

import app.cache.uri.ScreenInfo

class HomeRouteProvider(private val fragment: HomeFragment) : () -> ScreenInfo? {


    override fun invoke(): ScreenInfo? {

        return fragment.activity?.let {

            ScreenInfo("home", "home", "/home", it)
        }
    }
}
