/*
 * Creates an ExtractTextActivity_ViewBinding for the given finder, activity and source, and
 * returns it as the Unbinder that later releases those views.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExtractTextActivity_ViewBinder implements ViewBinder<ExtractTextActivity> {
  @Override
  public Unbinder bind(Finder finder, ExtractTextActivity target, Object source) {
    return new ExtractTextActivity_ViewBinding<>(target, finder, source);
  }
}
