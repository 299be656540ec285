/*
 * ButterKnife calls this factory to bind a ReorderPagesActivity; it creates the binding, whose
 * unbind later releases the views.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReorderPagesActivity_ViewBinder implements ViewBinder<ReorderPagesActivity> {
    @Override
    public Unbinder bind(Finder finder, ReorderPagesActivity target, Object source) {
        return new ReorderPagesActivity_ViewBinding<>(target, finder, source);
    }
}
