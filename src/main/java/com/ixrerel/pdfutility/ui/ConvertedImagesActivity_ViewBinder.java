/*
 * Creates a ConvertedImagesActivity_ViewBinding for the given finder, activity and source, and
 * returns it as the Unbinder that later releases those views.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConvertedImagesActivity_ViewBinder implements ViewBinder<ConvertedImagesActivity> {
  @Override
  public Unbinder bind(Finder finder, ConvertedImagesActivity target, Object source) {
    return new ConvertedImagesActivity_ViewBinding<>(target, finder, source);
  }
}
