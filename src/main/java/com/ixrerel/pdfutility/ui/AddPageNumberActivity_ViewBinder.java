/*
 * Factory for AddPageNumberActivity bindings; each bind call returns a new binding built from the
 * given source.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPageNumberActivity_ViewBinder implements ViewBinder<AddPageNumberActivity> {
    @Override
    public Unbinder bind(Finder finder, AddPageNumberActivity target, Object source) {
        return new AddPageNumberActivity_ViewBinding<>(target, finder, source);
    }
}
