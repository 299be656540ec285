/*
 * Declares the typed view fields for the document select layout and the static ways to create a
 * binding for it. Every inflate and bind overload ends in ViewDataBinding with this layout's id.
 * When no component is given, DataBindingUtil's default component is filled in. The concrete
 * subclass finds the views and hands them to the protected constructor.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.pdfutility.R;

/**
 * Base binding for the document_select_layout layout. It has no bindable variables, only view
 * references fixed at construction.
 */
public abstract class DocumentSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btSelectFolder;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * The three views are set once and never change; _localFieldCount is passed up for the base
   * class's tracking of observed fields.
   */
  protected DocumentSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSelectFolder, RecyclerView rvFileList, TextView tvEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSelectFolder = btSelectFolder;
    this.rvFileList = rvFileList;
    this.tvEmptyView = tvEmptyView;
  }

  @NonNull
  public static DocumentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates document_select_layout and returns the binding made for it; root
    // and attachToRoot act as they do in LayoutInflater.
    return ViewDataBinding.<DocumentSelectLayoutBinding>inflateInternal(inflater, R.layout.document_select_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DocumentSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller gets a detached tree and must add it to a parent
    // itself.
    return ViewDataBinding.<DocumentSelectLayoutBinding>inflateInternal(inflater, R.layout.document_select_layout, null, false, component);
  }

  public static DocumentSelectLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated, this builds the binding afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the given view.
    return (DocumentSelectLayoutBinding)bind(component, view, R.layout.document_select_layout);
  }
}
