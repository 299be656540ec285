/*
 * Binds four RelativeLayout views of an AllFilesSourceFragment and sends a click on any of them to
 * the fragment's OnFileSourceTypeClickListener method. The constructor finds each required view
 * through the Finder, assigns it to the fragment, remembers it privately and installs a debouncing
 * listener. Unbind reverses these steps by nulling the fragment's fields, then detaching each
 * listener through the remembered views. Unbind may run only once per binding.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class AllFilesSourceFragment_ViewBinding<T extends AllFilesSourceFragment> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can detach this listener after the fragment's field is nulled; the
   * other three ClickView fields do the same for their views.
   */
  private View rlFileSourceInternalStorageClickView;

  private View rlFileSourceExternalStorageClickView;

  private View rlFileSourceDropboxClickView;

  private View rlFileSourceMoreLocationsClickView;

  /**
   * The layout must contain all four ids as RelativeLayouts; a missing view or one of another
   * class makes the Finder throw, leaving the earlier fields already assigned.
   */
  public AllFilesSourceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rlFileSourceInternalStorage, "field 'rlFileSourceInternalStorage' and method 'OnFileSourceTypeClickListener'");
    target.rlFileSourceInternalStorage = finder.castView(view, R.id.rlFileSourceInternalStorage, "field 'rlFileSourceInternalStorage'", RelativeLayout.class);
    rlFileSourceInternalStorageClickView = view;
    // All four listeners call the same method with the clicked view, so that method has to
    // distinguish the source by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFileSourceTypeClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFileSourceExternalStorage, "field 'rlFileSourceExternalStorage' and method 'OnFileSourceTypeClickListener'");
    target.rlFileSourceExternalStorage = finder.castView(view, R.id.rlFileSourceExternalStorage, "field 'rlFileSourceExternalStorage'", RelativeLayout.class);
    rlFileSourceExternalStorageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFileSourceTypeClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFileSourceDropbox, "field 'rlFileSourceDropbox' and method 'OnFileSourceTypeClickListener'");
    target.rlFileSourceDropbox = finder.castView(view, R.id.rlFileSourceDropbox, "field 'rlFileSourceDropbox'", RelativeLayout.class);
    rlFileSourceDropboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFileSourceTypeClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFileSourceMoreLocations, "field 'rlFileSourceMoreLocations' and method 'OnFileSourceTypeClickListener'");
    target.rlFileSourceMoreLocations = finder.castView(view, R.id.rlFileSourceMoreLocations, "field 'rlFileSourceMoreLocations'", RelativeLayout.class);
    rlFileSourceMoreLocationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFileSourceTypeClickListener(p0);
      }
    });
  }

  /**
   * Detaches the listeners as well as nulling the fields, because each anonymous listener captures
   * target. A second call throws, because the first call leaves this.target null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFileSourceInternalStorage = null;
    target.rlFileSourceExternalStorage = null;
    target.rlFileSourceDropbox = null;
    target.rlFileSourceMoreLocations = null;

    rlFileSourceInternalStorageClickView.setOnClickListener(null);
    rlFileSourceInternalStorageClickView = null;
    rlFileSourceExternalStorageClickView.setOnClickListener(null);
    rlFileSourceExternalStorageClickView = null;
    rlFileSourceDropboxClickView.setOnClickListener(null);
    rlFileSourceDropboxClickView = null;
    rlFileSourceMoreLocationsClickView.setOnClickListener(null);
    rlFileSourceMoreLocationsClickView = null;

    this.target = null;
  }
}
