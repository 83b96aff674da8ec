/*
 * Shows the contact form, prefilled with the author e-mail and subject held in ContactState. The
 * send action validates the trimmed fields, saves the e-mail and subject, and submits through
 * ContactApi with a SubmitResponseCallback. Results come back through the ResultListener methods:
 * onSuccess ends the screen and onError shows a toast.
 */
package tv.zenbetix.contact.ui

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import app.resources.MenuIds
import app.resources.ViewIds
import com.google.gson.Gson
import com.telsanex.kiosque.femmeactuellesenior.R
import contact.network.ContactState
import contact.network.ResultListener
import contact.network.SubmitResponseCallback
import contact.network.rest.ContactApi
import java.lang.ref.WeakReference

/**
 * Contact form: e-mail, subject (the one chosen) and message, sent with the send action. A sent
 * form returns RESULT_OK.
 */
class FormActivity : AppCompatActivity(), ResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_activity_form)
        // authorEmail is only written once a send passes validation, so later forms start with the
        // last e-mail that passed.
        findViewById<EditText>(ViewIds.author).setText(ContactState.authorEmail)
        findViewById<EditText>(ViewIds.subject).setText(ContactState.subject)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.contact_form, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.action_send) {
            send()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A field left empty (or an e-mail that is not one) gets its error message and nothing is sent.
     */
    private fun send() {
        val authorView = findViewById<EditText>(ViewIds.author)
        val subjectView = findViewById<EditText>(ViewIds.subject)
        val contentView = findViewById<EditText>(R.id.message)
        val author = authorView.text.toString().trim()
        val subject = subjectView.text.toString().trim()
        val content = contentView.text.toString().trim()
        // The checks stop at the first failure, so only one field is flagged per tap. With an
        // empty e-mail and an empty message, only the e-mail is flagged. Text made of spaces
        // counts as empty after trimming.
        when {
            author.isEmpty() -> authorView.error = getString(R.string.error_contact_author)
            !Patterns.EMAIL_ADDRESS.matcher(author).matches() -> authorView.error = getString(R.string.error_contact_author_invalid)
            subject.isEmpty() -> subjectView.error = getString(R.string.error_contact_subject)
            content.isEmpty() -> contentView.error = getString(R.string.error_contact_content)
            else -> {
                // Saved before the request, so these stay stored even if sending then fails.
                ContactState.authorEmail = author
                ContactState.subject = subject
                // Registered before submitting so the callback can reach this screen; the
                // reference is weak, so it does not keep the screen alive.
                ContactState.submitResultListener = WeakReference(this)
                // Device details are serialized to JSON at send time, and a null app id is sent as
                // the empty string.
                ContactApi.submitForm(ContactState.appId ?: "", Gson().toJson(ContactState.deviceInfo), subject, author, content, SubmitResponseCallback())
            }
        }
    }

    override fun onSuccess() {
        // ContactActivity sees RESULT_OK and finishes as well.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }
}
