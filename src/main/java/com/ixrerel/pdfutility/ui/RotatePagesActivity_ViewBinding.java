/*
 * Binds the rotate-pages screen to a RotatePagesActivity. The constructor finds every required
 * view in source and stores it on the activity. Four views also get debouncing click listeners:
 * the select and rotate buttons call OnSelectFileClick and OnRotatePageClick, and both
 * page-selection radio buttons call OnPageSelectionCheckedListener with the clicked view.
 * tvSelectedFile, etRotateAt, tilRotateAt, spSetRotationAngle, cbSaveNewFile and the toolbar are
 * only assigned. unbind, allowed once, nulls all ten fields, detaches the four listeners and drops
 * the target.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

@SuppressWarnings("unchecked")
public class RotatePagesActivity_ViewBinding<T extends RotatePagesActivity> implements Unbinder
{
  protected T target;
  /**
   * Each clickable view is kept so that unbind can remove its listener, which captures target.
   */
  private View btSelectFileView;
  private View btRotatePageView;
  private View rbAllPagesView;
  private View rbSpecificPagesView;

  public RotatePagesActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;

    View view;

    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    btSelectFileView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls OnSelectFileClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.OnSelectFileClick();
      }
    });

    view = finder.findRequiredView(source, R.id.btnRotatePage, "field 'btRotatePage' and method 'OnRotatePageClick'");
    target.btRotatePage = finder.castView(view, R.id.btnRotatePage, "field 'btRotatePage'", Button.class);
    btRotatePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.OnRotatePageClick();
      }
    });

    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'",
        TextView.class);
    target.etRotateAt = finder.findRequiredViewAsType(source, R.id.etRotateAt, "field 'etRotateAt'", EditText.class);

    // Both radio buttons use OnPageSelectionCheckedListener, so the handler learns which one fired
    // only from the view passed to it.
    view = finder.findRequiredView(source, R.id.rbAllPages, "field 'rbAllPages' and method 'OnPageSelectionCheckedListener'");
    target.rbAllPages = finder.castView(view, R.id.rbAllPages, "field 'rbAllPages'", RadioButton.class);
    rbAllPagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // castParam casts the clicked view to the handler's first parameter type; if it does not
        // fit, the error names doClick and OnPageSelectionCheckedListener.
        target.OnPageSelectionCheckedListener(finder.castParam(p0, "doClick", 0, "OnPageSelectionCheckedListener", 0));
      }
    });

    view = finder.findRequiredView(source, R.id.rbSpecificPages, "field 'rbSpecificPages' and method 'OnPageSelectionCheckedListener'");
    target.rbSpecificPages = finder.castView(view, R.id.rbSpecificPages, "field 'rbSpecificPages'", RadioButton.class);
    rbSpecificPagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.OnPageSelectionCheckedListener(finder.castParam(p0, "doClick", 0, "OnPageSelectionCheckedListener", 0));
      }
    });

    target.tilRotateAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutRotateAt, "field 'tilRotateAt'",
        TextInputLayout.class);

    target.spSetRotationAngle = finder.findRequiredViewAsType(source, R.id.spSetAngle, "field 'spSetRotationAngle'", Spinner.class);

    target.cbSaveNewFile = finder.findRequiredViewAsType(source, R.id.cbSaveNewFile, "field 'cbSaveNewFile'", CheckBox.class);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // Keeps unbind single-use: the first call sets target to null, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.btRotatePage = null;
    target.tvSelectedFile = null;
    target.etRotateAt = null;
    target.rbAllPages = null;
    target.rbSpecificPages = null;
    target.tilRotateAt = null;
    target.spSetRotationAngle = null;
    target.cbSaveNewFile = null;
    target.toolbar = null;

    btSelectFileView.setOnClickListener(null);
    btSelectFileView = null;
    btRotatePageView.setOnClickListener(null);
    btRotatePageView = null;
    // Detaching these listeners as well leaves no clicked view with a path back to the activity.
    rbAllPagesView.setOnClickListener(null);
    rbAllPagesView = null;
    rbSpecificPagesView.setOnClickListener(null);
    rbSpecificPagesView = null;

    this.target = null;

  }
}
