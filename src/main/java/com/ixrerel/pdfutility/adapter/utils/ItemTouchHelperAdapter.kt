package com.ixrerel.pdfutility.adapter.utils

/**
 * Receives move and dismiss callbacks for list items.
 */
interface ItemTouchHelperAdapter {
    /**
     * Called when an item has been dragged far enough to trigger a move.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * Called when an item has been dismissed by a swipe.
     */
    fun onItemDismiss(position: Int)
}
