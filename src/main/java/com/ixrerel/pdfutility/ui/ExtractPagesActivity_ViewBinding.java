/*
 * Binds the extract-pages screen's views into an ExtractPagesActivity. The select-file and
 * extract-page buttons get debounced click listeners that forward to OnSelectFileClick and
 * OnExtractPageClick. The label, page-number edit text, its input layout and the toolbar are only
 * looked up and cast. unbind runs once, clearing fields and listeners and then dropping target.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class ExtractPagesActivity_ViewBinding<T extends ExtractPagesActivity> implements Unbinder {
  protected T target;

  /**
   * Select-file button, kept so unbind can remove its listener.
   */
  private View view2131296352;

  /**
   * Extract-page button, kept for the same cleanup.
   */
  private View view2131296345;

  public ExtractPagesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    // The same local view is reassigned for the second clickable button after the first one's
    // listener is set.
    view = finder.findRequiredView(source, R.id.btnExtractPage, "field 'btExtractPage' and method 'OnExtractPageClick'");
    target.btExtractPage = finder.castView(view, R.id.btnExtractPage, "field 'btExtractPage'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnExtractPageClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    // The edit text and its input layout are separate views with separate ids, each bound on its
    // own.
    target.etExtractPageAt = finder.findRequiredViewAsType(source, R.id.etExtractAt, "field 'etExtractPageAt'", EditText.class);
    target.tilExtractAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutExtractAt, "field 'tilExtractAt'", TextInputLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.btExtractPage = null;
    target.tvSelectedFile = null;
    target.etExtractPageAt = null;
    target.tilExtractAt = null;
    target.toolbar = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    // After this the binding holds no views, and only the final step below remains.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
