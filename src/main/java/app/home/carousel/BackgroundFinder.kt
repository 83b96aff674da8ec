/*
 * Gives the pager transformer each page's background view as its parallax target, or null if
 * absent.
 */
package app.home.carousel

import android.view.View
import app.resources.ViewIds
import app.pager.PagerTransformer

class BackgroundFinder : PagerTransformer() {

    override fun findParallaxView(item: View?): View? {

        return item?.findViewById<View>(ViewIds.iv_background)
    }
}
