/*
 * Declares typed fields for the file-picker layout's views, including the included action
 * toolbar's own binding, together with static inflate and bind entry points. The layout declares
 * no handler variable, so there are no setter or getter methods. Every overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_filepicker, and supplies
 * DataBindingUtil's default component when the caller passes none.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

public abstract class ActivityFilepickerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  /**
   * The container that receives the picker's content views at run time.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The binding of the included action toolbar layout, through which its views are reached.
   */
  @NonNull
  public final ActiontoolBarBinding toolbarview;

  /**
   * Stores views already located by the concrete subclass. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ActivityFilepickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RelativeLayout fragmentContainer, CoordinatorLayout mainContent,
      ActiontoolBarBinding toolbarview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.mainContent = mainContent;
    this.toolbarview = toolbarview;
  }

  @NonNull
  public static ActivityFilepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only sets the return type; the concrete binding comes from the library's
    // lookup for this layout id.
    return ViewDataBinding.<ActivityFilepickerBinding>inflateInternal(inflater, R.layout.activity_filepicker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFilepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilepickerBinding>inflateInternal(inflater, R.layout.activity_filepicker, null, false, component);
  }

  /**
   * The view must be the root of an activity_filepicker layout, and the result is cast to this
   * type.
   */
  public static ActivityFilepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilepickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilepickerBinding)bind(component, view, R.layout.activity_filepicker);
  }
}
