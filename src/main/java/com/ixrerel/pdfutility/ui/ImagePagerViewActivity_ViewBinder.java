/*
 * Builds an ImagePagerViewActivity_ViewBinding for the target, which binds its views at once, and
 * returns it as the Unbinder that undoes them.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePagerViewActivity_ViewBinder implements ViewBinder<ImagePagerViewActivity> {
  @Override
  public Unbinder bind(Finder finder, ImagePagerViewActivity target,
      Object source) {
    return new ImagePagerViewActivity_ViewBinding<>(target, finder, source);
  }
}
