/*
 * Declares the typed view fields and the handler variable for the extract-images layout, plus the
 * static ways to get an instance. Each inflate overload ends in inflateInternal with
 * R.layout.activity_extract_images, and each bind overload ends in the base bind with the same
 * layout. A subclass supplies the views through the protected constructor and implements
 * setHandler to wire the buttons.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.ExtractImagesActivity;

public abstract class ActivityExtractImagesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnExtractImages;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  @Bindable
  protected ExtractImagesActivity mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must match the field order assigned below.
   */
  protected ActivityExtractImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnExtractImages, Button btnSelectFile, ToolBarBinding toolbarview,
      TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnExtractImages = btnExtractImages;
    this.btnSelectFile = btnSelectFile;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * Implementations store the handler and schedule a rebind that attaches or removes the button
   * listeners.
   */
  public abstract void setHandler(@Nullable ExtractImagesActivity handler);

  @Nullable
  public ExtractImagesActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityExtractImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExtractImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<ActivityExtractImagesBinding>inflateInternal(inflater, R.layout.activity_extract_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExtractImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false, so the parent's layout parameters are
    // not applied to the new view.
    return ViewDataBinding.<ActivityExtractImagesBinding>inflateInternal(inflater, R.layout.activity_extract_images, null, false, component);
  }

  public static ActivityExtractImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast depends on the layout id selecting this
    // binding class.
    return (ActivityExtractImagesBinding)bind(component, view, R.layout.activity_extract_images);
  }
}
