/*
 * Backs a reorderable list of selected images: it holds MultiSelectedImages entries, binds each to
 * a ReorderViewHolder through view binding, and swaps entries when a move is reported.
 * setSelectedData replaces the whole list and redraws every row. Each holder gets the drag-start
 * listener and the reorderd callback, so touching an image starts a drag and finishing one
 * notifies the owner.
 */
package com.ixrerel.pdfutility.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerel.pdfutility.adapter.utils.ItemTouchHelperAdapter
import com.ixrerel.pdfutility.adapter.utils.OnStartDragListener
import com.ixrerel.pdfutility.databinding.ListItemImageDraggableBinding
import com.ixrerel.pdfutility.model.MultiSelectedImages
import com.ixrerel.pdfutility.utils.Log
import java.util.ArrayList
import java.util.Collections

class ReorderAdapter(
    private val context: Context,
    val dragStartListener: OnStartDragListener,
    val reorderd: () -> Unit
) :
    RecyclerView.Adapter<ReorderViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Holds the very list passed to setSelectedData, so swaps made here also show in the caller's
     * list.
     */
    var selectedImages: ArrayList<MultiSelectedImages> = arrayListOf()

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until size.
     */
    fun getImagePath(position: Int): Uri? {
        return selectedImages[position].uri
    }

    override fun getItemCount(): Int {
        return this.selectedImages.size
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {

        holder.setData(
            selectedImages[position].uri,
            selectedImages[position].name
        )
        Log.e("URI", "${selectedImages[position]}")
        Log.e("Imagetype", "${getImagePath(position)}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
        val binding = ListItemImageDraggableBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ReorderViewHolder(
            binding,
            reorderd,
            dragStartListener
        )
    }

    override fun onItemDismiss(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Only the two entries trade places, so a longer move must arrive one step at a time: 0→1
        // then 1→2 turns [A,B,C] into [B,C,A].
        Collections.swap(selectedImages, fromPosition, toPosition)
        // Animates the move instead of rebinding all rows; it comes after the swap so a rebind
        // reads the new order.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    fun setSelectedData(array: ArrayList<MultiSelectedImages>) {
        this.selectedImages = array
        // A full refresh, because the new list may differ entirely in size and order.
        notifyDataSetChanged()
    }
}
