/*
 * Declares the typed view handle for the PDF-to-image layout: each view with an id becomes a final
 * field, and a bindable handler is stored for the subclass to turn into click listeners. Callers
 * get an instance through the static inflate or bind methods, which all resolve the same layout
 * resource. They then call setHandler so the buttons reach the activity. setHandler is abstract so
 * the subclass does the wiring, while getHandler returns the stored reference.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ixrerel.pdfutility.ui.PDFToImageActivity;

public abstract class ActivityPdftoimageBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSavePageAsImage;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etPageNo;

  @NonNull
  public final LinearLayout llConversionSetting;

  @NonNull
  public final RadioButton rbAllPages;

  @NonNull
  public final RadioButton rbSpecificPages;

  @NonNull
  public final Spinner spImageQuality;

  @NonNull
  public final Spinner spImageType;

  @NonNull
  public final TextInputLayout textInputLayoutNoOfPages;

  /**
   * Holds the binding of an included toolbar layout rather than a plain view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Set through setHandler. The subclass reads this field when it rebinds and builds the button
   * listeners from it, so assigning it directly would not update the buttons.
   */
  @Bindable
  protected PDFToImageActivity mHandler;

  /**
   * Each view argument is stored unchanged in its matching final field. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected ActivityPdftoimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnSavePageAsImage, Button btnSelectFile, EditText etPageNo,
      LinearLayout llConversionSetting, RadioButton rbAllPages, RadioButton rbSpecificPages,
      Spinner spImageQuality, Spinner spImageType, TextInputLayout textInputLayoutNoOfPages,
      ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSavePageAsImage = btnSavePageAsImage;
    this.btnSelectFile = btnSelectFile;
    this.etPageNo = etPageNo;
    this.llConversionSetting = llConversionSetting;
    this.rbAllPages = rbAllPages;
    this.rbSpecificPages = rbSpecificPages;
    this.spImageQuality = spImageQuality;
    this.spImageType = spImageType;
    this.textInputLayoutNoOfPages = textInputLayoutNoOfPages;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  public abstract void setHandler(@Nullable PDFToImageActivity handler);

  @Nullable
  public PDFToImageActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPdftoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a binding component fill in the default from DataBindingUtil. Every
    // inflate path therefore ends in one of the two forms that pass a component to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdftoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdftoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<ActivityPdftoimageBinding>inflateInternal(inflater, R.layout.activity_pdftoimage, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPdftoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPdftoimageBinding>inflateInternal(inflater, R.layout.activity_pdftoimage, root, attachToRoot, bindingComponent);
  }

  public static ActivityPdftoimageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdftoimageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view hierarchy that is already inflated. The cast holds only if the view came from
    // activity_pdftoimage.
    return (ActivityPdftoimageBinding)bind(bindingComponent, view, R.layout.activity_pdftoimage);
  }
}
