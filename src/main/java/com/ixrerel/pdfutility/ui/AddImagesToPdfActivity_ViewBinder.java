/*
 * Factory for AddImagesToPdfActivity bindings; bind returns a new Unbinder that holds the
 * activity's filled view fields.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddImagesToPdfActivity_ViewBinder implements ViewBinder<AddImagesToPdfActivity> {
    @Override
    public Unbinder bind(Finder finder, AddImagesToPdfActivity target, Object source) {
        return new AddImagesToPdfActivity_ViewBinding<>(target, finder, source);
    }
}
