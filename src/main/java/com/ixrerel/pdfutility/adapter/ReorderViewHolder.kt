/*
 * Shows one draggable row: an image's name plus its Uri loaded with Glide, using the shared
 * placeholder options and a cross-fade. A touch-down on the image asks the drag-start listener to
 * drag this holder. When the item is cleared after a drag, the reordered callback runs so the
 * owner can react to the new order.
 */
package com.ixrerel.pdfutility.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MotionEvent
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ixrerel.pdfutility.R
import com.ixrerel.pdfutility.adapter.utils.ItemTouchHelperViewHolder
import com.ixrerel.pdfutility.adapter.utils.OnStartDragListener
import com.ixrerel.pdfutility.databinding.ListItemImageDraggableBinding

class ReorderViewHolder(
    val binding: ListItemImageDraggableBinding,
    val reordered: () -> Unit,
    val dragStartListener: OnStartDragListener? = null
) :
    RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

    override fun onItemSelected() {
    }

    /**
     * Calls reordered every time it is invoked, whether or not the position changed.
     */
    override fun onItemClear() {
        reordered()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(data: Uri, name: String?) {
        binding.tvName.text = name
        val builder: RequestBuilder<Drawable> = Glide.with(itemView.context)
            .load(data)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
        builder.into(binding.ivSelectedImage)
        // Each bind sets a new listener, so a recycled holder never keeps one from an earlier row.
        binding.ivSelectedImage.setOnTouchListener { _, event ->
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragStartListener?.onStartDrag(this)
            }
            // Returning false leaves the event unconsumed, so the view's other touch handling
            // still receives it.
            return@setOnTouchListener false
        }
    }
}

/**
 * Private at file level, so one instance is shared by every holder here; the placeholder shows
 * while an image loads.
 */
private val options = RequestOptions()
    .placeholder(R.drawable.ic_placeholder)
