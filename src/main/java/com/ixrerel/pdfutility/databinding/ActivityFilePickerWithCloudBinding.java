/*
 * Holds typed references to the views of the cloud file-picker layout, located once when the
 * layout is inflated or bound. inflate builds the layout without attaching it, optionally adds it
 * to the parent, and then calls bind. bind looks up each required child by id in a fixed order and
 * throws as soon as one is absent. The root CoordinatorLayout also serves as mainContent, so
 * getRoot and mainContent return the same view.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

public final class ActivityFilePickerWithCloudBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFolderBack;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvStoragePath;

  @NonNull
  public final ViewPager viewpager;

  private ActivityFilePickerWithCloudBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView ivClose,
      @NonNull ImageView ivFolderBack, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolBar, @NonNull TextView toolbarTitle, @NonNull TextView tvStoragePath,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivClose = ivClose;
    this.ivFolderBack = ivFolderBack;
    this.mainContent = mainContent;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvStoragePath = tvStoragePath;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePickerWithCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root keeps only the attributes it can resolve
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePickerWithCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false and added manually, so bind always receives the
    // layout root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_picker_with_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePickerWithCloudBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup records its id before searching, so a break leaves id naming the
    // missing view and control falls through to the exception below.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFolderBack;
      ImageView ivFolderBack = ViewBindings.findChildViewById(rootView, R.id.ivFolderBack);
      if (ivFolderBack == null) {
        break missingId;
      }

      // The root itself is mainContent, so no lookup is made and no id is recorded. rootView must
      // be a CoordinatorLayout, or this cast throws ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvStoragePath;
      TextView tvStoragePath = ViewBindings.findChildViewById(rootView, R.id.tvStoragePath);
      if (tvStoragePath == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed both as rootView and as
      // mainContent.
      return new ActivityFilePickerWithCloudBinding((CoordinatorLayout) rootView, fab, ivClose,
          ivFolderBack, mainContent, toolBar, toolbarTitle, tvStoragePath, viewpager);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message,
    // such as the entry for tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
