package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageWaterMarkActivity_ViewBinder implements ViewBinder<ImageWaterMarkActivity> {
  /**
   * The returned binding is the only handle for unbinding, so the caller must keep it.
   */
  @Override
  public Unbinder bind(Finder finder, ImageWaterMarkActivity target,
      Object source) {
    return new ImageWaterMarkActivity_ViewBinding<>(target, finder, source);
  }
}
