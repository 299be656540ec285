/*
 * Finds each view of PDFViewActivity's layout, stores it in the matching field and routes clicks
 * on the six option buttons to the activity's OnClickListener; unbind undoes all of it. unbind
 * works once: a second call finds target null and throws IllegalStateException. Clicks pass
 * through DebouncingOnClickListener, which ButterKnife uses to drop rapid repeat clicks.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrerel.pdfutility.R;

public class PDFViewActivity_ViewBinding<T extends PDFViewActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here so that unbind can clear its listener after the target's
   * fields are nulled.
   */
  private View view2131296450;

  private View view2131296444;

  private View view2131296438;

  private View view2131296435;

  private View view2131296448;

  private View view2131296449;

  public PDFViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
    // description names the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llOption = finder.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    // Clickable views are fetched and cast in two steps so that the same view object is stored in
    // the field, kept here and given the listener.
    view = finder.findRequiredView(source, R.id.ivPageStyle, "field 'ivPageStyle' and method 'OnClickListener'");
    target.ivPageStyle = finder.castView(view, R.id.ivPageStyle, "field 'ivPageStyle'", ImageView.class);
    view2131296450 = view;
    // Every button calls the same target method; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivJumpPage, "field 'ivJumpPage' and method 'OnClickListener'");
    target.ivJumpPage = finder.castView(view, R.id.ivJumpPage, "field 'ivJumpPage'", ImageView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent' and method 'OnClickListener'");
    target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'", ImageView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBookmark, "field 'ivBookmark' and method 'OnClickListener'");
    target.ivBookmark = finder.castView(view, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNightMode, "field 'ivNightMode' and method 'OnClickListener'");
    target.ivNightMode = finder.castView(view, R.id.ivNightMode, "field 'ivNightMode'", ImageView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPDFTools, "field 'ivPDFTools' and method 'OnClickListener'");
    target.ivPDFTools = finder.castView(view, R.id.ivPDFTools, "field 'ivPDFTools'", ImageView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    target.tvPageNo = finder.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below are already cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so that it stops holding the layout's views.
    target.toolbar = null;
    target.pdfView = null;
    target.llOption = null;
    target.ivPageStyle = null;
    target.ivJumpPage = null;
    target.ivContent = null;
    target.ivBookmark = null;
    target.ivNightMode = null;
    target.ivPDFTools = null;
    target.tvPageNo = null;

    // Each anonymous listener captures target, so the listeners are removed before the view
    // references are dropped.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;

    // A null target marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
