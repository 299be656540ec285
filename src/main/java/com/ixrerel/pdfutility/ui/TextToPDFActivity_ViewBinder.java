/*
 * ButterKnife entry point for TextToPDFActivity: bind builds its binding from the Finder and
 * source and returns it as the Unbinder.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextToPDFActivity_ViewBinder implements ViewBinder<TextToPDFActivity> {
  @Override public Unbinder bind(Finder finder, TextToPDFActivity target, Object source) {
    return new TextToPDFActivity_ViewBinding<>(target, finder, source);
  }
}
