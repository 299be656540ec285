/*
 * Holds the four views of activity_converted_images as final fields and provides the static ways
 * to obtain a binding for that layout. Every inflate and bind overload ends in inflateInternal or
 * bind with R.layout.activity_converted_images, which returns the generated subclass. The
 * overloads that take no component argument pass DataBindingUtil's default component.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;

/**
 * Base binding for the converted images layout. The layout declares no variables.
 */
public abstract class ActivityConvertedImagesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoFiles;

  /**
   * _localFieldCount is passed on so the base class can size its observed-field slots; each view
   * is assigned once and never replaced.
   */
  protected ActivityConvertedImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, RecyclerView rvImages, Toolbar toolbar,
      TextView tvNoFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
    this.tvNoFiles = tvNoFiles;
  }

  @NonNull
  public static ActivityConvertedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConvertedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConvertedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the subclass registered for that layout id.
    return ViewDataBinding.<ActivityConvertedImagesBinding>inflateInternal(inflater, R.layout.activity_converted_images, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConvertedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not yet part of any
    // view hierarchy.
    return ViewDataBinding.<ActivityConvertedImagesBinding>inflateInternal(inflater, R.layout.activity_converted_images, null, false, component);
  }

  public static ActivityConvertedImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConvertedImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_converted_images.
    return (ActivityConvertedImagesBinding)bind(component, view, R.layout.activity_converted_images);
  }
}
