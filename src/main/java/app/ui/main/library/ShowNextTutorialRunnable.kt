/*
 * Asks the hosting MainActivity to show its next tutorial tip. It does nothing under any other
 * activity.
 */
package app.ui.main.library

import com.telsanex.elisa.ui.main.MainActivity

class ShowNextTutorialRunnable(private val fragment: BaseLibraryFragment): Runnable {
    override fun run() {
        (fragment.activity as? MainActivity)?.showNextTutorial()
    }
}
