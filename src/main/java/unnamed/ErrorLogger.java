/*
 * An RxJava error consumer that logs the received Throwable at error level, under the Analytics
 * tag, with the message "error". The four static instances differ only in kind, and all four kinds
 * log the same way, so any one of them can serve as a subscribe error callback.
 */
package unnamed;

import android.util.Log;

import analytics.Analytics;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
    public final int kind;
    public static final ErrorLogger LOGGER_0 = new ErrorLogger(0);
    public static final ErrorLogger LOGGER_1 = new ErrorLogger(1);
    public static final ErrorLogger LOGGER_2 = new ErrorLogger(2);
    public static final ErrorLogger LOGGER_3 = new ErrorLogger(3);

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast expects a Throwable; any other value throws ClassCastException before
                // anything is logged.
                Throwable th = (Throwable) obj;
                Analytics analytics = Analytics.INSTANCE;
                String str = "error";
                Log.e(Analytics.TAG, str, th);
                return;
            case 1:
                Throwable th2 = (Throwable) obj;
                Analytics analytics2 = Analytics.INSTANCE;
                String str2 = "error";
                Log.e(Analytics.TAG, str2, th2);
                return;
            case 2:
                Throwable th3 = (Throwable) obj;
                Analytics analytics3 = Analytics.INSTANCE;
                String str3 = "error";
                Log.e(Analytics.TAG, str3, th3);
                return;
            case 3:
                Throwable th4 = (Throwable) obj;
                Analytics analytics4 = Analytics.INSTANCE;
                String str4 = "error";
                Log.e(Analytics.TAG, str4, th4);
                return;
            default:
                // Kinds other than 0 to 3 throw NullPointerException.
                throw null;
        }
    }
}
