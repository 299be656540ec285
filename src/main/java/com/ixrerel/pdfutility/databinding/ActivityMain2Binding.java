/*
 * Holds the views of the activity_main2 layout as public final fields typed to their widgets, plus
 * a bindable Main2Activity handler. Static factories either inflate that layout or bind an
 * existing view tree to it. This class only stores references; the subclass supplies the handler
 * setter and the listener wiring. Each inflate or bind overload without a component argument
 * forwards DataBindingUtil's default component, and every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main2.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.customview.WrappingViewPagerNew;
import com.ixrerel.pdfutility.ui.Main2Activity;

public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bottomSheetAppbar;

  @NonNull
  public final TabLayout bottomSheetTabs;

  @NonNull
  public final CoordinatorLayout clPDFReaderMainParent;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivJumpPage;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final ImageView ivPageStyle;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlPDFViewParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPageNo;

  @NonNull
  public final WrappingViewPagerNew vpContents;

  /**
   * The field is null until the subclass's setHandler writes it, and getHandler reads it back.
   */
  @Bindable
  protected Main2Activity mHandler;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields tracked. The views
   * are stored exactly as given, with no null checks.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bottomSheetAppbar, TabLayout bottomSheetTabs,
      CoordinatorLayout clPDFReaderMainParent, ImageView ivBookmark, ImageView ivContent,
      ImageView ivJumpPage, ImageView ivNightMode, ImageView ivPageStyle,
      LinearLayout llBottomSheet, LinearLayout llOption, PDFView pdfView,
      RelativeLayout rlPDFViewParent, Toolbar toolbar, TextView tvPageNo,
      WrappingViewPagerNew vpContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetAppbar = bottomSheetAppbar;
    this.bottomSheetTabs = bottomSheetTabs;
    this.clPDFReaderMainParent = clPDFReaderMainParent;
    this.ivBookmark = ivBookmark;
    this.ivContent = ivContent;
    this.ivJumpPage = ivJumpPage;
    this.ivNightMode = ivNightMode;
    this.ivPageStyle = ivPageStyle;
    this.llBottomSheet = llBottomSheet;
    this.llOption = llOption;
    this.pdfView = pdfView;
    this.rlPDFViewParent = rlPDFViewParent;
    this.toolbar = toolbar;
    this.tvPageNo = tvPageNo;
    this.vpContents = vpContents;
  }

  @Nullable
  public Main2Activity getHandler() {
    return mHandler;
  }

  /**
   * ActivityMain2BindingImpl implements this by storing the value, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setHandler(@Nullable Main2Activity main2Activity);

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View view) {
    // Intended for a tree that is already inflated; the view should be the root of an
    // activity_main2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this view belongs to activity_main2.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
