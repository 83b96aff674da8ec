package tv.zenbetix.contact.data.models

/**
 * The contact form of an app as the contact server sends it: its title and the subjects to choose from.
 */
data class APIResult(val appId: String?, val title: String?, val subjects: List<String>?)
