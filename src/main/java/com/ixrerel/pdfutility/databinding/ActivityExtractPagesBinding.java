/*
 * Declares the typed view fields and the handler variable for the extract-pages layout, plus the
 * static inflate and bind entry points. Each inflate overload ends in inflateInternal with
 * R.layout.activity_extract_pages, and each bind overload ends in the base bind with the same
 * layout. A subclass fills the fields through the protected constructor and implements setHandler
 * to connect the handler to the views.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.ExtractPagesActivity;

public abstract class ActivityExtractPagesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnExtractPage;

  @NonNull
  public final Button btnSelectFile;

  /**
   * Together with llExtractPageAt and textInputLayoutExtractAt, exposed as a public final field so
   * callers can read the entered value directly.
   */
  @NonNull
  public final EditText etExtractAt;

  @NonNull
  public final LinearLayout llExtractPageAt;

  @NonNull
  public final TextInputLayout textInputLayoutExtractAt;

  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  @Bindable
  protected ExtractPagesActivity mHandler;

  /**
   * The views must be passed in this exact order, because each one is assigned to the matching
   * field; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityExtractPagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnExtractPage, Button btnSelectFile, EditText etExtractAt,
      LinearLayout llExtractPageAt, TextInputLayout textInputLayoutExtractAt,
      ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnExtractPage = btnExtractPage;
    this.btnSelectFile = btnSelectFile;
    this.etExtractAt = etExtractAt;
    this.llExtractPageAt = llExtractPageAt;
    this.textInputLayoutExtractAt = textInputLayoutExtractAt;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * Implementations store the handler and request a rebind so listeners follow it.
   */
  public abstract void setHandler(@Nullable ExtractPagesActivity handler);

  @Nullable
  public ExtractPagesActivity getHandler() {
    // Returns null until a handler has been set.
    return mHandler;
  }

  @NonNull
  public static ActivityExtractPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExtractPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_extract_pages and returns its binding; attachToRoot controls whether the
    // view joins root.
    return ViewDataBinding.<ActivityExtractPagesBinding>inflateInternal(inflater, R.layout.activity_extract_pages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityExtractPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityExtractPagesBinding>inflateInternal(inflater, R.layout.activity_extract_pages, null, false, component);
  }

  public static ActivityExtractPagesBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractPagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id selecting this binding class.
    return (ActivityExtractPagesBinding)bind(component, view, R.layout.activity_extract_pages);
  }
}
