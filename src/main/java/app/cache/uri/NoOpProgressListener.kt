package app.cache.uri

import c.e.a.a.b.a_2
import java.io.File

/**
 * Every callback is empty, so subclasses override only what they need.
 */
open class NoOpProgressListener : a_2.a_3 {
    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onFail(ex: Exception) {
    }

    override fun onCacheHit(progress: Int, cacheFile: File) {
    }

    override fun onCacheMiss(progress: Int, cloudFile: File) {
    }
}
