package app.content.api

import android.content.Context
import android.util.SparseArray
import java.lang.ref.SoftReference

/**
 * A screen as the trackers see it: the screen name is the author, the referrer the url and the
 * custom dimensions the tags.
 */
abstract class BaseScreenInfo : TrackedScreen {

    abstract fun getContextReference(): SoftReference<Context>?

    abstract fun getReferrer(): String?

    abstract fun getScreenName(): String?

    abstract fun getCustomDimensions(): SparseArray<String>?

    override val context: SoftReference<Context>? get() = getContextReference()
    override val url: String? get() = getReferrer()
    override val author: String? get() = getScreenName()
    override val tags: SparseArray<out String?>? get() = getCustomDimensions()
}
