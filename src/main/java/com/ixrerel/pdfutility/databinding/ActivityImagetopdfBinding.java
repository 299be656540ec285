/*
 * Declares the typed view fields and the handler variable for the image-to-PDF layout, along with
 * the static entry points that create the binding. Every inflate overload ends in inflateInternal
 * with R.layout.activity_imagetopdf, and bind wraps a view that is already inflated. Forms without
 * a component argument pass DataBindingUtil's default component. A concrete subclass fills the
 * final fields through the protected constructor and decides how setHandler affects the views.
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
import com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld;

public abstract class ActivityImagetopdfBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton fabCreatePdfFile;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rvSelectedFileList;

  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvAddImages;

  @Bindable
  protected ImagesToPdfActivityOld mHandler;

  protected ActivityImagetopdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FloatingActionButton fabCreatePdfFile, CoordinatorLayout mainContent,
      RecyclerView rvSelectedFileList, ToolBarBinding toolbarview, TextView tvAddImages) {
    // _localFieldCount is the number of observable fields the binding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.fabCreatePdfFile = fabCreatePdfFile;
    this.mainContent = mainContent;
    this.rvSelectedFileList = rvSelectedFileList;
    this.toolbarview = toolbarview;
    this.tvAddImages = tvAddImages;
  }

  public abstract void setHandler(@Nullable ImagesToPdfActivityOld handler);

  @Nullable
  public ImagesToPdfActivityOld getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityImagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagetopdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagetopdfBinding>inflateInternal(inflater, R.layout.activity_imagetopdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent until
    // the caller adds it, for example through setContentView.
    return ViewDataBinding.<ActivityImagetopdfBinding>inflateInternal(inflater, R.layout.activity_imagetopdf, null, false, component);
  }

  public static ActivityImagetopdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagetopdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view passed in should be
    // the root of an activity_imagetopdf layout.
    return (ActivityImagetopdfBinding)bind(component, view, R.layout.activity_imagetopdf);
  }
}
