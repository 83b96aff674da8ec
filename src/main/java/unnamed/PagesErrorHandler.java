/*
 * An RxJava error consumer that logs a Throwable under the log tag of the FullSlideshowActivity
 * held as target. Kinds 0 and 1 differ only in the message, which names the magazine or the
 * details page paths.
 */
package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

import com.telsanex.elisa.ui.reader.FullSlideshowActivity;

public final class PagesErrorHandler<T> implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public PagesErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                Log.e(((FullSlideshowActivity) this.target).getLogTag(), "error while computing the pages paths for mag", th);
                return;
            case 1:
                Throwable th2 = (Throwable) obj;
                Log.e(((FullSlideshowActivity) this.target).getLogTag(), "error while computing the pages paths for details", th2);
                return;
            default:
                // Other kinds throw NullPointerException.
                throw null;
        }
    }
}
