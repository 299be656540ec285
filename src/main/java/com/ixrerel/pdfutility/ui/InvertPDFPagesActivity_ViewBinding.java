/*
 * Connects an InvertPDFPagesActivity's layout widgets to its fields and routes two button taps to
 * its handlers, then undoes all of it on request. The constructor looks up each required view in
 * source, casts it into the target's field and attaches debounced click listeners. unbind clears
 * the same fields and listeners. unbind must come after construction and can run only once,
 * because a second call finds target null and throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class InvertPDFPagesActivity_ViewBinding<T extends InvertPDFPagesActivity> implements Unbinder {
	/**
	 * Held until unbind so the state check can tell whether the bindings are still live; it is set
	 * to null as the last unbind step.
	 */
	protected T target;

	/**
	 * Kept only so unbind can detach the listener, which captures target and would otherwise keep
	 * the activity reachable from the button.
	 */
	private View btSelectFileView;
	private View btDeletePageView;

	public InvertPDFPagesActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredView fails with an error naming this field and method when the id is absent
		// from source, so a layout without btnSelectFile stops binding here.
		view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
		target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
		btSelectFileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnSelectFileClick();
			}
		});
		view = finder.findRequiredView(source, R.id.btnDeletePage, "field 'btDeletePage' and method 'OnDeletePageClick'");
		target.btDeletePage = finder.castView(view, R.id.btnDeletePage, "field 'btDeletePage'", Button.class);
		btDeletePageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnDeletePageClick();
			}
		});
		target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
		target.etDeletePageAt = finder.findRequiredViewAsType(source, R.id.etDeleteAt, "field 'etDeletePageAt'", EditText.class);
		target.tilDeleteAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutDeleteAt, "field 'tilDeleteAt'", TextInputLayout.class);
		target.cbSaveNewFile = finder.findRequiredViewAsType(source, R.id.cbSaveNewFile, "field 'cbSaveNewFile'", CheckBox.class);
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.btSelectFile = null;
		target.btDeletePage = null;
		target.tvSelectedFile = null;
		target.etDeletePageAt = null;
		target.tilDeleteAt = null;
		target.cbSaveNewFile = null;
		target.toolbar = null;

		btSelectFileView.setOnClickListener(null);
		btSelectFileView = null;
		btDeletePageView.setOnClickListener(null);
		btDeletePageView = null;

		this.target = null;
	}
}
