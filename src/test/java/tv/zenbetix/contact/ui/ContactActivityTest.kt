/*
 * Robolectric tests of the contact flow against the stub API server, which is started once per
 * class. The first test goes from the main menu sheet to ContactActivity and checks that its list
 * equals the server's subjects. It then picks the second subject, fills and sends FormActivity,
 * and checks the single submission the server recorded. The second test sends a form with an empty
 * message and expects a field error and no request to any contact path.
 */
package tv.zenbetix.contact.ui

import android.app.Activity
import android.os.Looper.getMainLooper
import android.support.v4.app.DialogFragment
import android.view.View
import android.widget.EditText
import android.widget.ListView
import app.data.manager.Providers
import app.resources.ViewIds
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kiosque.stub.ApiStubServer
import testsupport.TestServer
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class ContactActivityTest {

    companion object {
        /**
         * Reading the lazy TestServer.server starts the stub and points the app at it before any
         * activity is built.
         */
        @JvmStatic @BeforeClass fun startServer() {
            TestServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun form(): FormActivity = Robolectric.buildActivity(FormActivity::class.java).setup().get()

    /**
     * Sets author and message, then presses the send menu item; the subject field stays as the
     * caller left it.
     */
    private fun FormActivity.fill(author: String, message: String) {
        findViewById<EditText>(ViewIds.author).setText(author)
        findViewById<EditText>(R.id.message).setText(message)
        shadowOf(this).clickMenuItem(ViewIds.action_send)
    }

    @Test
    fun theMenuSheetsContactListsTheServersSubjectsAndAFilledFormIsReceived() {
        Providers.tutorialManager.markAllTutorialsSeen(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.action_menu)
        shadowOf(getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("MainDialog") as DialogFragment
        sheet.dialog.findViewById<View>(ViewIds.btn_contact).performClick()

        // The contact screen is built from the very intent the sheet's button started.
        val contact = Robolectric.buildActivity(ContactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = contact.findViewById<ListView>(ViewIds.list)
        // The subjects come from the server off the main thread, and waitUntil idles the looper
        // until the adapter is set.
        waitUntil { list.adapter != null }
        assertEquals(ApiStubServer.CONTACT_SUBJECTS, (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Position 1 is the second subject, which the later assert expects to be "Problème de
        // téléchargement".
        shadowOf(list).performItemClick(1)

        val form = Robolectric.buildActivity(FormActivity::class.java, shadowOf(contact).nextStartedActivity).setup().get()
        form.fill("lea@example.org", "Les pages ne chargent pas.")
        // Sending does not finish synchronously, so the test waits for the form to finish before
        // reading its result.
        waitUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // single() fails on zero or several submissions, so a duplicate send also fails the test.
        val sent = TestServer.server.contactSubmissions().single()
        assertEquals(listOf("Problème de téléchargement", "lea@example.org", "Les pages ne chargent pas."), listOf(sent["subject"], sent["author"], sent["content"]))
        assertTrue(sent["informations"]!!.contains(app.packageName))
    }

    @Test
    fun anEmptyRequiredFieldIsRefusedBeforeSending() {
        // The form is built directly here, without the contact screen, so ContactActivity.setup is
        // run on the application first.
        ContactActivity.setup(app)
        val form = form()
        form.findViewById<EditText>(ViewIds.subject).setText("Autre")
        form.fill("lea@example.org", "")
        // Idling lets any posted validation run before the error is read.
        shadowOf(getMainLooper()).idle()

        assertEquals(app.getString(R.string.error_contact_content), form.findViewById<EditText>(R.id.message).error)
        // No recorded path containing "/contact/" shows the form was refused before anything was
        // sent.
        assertTrue(TestServer.server.requests().none { it.path.contains("/contact/") })
    }
}
