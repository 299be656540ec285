/*
 * Declares typed references to the views of activity_pdf_pagemerge, plus a bindable handler of
 * type PdfPageMergeActivity whose click methods the concrete subclass attaches to the two buttons.
 * Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout ID. When the caller passes no component, DataBindingUtil's
 * default component is used. setHandler is abstract so the subclass can record the change and
 * schedule a rebind.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.PdfPageMergeActivity;

public abstract class ActivityPdfPagemergeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btn2SidePagePDF;

  @NonNull
  public final Button btnSelectFile;

  /**
   * Nested binding for the toolbar, which the subclass builds from the toolbar's view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvNotesForPDFPageMerge;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * The subclass reads this handler on each rebind. A null handler leaves both buttons without
   * listeners.
   */
  @Bindable
  protected PdfPageMergeActivity mHandler;

  /**
   * _localFieldCount is the number of observable fields the base class watches for changes.
   */
  protected ActivityPdfPagemergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btn2SidePagePDF, Button btnSelectFile,
      ToolBarBinding toolbarview, TextView tvNotesForPDFPageMerge, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btn2SidePagePDF = btn2SidePagePDF;
    this.btnSelectFile = btnSelectFile;
    this.toolbarview = toolbarview;
    this.tvNotesForPDFPageMerge = tvNotesForPDFPageMerge;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * The implementation must store the handler in mHandler so that getHandler returns it.
   */
  public abstract void setHandler(@Nullable PdfPageMergeActivity handler);

  @Nullable
  public PdfPageMergeActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPdfPagemergeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfPagemergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPagemergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityPdfPagemergeBinding>inflateInternal(inflater, R.layout.activity_pdf_pagemerge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdfPagemergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated without a parent.
    return ViewDataBinding.<ActivityPdfPagemergeBinding>inflateInternal(inflater, R.layout.activity_pdf_pagemerge, null, false, component);
  }

  public static ActivityPdfPagemergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfPagemergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout ID resolves to this binding type.
    return (ActivityPdfPagemergeBinding)bind(component, view, R.layout.activity_pdf_pagemerge);
  }
}
