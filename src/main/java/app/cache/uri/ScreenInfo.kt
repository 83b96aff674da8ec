/*
 * Describes a screen for the BaseScreenInfo contract: name, title, path, a context held softly,
 * and custom dimensions. The constructor fixes every value once, and the getters just return them.
 * The screen name gains a prefix when ElisaCore services are enabled. category, referrer and ready
 * are never changed here, so they stay null, null and true.
 */
package app.cache.uri

import android.content.Context
import android.content.res.Configuration
import android.util.SparseArray
import app.content.api.BaseScreenInfo
import java.lang.ref.SoftReference

class ScreenInfo(screenName: String?, title: String?, path: String?, context: Context) : BaseScreenInfo() {

    /**
     * The prefix is decided once at construction. For example, "home" becomes "elisa-home", and a
     * null name becomes "elisa-null" through string templating.
     */
    private var screenName: String? = if (ElisaCore.isServicesEnabled()) "elisa-$screenName" else screenName

    private var title: String? = title

    private var path: String? = path

    private var category: String? = null

    private var referrer: String? = null

    private var ready = true

    private var customDimensions: SparseArray<String>? = null

    /**
     * Under memory pressure the garbage collector may clear this reference, so callers of
     * getContextReference must check get() for null.
     */
    private var contextReference: SoftReference<Context>? = SoftReference(context)

    init {
        // The constructor parameter still holds the context strongly during init, so get() returns
        // it and the dimensions array is created.
        contextReference?.get()?.let {
            customDimensions = SparseArray()

            // Device mode
            customDimensions?.append(1, if (it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait")

        }
    }

    override fun getCustomDimensions(): SparseArray<String>? {
        return customDimensions
    }

    override fun getContextReference(): SoftReference<Context>? {
        return contextReference
    }

    override fun getReferrer(): String? {
        return referrer
    }

    override fun getScreenName(): String? {
        return screenName
    }

    override fun getPath(): String? {
        return path
    }

    override fun getTitle(): String? {
        return title
    }

    override fun toString(): String {
        return "{" +
                "screenName=" + screenName +
                ", title=" + title +
                ", path=" + path +
                ", category=" + category +
                ", referrer=" + referrer +
                ", ready=" + ready +
                ", customDimensions=" + customDimensions +
                '}'
    }
}
