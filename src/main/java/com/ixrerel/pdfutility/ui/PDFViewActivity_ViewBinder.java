/*
 * Gives ButterKnife a new PDFViewActivity_ViewBinding for the target; that object does the lookups
 * and acts as the Unbinder.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PDFViewActivity_ViewBinder implements ViewBinder<PDFViewActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PDFViewActivity target, Object source) {
    return new PDFViewActivity_ViewBinding<>(target, finder, source);
  }
}
