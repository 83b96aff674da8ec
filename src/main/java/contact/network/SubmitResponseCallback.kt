/*
 * Reports a submission outcome to the weakly held submit listener in ContactState. It checks only
 * the HTTP status and ignores the body.
 */
package contact.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubmitResponseCallback : Callback<Any> {

    override fun onFailure(call: Call<Any>?, t: Throwable?) {
        ContactState.submitResultListener?.get()?.onError(t?.message ?: "Une erreur est survenue")
    }

    override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
        if (response != null && response.isSuccessful) {
            ContactState.submitResultListener?.get()?.onSuccess()
        } else {
            // Non-2xx or null responses give an error text carrying the status code, for example
            // "response not successful : 500".
            val t = Throwable("response not successful : ${response?.code()}")
            ContactState.submitResultListener?.get()?.onError(t.message ?: "Une erreur est survenue")
        }
    }
}
