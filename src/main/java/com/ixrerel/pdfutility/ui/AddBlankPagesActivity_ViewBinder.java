/*
 * Factory for AddBlankPagesActivity bindings; each bind call builds a new binding that looks up
 * views from the source.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddBlankPagesActivity_ViewBinder implements ViewBinder<AddBlankPagesActivity> {
    @Override
    public Unbinder bind(Finder finder, AddBlankPagesActivity target, Object source) {
        return new AddBlankPagesActivity_ViewBinding<>(target, finder, source);
    }
}
