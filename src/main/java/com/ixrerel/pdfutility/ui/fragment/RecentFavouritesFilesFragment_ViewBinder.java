/*
 * Gives ButterKnife the factory for a RecentFavouritesFilesFragment: bind constructs
 * RecentFavouritesFilesFragment_ViewBinding, which is also the Unbinder returned to the caller.
 */
package com.ixrerel.pdfutility.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentFavouritesFilesFragment_ViewBinder implements ViewBinder<RecentFavouritesFilesFragment> {
  @Override
  public Unbinder bind(Finder finder, RecentFavouritesFilesFragment target, Object source) {
    return new RecentFavouritesFilesFragment_ViewBinding<>(target, finder, source);
  }
}
