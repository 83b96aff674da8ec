/*
 * RxJava global error handler installed by ElisaCore.init. It unwraps an UndeliverableException to
 * its cause and drops I/O and interruption errors. NullPointerException, IllegalArgumentException
 * and IllegalStateException go to the current thread's uncaught exception handler, and anything
 * else is only logged.
 */
package app.cache.uri

import android.util.Log
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.SocketException

object ErrorHandler : Consumer<Any> {
    private val TAG = "TAG-Elisa"
    override fun accept(throwable: Any?) {
        // The argument must be a Throwable or null; a null reaches the final warning log.
        @Suppress("NAME_SHADOWING")
        var throwable = throwable as Throwable?
        if (throwable is UndeliverableException) {
            throwable = throwable.cause
        }
        if (throwable is IOException || throwable is SocketException) {
            return
        }
        if (throwable is InterruptedException) {
            return
        }
        if (throwable is NullPointerException || throwable is IllegalArgumentException) {
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
            return
        }
        if (throwable is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
            return
        }
        Log.w(TAG, "Undeliverable exception received, not sure what to do", throwable)
    }
}
