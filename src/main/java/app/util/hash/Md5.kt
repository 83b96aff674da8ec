/*
 * Returns a string's MD5 digest as lowercase hex, two characters per byte.
 */
package app.util.hash

import java.security.NoSuchAlgorithmException

fun md5(s: String): String {
    var hexString = ""
    try {
        // Create MD5 Hash
        val digest = java.security.MessageDigest
                .getInstance("MD5")
        digest.update(s.toByteArray())
        val messageDigest = digest.digest()

        // Create Hex String
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking maps byte -1 to 255 ("ff"); byte 10 gives "a", padded to "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2)
                h = "0" + h
            hexString.append(h)
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    // Reached only when MD5 is unavailable, returning the outer empty string.
    return hexString
}
