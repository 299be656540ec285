/*
 * Gives ButterKnife the factory for a Main3Activity: bind constructs Main3Activity_ViewBinding,
 * which also serves as the returned Unbinder.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Main3Activity_ViewBinder implements ViewBinder<Main3Activity> {
  @Override
  public Unbinder bind(Finder finder, Main3Activity target, Object source) {
    return new Main3Activity_ViewBinding<>(target, finder, source);
  }
}
