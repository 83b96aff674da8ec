/*
 * Shared mutable state for the contact flow, read and written by the callbacks and the UI.
 * Listeners are held weakly, so a collected listener silently misses its result.
 */
package contact.network

import java.lang.ref.WeakReference

import okhttp3.OkHttpClient

import contact.network.rest.ContactApi

internal object ContactState {
    @JvmField var appId: String? = null
    var subject: String? = null
    var client: OkHttpClient? = null
    var api: ContactApi? = null
    var authorName: String? = null
    var authorEmail: String? = null
    var deviceInfo: HashMap<String, String?>? = null
    var formResultListener: WeakReference<FormListener>? = null
    var submitResultListener: WeakReference<ResultListener>? = null
}
