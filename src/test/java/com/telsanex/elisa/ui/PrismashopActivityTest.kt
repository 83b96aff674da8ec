/*
 * Robolectric tests of the shop login screen. logIn builds PrismashopActivity, fills in email and
 * password and taps login; purchased() reads the ids of purchased issues from the repository. The
 * tests cover four cases. A good login restores the account's issues and leaves no plain
 * credentials in preferences. A wrong password grants nothing and shows a message. Asking for a
 * decryption cipher before any encryption gives null. Logout clears credentials and any purchased
 * issue not on the device. Results arrive asynchronously, so the tests poll with waitUntil.
 */
package com.telsanex.elisa.ui

import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import app.cache.uri.KeyStoreHelper
import app.data.cache.sync.IssueRepository
import app.data.manager.IssueManager
import app.data.manager.Providers
import app.resources.ViewIds
import com.telsanex.elisa.data.network.model.PrismashopData
import com.telsanex.kiosque.femmeactuellesenior.R
import kiosque.stub.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.issueReady
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class PrismashopActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            TestServer.server
            DeviceKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so getInstance is called on every use rather than held in a field across the
     * reset.
     */
    private val repository get() = IssueRepository.getInstance(app)

    @After fun reset() = resetAppState()

    private fun logIn(email: String, password: String): PrismashopActivity {
        val activity = Robolectric.buildActivity(PrismashopActivity::class.java).setup().get()
        activity.findViewById<EditText>(ViewIds.et_login).setText(email)
        activity.findViewById<EditText>(ViewIds.et_password).setText(password)
        activity.findViewById<View>(ViewIds.btn_login).performClick()
        return activity
    }

    /**
     * Turned into a set, so the comparisons do not depend on order.
     */
    private fun purchased() = repository.purchasedIssues.map { it.id }.toSet()

    @Test
    fun loggingInRestoresTheAccountsIssuesAndKeepsItsCredentialsEncrypted() {
        TestServer.server.registerAccount("ana@example.org", "s3cret", "mag-5", "hs-2")
        val activity = logIn("ana@example.org", "s3cret")

        // the account shows once the server has accepted it
        waitUntil { purchased() == setOf("mag-5", "hs-2") && activity.findViewById<View>(ViewIds.container_logged).visibility == View.VISIBLE }
        // PrismashopData is compared by value, and its fields must be exactly the email and
        // password entered.
        assertEquals(PrismashopData("ana@example.org", "s3cret"), Providers.credentialStore.getCredentials(app))
        val stored = PreferenceManager.getDefaultSharedPreferences(app).all
        // toString() on an absent key gives "null", so this check also passes when a key was never
        // written.
        assertFalse(stored["pref_email"].toString().contains("ana") || stored["pref_password"].toString().contains("s3cret"))
    }

    @Test
    fun aWrongPasswordGrantsNothingAndKeepsTheFormWithAMessage() {
        TestServer.server.registerAccount("eve@example.org", "right", "mag-8")
        val activity = logIn("eve@example.org", "wrong")

        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pmshop_login_refused) }
        // The login form stays visible and the logged-in container stays hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(ViewIds.container_login, ViewIds.container_logged).map { activity.findViewById<View>(it).visibility })
        assertNull(Providers.credentialStore.getCredentials(app))

        // the refused sign-in is recorded from the rights answer; the catalog stores the issue unpurchased
        waitUntil {
            // getString is given a default of "", so !! does not fail when no errors have been
            // recorded yet.
            PreferenceManager.getDefaultSharedPreferences(app).getString("key_elisa_last_errors", "")!!.contains("PRISMASHOP_AUTH_FAILED") &&
                    repository.findIssue("mag-8") != null
        }
        // mag-8 is now known to the repository but is not counted as purchased.
        assertEquals(emptySet<String>(), purchased())
    }

    @Test
    fun aDecryptionAskedBeforeAnyEncryptionGetsNoCipher() {
        // no iv stored yet under the alias: no cipher, rather than one that was never initialised
        assertNull(KeyStoreHelper.getCipher(app, "key_alias_email", Cipher.DECRYPT_MODE))
    }

    @Test
    fun loggingOutClearsTheCredentialsAndTheShopIssuesNotOnTheDevice() {
        TestServer.server.registerAccount("leo@example.org", "s3cret", "rec-1", "sai-2")
        // The first activity is finished; logout is then done on a fresh instance built after the
        // rights have arrived.
        logIn("leo@example.org", "s3cret").finish()
        waitUntil { purchased() == setOf("rec-1", "sai-2") }
        // Only rec-1 is downloaded, so rec-1 is on the device and sai-2 is not.
        IssueManager.queueIssue(app, "rec-1")
        waitUntil(30_000) { issueReady(app, "rec-1") }

        val activity = Robolectric.buildActivity(PrismashopActivity::class.java).setup().get()
        activity.findViewById<View>(ViewIds.btn_logout).performClick()

        assertNull(Providers.credentialStore.getCredentials(app))
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.container_login).visibility)
        // rec-1 stays because it is on the device, while sai-2 is dropped.
        waitUntil { purchased() == setOf("rec-1") }
    }
}
