/*
 * Wires the PDF reader screen of Main2Activity by assigning fourteen widgets into its fields. Five
 * image views (page style, jump page, content, bookmark, night mode) all forward taps to the
 * single target.OnClickListener and pass it the tapped view. The constructor does the lookups and
 * listener setup in layout order. unbind reverses this by clearing the fields, detaching the five
 * listeners and finally dropping target, so a second call throws IllegalStateException instead of
 * touching views that are already cleared.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.customview.WrappingViewPagerNew;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {
	protected T target;

	/**
	 * The five clickable views are stored apart from the target's typed fields because unbind
	 * nulls those fields first and still needs these references to remove the listeners.
	 */
	private View pageStyleView;
	private View jumpPageView;
	private View contentView;
	private View bookmarkView;
	private View nightModeView;

	/**
	 * target is final so the anonymous click listeners can capture it; the views keep the activity
	 * reachable through those listeners until unbind detaches them.
	 */
	public Main2Activity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.clPDFReaderMainParent = finder.findRequiredViewAsType(source, R.id.clPDFReaderMainParent, "field 'clPDFReaderMainParent'", CoordinatorLayout.class);
		target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
		target.tvPageNo = finder.findRequiredViewAsType(source, R.id.tvPageNo, "field 'tvPageNo'", TextView.class);
		target.llOption = finder.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
		target.rlPDFViewParent = finder.findRequiredViewAsType(source, R.id.rlPDFViewParent, "field 'rlPDFViewParent'", RelativeLayout.class);
		// Lookup and cast are separate here because the same raw view must both fill ivPageStyle
		// and receive a listener; castView fails with a message naming the field if the widget is
		// not an ImageView.
		view = finder.findRequiredView(source, R.id.ivPageStyle, "field 'ivPageStyle' and method 'OnClickListener'");
		target.ivPageStyle = finder.castView(view, R.id.ivPageStyle, "field 'ivPageStyle'", ImageView.class);
		pageStyleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// Passing clickedView is the only way the shared handler can tell which of the
				// five icons was tapped, since every listener calls the same method.
				target.OnClickListener(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.ivJumpPage, "field 'ivJumpPage' and method 'OnClickListener'");
		target.ivJumpPage = finder.castView(view, R.id.ivJumpPage, "field 'ivJumpPage'", ImageView.class);
		jumpPageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnClickListener(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent' and method 'OnClickListener'");
		target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'", ImageView.class);
		contentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnClickListener(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.ivBookmark, "field 'ivBookmark' and method 'OnClickListener'");
		target.ivBookmark = finder.castView(view, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
		bookmarkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnClickListener(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.ivNightMode, "field 'ivNightMode' and method 'OnClickListener'");
		target.ivNightMode = finder.castView(view, R.id.ivNightMode, "field 'ivNightMode'", ImageView.class);
		nightModeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.OnClickListener(clickedView);
			}
		});
		target.llBottomsheet = finder.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomsheet'", LinearLayout.class);
		// vpContents is bound as the app's WrappingViewPagerNew type, so a plain ViewPager
		// declared at this id would fail the cast.
		target.vpContents = finder.findRequiredViewAsType(source, R.id.vpContents, "field 'vpContents'", WrappingViewPagerNew.class);
		target.bottom_sheet_tabs = finder.findRequiredViewAsType(source, R.id.bottom_sheet_tabs, "field 'bottom_sheet_tabs'", TabLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran; throwing here stops a repeat call from
		// dereferencing the view references nulled below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.clPDFReaderMainParent = null;
		target.toolbar = null;
		target.pdfView = null;
		target.tvPageNo = null;
		target.llOption = null;
		target.rlPDFViewParent = null;
		target.ivPageStyle = null;
		target.ivJumpPage = null;
		target.ivContent = null;
		target.ivBookmark = null;
		target.ivNightMode = null;
		target.llBottomsheet = null;
		target.vpContents = null;
		target.bottom_sheet_tabs = null;

		// Detaching each listener breaks the link from the icon to the activity captured inside
		// it; the saved references are then nulled so the binding holds no views either.
		pageStyleView.setOnClickListener(null);
		pageStyleView = null;
		jumpPageView.setOnClickListener(null);
		jumpPageView = null;
		contentView.setOnClickListener(null);
		contentView = null;
		bookmarkView.setOnClickListener(null);
		bookmarkView = null;
		nightModeView.setOnClickListener(null);
		nightModeView = null;

		this.target = null;
	}
}
