/*
 * Creates an EditMetadataActivity_ViewBinding for the given finder, activity and source, and
 * returns it as the Unbinder that later releases those views.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditMetadataActivity_ViewBinder implements ViewBinder<EditMetadataActivity> {
  @Override
  public Unbinder bind(Finder finder, EditMetadataActivity target, Object source) {
    return new EditMetadataActivity_ViewBinding<>(target, finder, source);
  }
}
