package app.elisa.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Each call builds a new Gson; only the provider is shared through API_GSON_PROVIDER.
 */
internal class ApiGsonProvider : () -> Gson {

    override fun invoke(): Gson {
        return GsonBuilder()
                .registerTypeAdapterFactory(PurchaseService.GsonTypeAdapterFactory())
                .create()
    }

    companion object {
        @JvmField
        val API_GSON_PROVIDER = ApiGsonProvider()
    }
}
