/*
 * bind hands the finder, activity and source to a new Main2Activity_ViewBinding, which does every
 * lookup and is returned as the Unbinder.
 */
package com.ixrerel.pdfutility.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Main2Activity_ViewBinder implements ViewBinder<Main2Activity> {
	@Override
	public Unbinder bind(Finder finder, Main2Activity target, Object source) {
		return new Main2Activity_ViewBinding<>(target, finder, source);
	}
}
