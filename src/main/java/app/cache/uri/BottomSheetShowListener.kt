/*
 * Applies a bottom sheet fragment's arguments to its dialog once the dialog is shown. The
 * behavior's state comes from the arguments and falls back to expanded. A peek height given as a
 * dimension resource id is resolved to pixels and applied only when positive.
 */
package app.cache.uri

import android.app.Dialog
import android.content.DialogInterface
import android.support.design.R
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.view.View

/**
 * BottomSheetFragment Helper Internal class
 */
class BottomSheetShowListener(
        private val dialog: Dialog,
        private val fragment: BaseBottomSheetFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The dialog passed in must be a BottomSheetDialog; any other type makes this cast throw.
        val bottomSheetDialog = di as BottomSheetDialog

        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.setState(fragment
                .arguments
                ?.getInt(BaseBottomSheetFragment.ARG_BOTTOMSHEET_STATE,
                        BottomSheetBehavior.STATE_EXPANDED) ?: BottomSheetBehavior.STATE_EXPANDED)

        // A missing key or missing arguments give 0, which skips the peek height.
        val height = fragment.arguments?.getInt(BaseBottomSheetFragment.ARG_BOTTOMSHEET_PEEKHEIGHT) ?: 0
        height.let {
            if (it > 0) {
                val value = dialog.context.resources.getDimensionPixelSize(it)
                if (value > 0) {
                    BottomSheetBehavior.from(bottomSheet).let {
                        it.setPeekHeight(value)
                    }
                }
            }
        }
    }
}
