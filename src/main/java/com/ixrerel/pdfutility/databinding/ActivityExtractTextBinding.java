/*
 * Declares typed view fields and a bindable handler for the extract-text layout, along with the
 * static entry points that inflate or bind it. The concrete subclass supplies setHandler and the
 * rebinding logic. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_extract_text, and uses DataBindingUtil's default component when the
 * caller passes none.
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
import com.ixrerel.pdfutility.ui.ExtractTextActivity;

public abstract class ActivityExtractTextBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnExtractText;

  @NonNull
  public final Button btnSelectFile;

  /**
   * A binding object for the included toolbar layout, giving access to the toolbar's own views
   * rather than a single view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Bindable property that the subclass announces with notifyPropertyChanged when it changes. It
   * is null until setHandler is called.
   */
  @Bindable
  protected ExtractTextActivity mHandler;

  /**
   * Stores views that a subclass has already located. _localFieldCount tells the base class how
   * many observable fields that subclass tracks.
   */
  protected ActivityExtractTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnExtractText, Button btnSelectFile, ToolBarBinding toolbarview,
      TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnExtractText = btnExtractText;
    this.btnSelectFile = btnSelectFile;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * Implementations must store the activity and schedule a rebind so the buttons' click listeners
   * follow it.
   */
  public abstract void setHandler(@Nullable ExtractTextActivity handler);

  @Nullable
  public ExtractTextActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component; attachToRoot
    // decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. The binding actually produced is whichever one
    // the data binding library registers for this layout id.
    return ViewDataBinding.<ActivityExtractTextBinding>inflateInternal(inflater, R.layout.activity_extract_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractTextBinding>inflateInternal(inflater, R.layout.activity_extract_text, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_extract_text layout.
   */
  public static ActivityExtractTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id and the result is cast to this type.
    return (ActivityExtractTextBinding)bind(component, view, R.layout.activity_extract_text);
  }
}
