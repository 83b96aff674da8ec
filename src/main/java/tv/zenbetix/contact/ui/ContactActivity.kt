/*
 * Lists the subjects of the app's contact form. onCreate configures the shared ContactState and
 * ContactApi through setup, then lets an "app_id" extra override the app id. It registers itself
 * as the form listener and asks ContactApi for the form; the answer returns through onResult or
 * onError. Clicks on the list go to FormItemClickListener. A request-1 result of RESULT_OK is
 * passed on before this screen finishes.
 */
package tv.zenbetix.contact.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import app.resources.ViewIds
import com.telsanex.kiosque.femmeactuellesenior.R
import contact.network.ContactState
import contact.network.FormListener
import contact.network.FormResponseCallback
import contact.network.rest.ContactApi
import contact.ui.FormItemClickListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.zenbetix.contact.data.models.APIResult
import tv.zenbetix.contact.data.network.RestInterface
import java.lang.ref.WeakReference

/**
 * Contact screen: the subjects of the app's contact form; a subject opens the form (request 1),
 * and a sent form closes this screen too.
 */
class ContactActivity : AppCompatActivity(), FormListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_activity_subjects)
        // setup writes the resource app id, so reading the extra afterwards lets the extra win.
        setup(this)
        intent.getStringExtra("app_id")?.let { ContactState.appId = it }

        val listView = findViewById<ListView>(ViewIds.list)
        listView.onItemClickListener = FormItemClickListener(listView, this)

        // Registered before the fetch so the callback can reach this screen. The weak reference
        // does not keep a finished screen alive.
        ContactState.formResultListener = WeakReference(this)
        // A null app id is requested as the empty string.
        ContactApi.fetchForm(ContactState.appId ?: "", FormResponseCallback())
    }

    override fun onResult(result: APIResult) {
        // A null title keeps the current one, and null subjects show an empty list.
        result.title?.let { title = it }
        findViewById<ListView>(ViewIds.list).adapter =
                ArrayAdapter(this, android.R.layout.simple_list_item_1, result.subjects ?: emptyList())
    }

    override fun onError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled forms leave this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {

        /**
         * Points the contact flow at the app's contact server and form (ContactState, ContactApi)
         * and returns the server's base URL. The base-URL setting "elisa.server.url", when set,
         * replaces the endpoint resource.
         */
        @JvmStatic
        fun setup(context: Context): String {
            // A property value V gives the base URL "V/contact/"; the trailing slash is what
            // Retrofit requires of a base URL.
            val host = System.getProperty("elisa.server.url")?.let { "$it/contact/" }
                    ?: context.getString(R.string.elisa_contact_form_endpoint)
            // The client and service are rebuilt only when the base URL changes, so repeated setup
            // calls reuse them.
            if (ContactApi.retrofit?.baseUrl()?.toString() != host) {
                val client = OkHttpClient()
                val retrofit = Retrofit.Builder()
                        .baseUrl(host)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                ContactState.client = client
                ContactApi.retrofit = retrofit
                ContactApi.service = retrofit.create(RestInterface::class.java)
                ContactState.api = ContactApi
            }
            // This runs on every call, replacing any app id an earlier extra set.
            ContactState.appId = context.getString(R.string.elisa_contact_form_id)
            // FormActivity turns this map into JSON for the informations field when a form is
            // sent.
            ContactState.deviceInfo = hashMapOf(
                    "app" to context.packageName,
                    "version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
                    "os" to "Android " + Build.VERSION.RELEASE,
                    "model" to Build.MODEL)
            return host
        }
    }
}
