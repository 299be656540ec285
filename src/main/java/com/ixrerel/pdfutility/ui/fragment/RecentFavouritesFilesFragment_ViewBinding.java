/*
 * Assigns six required views from a RecentFavouritesFilesFragment layout to the fragment's fields
 * and clears them again in unbind. No click listeners are installed, so unlike the other bindings
 * it keeps no private view references. Unbind only nulls the fragment's fields and then its own
 * target.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class RecentFavouritesFilesFragment_ViewBinding<T extends RecentFavouritesFilesFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view is not of the requested class; for example,
   * it throws if the view with id rvPDFList is not a RecyclerView.
   */
  public RecentFavouritesFilesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvPDFList = finder.findRequiredViewAsType(source, R.id.rvPDFList, "field 'rvPDFList'", RecyclerView.class);
    target.srRefreshPDFList = finder.findRequiredViewAsType(source, R.id.srRefreshPDFList, "field 'srRefreshPDFList'", SwipeRefreshLayout.class);
    target.pbLoading = finder.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rlRecentFavouriteFileInfo = finder.findRequiredViewAsType(source, R.id.rlRecentFavouriteFileInfo, "field 'rlRecentFavouriteFileInfo'", RelativeLayout.class);
    target.ivRecentFavouriteFileInfo = finder.findRequiredViewAsType(source, R.id.ivRecentFavouriteFileInfo, "field 'ivRecentFavouriteFileInfo'", ImageView.class);
    target.tvRecentFavouriteFileInfo = finder.findRequiredViewAsType(source, R.id.tvRecentFavouriteFileInfo, "field 'tvRecentFavouriteFileInfo'", TextView.class);
  }

  /**
   * A second call fails at the null check, because the first call sets this.target to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPDFList = null;
    target.srRefreshPDFList = null;
    target.pbLoading = null;
    target.rlRecentFavouriteFileInfo = null;
    target.ivRecentFavouriteFileInfo = null;
    target.tvRecentFavouriteFileInfo = null;

    this.target = null;
  }
}
