/*
 * Exposes the views of the activity_textviewer layout (an ad view, an EditText and the included
 * toolbar's binding) as typed final fields, along with a nullable TextviewerActivity handler, and
 * offers static inflate and bind factories for that layout. Factories without a component use
 * DataBindingUtil.getDefaultComponent() and pass control to the overloads that call
 * ViewDataBinding with R.layout.activity_textviewer. The concrete subclass implements setHandler;
 * getHandler returns mHandler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.TextviewerActivity;

/**
 * Base binding for the text viewer layout.
 */
public abstract class ActivityTextviewerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText etTextviewer;

  /**
   * Held as a binding object, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbarview;

  @Bindable
  protected TextviewerActivity mHandler;

  /**
   * The views arrive already located, which lets each field be final.
   */
  protected ActivityTextviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, EditText etTextviewer, ToolBarBinding toolbarview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.etTextviewer = etTextviewer;
    this.toolbarview = toolbarview;
  }

  public abstract void setHandler(@Nullable TextviewerActivity handler);

  @Nullable
  public TextviewerActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityTextviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Both the one-argument and the three-argument factories end in inflateInternal with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextviewerBinding>inflateInternal(inflater, R.layout.activity_textviewer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTextviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root.
    return ViewDataBinding.<ActivityTextviewerBinding>inflateInternal(inflater, R.layout.activity_textviewer, null, false, component);
  }

  public static ActivityTextviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextviewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for activity_textviewer being this type.
    return (ActivityTextviewerBinding)bind(component, view, R.layout.activity_textviewer);
  }
}
