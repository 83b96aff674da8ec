/*
 * ImageLoader callback in which every method does nothing; it is open so subclasses override only
 * the events they need.
 */
package app.cache.uri

import com.github.piasy.biv.loader.ImageLoader
import java.io.File

open class NoOpProgressListener : ImageLoader.Callback {
    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onSuccess(image: File?) {
    }

    override fun onFail(ex: Exception) {
    }

    override fun onCacheHit(progress: Int, cacheFile: File) {
    }

    override fun onCacheMiss(progress: Int, cloudFile: File) {
    }
}
