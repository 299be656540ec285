/*
 * Builds a FilesDirectoryActivity_ViewBinding, which does every lookup and listener hookup at
 * once, and returns it as the Unbinder for later cleanup.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilesDirectoryActivity_ViewBinder implements ViewBinder<FilesDirectoryActivity> {
  @Override
  public Unbinder bind(Finder finder, FilesDirectoryActivity target,
      Object source) {
    return new FilesDirectoryActivity_ViewBinding<>(target, finder, source);
  }
}
