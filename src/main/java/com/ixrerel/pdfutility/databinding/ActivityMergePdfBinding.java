/*
 * Exposes the views of the activity_merge_pdf layout as typed final fields, together with a
 * nullable MergePdfActivity handler, and offers static inflate and bind factories for that layout.
 * Each factory without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * hands off to an overload that calls into ViewDataBinding with R.layout.activity_merge_pdf. The
 * concrete subclass implements setHandler, which fills mHandler, while getHandler just returns it.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.MergePdfActivity;

/**
 * Base binding for the merge layout: the list of picked PDFs, the "add PDF" text and the merge
 * button.
 */
public abstract class ActivityMergePdfBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton fabMergeFile;

  @NonNull
  public final RecyclerView rvSelectedFileList;

  /**
   * Holds the included toolbar as its own binding object, so toolbar views are reached through it
   * rather than as fields here.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvAddPdf;

  @Bindable
  protected MergePdfActivity mHandler;

  /**
   * The subclass passes the views in already located, which lets every view field be final;
   * _localFieldCount is the number of observed fields and goes on to ViewDataBinding.
   */
  protected ActivityMergePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FloatingActionButton fabMergeFile, RecyclerView rvSelectedFileList,
      ToolBarBinding toolbarview, TextView tvAddPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fabMergeFile = fabMergeFile;
    this.rvSelectedFileList = rvSelectedFileList;
    this.toolbarview = toolbarview;
    this.tvAddPdf = tvAddPdf;
  }

  /**
   * The concrete binding stores the handler and also marks bindings dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setHandler(@Nullable MergePdfActivity handler);

  @Nullable
  public MergePdfActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMergePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMergePdfBinding>inflateInternal(inflater, R.layout.activity_merge_pdf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMergePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityMergePdfBinding>inflateInternal(inflater, R.layout.activity_merge_pdf, null, false, component);
  }

  public static ActivityMergePdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMergePdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for activity_merge_pdf being this type.
    return (ActivityMergePdfBinding)bind(component, view, R.layout.activity_merge_pdf);
  }
}
