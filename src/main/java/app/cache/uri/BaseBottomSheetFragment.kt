/*
 * Base dialog fragment that shows its content in a bottom sheet dialog built with the fragment's
 * theme. A BottomSheetShowListener attached at creation applies the state and peek height from the
 * arguments when the dialog appears. Subclasses free their own resources by overriding
 * releaseResources, which runs after the view is destroyed.
 */
package app.cache.uri

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AppCompatDialogFragment

open class BaseBottomSheetFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createThemedDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    /**
     * Creates the bottom sheet dialog with this fragment's theme
     */
    private fun createThemedDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    open fun releaseResources() {
    }

    /**
     * Dismisses, allowing state loss when asked.
     */
    fun dismissInternal(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    companion object {
        /**
         * Keys read by BottomSheetShowListener: a BottomSheetBehavior state, and a peek height
         * given as a dimension resource id.
         */
        const val ARG_BOTTOMSHEET_STATE = "bottomsheet_state"

        const val ARG_BOTTOMSHEET_PEEKHEIGHT = "bottomsheet_peekheight"
    }
}
