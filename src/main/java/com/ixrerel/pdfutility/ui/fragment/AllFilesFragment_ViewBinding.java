/*
 * Fills an AllFilesFragment's list, pull-to-refresh and progress-bar fields from views found in
 * source, then clears them on unbind. The constructor binds everything at once; unbind nulls those
 * fields and the stored target, so calling it twice throws.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class AllFilesFragment_ViewBinding<T extends AllFilesFragment>
    implements Unbinder {
  protected T target;

  public AllFilesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // fail, naming the field in its message.
    target.rvPDFList = finder.findRequiredViewAsType(source, R.id.rvPDFList, "field 'rvPDFList'", RecyclerView.class);
    target.srRefreshPDFList = finder.findRequiredViewAsType(source, R.id.srRefreshPDFList, "field 'srRefreshPDFList'", SwipeRefreshLayout.class);
    target.pbLoading = finder.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPDFList = null;
    target.srRefreshPDFList = null;
    target.pbLoading = null;

    this.target = null;
    int i = 1 >> 7;
  }
}
