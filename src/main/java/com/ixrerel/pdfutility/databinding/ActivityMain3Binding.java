/*
 * Holds the views of the activity_main3 layout as public final fields and offers static factories
 * that inflate that layout or bind an existing view tree to it. Unlike the activity_main2 binding,
 * it declares no bindable variable or setter, so it only gives typed access to the views. Each
 * overload without a component argument forwards DataBindingUtil's default component. Every path
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_main3.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.ixrerel.pdfutility.R;

public abstract class ActivityMain3Binding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clAllFiles;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabOpenFileManager;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The names AddToFavourite, Delete, RemoveFromRecent, Rename and Share each appear three times:
   * as a RelativeLayout rl field, an ImageView iv field and a TextView tv field.
   */
  @NonNull
  public final ImageView ivAddToFavourite;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPDFIcon;

  @NonNull
  public final ImageView ivRemoveFromRecent;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final RelativeLayout rlAddToFavourite;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlRemoveFromRecent;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddToFavourite;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPDFInfo;

  @NonNull
  public final TextView tvPDFTitle;

  @NonNull
  public final TextView tvRemoveFromRecent;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackground;

  /**
   * The parameters arrive in alphabetical order of field name and are stored unchanged.
   * _localFieldCount goes to ViewDataBinding as the count of observable fields tracked.
   */
  protected ActivityMain3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clAllFiles, DrawerLayout drawerLayout,
      FloatingActionButton fabOpenFileManager, FrameLayout fragmentContainer,
      ImageView ivAddToFavourite, ImageView ivDelete, ImageView ivPDFIcon,
      ImageView ivRemoveFromRecent, ImageView ivRename, ImageView ivShare,
      LinearLayout llBottomSheet, NavigationView navView, BottomNavigationView navigation,
      RelativeLayout rlAddToFavourite, RelativeLayout rlDelete, RelativeLayout rlRemoveFromRecent,
      RelativeLayout rlRename, RelativeLayout rlShare, Toolbar toolbar, TextView tvAddToFavourite,
      TextView tvDelete, TextView tvPDFInfo, TextView tvPDFTitle, TextView tvRemoveFromRecent,
      TextView tvRename, TextView tvShare, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllFiles = clAllFiles;
    this.drawerLayout = drawerLayout;
    this.fabOpenFileManager = fabOpenFileManager;
    this.fragmentContainer = fragmentContainer;
    this.ivAddToFavourite = ivAddToFavourite;
    this.ivDelete = ivDelete;
    this.ivPDFIcon = ivPDFIcon;
    this.ivRemoveFromRecent = ivRemoveFromRecent;
    this.ivRename = ivRename;
    this.ivShare = ivShare;
    this.llBottomSheet = llBottomSheet;
    this.navView = navView;
    this.navigation = navigation;
    this.rlAddToFavourite = rlAddToFavourite;
    this.rlDelete = rlDelete;
    this.rlRemoveFromRecent = rlRemoveFromRecent;
    this.rlRename = rlRename;
    this.rlShare = rlShare;
    this.toolbar = toolbar;
    this.tvAddToFavourite = tvAddToFavourite;
    this.tvDelete = tvDelete;
    this.tvPDFInfo = tvPDFInfo;
    this.tvPDFTitle = tvPDFTitle;
    this.tvRemoveFromRecent = tvRemoveFromRecent;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityMain3Binding>inflateInternal(inflater, R.layout.activity_main3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityMain3Binding>inflateInternal(inflater, R.layout.activity_main3, null, false, component);
  }

  @NonNull
  public static ActivityMain3Binding bind(@NonNull View view) {
    // Intended for a tree that is already inflated; the view should be the root of an
    // activity_main3 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this view belongs to activity_main3.
    return (ActivityMain3Binding)bind(component, view, R.layout.activity_main3);
  }
}
