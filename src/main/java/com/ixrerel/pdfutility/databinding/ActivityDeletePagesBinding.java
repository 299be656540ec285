/*
 * Typed access to the views of activity_delete_pages. Each public field is one view of the layout,
 * created by the generated subclass and passed in through the constructor. The static inflate
 * methods build the layout and return its binding, and bind wraps a view that is already inflated.
 * setHandler gives the layout a DeletePagesActivity that its expressions can call, and getHandler
 * returns that activity.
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
import com.ixrerel.pdfutility.ui.DeletePagesActivity;

/**
 * Holds the views of activity_delete_pages. The subclass supplies setHandler and the binding
 * logic.
 */
public abstract class ActivityDeletePagesBinding extends ViewDataBinding {
  /**
   * Banner filled by BaseActivity.showBannerAd, which finds this view by its id.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnDeletePage;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final CheckBox cbSaveNewFile;

  /**
   * Free-text page list read by DeletePagesActivity.OnDeletePageClick, e.g. "2,5-7".
   */
  @NonNull
  public final EditText etDeleteAt;

  @NonNull
  public final LinearLayout llDeletePageAt;

  /**
   * Wraps etDeleteAt; DeletePagesActivity puts its format hint in this layout's error line so it
   * stays visible.
   */
  @NonNull
  public final TextInputLayout textInputLayoutDeleteAt;

  /**
   * Binding of the included toolbar layout; its toolBar is made the action bar of the screen.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Holds whatever setHandler was given; it is null until the subclass sets it.
   */
  @Bindable
  protected DeletePagesActivity mHandler;

  /**
   * _localFieldCount is the number of observable fields the layout's expressions watch, and it is
   * kept by ViewDataBinding.
   */
  protected ActivityDeletePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnDeletePage, Button btnSelectFile, CheckBox cbSaveNewFile,
      EditText etDeleteAt, LinearLayout llDeletePageAt,
      TextInputLayout textInputLayoutDeleteAt, ToolBarBinding toolbarview,
      TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnDeletePage = btnDeletePage;
    this.btnSelectFile = btnSelectFile;
    this.cbSaveNewFile = cbSaveNewFile;
    this.etDeleteAt = etDeleteAt;
    this.llDeletePageAt = llDeletePageAt;
    this.textInputLayoutDeleteAt = textInputLayoutDeleteAt;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  public abstract void setHandler(@Nullable DeletePagesActivity Handler);

  @Nullable
  public DeletePagesActivity getHandler() {
    return mHandler;
  }

  /**
   * Uses DataBindingUtil's default component, so it matches the deprecated form with that
   * component passed in.
   */
  @NonNull
  public static ActivityDeletePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeletePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeletePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_delete_pages and returns the generated binding subclass
    // for it.
    return ViewDataBinding.<ActivityDeletePagesBinding>inflateInternal(inflater, R.layout.activity_delete_pages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeletePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeletePagesBinding>inflateInternal(inflater, R.layout.activity_delete_pages, null, false, component);
  }

  /**
   * For a root view that was inflated elsewhere, for example by setContentView.
   */
  public static ActivityDeletePagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeletePagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_delete_pages for this cast to hold.
    return (ActivityDeletePagesBinding)bind(component, view, R.layout.activity_delete_pages);
  }
}
