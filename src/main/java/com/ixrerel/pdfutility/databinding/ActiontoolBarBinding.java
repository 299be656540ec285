/*
 * View binding for the actiontool_bar layout, whose root view is itself a Toolbar. Both inflate
 * overloads inflate the layout and then pass its root to bind. bind looks up each required child
 * by id inside a labeled block. If any lookup returns null, it leaves the block with that id still
 * stored and throws an exception naming the missing view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrerel.pdfutility.R;

public final class ActiontoolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFolderBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvStoragePath;

  private ActiontoolBarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFolderBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvStoragePath) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFolderBack = ivFolderBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvStoragePath = tvStoragePath;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiontoolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the toolbar
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiontoolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.actiontool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiontoolBarBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup and lives outside this block, so after any break
    // it still holds the id that was not found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFolderBack;
      ImageView ivFolderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderBack == null) {
        break missingId;
      }

      // The root itself is the toolbar, so rootView and toolbar are the same object, and a root of
      // another type makes this cast throw.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvStoragePath;
      TextView tvStoragePath = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePath == null) {
        break missingId;
      }

      return new ActiontoolBarBinding((Toolbar) rootView, ivClose, ivFolderBack, toolbar,
          toolbarTitle, tvStoragePath);
    }
    // getResourceName yields the full "package:type/entry" name, which makes the message easier to
    // trace than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
