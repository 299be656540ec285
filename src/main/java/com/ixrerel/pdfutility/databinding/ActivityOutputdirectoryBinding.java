/*
 * Wraps the activity_outputdirectory layout in typed fields. inflate inflates the layout and
 * passes its root to bind. bind looks up each required child by ID and builds the binding, or
 * throws an exception naming the first ID it cannot find. The root view also fills the mainContent
 * field, and the tool_bar child is wrapped in its own nested binding.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrerel.pdfutility.R;

public final class ActivityOutputdirectoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Nested binding built from the tool_bar child view by ActiontoolBarBinding.bind.
   */
  @NonNull
  public final ActiontoolBarBinding toolBar;

  private ActivityOutputdirectoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull CoordinatorLayout mainContent,
      @NonNull ActiontoolBarBinding toolBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainContent = mainContent;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutputdirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputdirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand. If attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_outputdirectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutputdirectoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was being
    // looked up, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind can itself throw if the toolbar layout lacks its own required views.
      ActiontoolBarBinding binding_toolBar = ActiontoolBarBinding.bind(toolBar);

      return new ActivityOutputdirectoryBinding((CoordinatorLayout) rootView, fragmentContainer,
          mainContent, binding_toolBar);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
