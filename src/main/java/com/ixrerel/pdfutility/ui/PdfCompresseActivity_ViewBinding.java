/*
 * Binds PdfCompresseActivity's select-file and action buttons, selected-file label and toolbar
 * into its fields. Debounced taps on the two buttons go to OnSelectFileClick and OnSplitFileClick.
 * unbind nulls the four fields, detaches both listeners and clears target; a second call throws
 * IllegalStateException.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class PdfCompresseActivity_ViewBinding<T extends PdfCompresseActivity> implements Unbinder {
	protected T target;

	private View btSelectFileView;
	private View btSplitFileView;

	public PdfCompresseActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
		target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
		btSelectFileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnSelectFileClick();
			}
		});
		// The action button is looked up under the btn2SidePagePDF id but stored in btSplitFile
		// and wired to OnSplitFileClick, so renaming that layout id means changing both calls
		// here.
		view = finder.findRequiredView(source, R.id.btn2SidePagePDF, "field 'btSplitFile' and method 'OnSplitFileClick'");
		target.btSplitFile = finder.castView(view, R.id.btn2SidePagePDF, "field 'btSplitFile'", Button.class);
		btSplitFileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnSplitFileClick();
			}
		});
		target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// This null check is the only guard against a double unbind; without it a second call
		// would fail on the already nulled btSelectFileView instead of giving a clear message.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.btSelectFile = null;
		target.btSplitFile = null;
		target.tvSelectedFile = null;
		target.toolbar = null;

		btSelectFileView.setOnClickListener(null);
		btSelectFileView = null;
		btSplitFileView.setOnClickListener(null);
		btSplitFileView = null;

		this.target = null;
	}
}
