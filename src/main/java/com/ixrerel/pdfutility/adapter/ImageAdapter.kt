/*
 * Supplies rows for a RecyclerView and also takes part in drag-and-drop through the
 * advrecyclerview DraggableItemAdapter interface. Each row is inflated from
 * list_item_image_draggable into an ImageViewHolder, which looks up its text, page-number and
 * image views. The inflater is built once in the init block from the constructor's context. The
 * drag callbacks let a drag start from any touch point, impose no range on it and accept every
 * drop.
 */
package com.ixrerel.pdfutility.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.ixrerel.pdfutility.R

class ImageAdapter(private val context: Context) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder?>(),
        DraggableItemAdapter<ImageAdapter.ImageViewHolder?> {
    /**
     * Declared without a value and assigned in the init block; onCreateViewHolder relies on it
     * being set.
     */
    private val inflater: LayoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row; parent is passed
        // so the XML layout params resolve against it.
        val v = inflater.inflate(R.layout.list_item_image_draggable, parent, false)
        return ImageViewHolder(v)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 1
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Returning true lets a drag begin at any x, y on any row.
     */
    override fun onCheckCanStartDrag(holder: ImageViewHolder, position: Int, x: Int, y: Int): Boolean {
        return true
    }

    /**
     * Null means no limiting range, so an item may be dragged across the whole list.
     */
    override fun onGetItemDraggableRange(holder: ImageViewHolder, position: Int): ItemDraggableRange? {
        return null
    }

    /**
     * Every drop position is accepted.
     */
    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true
    }

    override fun onItemDragStarted(position: Int) {
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
    }

    /**
     * The fields are nullable because findViewById returns null when the inflated layout lacks
     * that id.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView? = itemView.findViewById(R.id.text)
        var tvPageNo: TextView? = itemView.findViewById(R.id.tvPageNo)
        var imageView: ImageView? = itemView.findViewById(R.id.imageView)
    }

    private val options: RequestOptions = RequestOptions()
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)

    /**
     * Runs after the property initializers above it, options included.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
