/*
 * Builds an InvertPDFPagesActivity_ViewBinding for the target, which binds its views at once, and
 * returns it as the Unbinder that undoes them.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvertPDFPagesActivity_ViewBinder implements ViewBinder<InvertPDFPagesActivity> {
  @Override
  public Unbinder bind(Finder finder, InvertPDFPagesActivity target,
      Object source) {
    return new InvertPDFPagesActivity_ViewBinding<>(target, finder, source);
  }
}
