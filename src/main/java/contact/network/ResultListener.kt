/*
 * Receives the outcome of a form submission, either success or an error text.
 */
package contact.network

interface ResultListener {
    fun onSuccess()
    fun onError(errorMessage: String)
}
