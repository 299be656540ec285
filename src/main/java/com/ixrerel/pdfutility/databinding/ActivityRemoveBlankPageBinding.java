/*
 * Abstract view holder for the remove-blank-page layout. It keeps final references to the ad
 * banner, the select-file and delete-blank-pages buttons, the included toolbar's own binding and
 * the file-location label, plus a bindable slot for a RemoveBlankPageActivity handler. Every
 * static inflate or bind helper ends in ViewDataBinding with R.layout.activity_remove_blank_page.
 * Callers therefore receive a subclass instance whose fields are already filled, and they read
 * views from it instead of searching by id.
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
import com.ixrerel.pdfutility.ui.RemoveBlankPageActivity;

@SuppressWarnings("ALL")
public abstract class ActivityRemoveBlankPageBinding extends ViewDataBinding {

  @NonNull
  public final AdView adView;
  @NonNull
  public final Button btnDeleteBlankPages;
  @NonNull
  public final Button btnSelectFile;
  @NonNull
  public final com.ixrerel.pdfutility.databinding.ToolBarBinding toolbarview;
  @NonNull
  public final TextView tvSelectedFileLocation;
  /**
   * Read by getHandler and assigned by the subclass's setHandler. While it is null, the subclass
   * leaves both buttons with no click listener.
   */
  @Bindable
  protected RemoveBlankPageActivity mHandler;

  /**
   * Only stores the views the subclass has already resolved; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityRemoveBlankPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, Button btnDeleteBlankPages, Button btnSelectFile,
      ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnDeleteBlankPages = btnDeleteBlankPages;
    this.btnSelectFile = btnSelectFile;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  @NonNull
  public static ActivityRemoveBlankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoveBlankPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must set the returned root as content or add
    // it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveBlankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveBlankPageBinding>inflateInternal(inflater, R.layout.activity_remove_blank_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveBlankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveBlankPageBinding>inflateInternal(inflater, R.layout.activity_remove_blank_page, null, false, component);
  }

  public static ActivityRemoveBlankPageBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveBlankPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRemoveBlankPageBinding)bind(component, view, R.layout.activity_remove_blank_page);
  }

  @Nullable
  public RemoveBlankPageActivity getHandler() {
    return mHandler;
  }

  /**
   * The subclass marks the handler dirty and schedules a rebind rather than touching the buttons
   * at once.
   */
  public abstract void setHandler(@Nullable RemoveBlankPageActivity handler);
}
