/*
 * Library screen built on BaseLibraryFragment, which gets the layout, list and empty-view ids from
 * here. onCreate creates a LibraryDataLoader bound to this fragment and turns on the options menu.
 * onCreateOptionsMenu then fills that menu with the library items only. Once the view exists, the
 * empty-state button gets LibraryClickListener, and arguments that contain the edit key switch the
 * list into edit mode.
 */
package app.ui.library

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import app.resources.AppLayouts
import app.resources.MenuIds
import app.resources.ViewIds
import app.elisa.service.PurchaseService
import app.ui.main.library.BaseLibraryFragment

class LibraryFragment : BaseLibraryFragment() {

    @LayoutRes override fun getLayoutId(): Int = AppLayouts.elisa_fragment_library

    @IdRes override fun getRecyclerViewId(): Int = ViewIds.recycler_library

    @IdRes override fun getEmptyViewId(): Int = ViewIds.empty_library

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is built while the fragment has no context.
        context?.let {
            LibraryDataLoader(PurchaseService.getInstance(it), this, it)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first removes items already in the menu, so only the library menu's items
        // remain.
        menu?.clear()
        inflater?.inflate(MenuIds.elisa_menu_library, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<Button>(ViewIds.btn_empty)?.setOnClickListener(LibraryClickListener)
        // Only the key's presence counts; its value is ignored.
        arguments?.let {
            // opened with the edit key: turn edit mode on and refresh the list
            if (it.containsKey("ARG_KEY_EDIT")) {
                editMode = true
                refreshList()
            }
        }
    }

    /**
     * The screen info is built once, on first access, and then cached, including a null result if
     * no activity is attached at that moment.
     */
    private val routeLazy = lazy(LibraryRouteFactory(this))

    override fun getScreenInfoLazy() = routeLazy

    companion object {
        private val logTag = "TAG-${LibraryFragment::class.java.simpleName}"
        /**
         * Null extras leave arguments unset, so edit mode stays off.
         */
        fun newInstance(extras: Bundle?) = LibraryFragment().apply { extras?.let { arguments = it } }
    }

}
