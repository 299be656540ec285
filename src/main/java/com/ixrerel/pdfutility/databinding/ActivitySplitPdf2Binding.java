/*
 * Exposes the views of the activity_split_pdf2 layout as typed final fields, along with a nullable
 * SplitPdfActivity handler, and offers static inflate and bind factories for that layout.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and pass control to
 * the component-taking overloads, which call ViewDataBinding with R.layout.activity_split_pdf2.
 * The concrete subclass implements setHandler to store mHandler and schedule a rebind; getHandler
 * reads it back.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.SplitPdfActivity;

/**
 * Base binding for the split layout: the file and split buttons, the split-type radio buttons,
 * the hint and the from/to fields.
 */
public abstract class ActivitySplitPdf2Binding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final Button btnSplitFile;

  @NonNull
  public final EditText etSplitFrom;

  @NonNull
  public final EditText etSplitTo;

  /**
   * The split-type radio buttons are separate fields; the radio group that encloses them has no
   * field in this class.
   */
  @NonNull
  public final RadioButton rbNumberofFile;

  @NonNull
  public final RadioButton rbNumberofPage;

  @NonNull
  public final RadioButton rbSpecificRange;

  /**
   * The included toolbar is held as its own binding and reached through that object.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  @NonNull
  public final TextView tvSplitHint;

  @Bindable
  protected SplitPdfActivity mHandler;

  /**
   * The views are supplied already located, so each field can be final; _localFieldCount counts
   * observed fields and is passed to ViewDataBinding.
   */
  protected ActivitySplitPdf2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnSelectFile, Button btnSplitFile, EditText etSplitFrom,
      EditText etSplitTo, RadioButton rbNumberofFile, RadioButton rbNumberofPage,
      RadioButton rbSpecificRange, ToolBarBinding toolbarview, TextView tvSelectedFileLocation,
      TextView tvSplitHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectFile = btnSelectFile;
    this.btnSplitFile = btnSplitFile;
    this.etSplitFrom = etSplitFrom;
    this.etSplitTo = etSplitTo;
    this.rbNumberofFile = rbNumberofFile;
    this.rbNumberofPage = rbNumberofPage;
    this.rbSpecificRange = rbSpecificRange;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
    this.tvSplitHint = tvSplitHint;
  }

  /**
   * The concrete binding stores the handler and also marks bindings dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setHandler(@Nullable SplitPdfActivity handler);

  @Nullable
  public SplitPdfActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySplitPdf2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplitPdf2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplitPdf2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivitySplitPdf2Binding>inflateInternal(inflater, R.layout.activity_split_pdf2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplitPdf2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivitySplitPdf2Binding>inflateInternal(inflater, R.layout.activity_split_pdf2, null, false, component);
  }

  public static ActivitySplitPdf2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplitPdf2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for activity_split_pdf2 being this type.
    return (ActivitySplitPdf2Binding)bind(component, view, R.layout.activity_split_pdf2);
  }
}
