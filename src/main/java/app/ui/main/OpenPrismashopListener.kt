/*
 * Click handler for a dialog entry. It starts PrismashopActivity from the held view's context,
 * then dismisses the dialog through the MainDialog listener.
 */
package app.ui.main

import android.app.Dialog
import android.view.View
import com.telsanex.elisa.ui.PrismashopActivity
import com.telsanex.elisa.ui.main.MainActivity

class OpenPrismashopListener(
        private val view: View,
        private val listener: MainActivity.MainDialog,
        dialog: Dialog): View.OnClickListener {
    override fun onClick(view: View?) {
        // The onClick parameter shadows the field, so the field is read through this.view.
        val ctx = this.view.context
        PrismashopActivity.start(ctx)
        this.listener.dismissInternal(true)
    }
}
