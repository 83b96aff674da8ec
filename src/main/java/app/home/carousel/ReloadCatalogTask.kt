/*
 * Runs after a catalog broadcast. It tells the view to refresh, then reloads the presenter's
 * lists.
 */
package app.home.carousel

class ReloadCatalogTask(private val receiver: CatalogBroadcastReceiver) : Runnable {

    override fun run() {
        receiver.carousel.view.onRefresh()
        receiver.carousel.refreshIfChanged()
    }
}
