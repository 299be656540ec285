/*
 * Gives ButterKnife a binder for AllFilesFragment; bind just constructs an
 * AllFilesFragment_ViewBinding, which does the actual view lookups.
 */
package com.ixrerel.pdfutility.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFilesFragment_ViewBinder
    implements ViewBinder<AllFilesFragment> {
  @Override
  public Unbinder bind(Finder finder, AllFilesFragment target, Object source) {
    return new AllFilesFragment_ViewBinding<>(target, finder, source);
  }
}
