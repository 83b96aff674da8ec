/*
 * Receives the outcome of a form fetch, either the result or an error text.
 */
package contact.network

import tv.zenbetix.contact.data.models.APIResult

interface FormListener {
    fun onResult(result: APIResult)
    fun onError(errorMessage: String)
}
