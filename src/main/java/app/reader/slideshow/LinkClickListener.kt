package app.reader.slideshow

import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.customtabs.CustomTabsIntent
import android.view.View
import app.data.Success
import app.data.cache.model.Live
import app.content.api.TrackedScreen
import app.data.manager.Providers
import app.resources.ColorResources
import app.ui.links.CustomTabsLauncher
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import analytics.Analytics

class LinkClickListener(private val link: Live, private val activity: FullSlideshowActivity)
    : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        val url = link.url ?: ""
        val target = if (url.startsWith("http")) link.url else "http://${link.url}"

        // Videos go to the navigator; every other type opens in a custom tab tinted with the primary
        // color.
        if (link.type == "video") Providers.navigator.openUri(activity, Uri.parse(target))
        else
        {
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setToolbarColor(ContextCompat.getColor(activity, ColorResources.elisaColorPrimary))

            CustomTabsLauncher.launch(activity, intentBuilder.build(), Uri.parse(target), OpenUriListener())
        }

        // Tracked for both branches; the cast throws if the activity's liveScreen is not a Success.
        Analytics.trackEvent((activity.liveScreen as Success<TrackedScreen>).data, "magazine", "live", "open-${link.type}", null)
    }
}
