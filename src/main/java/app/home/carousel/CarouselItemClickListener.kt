/*
 * Handles a tap on one carousel page. It first logs a tap event labelled with the page's action
 * value, but only when the fragment's screen info is available. It then opens that action through
 * the navigator as a URI, but only when the action is present and not blank.
 */
package app.home.carousel

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import app.data.cache.model.CarouselItem
import app.data.manager.Providers

class CarouselItemClickListener(val view: View,
                                val adapter: HomeFragment.CarouselPagerAdapter,
                                val position: Int,
                                container: ViewGroup) : View.OnClickListener {

    override fun onClick(v: View?) {
        // do action analytics
        adapter.getFragment().getScreenInfoLazy().value?.let {
            // A position past the end of the list gives null here. The label then becomes the text
            // "null", since Kotlin's toString on a null value yields that.
            val item = adapter.carousel.getOrNull(position) as CarouselItem?
            Analytics.trackEvent(it, "home/carousel", "tap",
                    item?.proxy?.get(CarouselItem.actionProperty).toString(),
                    "")
        }

        val item = adapter.carousel.getOrNull(position) as CarouselItem?
        val action = item?.proxy?.get(CarouselItem.actionProperty)

        if(action != null && !action.isNullOrBlank()) {
            // Uri.parse does not validate its input, so the navigator receives whatever string the
            // item holds.
            Providers.navigator.openUri(view.context, Uri.parse(action))
        }
    }
}
