/*
 * Attaches the views of a Main3Activity layout to the activity's fields and routes clicks on five
 * of them to the activity's OnClickListener method, then detaches everything again in unbind. The
 * constructor looks up each view through the Finder from the given source and stores it on the
 * target. For each clickable view it also keeps a private reference and installs a debouncing
 * listener. Unbind must be called at most once, because the first call sets target to null and a
 * second call then fails its check.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.ixrerel.pdfutility.R;

/**
 * The bound type is generic, so any subclass of Main3Activity can be bound by these same lookups.
 */
public class Main3Activity_ViewBinding<T extends Main3Activity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's rlAddToFavourite field so unbind can still remove the listener
   * after that field is nulled; the other four ClickView fields serve the same purpose for their
   * views.
   */
  private View rlAddToFavouriteClickView;

  private View rlShareClickView;

  private View rlRenameClickView;

  private View rlDeleteClickView;

  private View fabOpenFileManagerClickView;

  /**
   * Every lookup is required: if the layout lacks an id, or the view found is not of the requested
   * class, the Finder throws and construction stops partway, with the fields assigned before that
   * point already set on the target.
   */
  public Main3Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewBackground = finder.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.llBottomSheet = finder.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
    View view;
    // The description names both the field and the handler method, so a failure message points at
    // both uses of this view.
    view = finder.findRequiredView(source, R.id.rlAddToFavourite, "field 'rlAddToFavourite' and method 'OnClickListener'");
    target.rlAddToFavourite = finder.castView(view, R.id.rlAddToFavourite, "field 'rlAddToFavourite'", RelativeLayout.class);
    rlAddToFavouriteClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, and it passes
    // the clicked view on so the shared handler can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'OnClickListener'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRename, "field 'rlRename' and method 'OnClickListener'");
    target.rlRename = finder.castView(view, R.id.rlRename, "field 'rlRename'", RelativeLayout.class);
    rlRenameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'OnClickListener'");
    target.rlDelete = finder.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteClickView = view;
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
    // The floating button shares OnClickListener with the four RelativeLayout rows, so that method
    // receives clicks from five distinct views.
    view = finder.findRequiredView(source, R.id.fabOpenFileManager, "field 'fabOpenFileManager' and method 'OnClickListener'");
    target.fabOpenFileManager = finder.castView(view, R.id.fabOpenFileManager, "field 'fabOpenFileManager'", FloatingActionButton.class);
    fabOpenFileManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
  }

  /**
   * Nulls the target's view fields so the activity holds no views after unbinding, then detaches
   * each click listener, since every anonymous listener captures target. Example: on a second
   * call, this.target is already null at the check, so the call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewBackground = null;
    target.toolbar = null;
    target.navigationView = null;
    target.drawer = null;
    target.navigation = null;
    target.llBottomSheet = null;
    target.rlAddToFavourite = null;
    target.rlShare = null;
    target.rlRename = null;
    target.rlDelete = null;
    target.ivAddToFavourite = null;
    target.tvAddToFavourite = null;
    target.tvPDFName = null;
    target.tvPDFInfo = null;
    target.fabOpenFileManager = null;

    // Listener removal goes through the privately held views because the target's matching fields
    // were cleared just above.
    rlAddToFavouriteClickView.setOnClickListener(null);
    rlAddToFavouriteClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    rlRenameClickView.setOnClickListener(null);
    rlRenameClickView = null;
    rlDeleteClickView.setOnClickListener(null);
    rlDeleteClickView = null;
    fabOpenFileManagerClickView.setOnClickListener(null);
    fabOpenFileManagerClickView = null;

    this.target = null;
  }
}
