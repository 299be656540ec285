package com.ixrerel.pdfutility.adapter.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Listener notified when a view holder begins to be dragged.
 */
interface OnStartDragListener {
    /**
     * Called when dragging of the given view holder should begin.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
