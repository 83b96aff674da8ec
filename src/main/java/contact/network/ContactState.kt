package contact.network

import java.lang.ref.WeakReference

import g.I

import contact.network.rest.ContactApi

/**
 * Shared state for the contact flow. Listeners are weak, so this object does not keep them alive.
 */
internal object ContactState {
    var appId: String? = null
    var subject: String? = null
    var client: I? = null
    var api: ContactApi? = null
    var authorName: String? = null
    var authorEmail: String? = null
    var headers: HashMap<String, String?>? = null
    var formResultListener: WeakReference<FormListener>? = null
    var submitResultListener: WeakReference<ResultListener>? = null
}
