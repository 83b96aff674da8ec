package app.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Implements ViewPager.g_2 with a transform that takes and returns a View.
 */
public class PagerTransformer implements ViewPager.g_2 {

    public View transform(View view) {
        throw null;
    }
}
