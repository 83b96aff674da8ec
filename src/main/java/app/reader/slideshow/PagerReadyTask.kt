/*
 * Runnable that calls onPagerReady on the consumer's activity when run.
 */
package app.reader.slideshow

class PagerReadyTask(private val host: ActivitySetupConsumer<*>) : Runnable {
    override fun run() {
        host.activity.onPagerReady()
    }
}
