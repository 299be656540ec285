/*
 * Declares the binding for the add-page-number layout. Public final fields give typed access to
 * its views, and mHandler holds the AddPageNumberActivity that the layout refers to. The
 * constructor only stores the views passed to it by a concrete subclass, and setHandler is left
 * abstract for that subclass. All static inflate and bind factories resolve to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_add_page_number, and the non-deprecated ones fill
 * in DataBindingUtil's default component.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.AddPageNumberActivity;

public abstract class ActivityAddPageNumberBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnPageNumberFontColor;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etFirstPageNumber;

  @NonNull
  public final FloatingActionButton fabApplyPageNumber;

  @NonNull
  public final LinearLayout llFontColor;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final LinearLayout llFontStyle;

  @NonNull
  public final LinearLayout llPageNumberFormat;

  @NonNull
  public final LinearLayout llPageNumberPosition;

  @NonNull
  public final LinearLayout llPageNumberStart;

  @NonNull
  public final Spinner spPageNumberFontSize;

  @NonNull
  public final Spinner spPageNumberFontStyle;

  @NonNull
  public final Spinner spPageNumberFormat;

  @NonNull
  public final Spinner spPageNumberPosition;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  @Bindable
  protected AddPageNumberActivity mHandler;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * in the order the subclass reads them from its bindings array.
   */
  protected ActivityAddPageNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnPageNumberFontColor, Button btnSelectFile,
      EditText etFirstPageNumber, FloatingActionButton fabApplyPageNumber,
      LinearLayout llFontColor, LinearLayout llFontSize, LinearLayout llFontStyle,
      LinearLayout llPageNumberFormat, LinearLayout llPageNumberPosition,
      LinearLayout llPageNumberStart, Spinner spPageNumberFontSize, Spinner spPageNumberFontStyle,
      Spinner spPageNumberFormat, Spinner spPageNumberPosition, ToolBarBinding toolbarview,
      TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnPageNumberFontColor = btnPageNumberFontColor;
    this.btnSelectFile = btnSelectFile;
    this.etFirstPageNumber = etFirstPageNumber;
    this.fabApplyPageNumber = fabApplyPageNumber;
    this.llFontColor = llFontColor;
    this.llFontSize = llFontSize;
    this.llFontStyle = llFontStyle;
    this.llPageNumberFormat = llPageNumberFormat;
    this.llPageNumberPosition = llPageNumberPosition;
    this.llPageNumberStart = llPageNumberStart;
    this.spPageNumberFontSize = spPageNumberFontSize;
    this.spPageNumberFontStyle = spPageNumberFontStyle;
    this.spPageNumberFormat = spPageNumberFormat;
    this.spPageNumberPosition = spPageNumberPosition;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * The base class only declares this method; storing the handler and scheduling a rebind is up to
   * the concrete binding.
   */
  public abstract void setHandler(@Nullable AddPageNumberActivity handler);

  @Nullable
  public AddPageNumberActivity getHandler() {
    return mHandler;
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static ActivityAddPageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; root may still supply layout
   * parameters when it is not attached.
   */
  @NonNull
  public static ActivityAddPageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component; the other overloads delegate here or to the
   * parentless variant.
   */
  @Deprecated
  @NonNull
  public static ActivityAddPageNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPageNumberBinding>inflateInternal(inflater, R.layout.activity_add_page_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddPageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityAddPageNumberBinding>inflateInternal(inflater, R.layout.activity_add_page_number, null, false, component);
  }

  /**
   * For a view already inflated from this layout, this wraps it without inflating again.
   */
  public static ActivityAddPageNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPageNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout's id, and casts the result to this
    // type.
    return (ActivityAddPageNumberBinding)bind(component, view, R.layout.activity_add_page_number);
  }
}
