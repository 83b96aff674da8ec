/*
 * Stores and reads the login email and password as encrypted strings in the default
 * SharedPreferences. Before Android M, values are encrypted with AES-CBC plus HMAC keys that
 * getOrCreateKeys loads from, or first writes to, a keys file through IssueCache. From M on, a
 * cipher from KeyStoreHelper under a per-secret alias is used and the result is stored as Base64.
 * getCredentials returns data only when both the email and the password decrypt; clearCredentials
 * removes just the two preference entries and leaves the keys alone.
 */
package app.data.manager

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import app.cache.uri.KeyStoreHelper
import app.download.IssueCache
import com.telsanex.elisa.data.network.model.PrismashopData
import com.tozny.crypto.android.AesCbcWithIntegrity
import javax.crypto.Cipher

class CredentialStore {

  fun getCredentials(context : Context) : PrismashopData? {
      // The email is decrypted first, and the password is read only when an email was found; a
      // missing or undecryptable password also makes the result null.
      val loginData = loadEmail(context)?.let {
        val password = loadSecret(context, "pref_password", "key_alias_password")
        if (password != null) PrismashopData(it, password) else null
      }
      return loginData
  }

  fun loadEmail(context : Context) : String? {
    return loadSecret(context, "pref_email", "key_alias_email")
  }

  private fun loadSecret(context : Context, keyPrefs : String, keyAlias : String) : String? {
    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
    // A missing preference returns null before any key or cipher is touched.
    val enc = sharedPrefs.getString(keyPrefs, null) ?: return null

    // The pre-M branch parses the colon-separated iv, mac and ciphertext string that saveSecret
    // writes.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      try {
        val temp = AesCbcWithIntegrity.CipherTextIvMac(enc)
        return AesCbcWithIntegrity.decryptString(temp, getOrCreateKeys(context))
      } catch (e : Exception) {
        print(e.message)
      }
    } else {
      val cipher = KeyStoreHelper.getCipher(context, keyAlias, Cipher.DECRYPT_MODE)
      if (cipher != null) {
        try {
          val bytes = Base64.decode(enc, Base64.NO_WRAP)
          // Decodes with the platform default charset, matching secret.toByteArray() in
          // saveSecret.
          return String(cipher.doFinal(bytes))
        } catch (e : Exception) {
          print(e.message)
        }

      }
    }
    return null
  }

  private fun getOrCreateKeys(context : Context) : AesCbcWithIntegrity.SecretKeys {
    var serializedKeys = IssueCache.readKeysFile(context)
    val keys : AesCbcWithIntegrity.SecretKeys
    // A missing or empty keys file produces a fresh key pair, and values encrypted under the
    // earlier keys then fail to decrypt, so loadSecret returns null for them.
    if (TextUtils.isEmpty(serializedKeys)) {
      keys = AesCbcWithIntegrity.generateKey()
      serializedKeys = AesCbcWithIntegrity.keyString(keys)

      IssueCache.writeKeysFile(serializedKeys, context.applicationContext)
    } else {
      keys = AesCbcWithIntegrity.keys(serializedKeys)
    }
    return keys
  }
  fun clearCredentials(context : Context){
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val editor = prefs.edit()
    editor.remove("pref_email").remove("pref_password").apply()
  }
  /**
   * nameKey and keyAlias must match the pair later given to loadSecret, for example
   * "pref_password" with "key_alias_password".
   */
  fun saveSecret(context : Context, nameKey : String, keyAlias : String, secret : String) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      // before Android M, encrypt with the locally stored AES/HMAC keys

      val cipherTextIv = AesCbcWithIntegrity.encrypt(secret, getOrCreateKeys(context))
      val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
      val sb = String.format(Base64.encodeToString(cipherTextIv.iv, Base64.NO_WRAP)
          + ":"
          + Base64.encodeToString(cipherTextIv.mac, Base64.NO_WRAP)
          + ":"
          + Base64.encodeToString(cipherTextIv.cipherText, Base64.NO_WRAP))
      sharedPrefs.edit().putString(nameKey, sb).apply()

    } else {
      // If KeyStoreHelper returns no cipher, nothing is written and any earlier value stays.
      val cipher = KeyStoreHelper.getCipher(context, keyAlias, Cipher.ENCRYPT_MODE)
      if (cipher != null) {
        var base64Encrypted : String? = null
        try {
          val bytes = secret.toByteArray()
          base64Encrypted = Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP)
        } catch (e : Exception) {
          print(e.message)
        }

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPrefs.edit().putString(nameKey, base64Encrypted).apply()
      }
    }
  }
}
