/*
 * Declares the typed view handle for the protect-PDF layout, with each view that has an id exposed
 * as a final field and the toolbar exposed as its own nested binding. A ProtectPdfActivity handler
 * is kept as a bindable property, and the subclass's setHandler uses it to wire the two buttons.
 * Instances come from the static inflate and bind methods, each tied to activity_protect_pdf.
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
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.ProtectPdfActivity;

public abstract class ActivityProtectPdfBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnProtectFile;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etAddFileOwnerPassword;

  @NonNull
  public final EditText etAddFileUserPassword;

  @NonNull
  public final LinearLayout llAddFileOwnerPassword;

  @NonNull
  public final LinearLayout llAddFileUserPassword;

  /**
   * Wraps the included toolbar layout as its own binding object rather than a single view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Assign this through setHandler, so the dirty bit is set and the buttons are rewired on the
   * next rebind.
   */
  @Bindable
  protected ProtectPdfActivity mHandler;

  /**
   * Fields are assigned once here and never change afterwards. The local field count goes to the
   * base class.
   */
  protected ActivityProtectPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnProtectFile, Button btnSelectFile, EditText etAddFileOwnerPassword,
      EditText etAddFileUserPassword, LinearLayout llAddFileOwnerPassword,
      LinearLayout llAddFileUserPassword, ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnProtectFile = btnProtectFile;
    this.btnSelectFile = btnSelectFile;
    this.etAddFileOwnerPassword = etAddFileOwnerPassword;
    this.etAddFileUserPassword = etAddFileUserPassword;
    this.llAddFileOwnerPassword = llAddFileOwnerPassword;
    this.llAddFileUserPassword = llAddFileUserPassword;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  public abstract void setHandler(@Nullable ProtectPdfActivity handler);

  @Nullable
  public ProtectPdfActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityProtectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProtectPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProtectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller must place the root view.
    return ViewDataBinding.<ActivityProtectPdfBinding>inflateInternal(inflater, R.layout.activity_protect_pdf, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityProtectPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProtectPdfBinding>inflateInternal(inflater, R.layout.activity_protect_pdf, root, attachToRoot, bindingComponent);
  }

  public static ActivityProtectPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtectPdfBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from activity_protect_pdf for this cast to hold.
    return (ActivityProtectPdfBinding)bind(bindingComponent, view, R.layout.activity_protect_pdf);
  }
}
