/*
 * Delivers a form fetch result to the listener stored in ContactState. A missing listener, or one
 * already collected, gets nothing. A transport failure, or a response that is not successful, is
 * reported through onError with a message, or with fixed fallback text when there is none.
 */
package contact.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tv.zenbetix.contact.data.models.APIResult

internal class FormResponseCallback : Callback<APIResult> {

    override fun onFailure(call: Call<APIResult>?, t: Throwable?) {
        ContactState.formResultListener?.get()?.onError(t?.message ?: "Une erreur est survenue")
    }

    override fun onResponse(call: Call<APIResult>?, response: Response<APIResult>?) {
        if (response != null && response.isSuccessful) {
            // A successful response with a null body returns without calling the listener at all.
            val result = response.body() ?: return
            ContactState.formResultListener?.get()?.onResult(result)
        } else {
            val t = Throwable("response not successful : ${response?.code()}")
            ContactState.formResultListener?.get()?.onError(t.message ?: "Une erreur est survenue")
        }
    }
}
