package app.ui.main.library

import com.telsanex.elisa.ui.main.MainActivity

class ScrollToTopRunnable(private val fragment: LibraryFragment): Runnable {
    /**
     * Does nothing unless the fragment's activity is a MainActivity.
     */
    override fun run() {
        (fragment.activity as? MainActivity)?.saveTutorialShown()
    }
}
