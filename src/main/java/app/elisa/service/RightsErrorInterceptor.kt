/*
 * Stamps every request with the purchase service's source id. For rights requests, it records the
 * error code the server reports in a response header, keeping the three most recent codes, newest
 * first, as a JSON string list in default shared preferences. The response is always returned
 * unchanged.
 */
package app.elisa.service

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import app.data.cache.sync.IssueRepository
import app.data.cache.sync.ListStringTypeToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.math.min

class RightsErrorInterceptor(val provider: HttpClientProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val originalHeaders = chain.request().headers()

        // A request carrying the "preview" value gets the source id plus "_preview" in its place;
        // any other request gets the plain id appended.
        if (originalHeaders.values("x-source-id").contains("preview")) {
            builder.removeHeader("x-source-id")
            builder.addHeader("x-source-id", provider.purchaseService.getSourceId() + "_preview")
        } else {
            builder.addHeader("x-source-id", provider.purchaseService.getSourceId())
        }

        val request: Request = builder.build()

        val tag = provider.purchaseService.tag
        val sourceLog = "source : ${request.headers("x-source-id").contains("preview")}"

        val response: Response = chain.proceed(request)

        // Only a response to the rights path is checked for an error code.
        if (request.url().encodedPath().endsWith("/rights/getAllRights")) {
            val rightsErrorCode = response.header("x_elisa_errorcode")
            val errorCode = rightsErrorCode

            errorCode?.let { nonNullErrorCode ->
                Log.e(provider.purchaseService.tag, "rights error $nonNullErrorCode")

                val issueRepository = IssueRepository.getInstance(provider.context)
                // The preferences come from the repository's held context, not from
                // provider.context. If that reference is gone, the code is not recorded.
                val context: Context? = issueRepository.contextRef?.get()
                if (context != null) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val savedJson = preferences.getString("key_elisa_last_errors", "[]") ?: "[]"
                    // A missing key reads as "[]", an empty list, so the first error is saved as a
                    // one-element array.
                    val savedErrors = PurchaseService.fromJson(savedJson, ListStringTypeToken().type) as List<String>

                    // For example, saved ["E2","E1","E0"] plus a new "E3" becomes ["E3","E2","E1"]
                    // after the cut to three.
                    val newErrors = savedErrors.toMutableList().apply {
                        add(0, nonNullErrorCode)
                    }.toList()

                    // Keep only the three most recent errors
                    preferences.edit()
                        .putString("key_elisa_last_errors",
                                PurchaseService.toJson(newErrors.subList(0, min(newErrors.size, 3))))
                        .apply()
                }
            }
        }

        return response
    }
}
