/*
 * Fragment base that starts the presenter on each resume. It calls onUserVisible when the fragment
 * is added and marked visible to the user, from either onResume or setUserVisibleHint.
 */
package app.ui.mvp

abstract class VisibilityFragment<T : Presenter> : BaseFragment<T>() {

    private val TAG = "TAG-" + VisibilityFragment::class.java.simpleName

    var lastVisibleTime = 0L

    open fun onUserVisible() {}

    open fun onUserHidden() {}

    override fun onResume() {
        super.onResume()
        presenter.start()
        if (userVisibleHint && isAdded && !isDebounced()) {
            lastVisibleTime = System.currentTimeMillis()
            onUserVisible()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * True within 100 ms of the last visible call: a resume at 1000 ms followed by a hint at 1050
     * ms triggers onUserVisible once.
     */
    fun isDebounced(): Boolean = (System.currentTimeMillis() - lastVisibleTime) < 100

    fun isActiveAndVisible(): Boolean = userVisibleHint && isAdded

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if ((!isDebounced() && userVisibleHint && isAdded)) {
            lastVisibleTime = System.currentTimeMillis()
            onUserVisible()
        }
    }
}
