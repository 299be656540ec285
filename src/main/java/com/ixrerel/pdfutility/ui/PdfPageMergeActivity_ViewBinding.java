/*
 * Binds PdfPageMergeActivity's select-file and generate buttons, selected-file label and toolbar
 * into its fields; taps on the buttons reach OnSelectFileClick and OnGenerateClick through
 * debounced listeners. The constructor must find every id, or binding stops with an error. unbind
 * then reverses the binding once, clearing fields, listeners and target in that order.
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

public class PdfPageMergeActivity_ViewBinding<T extends PdfPageMergeActivity> implements Unbinder {
	protected T target;

	private View btSelectFileView;
	private View bt2SidePagePDFView;

	public PdfPageMergeActivity_ViewBinding(final T target, Finder finder, Object source) {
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
		// The generate button uses the btn2SidePagePDF id, which the compress screen also binds to
		// its split button, so the layout in source decides which widget is found.
		view = finder.findRequiredView(source, R.id.btn2SidePagePDF, "field 'bt2SidePagePDF' and method 'OnGenerateClick'");
		target.bt2SidePagePDF = finder.castView(view, R.id.btn2SidePagePDF, "field 'bt2SidePagePDF'", Button.class);
		bt2SidePagePDFView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnGenerateClick();
			}
		});
		target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.btSelectFile = null;
		target.bt2SidePagePDF = null;
		target.tvSelectedFile = null;
		target.toolbar = null;

		btSelectFileView.setOnClickListener(null);
		btSelectFileView = null;
		// Removing the listener drops the view's link to the activity captured in the anonymous
		// class.
		bt2SidePagePDFView.setOnClickListener(null);
		bt2SidePagePDFView = null;

		this.target = null;
	}
}
