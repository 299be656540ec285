/*
 * Holds typed fields for the download-file layout's views and the static factories that produce
 * them. Each inflate overload inflates R.layout.activity_download_file through
 * ViewDataBinding.inflateInternal, and each bind overload attaches to a view that is already
 * inflated. Both return a concrete subclass that fills the fields through the protected
 * constructor. The handler activity is kept in mHandler and read back through getHandler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.cloud.dropbox.DownloadFileActivity;

public abstract class ActivityDownloadFileBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlDownloadingPDFInfo;

  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvDownloadingPDFInfo;

  @Bindable
  protected DownloadFileActivity mHandler;

  /**
   * Only assigns fields: the caller passes views already resolved from the layout, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityDownloadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mainContent, ProgressBar pbLoading, RelativeLayout rlDownloadingPDFInfo,
      ToolBarBinding toolbarview, TextView tvDownloadingPDFInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.pbLoading = pbLoading;
    this.rlDownloadingPDFInfo = rlDownloadingPDFInfo;
    this.toolbarview = toolbarview;
    this.tvDownloadingPDFInfo = tvDownloadingPDFInfo;
  }

  public abstract void setHandler(@Nullable DownloadFileActivity handler);

  @Nullable
  public DownloadFileActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below takes a
    // caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDownloadFileBinding>inflateInternal(inflater, R.layout.activity_download_file, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any container.
    return ViewDataBinding.<ActivityDownloadFileBinding>inflateInternal(inflater, R.layout.activity_download_file, null, false, bindingComponent);
  }

  public static ActivityDownloadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadFileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so view must be the root of an activity_download_file
    // layout.
    return (ActivityDownloadFileBinding)bind(bindingComponent, view, R.layout.activity_download_file);
  }
}
