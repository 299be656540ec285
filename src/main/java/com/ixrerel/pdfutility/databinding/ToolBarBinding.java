/*
 * Typed access to the single Toolbar of the tool_bar layout: inflate creates the view and hands it
 * to bind, which wraps it without any lookup by id.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixrerel.pdfutility.R;

/**
 * View binding for tool_bar, whose root view is itself the toolbar.
 */
public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolBar;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the view is added to parent by hand below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // The root doubles as the toolBar field.
    Toolbar toolBar = (Toolbar) rootView;
    // rootView must be a Toolbar; otherwise the cast above throws ClassCastException.
    return new ToolBarBinding(toolBar, toolBar);
  }
}
