/*
 * Factory the view-binding library calls to bind an AddBackgroundColorActivity; it returns a new
 * binding over the given source.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBackgroundColorActivity_ViewBinder implements ViewBinder<AddBackgroundColorActivity> {
    @Override
    public Unbinder bind(Finder finder, AddBackgroundColorActivity target, Object source) {
        return new AddBackgroundColorActivity_ViewBinding<>(target, finder, source);
    }
}
