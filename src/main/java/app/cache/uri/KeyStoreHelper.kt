/*
 * Hands out Ciphers backed by an AES key kept in the Android Keystore under a given alias.
 * getCipher loads the keystore, makes sure the key exists through createKey, and then initializes
 * the cipher. For each alias, the IV is kept in default SharedPreferences. An encrypt cipher
 * writes its IV there, and a decrypt cipher reads it back, so the encrypt call for an alias must
 * come before the matching decrypt call. On InvalidKeyException the alias is deleted and the whole
 * process is retried recursively, which regenerates the key.
 */
package app.cache.uri

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.security.auth.x500.X500Principal

object KeyStoreHelper {

    /**
     * load(null) is required before an AndroidKeyStore instance can be used. Any failure yields
     * null, and getCipher then returns null.
     */
    fun getKeyStore(): KeyStore? {
        var keystore: KeyStore? = null
        try {
            keystore = KeyStore.getInstance("AndroidKeyStore")
            keystore?.load(null)
        } catch (e: Exception) {
            print(e.message)
            keystore = null
        }
        return keystore
    }

    @JvmOverloads
    fun getCipher(context: Context, keyAlias: String, cipherMode: Int, userAuthRequired: Boolean = false, attempt: Int = 0): Cipher? {
        val keyStore = KeyStoreHelper.getKeyStore()
        return if (keyStore != null) {
            // On API 23 and above, PKCS7 padding is used and userAuthRequired is honored. Below
            // that, PKCS5 padding is used and the auth flag is passed to createKey as false.
            val marshmallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            var cipher: Cipher? = null
            try {
                KeyStoreHelper.createKey(context, keyStore, keyAlias, userAuthRequired && marshmallow)
                // There is one IV slot per alias. Each encrypt init overwrites it, so only data
                // from the latest encryption can be decrypted with the stored IV.
                val ivKey = keyAlias + "_PREFERENCES_KEY_IV"
                cipher = if (marshmallow) Cipher.getInstance("AES/CBC/PKCS7Padding") else Cipher.getInstance("AES/CBC/PKCS5Padding")
                // The as? cast yields null instead of throwing when the entry is not a SecretKey.
                val secretKey = keyStore.getKey(keyAlias, null) as? SecretKey
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // In encrypt mode the cipher chooses its own IV. That IV is saved as single-line
                // Base64 for the later decrypt call.
                if (cipherMode == Cipher.ENCRYPT_MODE) {
                    cipher!!.init(cipherMode, secretKey)
                    val editor = preferences.edit()
                    editor.putString(ivKey, Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
                    editor.apply()
                } else {
                    val ivResult = preferences.getString(ivKey, "")
                    val iv = Base64.decode(ivResult, Base64.NO_WRAP)
                    cipher!!.init(cipherMode, secretKey, IvParameterSpec(iv))
                }
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
                // A fresh keystore is loaded to delete the failing alias, so the retry generates a
                // new key. Anything encrypted under the old key becomes undecryptable.
                var keyStore: KeyStore? = null
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore!!.load(null)
                } catch (e: Exception) {
                    print(e.message)
                    keyStore = null
                }

                keyStore?.deleteEntry(keyAlias)
                cipher = null

                // Retry at most twice, in case the exception is thrown every time
                if (attempt < 2) {
                    cipher = getCipher(context, keyAlias, cipherMode, userAuthRequired, attempt + 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                cipher = null
            }

            cipher
        } else {
            null
        }
    }

    @SuppressLint("NewApi")
    fun createKey(context: Context, keyStoreInstance: KeyStore, keyAlias: String, userAuthRequired: Boolean) {
        // An existing alias is left untouched, so its parameters, including the authentication
        // requirement, are fixed by whichever call created it first.
        if (!keyStoreInstance.containsAlias(keyAlias)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                // The block mode and padding here match the AES/CBC/PKCS7Padding transformation
                // that getCipher requests on this API level.
                keyGenerator.init(KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(userAuthRequired)
                        .build())
                keyGenerator.generateKey()
            } else {
                // Below API 23, an RSA key pair is generated instead, with a certificate valid
                // from now until two years from now.
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, 2)
                val spec = KeyPairGeneratorSpec.Builder(context)
                        .setAlias(keyAlias)
                        .setSerialNumber(BigInteger.ONE)
                        .setSubject(X500Principal("CN=ExamplePress, O=Android Authority"))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build()
                val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                keyPairGenerator.initialize(spec)
                keyPairGenerator.generateKeyPair()
            }
        }
    }
}
