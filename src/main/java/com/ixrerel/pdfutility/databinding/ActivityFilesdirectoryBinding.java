/*
 * Holds the eleven views of activity_filesdirectory as final fields, together with the handler
 * that the generated subclass wires to the sheet rows. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.activity_filesdirectory, which returns that subclass. The
 * overloads that take no component pass DataBindingUtil's default one. getHandler reads mHandler
 * directly, so it returns null until setHandler has been called.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.FilesDirectoryActivity;

/**
 * Base binding for the files directory layout: the toolbar, the list container and the
 * file-options bottom sheet. The view fields are fixed in the constructor; the handler changes
 * only through setHandler.
 */
public abstract class ActivityFilesdirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddToFavourite;

  @NonNull
  public final LinearLayout llBottomSheet;

  /**
   * First of the four sheet rows, together with rlDelete, rlRename and rlShare, whose click
   * listener the subclass sets from mHandler.
   */
  @NonNull
  public final RelativeLayout rlAddToFavourite;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * This is the binding of the included toolbar layout rather than a View, and its views are
   * reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvAddToFavourite;

  @NonNull
  public final TextView tvPDFInfo;

  @NonNull
  public final TextView tvPDFTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Activity that receives the clicks of the four sheet rows. While it is null the rows have no
   * listeners.
   */
  @Bindable
  protected FilesDirectoryActivity mHandler;

  /**
   * Each field is assigned once, in argument order; _localFieldCount goes to the base class to
   * size its observed-field slots.
   */
  protected ActivityFilesdirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddToFavourite, LinearLayout llBottomSheet, RelativeLayout rlAddToFavourite,
      RelativeLayout rlDelete, RelativeLayout rlRename, RelativeLayout rlShare,
      ToolBarBinding toolbarview, TextView tvAddToFavourite, TextView tvPDFInfo,
      TextView tvPDFTitle, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddToFavourite = ivAddToFavourite;
    this.llBottomSheet = llBottomSheet;
    this.rlAddToFavourite = rlAddToFavourite;
    this.rlDelete = rlDelete;
    this.rlRename = rlRename;
    this.rlShare = rlShare;
    this.toolbarview = toolbarview;
    this.tvAddToFavourite = tvAddToFavourite;
    this.tvPDFInfo = tvPDFInfo;
    this.tvPDFTitle = tvPDFTitle;
    this.viewBackground = viewBackground;
  }

  /**
   * The subclass stores the handler, raises property id 1 and schedules a rebind, so the rows'
   * listeners follow the new handler.
   */
  public abstract void setHandler(@Nullable FilesDirectoryActivity handler);

  @Nullable
  public FilesDirectoryActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFilesdirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilesdirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilesdirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the subclass registered for that layout id.
    return ViewDataBinding.<ActivityFilesdirectoryBinding>inflateInternal(inflater, R.layout.activity_filesdirectory, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFilesdirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root comes back unattached.
    return ViewDataBinding.<ActivityFilesdirectoryBinding>inflateInternal(inflater, R.layout.activity_filesdirectory, null, false, component);
  }

  public static ActivityFilesdirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilesdirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_filesdirectory.
    return (ActivityFilesdirectoryBinding)bind(component, view, R.layout.activity_filesdirectory);
  }
}
