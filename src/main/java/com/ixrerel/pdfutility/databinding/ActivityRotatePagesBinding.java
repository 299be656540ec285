/*
 * Abstract view holder for the rotate-pages layout. It keeps final references to the ad banner,
 * the select-file and rotate buttons, a save-as-new-file check box, and the page-number entry
 * field with its TextInputLayout. It also holds two LinearLayout groups, the all-pages and
 * specific-pages radio buttons, an angle Spinner, the included toolbar's binding, the
 * file-location label and a bindable RotatePagesActivity handler. Every inflate or bind helper
 * ends in ViewDataBinding with R.layout.activity_rotate_pages, and setHandler is left abstract for
 * a subclass.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.RotatePagesActivity;

@SuppressWarnings("ALL")
public abstract class ActivityRotatePagesBinding extends ViewDataBinding {

  @NonNull
  public final AdView adView;
  @NonNull
  public final Button btnRotatePage;
  @NonNull
  public final Button btnSelectFile;
  @NonNull
  public final CheckBox cbSaveNewFile;
  @NonNull
  public final EditText etRotateAt;
  @NonNull
  public final LinearLayout llRotatePageAt;
  @NonNull
  public final LinearLayout llSetAngle;
  @NonNull
  public final RadioButton rbAllPages;
  @NonNull
  public final RadioButton rbSpecificPages;
  @NonNull
  public final Spinner spSetAngle;
  @NonNull
  public final TextInputLayout textInputLayoutRotateAt;
  @NonNull
  public final com.ixrerel.pdfutility.databinding.ToolBarBinding toolbarview;
  @NonNull
  public final TextView tvSelectedFileLocation;
  /**
   * Only getHandler reads it here; assigning it is up to the subclass through setHandler.
   */
  @Bindable
  protected RotatePagesActivity mHandler;

  /**
   * Thirteen references arrive already resolved and are stored as given; _localFieldCount passes
   * to ViewDataBinding unchanged.
   */
  protected ActivityRotatePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnRotatePage, Button btnSelectFile, CheckBox cbSaveNewFile,
      EditText etRotateAt, LinearLayout llRotatePageAt, LinearLayout llSetAngle,
      RadioButton rbAllPages, RadioButton rbSpecificPages, Spinner spSetAngle,
      TextInputLayout textInputLayoutRotateAt, ToolBarBinding toolbarview,
      TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnRotatePage = btnRotatePage;
    this.btnSelectFile = btnSelectFile;
    this.cbSaveNewFile = cbSaveNewFile;
    this.etRotateAt = etRotateAt;
    this.llRotatePageAt = llRotatePageAt;
    this.llSetAngle = llSetAngle;
    this.rbAllPages = rbAllPages;
    this.rbSpecificPages = rbSpecificPages;
    this.spSetAngle = spSetAngle;
    this.textInputLayoutRotateAt = textInputLayoutRotateAt;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  @NonNull
  public static ActivityRotatePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRotatePagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRotatePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which binding class is built for the inflated tree.
    return ViewDataBinding.<ActivityRotatePagesBinding>inflateInternal(inflater, R.layout.activity_rotate_pages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRotatePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRotatePagesBinding>inflateInternal(inflater, R.layout.activity_rotate_pages, null, false, component);
  }

  public static ActivityRotatePagesBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_rotate_pages rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRotatePagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRotatePagesBinding)bind(component, view, R.layout.activity_rotate_pages);
  }

  @Nullable
  public RotatePagesActivity getHandler() {
    return mHandler;
  }

  /**
   * There is no implementation here; how a handler reaches the views depends on the subclass.
   */
  public abstract void setHandler(@Nullable RotatePagesActivity handler);
}
