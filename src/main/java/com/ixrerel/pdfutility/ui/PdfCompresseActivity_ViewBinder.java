/*
 * bind wraps the activity, finder and source in a PdfCompresseActivity_ViewBinding, whose
 * constructor does every lookup and which serves as the Unbinder.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PdfCompresseActivity_ViewBinder implements ViewBinder<PdfCompresseActivity> {
	@Override
	public Unbinder bind(Finder finder, PdfCompresseActivity target, Object source) {
		return new PdfCompresseActivity_ViewBinding<>(target, finder, source);
	}
}
