/*
 * Binds a FilesDirectoryActivity to its layout: the toolbar, a background view, a bottom-sheet
 * container, four action rows, and labels and an icon are looked up and stored in the target's
 * fields. All four action rows send their clicks to the target's single OnClickListener method
 * along with the clicked view, so that method can tell them apart only by the view it receives.
 * unbind clears the fields and detaches the four listeners, and it throws if called a second time.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class FilesDirectoryActivity_ViewBinding<T extends FilesDirectoryActivity> implements Unbinder {
  protected T target;

  /**
   * Only the four clickable rows are kept, because they are the only views with listeners that
   * unbind must remove.
   */
  private View rlAddToFavouriteView;
  private View rlShareView;
  private View rlRenameView;
  private View rlDeleteView;

  public FilesDirectoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.viewBackground = finder.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.llBottomSheet = finder.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rlAddToFavourite, "field 'rlAddToFavourite' and method 'OnClickListener'");
    target.rlAddToFavourite = finder.castView(view, R.id.rlAddToFavourite, "field 'rlAddToFavourite'", RelativeLayout.class);
    rlAddToFavouriteView = view;
    // Each debounced listener passes p0, which is the clicked row itself, to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'OnClickListener'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRename, "field 'rlRename' and method 'OnClickListener'");
    target.rlRename = finder.castView(view, R.id.rlRename, "field 'rlRename'", RelativeLayout.class);
    rlRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'OnClickListener'");
    target.rlDelete = finder.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    target.ivAddToFavourite = finder.findRequiredViewAsType(source, R.id.ivAddToFavourite, "field 'ivAddToFavourite'", ImageView.class);
    target.tvAddToFavourite = finder.findRequiredViewAsType(source, R.id.tvAddToFavourite, "field 'tvAddToFavourite'", TextView.class);
    target.tvPDFName = finder.findRequiredViewAsType(source, R.id.tvPDFTitle, "field 'tvPDFName'", TextView.class);
    target.tvPDFInfo = finder.findRequiredViewAsType(source, R.id.tvPDFInfo, "field 'tvPDFInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewBackground = null;
    target.llBottomSheet = null;
    target.rlAddToFavourite = null;
    target.rlShare = null;
    target.rlRename = null;
    target.rlDelete = null;
    target.ivAddToFavourite = null;
    target.tvAddToFavourite = null;
    target.tvPDFName = null;
    target.tvPDFInfo = null;

    // Detaching the listeners ends the rows' hold on the target through the captured listeners.
    rlAddToFavouriteView.setOnClickListener(null);
    rlAddToFavouriteView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlRenameView.setOnClickListener(null);
    rlRenameView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;

    // Cleared last, so any later call fails the check at the top.
    this.target = null;
  }
}
