/*
 * Holds typed references to the four tappable source rows of the files tab layout and offers the
 * ways to create that binding. Every inflate and bind overload goes through ViewDataBinding with
 * this layout's id. DataBindingUtil's default component is used when none is passed. The subclass
 * passes the rows it finds to the protected constructor.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Base binding for the files tab layout: the four file sources. It has no bindable variables; the
 * fragment wires the clicks itself.
 */
public abstract class FragmentAllfilessourceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFileSourceDropbox;

  @NonNull
  public final RelativeLayout rlFileSourceExternalStorage;

  @NonNull
  public final RelativeLayout rlFileSourceInternalStorage;

  @NonNull
  public final RelativeLayout rlFileSourceMoreLocations;

  /**
   * The rows arrive in alphabetical field order: Dropbox, external, internal, more locations. The
   * subclass maps its slots onto this order by position, and all four are RelativeLayouts, so a
   * slip would bind the wrong row without any error.
   */
  protected FragmentAllfilessourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFileSourceDropbox, RelativeLayout rlFileSourceExternalStorage,
      RelativeLayout rlFileSourceInternalStorage, RelativeLayout rlFileSourceMoreLocations) {
    // _localFieldCount goes to the base class, which uses it to track observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFileSourceDropbox = rlFileSourceDropbox;
    this.rlFileSourceExternalStorage = rlFileSourceExternalStorage;
    this.rlFileSourceInternalStorage = rlFileSourceInternalStorage;
    this.rlFileSourceMoreLocations = rlFileSourceMoreLocations;
  }

  @NonNull
  public static FragmentAllfilessourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the default-component lookup lives in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllfilessourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for a tree that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllfilessourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_allfilessource and returns its binding; when attachToRoot is true the tree
    // is added to root.
    return ViewDataBinding.<FragmentAllfilessourceBinding>inflateInternal(inflater, R.layout.fragment_allfilessource, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAllfilessourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, which the caller must attach itself.
    return ViewDataBinding.<FragmentAllfilessourceBinding>inflateInternal(inflater, R.layout.fragment_allfilessource, null, false, component);
  }

  public static FragmentAllfilessourceBinding bind(@NonNull View view) {
    // For a view inflated without data binding, this creates the binding afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllfilessourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view.
    return (FragmentAllfilessourceBinding)bind(component, view, R.layout.fragment_allfilessource);
  }
}
