package app.cache.uri

import app.reader.slideshow.SlideshowBaseActivity
import unnamed.ReaderScreenInfoFactory

/**
 * The reader's screen infos, built by ReaderScreenInfoFactory: variant 0 is its "live" screen, 1 its table of
 * contents.
 */
fun ScreenInfo(owner: SlideshowBaseActivity, variant: Int) = ReaderScreenInfoFactory(variant, owner).invoke() as ScreenInfo
