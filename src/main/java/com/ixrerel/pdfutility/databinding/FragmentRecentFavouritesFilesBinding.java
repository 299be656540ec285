/*
 * Holds typed references to the recent and favourites file screen, along with the static ways to
 * create its binding. The screen has a pull-to-refresh list, a loading spinner, and an info panel
 * with an icon and a text. All inflate and bind overloads call ViewDataBinding with the
 * fragment_recent_favourites_files id. The default component is used when none is supplied.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerel.pdfutility.R;

/**
 * Base binding for fragment_recent_favourites_files: the file list with pull-to-refresh, its
 * loader and the empty-list panel.
 */
public abstract class FragmentRecentFavouritesFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecentFavouriteFileInfo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlRecentFavouriteFileInfo;

  @NonNull
  public final RecyclerView rvPDFList;

  @NonNull
  public final SwipeRefreshLayout srRefreshPDFList;

  @NonNull
  public final TextView tvRecentFavouriteFileInfo;

  /**
   * The six views come in alphabetical field order, and the subclass maps its slots 4, 6, 3, 2, 1,
   * 5 onto them by position.
   */
  protected FragmentRecentFavouritesFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRecentFavouriteFileInfo, ProgressBar pbLoading,
      RelativeLayout rlRecentFavouriteFileInfo, RecyclerView rvPDFList,
      SwipeRefreshLayout srRefreshPDFList, TextView tvRecentFavouriteFileInfo) {
    // _localFieldCount is passed up for the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecentFavouriteFileInfo = ivRecentFavouriteFileInfo;
    this.pbLoading = pbLoading;
    this.rlRecentFavouriteFileInfo = rlRecentFavouriteFileInfo;
    this.rvPDFList = rvPDFList;
    this.srRefreshPDFList = srRefreshPDFList;
    this.tvRecentFavouriteFileInfo = tvRecentFavouriteFileInfo;
  }

  @NonNull
  public static FragmentRecentFavouritesFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecentFavouritesFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentFavouritesFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is true the tree is added to
    // root.
    return ViewDataBinding.<FragmentRecentFavouritesFilesBinding>inflateInternal(inflater, R.layout.fragment_recent_favourites_files, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecentFavouritesFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, which the caller must add to a parent itself.
    return ViewDataBinding.<FragmentRecentFavouritesFilesBinding>inflateInternal(inflater, R.layout.fragment_recent_favourites_files, null, false, component);
  }

  public static FragmentRecentFavouritesFilesBinding bind(@NonNull View view) {
    // Builds the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentFavouritesFilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view.
    return (FragmentRecentFavouritesFilesBinding)bind(component, view, R.layout.fragment_recent_favourites_files);
  }
}
