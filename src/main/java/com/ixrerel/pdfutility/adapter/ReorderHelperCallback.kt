/*
 * Connects ItemTouchHelper gestures to an ItemTouchHelperAdapter and to the dragged row's
 * ItemTouchHelperViewHolder. The movement flags allow only vertical drags. Each step of a drag is
 * passed to onItemMove with the from and to adapter positions, and the adapter's return value
 * accepts or refuses the move. The holder is told when its row is lifted and again when it is
 * released.
 */
package com.ixrerel.pdfutility.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrerel.pdfutility.adapter.utils.ItemTouchHelperAdapter
import com.ixrerel.pdfutility.adapter.utils.ItemTouchHelperViewHolder

/**
 * Lets rows be dragged up and down and hands each move to the adapter. Drags are started by the
 * row itself (through OnStartDragListener), not by a long press; rows cannot be swiped away.
 */
class ReorderHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    /**
     * Returning false means the helper never starts a drag by itself; startDrag has to be called
     * from outside.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The drag flags are UP|DOWN and the swipe flags are 0, so horizontal drags and all swipes
        // are ignored for every row.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning the adapter's answer lets it refuse a move. On true, the helper treats the two
        // rows as swapped and keeps dragging toward further targets.
        return adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state marks the holder as selected. On idle the holder can be null, and the
        // type check also rejects null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // clearView runs once the drop animation ends. super first resets the view's drawing
        // state, and then the holder undoes its selected look.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemClear()
        }
    }
}
