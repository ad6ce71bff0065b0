/*
 * Lets RecyclerView rows whose adapter item is a SwipeableItem be swiped sideways, moving only the
 * item's floating view and revealing its start or end view. ItemTouchHelper calls getMovementFlags
 * to allow only the directions that have a view. It calls onChildDraw each frame to move the
 * floating view and record lastDirection, and onSwiped to pass that direction to the item.
 * onSelectedChanged and clearView then reset the views.
 */
package com.bravolor.android.kotlin.views.features

import android.databinding.ViewDataBinding
import android.graphics.Canvas
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

import com.bravolor.android.kotlin.views.databinding.adapters.BaseViewHolderItem
import com.bravolor.android.kotlin.views.databinding.adapters.DataBindingRecyclerAdapter
import com.bravolor.android.kotlin.views.extensions.ViewHelper

internal class InnerSwipeHelper(val recyclerAdapter: DataBindingRecyclerAdapter<*>) : ItemTouchHelper.Callback() {

    /**
     * Returns 0, so the row cannot be swiped, unless its adapter item is a SwipeableItem and the
     * holder is a BaseViewHolderItem; drag flags are always 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        val swipeInterface = getOptInterface(viewHolder)
        if (swipeInterface != null) {
            if (viewHolder is BaseViewHolderItem<*>) {

                val (start, end, _) = getViews(swipeInterface, viewHolder.item)
                return makeMovementFlags(
                        0,
                        // a swipe towards the end reveals the start view, and one towards the
                        // start reveals the end view (see onChildDraw)
                        (if (start != null) ItemTouchHelper.END else 0) or
                                (if (end != null) ItemTouchHelper.START else 0)
                )
            }
        }
        return 0
    }

    /**
     * Null for a null holder, or when the item at the holder's adapter position is not a
     * SwipeableItem.
     */
    private fun getOptInterface(viewHolder: RecyclerView.ViewHolder?): SwipeableItem? {
        return viewHolder?.let {
            recyclerAdapter.getItemFromRawIndex(it.adapterPosition) as? SwipeableItem
        }
    }

    private fun resetItem(swipeInterface: SwipeableItem, item: ViewDataBinding) {
        val (start, end, floating) = getViews(swipeInterface, item)
        resetViews(
                floating,
                start,
                end, item.root)
    }

    private fun getViews(swipeableItem: SwipeableItem, binding: ViewDataBinding) =
            SwipeItemViews(
                    swipeableItem.startView(binding),
                    swipeableItem.endView(binding),
                    swipeableItem.floatingView(binding))


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, directionInt: Int) {

        val swipeInterface = getOptInterface(viewHolder)
        val direction = directionInt.toDirection()

        val baseHolder = viewHolder as? BaseViewHolderItem<*>
        if (direction == null || baseHolder == null || swipeInterface == null) return
        // Prefers the direction recorded in the last active drag frame, and falls back to the one
        // ItemTouchHelper reports.
        swipeInterface.onSwiped(lastDirection ?: direction, baseHolder.item)

    }

    /**
     * Swiping is on for every row and limited per row by getMovementFlags; dragging is off, so
     * onMove never reorders.
     */
    override fun isItemViewSwipeEnabled(): Boolean = true
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }


    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        // A negative position, such as RecyclerView.NO_POSITION for a removed row, has no adapter
        // item to look up.
        if (viewHolder.adapterPosition < 0) return
        val swipeInterface = getOptInterface(viewHolder)
        if (swipeInterface != null) {

            val item = if (viewHolder is BaseViewHolderItem<*>) viewHolder else null
            if (item != null) {

                val (start, end, floating) = getViews(swipeInterface, item.item)

                val root = item.item.root
                // Keeps the root in place so that only the floating view follows dX.
                root.translationX = 0f
                floating.translationX = dX

                // After the finger lifts, the floating view still follows the settle animation,
                // but visibility and lastDirection keep their values from the last active frame.
                if (!isCurrentlyActive) {
                    return
                }

                val noSwipeThreshold = 0.1f
                // Anything within 0.1 px of rest counts as no swipe: dX = 0.05 hides both views
                // and clears lastDirection, while dX = 30 shows the start view and records
                // StartToEnd.
                lastDirection = if (dX >= -noSwipeThreshold && dX <= noSwipeThreshold) {
                    ViewHelper.goneViews(start, end)
                    null
                } else if (dX > 0) {
                    ViewHelper.showGoneView(start, end)
                    Direction.StartToEnd
                } else {
                    ViewHelper.showGoneView(end, start)
                    Direction.EndToStart
                }
            }
        }
    }

    /**
     * Written by onChildDraw and read by onSwiped; a single value shared by whichever row is being
     * swiped.
     */
    private var lastDirection: Direction? = null

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        val swipeInterface = getOptInterface(viewHolder)
        if (swipeInterface != null) {

            val item = viewHolder as? BaseViewHolderItem<*> ?: return
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

                resetItem(swipeInterface, item.item)

            }
        }
    }


    /**
     * Restores the row's views when ItemTouchHelper is done with it, and returns early when the
     * holder, binding or swipeable item is missing.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val item = viewHolder as? BaseViewHolderItem<*> ?: return
        val itemView = item.item ?: return
        val swipeInterface = getOptInterface(viewHolder) ?: return
        resetItem(swipeInterface, itemView)
    }

}
