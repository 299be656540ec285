/*
 * Declares the typed view fields and the InvertPDFPagesActivity handler variable for the
 * invert-pages layout, plus static factories that create or attach the binding. Each inflate
 * overload ends in inflateInternal with R.layout.activity_invert_pdfpages, and bind wraps an
 * existing view of that layout. Forms without a component argument supply DataBindingUtil's
 * default one. A concrete subclass supplies the views through the protected constructor and
 * implements setHandler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ixrerel.pdfutility.ui.InvertPDFPagesActivity;

public abstract class ActivityInvertPdfpagesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnInvertPage;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final CheckBox cbSaveNewFile;

  @NonNull
  public final EditText etInvertAt;

  @NonNull
  public final LinearLayout llDeletePageAt;

  @NonNull
  public final TextInputLayout textInputLayoutInvertAt;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Set only through the subclass's setHandler, so getHandler returns null until a handler has
   * been set.
   */
  @Bindable
  protected InvertPDFPagesActivity mHandler;

  protected ActivityInvertPdfpagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnInvertPage, Button btnSelectFile, CheckBox cbSaveNewFile,
      EditText etInvertAt, LinearLayout llDeletePageAt, TextInputLayout textInputLayoutInvertAt,
      ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    // The superclass keeps the binding component and the root; the view fields are then assigned
    // once, and being final, never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnInvertPage = btnInvertPage;
    this.btnSelectFile = btnSelectFile;
    this.cbSaveNewFile = cbSaveNewFile;
    this.etInvertAt = etInvertAt;
    this.llDeletePageAt = llDeletePageAt;
    this.textInputLayoutInvertAt = textInputLayoutInvertAt;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  public abstract void setHandler(@Nullable InvertPDFPagesActivity handler);

  @Nullable
  public InvertPDFPagesActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityInvertPdfpagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil also applies to
    // bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvertPdfpagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvertPdfpagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvertPdfpagesBinding>inflateInternal(inflater, R.layout.activity_invert_pdfpages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInvertPdfpagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<ActivityInvertPdfpagesBinding>inflateInternal(inflater, R.layout.activity_invert_pdfpages, null, false, component);
  }

  public static ActivityInvertPdfpagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvertPdfpagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under this layout id and casts it to this type.
    return (ActivityInvertPdfpagesBinding)bind(component, view, R.layout.activity_invert_pdfpages);
  }
}
