/*
 * Builds a new OkHttpClient on each call, with 60-second timeouts, a 10 MiB disk cache, the
 * source-id and rights-error interceptor, and body logging while tracking is enabled.
 */
package app.elisa.service

import android.content.Context
import app.cache.uri.ElisaCore
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

class HttpClientProvider(val purchaseService: PurchaseService, val context: Context) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // If no context is held, cacheDir is null, and java.io.File then uses the child alone as a
        // relative cache_dir path.
        val cacheDir: File? = purchaseService.contextRef?.get()?.cacheDir
        val cache = File(cacheDir, "cache_dir")

        val builder = OkHttpClient.Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            this.cache(Cache(cache, 10 * 1024L * 1024L))

            // It is added as an application interceptor, so the network logger below sees the
            // x-source-id header it sets.
            addInterceptor(RightsErrorInterceptor(this@HttpClientProvider))

            if (ElisaCore.isTrackingEnabled()) {
                val logger = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                addNetworkInterceptor(logger)
            }
        }

        return builder.build()
    }
}
