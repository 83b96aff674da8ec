/*
 * Each invoke builds a new OkHttpClient with 20-second connect, read and write timeouts, and it
 * can be passed wherever a client supplier function is expected.
 */
package app.download

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.connectTimeout(20, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(20, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(20, TimeUnit.SECONDS)
        return okHttpBuilder.build()
    }

}
