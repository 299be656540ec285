/*
 * Binds MainActivity's menu grid, toolbar, navigation view and drawer layout into its fields with
 * typed required lookups. No listeners are attached, so unbind only clears those four fields and
 * drops target; calling it twice throws IllegalStateException.
 */
package com.ixrerel.pdfutility.ui;

import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.navigation.NavigationView;
import com.ixrerel.pdfutility.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
	protected T target;

	public MainActivity_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// Each lookup fails with an error naming the field if the id is missing or the widget has
		// the wrong type.
		target.gvMenu = finder.findRequiredViewAsType(source, R.id.gvMenu, "field 'gvMenu'", GridView.class);
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.navigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
		target.drawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.gvMenu = null;
		target.toolbar = null;
		target.navigationView = null;
		target.drawer = null;

		this.target = null;
	}
}
