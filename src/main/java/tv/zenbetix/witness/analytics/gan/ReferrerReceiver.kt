/*
 * Handles an install-referrer broadcast: it reads the "referrer" extra, parses it as a URL query
 * string, and stores any of six UTM keys in the private "REF" shared preferences. Parsing and
 * saving run inside a try whose finally hands the same intent to Google Analytics'
 * CampaignTrackingReceiver, so forwarding happens whether or not a referrer was present or parsing
 * succeeded. An intent with no extras is dropped before that point and is not forwarded.
 */
package tv.zenbetix.witness.analytics.gan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.analytics.CampaignTrackingReceiver
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ReferrerReceiver : BroadcastReceiver() {
    companion object {
        const val PREFS_NAME = "REF"
        const val KEY_CAMPAIGN = "utm_campaign"
        const val KEY_SOURCE = "utm_source"
        const val KEY_MEDIUM = "utm_medium"
        const val KEY_TERM = "utm_term"
        const val KEY_CONTENT = "utm_content"
        const val KEY_TAG = "utm_tag"

        /**
         * Splits on "&", skips pieces without "=", and URL-decodes each side as UTF-8; a repeated
         * key keeps its last value. Example: "a=1&b&c=%20x" gives {a="1", c=" x"}.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun parseReferrer(query: String): Map<String, String> {

            val ref = LinkedHashMap<String, String>()

            val splits = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            for (split in splits) {
                // Only the first "=" splits, so "k=a=b" maps k to "a=b".
                val i = split.indexOf("=")
                if (i <= -1)
                    continue
                val key = URLDecoder.decode(split.substring(0, i), "UTF-8")
                val value = URLDecoder.decode(split.substring(i + 1), "UTF-8")
                ref.put(key, value)
            }
            return ref
        }
    }

    @JvmField
    val TAG = "TAG-" + ReferrerReceiver::class.java.simpleName
    @JvmField
    val utmKeys = arrayOf(KEY_CAMPAIGN, KEY_SOURCE, KEY_MEDIUM, KEY_TERM, KEY_CONTENT, KEY_TAG)

    override fun onReceive(context: Context, referrerIntent: Intent?) {
        // Called when we receive an INSTALL_REFERRER intent
        if (referrerIntent == null) return
        val extras = referrerIntent.extras
            // A missing intent or extras returns here, before the try, so nothing is forwarded.
            if (extras==null)return

            // Debug messages are built here but not written out
            val intentMessage = "" + referrerIntent.toString();
            val actionMessage = "" + referrerIntent.action;
            val dataMessage = "" + referrerIntent.dataString;
            val referrerMessage = "" + referrerIntent.getStringExtra("referrer");

            val extrasMessage = "EXTRAS  INSTALL RECEIVED : $extras";
            for (key in extras.keySet()) {
                val message = "extras : $key / ${extras.get(key)}"
            }

            // Retrieve the referrer
            val referrer = extras.getString("referrer")
            var installReferrerMessage = "REFERRER INSTALL RECEIVED : " + referrer

        try {
            // Did we get a referrer string?
            if (!TextUtils.isEmpty(referrer)) {
                // Parse the query string
                val ref = parseReferrer(referrer)
                for (key in ref.keys) {
                    val message = "ref : $key / ${ref[key]}"
                }

                // Persist the UTM params
                val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                val editor = preferences.edit()
                for (utmKey in utmKeys) {
                    // Keys absent from this referrer are not written, so values saved by an
                    // earlier broadcast stay.
                    val utmVal = ref[utmKey]
                    if (utmVal != null) {
                        editor.putString(utmKey, utmVal)
                    }
                }
                // apply() commits to memory at once and writes to disk in the background.
                editor.apply()
            }else Log.d(TAG,"no referrer");

        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, e.message);
        } finally {
            //Google Analytics INSTALL_REFERRER forwarding
            CampaignTrackingReceiver().onReceive(context, referrerIntent);
        }
    }
}
