/*
 * Sends the contact requests through a Retrofit service that must be set beforehand. Each call is
 * enqueued asynchronously and reports to the given callback.
 */
package contact.network.rest

import retrofit2.Callback
import retrofit2.Retrofit

import tv.zenbetix.contact.data.models.APIResult
import tv.zenbetix.contact.data.network.RestInterface

internal object ContactApi {

    /**
     * Must be assigned before fetchForm or submitForm; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: RestInterface
    var retrofit: Retrofit? = null

    fun fetchForm(appId: String, callback: Callback<APIResult>) {
        service.getForm(appId).enqueue(callback)
    }

    fun submitForm(appId: String, informationsJson: String, subject: String, author: String, content: String, callback: Callback<Any>) {
        service.sendForm(appId, informationsJson, subject, author, content).enqueue(callback)
    }
}
