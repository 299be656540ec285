/*
 * Gives ButterKnife a factory that builds the binding which fills a ContentFragment's view fields
 * from a source.
 */
package com.ixrerel.pdfutility.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentFragment_ViewBinder implements ViewBinder<ContentFragment> {
  @Override
  public Unbinder bind(Finder finder, ContentFragment target, Object source) {
    return new ContentFragment_ViewBinding<>(target, finder, source);
  }
}
