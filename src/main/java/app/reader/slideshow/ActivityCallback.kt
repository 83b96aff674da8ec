/*
 * Declares a TutorialManager.TutorialCallback that keeps the FullSlideshowActivity it was built
 * for.
 */
package app.reader.slideshow

import app.data.manager.TutorialManager
import com.telsanex.elisa.ui.reader.FullSlideshowActivity

class ActivityCallback(val activity: FullSlideshowActivity)
    : TutorialManager.TutorialCallback
