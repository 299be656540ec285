/*
 * Hooks MergePdfActivity's selected-file list, merge button, toolbar and add-PDF text into its
 * fields. Taps on the merge button go to OnMergeFileClick and taps on the text view go to
 * OnSelectFileClick. Both use DebouncingOnClickListener, which ignores a further click until the
 * reset it posted to the main thread after the previous click has run. unbind clears the four
 * fields, detaches both listeners and nulls target, so a second call throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

public class MergePdfActivity_ViewBinding<T extends MergePdfActivity> implements Unbinder {
	protected T target;

	private View mergeFileView;
	private View addPdfView;

	public MergePdfActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rvSelectedFileList, "field 'mRecyclerView'", RecyclerView.class);
		view = finder.findRequiredView(source, R.id.fabMergeFile, "field 'fabMergeFile' and method 'OnMergeFileClick'");
		target.fabMergeFile = finder.castView(view, R.id.fabMergeFile, "field 'fabMergeFile'", FloatingActionButton.class);
		mergeFileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnMergeFileClick();
			}
		});
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// castView accepts any TextView subclass at tvAddPdf, such as a Button, but fails for
		// other widget types.
		view = finder.findRequiredView(source, R.id.tvAddPdf, "field 'tvAddPdf' and method 'OnSelectFileClick'");
		target.tvAddPdf = finder.castView(view, R.id.tvAddPdf, "field 'tvAddPdf'", TextView.class);
		addPdfView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnSelectFileClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mRecyclerView = null;
		target.fabMergeFile = null;
		target.toolbar = null;
		target.tvAddPdf = null;

		mergeFileView.setOnClickListener(null);
		mergeFileView = null;
		addPdfView.setOnClickListener(null);
		addPdfView = null;

		this.target = null;
	}
}
