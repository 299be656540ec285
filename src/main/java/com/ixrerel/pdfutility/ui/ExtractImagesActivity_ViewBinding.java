/*
 * Binds the extract-images screen into an ExtractImagesActivity. The select-file button and the
 * extract-images button are found, cast and given debounced listeners that call OnSelectFileClick
 * and OnExtractImagesClick. The label and toolbar are bound without listeners. unbind clears
 * everything once and then nulls target.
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

public class ExtractImagesActivity_ViewBinding<T extends ExtractImagesActivity> implements Unbinder {
  protected T target;

  /**
   * Select-file button, held so unbind can detach its listener.
   */
  private View view2131296352;

  /**
   * Extract-images button, held for the same reason.
   */
  private View view2131296344;

  public ExtractImagesActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    view = finder.findRequiredView(source, R.id.btnExtractImages, "field 'btExtractImages' and method 'OnExtractImagesClick'");
    target.btExtractImages = finder.castView(view, R.id.btnExtractImages, "field 'btExtractImages'", Button.class);
    view2131296344 = view;
    // Debounced like the select-file button, so a fast second tap before clicks are re-enabled
    // does not start another extraction call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnExtractImagesClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.btExtractImages = null;
    target.tvSelectedFile = null;
    target.toolbar = null;

    // Listeners are removed after the target's fields are nulled but before target itself is
    // dropped.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;

    this.target = null;
  }
}
