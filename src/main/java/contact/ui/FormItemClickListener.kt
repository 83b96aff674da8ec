/*
 * Handles a tap on a contact subject. It stores the chosen item's text as the shared subject, then
 * opens the form screen for a result.
 */
package contact.ui

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import contact.network.ContactState

import tv.zenbetix.contact.ui.ContactActivity
import tv.zenbetix.contact.ui.FormActivity

class FormItemClickListener(private val listView: ListView, private val activity: ContactActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val subject = parent.getItemAtPosition(position).toString()

        // Set before the form screen starts, so the subject is already in ContactState when that
        // screen opens.
        ContactState.subject = subject

        val intent = Intent(listView.context, FormActivity::class.java)
        // Request code 1 identifies this launch in the activity's result handling.
        activity.startActivityForResult(intent,1)
    }
}
