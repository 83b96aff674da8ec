package app.ui.main

import android.app.Dialog
import android.view.View
import app.data.manager.Providers
import com.telsanex.elisa.ui.main.MainActivity

class DialogActionListener(
        private val view: View,
        private val listener: MainActivity.MainDialog,
        private val dialog: Dialog): View.OnClickListener {

    /**
     * Tutorials are reset first. The first tip shows again only when the owner activity is a
     * MainActivity, and the menu is then dismissed.
     */
    override fun onClick(clickedView: View?) {
        Providers.tutorialManager.resetTutorials(view.context)
        (dialog.ownerActivity as? MainActivity)?.showNextTutorial()
        listener.dismissInternal(true)
    }
}
