/*
 * Binds the remove-blank-pages screen to a RemoveBlankPageActivity. The constructor finds each
 * required view in source and assigns it to the activity's field. The select and delete buttons
 * get debouncing listeners that call OnSelectFileClick and OnDeleteBlankPageClick. unbind must run
 * at most once: it clears the four fields and both listeners, then drops the target.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

@SuppressWarnings("unchecked")
public class RemoveBlankPageActivity_ViewBinding<T extends RemoveBlankPageActivity> implements Unbinder
{
  protected T target;

  private View btSelectFileView;
  private View btDeleteBlankPagesView;

  public RemoveBlankPageActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;

    // One local is reused for each clickable view before that view is saved in its matching field
    // below.
    View view;
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    btSelectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.OnSelectFileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDeleteBlankPages, "field 'btDeleteBlankPages' and method 'OnDeleteBlankPageClick'");
    target.btDeleteBlankPages = finder.castView(view, R.id.btnDeleteBlankPages, "field 'btDeleteBlankPages'", Button.class);
    btDeleteBlankPagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.OnDeleteBlankPageClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'",
        TextView.class);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A repeated unbind throws here because the previous call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.btDeleteBlankPages = null;
    target.tvSelectedFile = null;
    target.toolbar = null;

    // Removing the listeners breaks the link from these views to the activity held by each
    // anonymous listener.
    btSelectFileView.setOnClickListener(null);
    btSelectFileView = null;
    btDeleteBlankPagesView.setOnClickListener(null);
    btDeleteBlankPagesView = null;

    this.target = null;
  }
}
