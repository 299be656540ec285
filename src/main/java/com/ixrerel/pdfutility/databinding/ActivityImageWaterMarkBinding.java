/*
 * Holds typed references to the views of the activity_image_water_mark layout and one bindable
 * handler of type ImageWatermarkActivity. The views include buttons, text fields, image and frame
 * containers, linear layouts, radio buttons in radio groups, spinners, a TextInputLayout and the
 * included toolbar binding. Callers get an instance only through the static inflate and bind
 * factories, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_image_water_mark. A subclass supplies the view references through the
 * protected constructor and implements setHandler.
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
import android.widget.RadioGroup;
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
import com.ixrerel.pdfutility.ui.ImageWatermarkActivity;

/**
 * Base binding for the image watermark layout.
 */
public abstract class ActivityImageWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * A plain Button reference; no click listener is attached by this class.
   */
  @NonNull
  public final Button btnSelectFile;

  /**
   * The binding exposes the EditText only. Its text is not bound to any variable, so code must
   * read it directly.
   */
  @NonNull
  public final EditText etWatermarkAt;

  @NonNull
  public final FloatingActionButton fabApplyWatermark;

  /**
   * The frame container and the image view are separate references, so the image can be changed
   * without looking up the frame.
   */
  @NonNull
  public final FrameLayout flSelectWatermarkImage;

  @NonNull
  public final ImageView ivWatermarkImage;

  /**
   * Five LinearLayout references are exposed, presumably so code can show or hide whole groups of
   * controls; the class itself never changes their visibility.
   */
  @NonNull
  public final LinearLayout llWatermarkImage;

  @NonNull
  public final LinearLayout llWatermarkOpacity;

  @NonNull
  public final LinearLayout llWatermarkPageAt;

  @NonNull
  public final LinearLayout llWatermarkSize;

  @NonNull
  public final LinearLayout llWatermarkType;

  /**
   * Four radio buttons and two radio groups follow. The layout decides which button belongs to
   * which group, and the selection is read from the views, not from any bound value.
   */
  @NonNull
  public final RadioButton rbAllPages;

  @NonNull
  public final RadioButton rbSpecificPages;

  @NonNull
  public final RadioButton rbWatermarkCustomSize;

  @NonNull
  public final RadioButton rbWatermarkSizeFitScreen;

  @NonNull
  public final RadioGroup rgPageseletionType;

  @NonNull
  public final RadioGroup rgWatermarkSizeSelection;

  /**
   * Three Spinner references. Their adapters and selection listeners are not set by the binding,
   * so code must attach both before reading a selection.
   */
  @NonNull
  public final Spinner spWatermarkImageSize;

  @NonNull
  public final Spinner spWatermarkOpacity;

  @NonNull
  public final Spinner spWatermarkType;

  /**
   * Exposed separately from the EditText above, so its hint or error state can be set without
   * searching the hierarchy.
   */
  @NonNull
  public final TextInputLayout textInputLayoutWatermarkAt;

  /**
   * The included toolbar arrives as its own binding object rather than a view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvBrowseImage;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Read back through getHandler and set only by the subclass's setHandler; it is null until a
   * handler is supplied.
   */
  @Bindable
  protected ImageWatermarkActivity mHandler;

  /**
   * Takes 24 view arguments after the component, root and local field count, and stores each in a
   * final field. The argument order is fixed by this signature, so a subclass must pass the views
   * in exactly this order.
   */
  protected ActivityImageWaterMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btnSelectFile, EditText etWatermarkAt,
      FloatingActionButton fabApplyWatermark, FrameLayout flSelectWatermarkImage,
      ImageView ivWatermarkImage, LinearLayout llWatermarkImage, LinearLayout llWatermarkOpacity,
      LinearLayout llWatermarkPageAt, LinearLayout llWatermarkSize, LinearLayout llWatermarkType,
      RadioButton rbAllPages, RadioButton rbSpecificPages, RadioButton rbWatermarkCustomSize,
      RadioButton rbWatermarkSizeFitScreen, RadioGroup rgPageseletionType,
      RadioGroup rgWatermarkSizeSelection, Spinner spWatermarkImageSize, Spinner spWatermarkOpacity,
      Spinner spWatermarkType, TextInputLayout textInputLayoutWatermarkAt,
      ToolBarBinding toolbarview, TextView tvBrowseImage, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectFile = btnSelectFile;
    this.etWatermarkAt = etWatermarkAt;
    this.fabApplyWatermark = fabApplyWatermark;
    this.flSelectWatermarkImage = flSelectWatermarkImage;
    this.ivWatermarkImage = ivWatermarkImage;
    this.llWatermarkImage = llWatermarkImage;
    this.llWatermarkOpacity = llWatermarkOpacity;
    this.llWatermarkPageAt = llWatermarkPageAt;
    this.llWatermarkSize = llWatermarkSize;
    this.llWatermarkType = llWatermarkType;
    this.rbAllPages = rbAllPages;
    this.rbSpecificPages = rbSpecificPages;
    this.rbWatermarkCustomSize = rbWatermarkCustomSize;
    this.rbWatermarkSizeFitScreen = rbWatermarkSizeFitScreen;
    this.rgPageseletionType = rgPageseletionType;
    this.rgWatermarkSizeSelection = rgWatermarkSizeSelection;
    this.spWatermarkImageSize = spWatermarkImageSize;
    this.spWatermarkOpacity = spWatermarkOpacity;
    this.spWatermarkType = spWatermarkType;
    this.textInputLayoutWatermarkAt = textInputLayoutWatermarkAt;
    this.toolbarview = toolbarview;
    this.tvBrowseImage = tvBrowseImage;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * Implemented by the subclass, which decides whether setting the handler schedules a rebind.
   */
  public abstract void setHandler(@Nullable ImageWatermarkActivity handler);

  /**
   * Returns whatever setHandler last stored, or null if nothing was set.
   */
  @Nullable
  public ImageWatermarkActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityImageWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the watermark layout and returns the binding tied to its root view.
    return ViewDataBinding.<ActivityImageWaterMarkBinding>inflateInternal(inflater, R.layout.activity_image_water_mark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImageWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not added to any container.
    return ViewDataBinding.<ActivityImageWaterMarkBinding>inflateInternal(inflater, R.layout.activity_image_water_mark, null, false, component);
  }

  public static ActivityImageWaterMarkBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageWaterMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an activity_image_water_mark layout.
    return (ActivityImageWaterMarkBinding)bind(component, view, R.layout.activity_image_water_mark);
  }
}
