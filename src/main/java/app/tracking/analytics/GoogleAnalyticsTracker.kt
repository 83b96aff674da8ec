/*
 * Sends screen views and events to a Google Analytics Tracker, attaching page tags as custom
 * dimensions and, where it can, campaign parameters. init first reads the enabled flag through
 * AbstractTracker, then creates the tracker only when enabled and none was passed to the
 * constructor. Until a tracker exists, page hits are not sent and event hits are built but
 * discarded. For campaign data a hit uses page.url when it is non-empty. Otherwise it uses the
 * query string campaignReferrer derives from an Activity, or defaultReferrer for any other
 * context. Nothing is set when the context reference has been cleared.
 */
package app.tracking.analytics

import android.app.Activity
import android.content.Context
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import analytics.Analytics
import app.content.api.TrackedScreen
import app.gan.GanFlags
import app.gan.GanResources
import app.tracking.AbstractTracker
import app.tracking.PageTracker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

/**
 * A tracker supplied through the constructor is kept by init instead of being created from the
 * resource ID.
 */
class GoogleAnalyticsTracker(private var tracker: Tracker? = null) : AbstractTracker() {

    private val tag: String
    private val googleQuickSearchPackage = "com.google.android.googlequicksearchbox"
    private val appCrawlerPackage = "com.google.appcrawler"
    /**
     * Filled as medium key, medium value, source key, source value, so every result reads
     * ?utm_medium=...&utm_source=....
     */
    private val campaignFormat = "?%s=%s&%s=%s"
    private val androidAppScheme = "android-app"
    private val sourceParam = "utm_source"
    private val mediumParam = "utm_medium"
    private val noneValue = "none"
    private val directValue = "direct"
    private val organicValue = "organic"
    private val referralValue = "referral"
    private val googleValue = "google"
    private val googleAppValue = "google_app"
    private val httpScheme = "http"
    /**
     * Evaluates to ?utm_medium=none&utm_source=direct; it must stay below the constants it uses
     * because property initializers run top to bottom.
     */
    private val defaultReferrer = String.format(campaignFormat, mediumParam, noneValue, sourceParam, directValue)

    init {
        tag = "TAG-" + GoogleAnalyticsTracker::class.java.simpleName
    }

    override val resourceId: Int
        get() = GanFlags.WITNESS_GAN_ENABLED

