/*
 * Read-only screen data for tracking; the context is soft-referenced, so the collector may clear
 * it.
 */
package app.content.api

import android.content.Context
import android.util.SparseArray
import java.lang.ref.SoftReference

interface TrackedScreen {
    val context: SoftReference<Context>?
    val url: String?
    fun getPath(): String?
    fun getTitle(): String?
    val author: String?
    val tags: SparseArray<out String?>?
}
