/*
 * Looks up the image list, toolbar and empty-list text view in source, stores them in a
 * ConvertedImagesActivity, and clears them again on unbind. No click listeners are attached, so
 * unbind only nulls fields.
 */
package com.ixrerel.pdfutility.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class ConvertedImagesActivity_ViewBinding<T extends ConvertedImagesActivity> implements Unbinder {
  protected T target;

  public ConvertedImagesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvImages = finder.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoFiles = finder.findRequiredViewAsType(source, R.id.tvNoFiles, "field 'tvNoFiles'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check after target was set to null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvImages = null;
    target.toolbar = null;
    target.tvNoFiles = null;

    this.target = null;
  }
}
