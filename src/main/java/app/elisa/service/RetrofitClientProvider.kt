package app.elisa.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Each call builds a new Gson; only the provider is shared through RETROFIT_CLIENT_PROVIDER.
 */
internal class RetrofitClientProvider : () -> Gson {

    override fun invoke(): Gson {
        return GsonBuilder()
                .registerTypeAdapterFactory(PurchaseService.GsonTypeAdapterFactory())
                .create()
    }

    companion object {
        @JvmField
        val RETROFIT_CLIENT_PROVIDER = RetrofitClientProvider()
    }
}
