/*
 * Binds PDFToImageActivity's widgets into its fields: the file-picker and save-as-image buttons,
 * the page-number input with its TextInputLayout, the all-pages and specific-pages radio buttons,
 * the quality and type spinners, the selected-file label and the toolbar. Taps on the two buttons
 * go through debounced listeners to OnSelectFileClick and OnExtractPageClick. unbind clears all
 * ten target fields, then the two listeners, and finally target, which makes any later unbind
 * throw.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class PDFToImageActivity_ViewBinding<T extends PDFToImageActivity> implements Unbinder {
	protected T target;

	private View btSelectFileView;
	/**
	 * Kept alongside target.btSavePageAsImage because unbind nulls that field before it detaches
	 * the listener and needs this reference to do so.
	 */
	private View btSavePageAsImageView;

	public PDFToImageActivity_ViewBinding(final T target, Finder finder, Object source) {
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
		// The button's field name and its handler name differ, so the description string names
		// both; it appears in the error if btnSavePageAsImage is missing.
		view = finder.findRequiredView(source, R.id.btnSavePageAsImage, "field 'btSavePageAsImage' and method 'OnExtractPageClick'");
		target.btSavePageAsImage = finder.castView(view, R.id.btnSavePageAsImage, "field 'btSavePageAsImage'", Button.class);
		btSavePageAsImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnExtractPageClick();
			}
		});
		target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
		target.etPageNo = finder.findRequiredViewAsType(source, R.id.etPageNo, "field 'etPageNo'", EditText.class);
		target.rbAllPages = finder.findRequiredViewAsType(source, R.id.rbAllPages, "field 'rbAllPages'", RadioButton.class);
		target.rbSpecificPages = finder.findRequiredViewAsType(source, R.id.rbSpecificPages, "field 'rbSpecificPages'", RadioButton.class);
		// tilPageNo comes from the textInputLayoutNoOfPages id and etPageNo from the etPageNo id;
		// the two are looked up separately, so nothing here checks that the text field sits inside
		// that layout.
		target.tilPageNo = finder.findRequiredViewAsType(source, R.id.textInputLayoutNoOfPages, "field 'tilPageNo'", TextInputLayout.class);
		target.spImageQuality = finder.findRequiredViewAsType(source, R.id.spImageQuality, "field 'spImageQuality'", Spinner.class);
		target.spImageType = finder.findRequiredViewAsType(source, R.id.spImageType, "field 'spImageType'", Spinner.class);
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.btSelectFile = null;
		target.btSavePageAsImage = null;
		target.tvSelectedFile = null;
		target.etPageNo = null;
		target.rbAllPages = null;
		target.rbSpecificPages = null;
		target.tilPageNo = null;
		target.spImageQuality = null;
		target.spImageType = null;
		target.toolbar = null;

		btSelectFileView.setOnClickListener(null);
		btSelectFileView = null;
		btSavePageAsImageView.setOnClickListener(null);
		btSavePageAsImageView = null;

		this.target = null;
	}
}
