/*
 * Supplies the layout resource id that a screen uses as its content.
 */
package app.pager;

import android.support.annotation.LayoutRes;

public interface LayoutResourceProvider {
    @LayoutRes int getLayoutId();
}
