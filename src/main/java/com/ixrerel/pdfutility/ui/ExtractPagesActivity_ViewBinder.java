/*
 * Creates an ExtractPagesActivity_ViewBinding for the given finder, activity and source, and
 * returns it as the Unbinder that later releases those views.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExtractPagesActivity_ViewBinder implements ViewBinder<ExtractPagesActivity> {
  @Override
  public Unbinder bind(Finder finder, ExtractPagesActivity target, Object source) {
    return new ExtractPagesActivity_ViewBinding<>(target, finder, source);
  }
}
