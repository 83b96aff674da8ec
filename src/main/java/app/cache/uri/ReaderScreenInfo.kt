package app.cache.uri

import app.reader.slideshow.SlideshowBaseActivity
import unnamed.TabFactory

/**
 * The reader's screen infos, built by TabFactory: variant 0 is its "live" screen, 1 its table of
 * contents.
 */
fun ScreenInfo(owner: SlideshowBaseActivity, variant: Int) = TabFactory(variant, owner).invoke() as ScreenInfo
