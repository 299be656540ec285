/*
 * Abstract binding for the list_item_image_draggable row: it exposes the image and name views and
 * the usual entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * fixed layout id, and bind ends in ViewDataBinding.bind. When the caller passes no component,
 * DataBindingUtil's default component is used. The runtime then builds the concrete binding, which
 * calls the protected constructor with views it has already found.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Base binding for a row of the reorderable image list. The layout has no variables.
 */
public abstract class ListItemImageDraggableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final TextView tvName;

  protected ListItemImageDraggableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectedImage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectedImage = ivSelectedImage;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemImageDraggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemImageDraggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageDraggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemImageDraggableBinding>inflateInternal(inflater, R.layout.list_item_image_draggable, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemImageDraggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without layout parameters from a container.
    return ViewDataBinding.<ListItemImageDraggableBinding>inflateInternal(inflater, R.layout.list_item_image_draggable, null, false, component);
  }

  public static ListItemImageDraggableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImageDraggableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_image_draggable layout for the cast to succeed.
    return (ListItemImageDraggableBinding)bind(component, view, R.layout.list_item_image_draggable);
  }
}
