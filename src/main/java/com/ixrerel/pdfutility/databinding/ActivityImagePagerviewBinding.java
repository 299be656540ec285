/*
 * Holds typed references to the ad view, the included toolbar binding and the ViewPager of the
 * activity_image_pagerview layout, plus one bindable handler variable of type
 * ImagePagerViewActivity. Callers obtain an instance only through the static inflate and bind
 * factories, each of which ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_image_pagerview. The concrete subclass fills the final fields through the
 * protected constructor and implements setHandler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.ImagePagerViewActivity;

/**
 * Base binding for the image pager layout.
 */
public abstract class ActivityImagePagerviewBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * A binding object for the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setHandler and returned by getHandler; it stays null until a handler
   * is set.
   */
  @Bindable
  protected ImagePagerViewActivity mHandler;

  /**
   * The local field count goes straight to ViewDataBinding; the views arrive already cast from the
   * subclass's bindings array.
   */
  protected ActivityImagePagerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, ToolBarBinding toolbarview, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.toolbarview = toolbarview;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable ImagePagerViewActivity handler);

  @Nullable
  public ImagePagerViewActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityImagePagerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagePagerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePagerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag and returns the binding tied to
    // its root view.
    return ViewDataBinding.<ActivityImagePagerviewBinding>inflateInternal(inflater, R.layout.activity_image_pagerview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImagePagerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityImagePagerviewBinding>inflateInternal(inflater, R.layout.activity_image_pagerview, null, false, component);
  }

  public static ActivityImagePagerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePagerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view is the root of an activity_image_pagerview layout.
    return (ActivityImagePagerviewBinding)bind(component, view, R.layout.activity_image_pagerview);
  }
}
