/*
 * Binds an ImagesToPdfActivity to its layout: an add-images label and a create button get
 * debounced click listeners that call OnSelectFileClick and OnGeneratePDFClick, while the
 * selected-file recycler view and the toolbar are only stored. unbind clears the four fields,
 * detaches both listeners and then the target, and it throws if run again.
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

public class ImagesToPdfActivity_ViewBinding<T extends ImagesToPdfActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners from the two clickable views.
   */
  private View tvAddImagesView;
  private View fabCreatePdfFileView;

  public ImagesToPdfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A TextView, not a button, starts file selection; setting a click listener also makes the
    // view clickable.
    view = finder.findRequiredView(source, R.id.tvAddImages, "field 'tvAddImages' and method 'OnSelectFileClick'");
    target.tvAddImages = finder.castView(view, R.id.tvAddImages, "field 'tvAddImages'", TextView.class);
    tvAddImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rvSelectedFileList, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.fabCreatePdfFile, "field 'fabCreatePdfFile' and method 'OnGeneratePDFClick'");
    target.fabCreatePdfFile = finder.castView(view, R.id.fabCreatePdfFile, "field 'fabCreatePdfFile'", FloatingActionButton.class);
    fabCreatePdfFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGeneratePDFClick();
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddImages = null;
    target.mRecyclerView = null;
    target.fabCreatePdfFile = null;
    target.toolbar = null;

    // Detaching the listeners removes the references to the target that the captured listeners
    // hold.
    tvAddImagesView.setOnClickListener(null);
    tvAddImagesView = null;
    fabCreatePdfFileView.setOnClickListener(null);
    fabCreatePdfFileView = null;

    this.target = null;
  }
}
