/*
 * Binds the delete-pages screen's views into a DeletePagesActivity. Each required view is found in
 * source and cast before it is stored on target. The select-file and delete-page buttons also get
 * debounced click listeners that forward to OnSelectFileClick and OnDeletePageClick. unbind
 * reverses this once: it clears the fields and the two listeners and then drops target.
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

public class DeletePagesActivity_ViewBinding<T extends DeletePagesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the select-file button so its listener can be removed in unbind.
   */
  private View view2131296352;

  /**
   * Holds the delete-page button for the same listener removal.
   */
  private View view2131296343;

  public DeletePagesActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    // The delete-page button is bound before the text fields. Each lookup is independent, so this
    // order only changes which missing view is reported first.
    view = finder.findRequiredView(source, R.id.btnDeletePage, "field 'btDeletePage' and method 'OnDeletePageClick'");
    target.btDeletePage = finder.castView(view, R.id.btnDeletePage, "field 'btDeletePage'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDeletePageClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    target.etDeletePageAt = finder.findRequiredViewAsType(source, R.id.etDeleteAt, "field 'etDeletePageAt'", EditText.class);
    // The input layout is bound separately from the edit text it wraps, so the activity can reach
    // both.
    target.tilDeleteAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutDeleteAt, "field 'tilDeleteAt'", TextInputLayout.class);
    target.cbSaveNewFile = finder.findRequiredViewAsType(source, R.id.cbSaveNewFile, "field 'cbSaveNewFile'", CheckBox.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is nulled only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.btDeletePage = null;
    target.tvSelectedFile = null;
    target.etDeletePageAt = null;
    target.tilDeleteAt = null;
    target.cbSaveNewFile = null;
    target.toolbar = null;

    // Removing these listeners stops taps that arrive after unbind from calling handlers on an
    // activity whose fields are now null.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
