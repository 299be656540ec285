/*
 * Abstract view holder for the reorder-pages layout. It keeps final references to the ad banner,
 * the reorder floating action button, the coordinator container, the selected-file RecyclerView,
 * the included toolbar's binding and three labels. It also has a bindable slot for a
 * ReorderPagesActivity handler. Every inflate or bind helper ends in ViewDataBinding with
 * R.layout.activity_reorder_pages, and the subclass created there fills the fields and attaches
 * click listeners once a handler is set.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.ReorderPagesActivity;

@SuppressWarnings("ALL")
public abstract class ActivityReorderPagesBinding extends ViewDataBinding {

  @NonNull
  public final AdView adView;
  @NonNull
  public final FloatingActionButton fabReorderPages;
  @NonNull
  public final CoordinatorLayout mainContent;
  @NonNull
  public final RecyclerView rvSelectedFileList;
  @NonNull
  public final com.ixrerel.pdfutility.databinding.ToolBarBinding toolbarview;
  @NonNull
  public final TextView tvAddPdf;
  @NonNull
  public final TextView tvReorderInstruction;
  @NonNull
  public final TextView tvSelectedFileLocation;
  /**
   * Returned by getHandler and assigned by the subclass in setHandler. While it is null, the
   * subclass leaves the floating action button and the add-PDF label without listeners.
   */
  @Bindable
  protected ReorderPagesActivity mHandler;

  /**
   * Fields are set from the arguments in the order the subclass passes its resolved views;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityReorderPagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, FloatingActionButton fabReorderPages,
      CoordinatorLayout mainContent, RecyclerView rvSelectedFileList, ToolBarBinding toolbarview,
      TextView tvAddPdf, TextView tvReorderInstruction, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fabReorderPages = fabReorderPages;
    this.mainContent = mainContent;
    this.rvSelectedFileList = rvSelectedFileList;
    this.toolbarview = toolbarview;
    this.tvAddPdf = tvAddPdf;
    this.tvReorderInstruction = tvReorderInstruction;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  @NonNull
  public static ActivityReorderPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReorderPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReorderPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is built for the inflated tree.
    return ViewDataBinding.<ActivityReorderPagesBinding>inflateInternal(inflater, R.layout.activity_reorder_pages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReorderPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReorderPagesBinding>inflateInternal(inflater, R.layout.activity_reorder_pages, null, false, component);
  }

  public static ActivityReorderPagesBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReorderPagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReorderPagesBinding)bind(component, view, R.layout.activity_reorder_pages);
  }

  @Nullable
  public ReorderPagesActivity getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the subclass, which records the change in its dirty flags and schedules a
   * rebind.
   */
  public abstract void setHandler(@Nullable ReorderPagesActivity handler);
}
