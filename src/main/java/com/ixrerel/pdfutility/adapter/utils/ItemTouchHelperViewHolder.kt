package com.ixrerel.pdfutility.adapter.utils

/**
 * Implementers can update the represented view (e.g., set the state to "selected") as appropriate.
 */
interface ItemTouchHelperViewHolder {
    /**
     * Callback triggered when a view holder has been selected by a drag operation.
     */
    fun onItemSelected()

    /**
     * Callback triggered once a view holder has been released.
     */
    fun onItemClear()
}
