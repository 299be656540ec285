/*
 * Gives ButterKnife the factory for an AllFilesSourceFragment: bind constructs
 * AllFilesSourceFragment_ViewBinding, which is also the Unbinder the caller keeps.
 */
package com.ixrerel.pdfutility.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFilesSourceFragment_ViewBinder implements ViewBinder<AllFilesSourceFragment> {
  @Override
  public Unbinder bind(Finder finder, AllFilesSourceFragment target, Object source) {
    return new AllFilesSourceFragment_ViewBinding<>(target, finder, source);
  }
}
