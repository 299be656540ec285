/*
 * Builds an ImageWatermarkActivity_ViewBinding for the target, which binds its views at once, and
 * returns it as the Unbinder that undoes them.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageWatermarkActivity_ViewBinder implements ViewBinder<ImageWatermarkActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageWatermarkActivity target,
      Object source) {
    return new ImageWatermarkActivity_ViewBinding<>(target, finder, source);
  }
}