    override fun init(context: Context): PageTracker {
        super.init(context)
        // The null check keeps an injected tracker and stops repeated init calls from creating a
        // second one.
        if (enabled && tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(GanResources.WITNESS_GAN_ID))
            tracker?.enableExceptionReporting(false)
            tracker?.enableAdvertisingIdCollection(true)
        }
        return this
    }

    override fun trackPage(page: TrackedScreen) {
        // Copied to a local so the mutable property can be null-checked once; a null tracker makes
        // the whole call do nothing.
        val tracker = tracker
        tracker?.apply {
            setScreenName(page.author)
            setTitle(page.getTitle())
            setPage(page.getPath())
            val builder = HitBuilders.ScreenViewBuilder()
            // Each key/value pair of page.tags, read by index, becomes a custom dimension on this
            // hit.
            page.tags?.apply {
                (0 until this.size()).forEach {
                    builder.setCustomDimension(this.keyAt(it), this.valueAt(it))
                }
            }
            // An explicit page URL wins over any referrer lookup.
            if (!TextUtils.isEmpty(page.url)) {
                builder.setCampaignParamsFromUrl(page.url)
            } else {
                val context = page.context?.get()
                if (context != null) {
                    if (context is Activity) {
                        builder.setCampaignParamsFromUrl(campaignReferrer(context))
                    } else {
                        builder.setCampaignParamsFromUrl(defaultReferrer)
                    }
                }
            }
            send(builder.build())
        }
    }

    override fun trackEvent(page: TrackedScreen, category: String, action: String, label: String, value: String?) {
        val builder = HitBuilders.EventBuilder()
        // Empty category, action or label are left unset rather than sent as empty strings.
        if (!TextUtils.isEmpty(category)) {
            builder.setCategory(category)
        }
        if (!TextUtils.isEmpty(action)) {
            builder.setAction(action)
        }
        if (!TextUtils.isEmpty(label)) {
            builder.setLabel(label)
        }
        // Only whole numbers parse: "42" sets value 42, while "4.2" or "abc" throws
        // NumberFormatException, which is swallowed so the event goes out without a value.
        if (value != null) {
            try {
                builder.setValue(value.toLong())
            } catch (e: NumberFormatException) {
                // do nothing
            }

        }
        val tracker = tracker
        tracker?.apply {
            setScreenName(page.author)
            setTitle(page.getTitle())
            setPage(page.getPath())
            // Same dimension and campaign handling as trackPage, so a change to one usually has to
            // be mirrored in the other.
            page.tags?.apply {
                (0 until this.size()).forEach {
                    builder.setCustomDimension(this.keyAt(it), this.valueAt(it))
                }
            }
            if (!TextUtils.isEmpty(page.url)) {
                builder.setCampaignParamsFromUrl(page.url)
            } else {
                val context = page.context?.get()
                if (context != null) {
                    if (context is Activity) {
                        builder.setCampaignParamsFromUrl(campaignReferrer(context))
                    } else {
                        builder.setCampaignParamsFromUrl(defaultReferrer)
                    }
                }
            }
            send(builder.build())
        }
    }

    /**
     * Builds a campaign query string from how the activity was opened; it returns null only for
     * app crawler traffic and for an http referrer without a host.
     */
    internal fun campaignReferrer(activity: Activity?): String? {
        var url: String? = null
        if (activity == null) {
            url = defaultReferrer
        } else {
            // The referrer URI is preferred; without one, only the launching intent's data is
            // inspected.
            val uri = ActivityCompat.getReferrer(activity)
            if (uri == null) {
                val intentData = activity.intent.data
                // Intent data counts only when its scheme equals Analytics.trackingId and it
                // carries both utm_source and utm_medium; every other case falls back to
                // defaultReferrer.
                url = if (intentData == null) {
                    defaultReferrer

                } else if (Analytics.trackingId == intentData.scheme) {
                    val source = intentData.getQueryParameter(sourceParam)
                    val medium = intentData.getQueryParameter(mediumParam)
                    if (TextUtils.isEmpty(source) || TextUtils.isEmpty(medium)) {
                        defaultReferrer
                    } else {
                        String.format(campaignFormat, mediumParam, medium, sourceParam, source)
                    }

                } else {
                    defaultReferrer

                }

            } else {
                if (androidAppScheme == uri.scheme) {
                    val sourceApp = uri.authority

                    if (appCrawlerPackage == sourceApp) {
                        // Skip App Indexing traffic.

                    } else if (googleQuickSearchPackage == sourceApp) {
                        // Referrer is Google Quick Search Box. Set source to google_app
                        // and medium to organic.
                        url = String.format(
                                campaignFormat, mediumParam, organicValue, sourceParam, googleAppValue)

                    } else if (activity.packageName == sourceApp) {
                        // Referrer is from same app.
                        val intentData = activity.intent.data
                        // A self-referral reuses the intent's utm values without the scheme check
                        // used when there is no referrer.
                        if (intentData == null) {
                            url = defaultReferrer

                        } else {
                            val source = intentData.getQueryParameter(sourceParam)
                            val medium = intentData.getQueryParameter(mediumParam)
                            if (TextUtils.isEmpty(source) || TextUtils.isEmpty(medium)) {
                                url = defaultReferrer

                            } else {
                                url = String.format(campaignFormat, mediumParam, medium, sourceParam, source)

                            }
                        }

                    } else {
                        url = String.format(
                                campaignFormat, mediumParam, referralValue, sourceParam, sourceApp)

                    }

                } else if (uri.scheme.startsWith(httpScheme)) {
                    val host = uri.host
                    if (host != null) {
                        if (host.startsWith("www.google.")) {
                            url = String.format(
                                    campaignFormat, mediumParam, organicValue, sourceParam, googleValue)

                        } else {
                            url = String.format(campaignFormat, mediumParam, referralValue, sourceParam, host)

                        }
                    }

                } else {
                    // Other schemes use their own utm parameters when both are present; otherwise
                    // the whole URI, cut to its first 255 characters, becomes a referral source.
                    val source = uri.getQueryParameter(sourceParam)
                    val medium = uri.getQueryParameter(mediumParam)
                    if (TextUtils.isEmpty(source) || TextUtils.isEmpty(medium)) {
                        var urlString = uri.toString()
                        if (urlString.length > 255) {
                            urlString = urlString.substring(0, 255)
                        }
                        // unknown referrer scheme
                        url = String.format(campaignFormat, mediumParam, referralValue, sourceParam, urlString)

                    } else {
                        url = String.format(campaignFormat, mediumParam, medium, sourceParam, source)

                    }
                }
            }
        }

        return url
    }
}
