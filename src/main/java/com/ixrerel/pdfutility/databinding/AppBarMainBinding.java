/*
 * Gives typed access to the app bar layout, whose root LinearLayout holds a GridView and an
 * included tool bar. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id and throws if one is absent.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrerel.pdfutility.R;

/**
 * View binding for app_bar_main, the content of MainActivity's drawer: its tool bar and the tool
 * grid.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvMenu;

  @NonNull
  public final ToolBarBinding toolbarview;

  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull GridView gvMenu,
      @NonNull ToolBarBinding toolbarview) {
    this.rootView = rootView;
    this.gvMenu = gvMenu;
    this.toolbarview = toolbarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the root view itself is returned; attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.gvMenu;
      GridView gvMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMenu == null) {
        break missingId;
      }

      id = R.id.toolbarview;
      View toolbarview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarview == null) {
        break missingId;
      }
      // The tool bar is an included layout, so its binding is built from the view that was found.
      ToolBarBinding binding_toolbarview = ToolBarBinding.bind(toolbarview);

      return new AppBarMainBinding((LinearLayout) rootView, gvMenu, binding_toolbarview);
    }
    // Reaching here means a lookup returned null; for example, a tree without gvMenu leaves id at
    // R.id.gvMenu, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
