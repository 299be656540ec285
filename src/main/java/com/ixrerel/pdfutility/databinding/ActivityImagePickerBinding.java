/*
 * Holds typed references to the views of the activity_image_picker layout: an ad view, a floating
 * action button, a RecyclerView, the included toolbar binding and two text views. There is no
 * bindable variable, so the binding only saves view lookups, and clicks must be wired in code. The
 * static inflate and bind factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_image_picker. The concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

/**
 * Base binding for the images to PDF layout. The layout has no variables; its clicks are wired in
 * code.
 */
public abstract class ActivityImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton fabCreatePdfFile;

  @NonNull
  public final RecyclerView rvSelectedImages;

  /**
   * A separate binding object for the included toolbar layout; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvAddImages;

  @NonNull
  public final TextView tvAddMoreImages;

  /**
   * Each reference is set once into a final field, so an instance stays tied to the single view
   * tree it was built from.
   */
  protected ActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FloatingActionButton fabCreatePdfFile, RecyclerView rvSelectedImages,
      ToolBarBinding toolbarview, TextView tvAddImages, TextView tvAddMoreImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fabCreatePdfFile = fabCreatePdfFile;
    this.rvSelectedImages = rvSelectedImages;
    this.toolbarview = toolbarview;
    this.tvAddImages = tvAddImages;
    this.tvAddMoreImages = tvAddMoreImages;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil and keeps the caller's parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_image_picker and returns the binding attached to its root.
    return ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, R.layout.activity_image_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePickerBinding>inflateInternal(inflater, R.layout.activity_image_picker, null, false, component);
  }

  public static ActivityImagePickerBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_image_picker layout.
    return (ActivityImagePickerBinding)bind(component, view, R.layout.activity_image_picker);
  }
}
