/*
 * Declares typed references to the views of activity_pdf_compress, plus a bindable handler of type
 * PdfCompresseActivity whose methods the concrete subclass attaches as listeners. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout ID. When the caller passes no component, DataBindingUtil's default component is used. The
 * library then picks the concrete binding class registered for the layout. setHandler is left
 * abstract so the subclass can record the change and schedule a rebind.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.PdfCompresseActivity;

public abstract class ActivityPdfCompressBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnPDFCompress;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final LinearLayout llCompressionType;

  @NonNull
  public final RadioButton rbHighCompression;

  @NonNull
  public final RadioButton rbLowCompression;

  @NonNull
  public final RadioButton rbMediumCompression;

  /**
   * Nested binding for the toolbar, which the subclass builds from the toolbar's view.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  /**
   * The subclass reads this handler on each rebind to build the listeners. A null handler means no
   * listeners are attached.
   */
  @Bindable
  protected PdfCompresseActivity mHandler;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * notifications.
   */
  protected ActivityPdfCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnPDFCompress, Button btnSelectFile, LinearLayout llCompressionType,
      RadioButton rbHighCompression, RadioButton rbLowCompression, RadioButton rbMediumCompression,
      ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnPDFCompress = btnPDFCompress;
    this.btnSelectFile = btnSelectFile;
    this.llCompressionType = llCompressionType;
    this.rbHighCompression = rbHighCompression;
    this.rbLowCompression = rbLowCompression;
    this.rbMediumCompression = rbMediumCompression;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  /**
   * The implementation must store the handler in mHandler so that getHandler returns it.
   */
  public abstract void setHandler(@Nullable PdfCompresseActivity handler);

  @Nullable
  public PdfCompresseActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ActivityPdfCompressBinding>inflateInternal(inflater, R.layout.activity_pdf_compress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdfCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated without a parent.
    return ViewDataBinding.<ActivityPdfCompressBinding>inflateInternal(inflater, R.layout.activity_pdf_compress, null, false, component);
  }

  public static ActivityPdfCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout ID resolves to this binding type.
    return (ActivityPdfCompressBinding)bind(component, view, R.layout.activity_pdf_compress);
  }
}
