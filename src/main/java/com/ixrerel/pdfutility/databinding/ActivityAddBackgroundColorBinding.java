/*
 * Data binding for the activity_add_background_color layout, declared abstract so that a concrete
 * binding class can supply the view lookups and setHandler. The public fields expose the layout's
 * views to the activity. These cover the ad view, the file picker, the colour and image choices,
 * the all-pages or specific-pages radio buttons and the page input, plus toolbarview, a nested
 * binding for an included toolbar layout. The static inflate and bind methods all route through
 * ViewDataBinding with this layout's id, which lets the data binding library create the matching
 * concrete class. The layout variable handler is held in mHandler and exposed through getHandler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.ixrerel.pdfutility.ui.AddBackgroundColorActivity;

public abstract class ActivityAddBackgroundColorBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etWatermarkAt;

  @NonNull
  public final FloatingActionButton fabApplyBackground;

  @NonNull
  public final FrameLayout flSelectBackgroundColor;

  @NonNull
  public final FrameLayout flSelectBackgroundImage;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final LinearLayout llBackgroundColor;

  @NonNull
  public final LinearLayout llBackgroundImage;

  @NonNull
  public final LinearLayout llWatermarkPageAt;

  @NonNull
  public final RadioButton rbAllPages;

  @NonNull
  public final RadioButton rbBackgroundTypeColor;

  @NonNull
  public final RadioButton rbBackgroundTypeImage;

  @NonNull
  public final RadioButton rbSpecificPages;

  @NonNull
  public final TextInputLayout textInputLayoutWatermarkAt;

  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvBrowseColor;

  @NonNull
  public final TextView tvBrowseImage;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Backing field for the layout's handler variable, which stays null until it is assigned, so
   * code reading getHandler must expect null.
   */
  @Bindable
  protected AddBackgroundColorActivity mHandler;

  /**
   * The views come in already resolved. _localFieldCount tells ViewDataBinding how many observable
   * variables to track for change listeners.
   */
  protected ActivityAddBackgroundColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btnSelectFile, EditText etWatermarkAt,
      FloatingActionButton fabApplyBackground, FrameLayout flSelectBackgroundColor,
      FrameLayout flSelectBackgroundImage, ImageView ivBackgroundImage,
      LinearLayout llBackgroundColor, LinearLayout llBackgroundImage,
      LinearLayout llWatermarkPageAt, RadioButton rbAllPages, RadioButton rbBackgroundTypeColor,
      RadioButton rbBackgroundTypeImage, RadioButton rbSpecificPages,
      TextInputLayout textInputLayoutWatermarkAt, ToolBarBinding toolbarview, TextView tvBrowseColor,
      TextView tvBrowseImage, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectFile = btnSelectFile;
    this.etWatermarkAt = etWatermarkAt;
    this.fabApplyBackground = fabApplyBackground;
    this.flSelectBackgroundColor = flSelectBackgroundColor;
    this.flSelectBackgroundImage = flSelectBackgroundImage;
    this.ivBackgroundImage = ivBackgroundImage;
    this.llBackgroundColor = llBackgroundColor;
    this.llBackgroundImage = llBackgroundImage;
    this.llWatermarkPageAt = llWatermarkPageAt;
    this.rbAllPages = rbAllPages;
    this.rbBackgroundTypeColor = rbBackgroundTypeColor;
    this.rbBackgroundTypeImage = rbBackgroundTypeImage;
    this.rbSpecificPages = rbSpecificPages;
    this.textInputLayoutWatermarkAt = textInputLayoutWatermarkAt;
    this.toolbarview = toolbarview;
    this.tvBrowseColor = tvBrowseColor;
    this.tvBrowseImage = tvBrowseImage;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * The concrete binding must implement this, and null is accepted, for example when a handler is
   * cleared.
   */
  public abstract void setHandler(@Nullable AddBackgroundColorActivity handler);

  @Nullable
  public AddBackgroundColorActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAddBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set,
    // and delegates to the deprecated overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBackgroundColorBinding bind(@NonNull View view) {
    // For a view already inflated from activity_add_background_color; binding a view from a
    // different layout fails inside ViewDataBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the layout id here must
    // match this class.
    return ViewDataBinding.<ActivityAddBackgroundColorBinding>inflateInternal(inflater, R.layout.activity_add_background_color, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with the parent fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ActivityAddBackgroundColorBinding>inflateInternal(inflater, R.layout.activity_add_background_color, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddBackgroundColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete binding class by layout id and returns a general
    // ViewDataBinding, hence the cast.
    return (ActivityAddBackgroundColorBinding)bind(component, view, R.layout.activity_add_background_color);
  }
}
