/*
 * Keeps the carousel's dot indicator in step with the pager. On each page change, the previously
 * selected dot animates back to normal size while the new one grows to double size. The new page
 * is then stored as the adapter's selected position, and a swipe event is logged when screen info
 * exists.
 */
package app.home.carousel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.support.v4.view.ViewPager
import analytics.Analytics

class CarouselPageChangeListener(private val sectionsAdapter: HomeFragment.SectionsAdapter,
                                 private val holder: HomeFragment.BaseViewHolder) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        val set = AnimatorSet()
        (holder as HomeFragment.CarouselViewHolder).let { viewHolder ->
            set.play(ObjectAnimator.ofFloat(viewHolder.indicator?.getChildAt(sectionsAdapter.selectedPosition), "scaleX", 1f))
                    .with(ObjectAnimator.ofFloat(viewHolder.indicator?.getChildAt(sectionsAdapter.selectedPosition), "scaleY", 1f))
                    .with(ObjectAnimator.ofFloat(viewHolder.indicator?.getChildAt(position), "scaleX", 2f))
                    .with(ObjectAnimator.ofFloat(viewHolder.indicator?.getChildAt(position), "scaleY", 2f))
            set.start()
            // This runs only after the animators above have captured the old dot; updating it
            // first would leave the previous dot enlarged.
            sectionsAdapter.selectedPosition = position
            // track analytics
            sectionsAdapter.getFragment().getScreenInfoLazy().value?.let {
                Analytics.trackEvent(it, "home/carousel", "swipe", "", "")
            }
        }
    }
}
