/*
 * Exposes each view of the watermark screen layout as a typed final field and holds one bindable
 * handler, a TextWaterMarkActivity. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_watermark_pages, and the bind overloads
 * wrap a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Setting the handler is left abstract for a subclass,
 * which stores it in mHandler and schedules a rebind; getHandler only reads that field.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.TextWaterMarkActivity;

/**
 * The constructor is protected, so callers get instances through inflate or bind. A subclass
 * supplies the view instances in a fixed order and implements setHandler.
 */
public abstract class ActivityWatermarkPagesBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final Button btnWatermarkFontColor;

  @NonNull
  public final EditText etWatermarkAt;

  @NonNull
  public final EditText etWatermarkText;

  @NonNull
  public final FloatingActionButton fabApplyWatermark;

  @NonNull
  public final LinearLayout llFontColor;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final LinearLayout llFontStyle;

  @NonNull
  public final LinearLayout llWatermarkAngle;

  @NonNull
  public final LinearLayout llWatermarkPageAt;

  @NonNull
  public final LinearLayout llWatermarkPosition;

  @NonNull
  public final LinearLayout llWatermarkText;

  @NonNull
  public final LinearLayout llWatermarkType;

  @NonNull
  public final RadioButton rbAllPages;

  @NonNull
  public final RadioButton rbSpecificPages;

  @NonNull
  public final RadioButton rbWatermarkPositionBottom;

  @NonNull
  public final RadioButton rbWatermarkPositionCenter;

  @NonNull
  public final RadioButton rbWatermarkPositionTop;

  @NonNull
  public final Spinner spWatermarkAngle;

  @NonNull
  public final Spinner spWatermarkFontSize;

  @NonNull
  public final Spinner spWatermarkFontStyle;

  @NonNull
  public final Spinner spWatermarkType;

  @NonNull
  public final TextInputLayout textInputLayoutWatermarkAt;

  /**
   * Holds the binding object of the toolbar layout rather than a View, so the toolbar's own views
   * are reached through that binding.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Protected so the subclass setter can write it directly; it stays null, and getHandler returns
   * null, until setHandler is called.
   */
  @Bindable
  protected TextWaterMarkActivity mHandler;

  /**
   * Stores each view exactly as passed, so the subclass must pass arguments in this order.
   * _localFieldCount goes to the base class as the number of observable fields the binding
   * watches.
   */
  protected ActivityWatermarkPagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnSelectFile, Button btnWatermarkFontColor, EditText etWatermarkAt,
      EditText etWatermarkText, FloatingActionButton fabApplyWatermark, LinearLayout llFontColor,
      LinearLayout llFontSize, LinearLayout llFontStyle, LinearLayout llWatermarkAngle,
      LinearLayout llWatermarkPageAt, LinearLayout llWatermarkPosition,
      LinearLayout llWatermarkText, LinearLayout llWatermarkType, RadioButton rbAllPages,
      RadioButton rbSpecificPages, RadioButton rbWatermarkPositionBottom,
      RadioButton rbWatermarkPositionCenter, RadioButton rbWatermarkPositionTop,
      Spinner spWatermarkAngle, Spinner spWatermarkFontSize, Spinner spWatermarkFontStyle,
      Spinner spWatermarkType, TextInputLayout textInputLayoutWatermarkAt,
      ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectFile = btnSelectFile;
    this.btnWatermarkFontColor = btnWatermarkFontColor;
    this.etWatermarkAt = etWatermarkAt;
    this.etWatermarkText = etWatermarkText;
    this.fabApplyWatermark = fabApplyWatermark;
    this.llFontColor = llFontColor;
    this.llFontSize = llFontSize;
    this.llFontStyle = llFontStyle;
    this.llWatermarkAngle = llWatermarkAngle;
    this.llWatermarkPageAt = llWatermarkPageAt;
    this.llWatermarkPosition = llWatermarkPosition;
    this.llWatermarkText = llWatermarkText;
    this.llWatermarkType = llWatermarkType;
    this.rbAllPages = rbAllPages;
    this.rbSpecificPages = rbSpecificPages;
    this.rbWatermarkPositionBottom = rbWatermarkPositionBottom;
    this.rbWatermarkPositionCenter = rbWatermarkPositionCenter;
    this.rbWatermarkPositionTop = rbWatermarkPositionTop;
    this.spWatermarkAngle = spWatermarkAngle;
    this.spWatermarkFontSize = spWatermarkFontSize;
    this.spWatermarkFontStyle = spWatermarkFontStyle;
    this.spWatermarkType = spWatermarkType;
    this.textInputLayoutWatermarkAt = textInputLayoutWatermarkAt;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * Implementations store the handler in mHandler and rebind so that the view listeners call into
   * it; a null handler is accepted.
   */
  public abstract void setHandler(@Nullable TextWaterMarkActivity handler);

  @Nullable
  public TextWaterMarkActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityWatermarkPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated component overload
    // with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWatermarkPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and when attachToRoot is true it
    // also becomes the parent of the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatermarkPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this screen's layout id to the base class; component is the DataBindingComponent
    // handed on to binding adapters.
    return ViewDataBinding.<ActivityWatermarkPagesBinding>inflateInternal(inflater, R.layout.activity_watermark_pages, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWatermarkPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout unattached, so its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityWatermarkPagesBinding>inflateInternal(inflater, R.layout.activity_watermark_pages, null, false, component);
  }

  public static ActivityWatermarkPagesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatermarkPagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call receives this layout id, and its result is cast to this binding type.
    return (ActivityWatermarkPagesBinding)bind(component, view, R.layout.activity_watermark_pages);
  }
}
