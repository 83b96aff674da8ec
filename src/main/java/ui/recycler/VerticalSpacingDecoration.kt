package ui.recycler

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Item decoration that adds the same spacing above and below each item.
 */
class VerticalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Method for setting spacing decoration.
     * @param outRect The rect bounds outcome.
     * @param view The view.
     * @param parent The recycle_view parent
     * @param state The state.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // We can supply forced insets for each item view here in the Rect
        outRect.set(0,0,0,0);

        // Left and right stay zero from the reset above. Both top and bottom get spacing, so
        // neighbouring items sit two spacings apart; 8 gives 16.
        outRect.bottom = spacing
        outRect.top = spacing
    }
}
