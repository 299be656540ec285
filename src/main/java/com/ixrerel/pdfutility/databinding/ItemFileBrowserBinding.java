/*
 * Holds typed references to one file row: a selection check box, an icon and two text views. It
 * also offers the static ways to create that row's binding. Every inflate and bind overload
 * reaches ViewDataBinding with the item_file_browser id, using DataBindingUtil's default component
 * when none is given.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Base binding for the item_file_browser layout. It has no bindable variables, only view
 * references fixed at construction.
 */
public abstract class ItemFileBrowserBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelectFile;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  /**
   * The four views are set once here, in alphabetical order, and the subclass must pass its found
   * views in that same positional order.
   */
  protected ItemFileBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelectFile, ImageView ivFileIcon, TextView tvFileInfo, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectFile = cbSelectFile;
    this.ivFileIcon = ivFileIcon;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static ItemFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false lets the row take its layout params from the
    // parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, for a row with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_file_browser and returns its binding; root and attachToRoot act as in
    // LayoutInflater.
    return ViewDataBinding.<ItemFileBrowserBinding>inflateInternal(inflater, R.layout.item_file_browser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned row is detached, and the caller must add it to a parent.
    return ViewDataBinding.<ItemFileBrowserBinding>inflateInternal(inflater, R.layout.item_file_browser, null, false, component);
  }

  public static ItemFileBrowserBinding bind(@NonNull View view) {
    // Builds the binding for a row view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the given view.
    return (ItemFileBrowserBinding)bind(component, view, R.layout.item_file_browser);
  }
}
