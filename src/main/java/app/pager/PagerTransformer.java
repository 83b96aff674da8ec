package app.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Implements ViewPager.PageTransformer: the view that findParallaxView picks out of a page moves at half
 * the page's speed (parallax).
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    /** The view of the page to shift; none by default. */
    public View findParallaxView(View view) {
        return null;
    }

    @Override
    public void transformPage(View page, float position) {
        View view = findParallaxView(page);
        if (view != null) {
            view.setTranslationX(-position * page.getWidth() / 2f);
        }
    }
}
