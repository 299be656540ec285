/*
 * Declares the typed view holder for the add-images-to-PDF layout: nine public final fields, one
 * per view plus the included toolbar's binding, filled once by the constructor. The static inflate
 * and bind overloads all resolve through ViewDataBinding with R.layout.activity_addimagetopdf.
 * They use the default binding component when none is given. Unlike the blank-page binding, it
 * declares no handler variable or setter.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

public abstract class ActivityAddimagetopdfBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final FloatingActionButton fabCreatePdfFile;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rvSelectedImages;

  /**
   * Binding of the included toolbar layout, not a raw view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvAddImages;

  @NonNull
  public final TextView tvNotesForAddImagetoPDF;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * Receives views the subclass resolved from the layout and only stores them; nothing here
   * registers listeners or reads data.
   */
  protected ActivityAddimagetopdfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btnSelectFile,
      FloatingActionButton fabCreatePdfFile, CoordinatorLayout mainContent,
      RecyclerView rvSelectedImages, ToolBarBinding toolbarview, TextView tvAddImages,
      TextView tvNotesForAddImagetoPDF, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectFile = btnSelectFile;
    this.fabCreatePdfFile = fabCreatePdfFile;
    this.mainContent = mainContent;
    this.rvSelectedImages = rvSelectedImages;
    this.toolbarview = toolbarview;
    this.tvAddImages = tvAddImages;
    this.tvNotesForAddImagetoPDF = tvNotesForAddImagetoPDF;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  @NonNull
  public static ActivityAddimagetopdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddimagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddimagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddimagetopdfBinding>inflateInternal(inflater, R.layout.activity_addimagetopdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddimagetopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityAddimagetopdfBinding>inflateInternal(inflater, R.layout.activity_addimagetopdf, null, false, component);
  }

  public static ActivityAddimagetopdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddimagetopdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of activity_addimagetopdf; the cast assumes the library returns
    // this layout's binding type.
    return (ActivityAddimagetopdfBinding)bind(component, view, R.layout.activity_addimagetopdf);
  }
}
