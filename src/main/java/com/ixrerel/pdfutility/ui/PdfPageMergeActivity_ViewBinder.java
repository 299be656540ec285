/*
 * bind returns a new PdfPageMergeActivity_ViewBinding, which does all view lookups in its
 * constructor and acts as the Unbinder the caller keeps.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PdfPageMergeActivity_ViewBinder implements ViewBinder<PdfPageMergeActivity> {
	@Override
	public Unbinder bind(Finder finder, PdfPageMergeActivity target, Object source) {
		return new PdfPageMergeActivity_ViewBinding<>(target, finder, source);
	}
}
