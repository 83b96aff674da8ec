package app.ui.mvp

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pager.LayoutResourceProvider

abstract class BaseFragment<T : Presenter> : Fragment(), LayoutResourceProvider {

    /**
     * lateinit: reading it before assignment throws, and VisibilityFragment.onResume reads it, so
     * subclasses must set it before resume.
     */
    lateinit var presenter: T

    protected var rootView: View? = null

    /**
     * Utility shortcut that first obtains this fragment's root view and then looks for a
     * view with the given id in this tree, like [Activity.findViewById].
     *
     * @param id The identifier for the view to be returned.
     * @return The view in this fragment's tree whose id matches the given id, or
     * <pre>null</pre> if no views match.
     * @see View.findViewById
     */
    open fun findViewById(id: Int): View? = rootView?.findViewById(id)

    private fun createView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        rootView = null
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself; a null inflater throws here.
            rootView = inflater!!.inflate(layoutId, container, false)
        }
        return rootView
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return createView(inflater, container, savedInstanceState)
    }
}
