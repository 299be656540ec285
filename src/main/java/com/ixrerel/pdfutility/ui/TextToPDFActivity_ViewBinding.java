/*
 * Binds a TextToPDFActivity to its layout's views and wires its click handlers, then undoes both
 * when unbind is called. The constructor looks up each required view through the Finder and
 * assigns it to the matching target field. The two buttons and the two page-selection radio
 * buttons also get debounced click listeners that forward to target methods. Those four views are
 * kept in private fields so that unbind can detach their listeners after nulling the target's
 * fields. unbind may run only once, and a second call throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class TextToPDFActivity_ViewBinding<T extends TextToPDFActivity> implements Unbinder {
  protected T target;

  /**
   * Each view2131… field holds a view that got a click listener, so that unbind can remove it.
   * Views bound without a listener are not kept.
   */
  private View view2131296352;

  private View view2131296346;

  private View view2131296690;

  private View view2131296695;

  public TextToPDFActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source and uses this description in the
    // message. A layout missing one of these views therefore fails here, not later with a null
    // field.
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnExtractText, "field 'btExtractText' and method 'OnExtractTextClick'");
    target.btExtractText = finder.castView(view, R.id.btnExtractText, "field 'btExtractText'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnExtractTextClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    target.etExtractTextPageAt = finder.findRequiredViewAsType(source, R.id.etExtractTextPageAt, "field 'etExtractTextPageAt'", EditText.class);
    view = finder.findRequiredView(source, R.id.rbAllPages, "field 'rbAllPages' and method 'OnPageSelectionCheckedListener'");
    target.rbAllPages = finder.castView(view, R.id.rbAllPages, "field 'rbAllPages'", RadioButton.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both radio buttons call the same handler. castParam casts the clicked view to
        // CompoundButton so the handler can tell which button fired, and it fails with a described
        // error if the cast is invalid.
        target.OnPageSelectionCheckedListener((CompoundButton) finder.castParam(p0, "doClick", 0, "OnPageSelectionCheckedListener", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rbSpecificPages, "field 'rbSpecificPages' and method 'OnPageSelectionCheckedListener'");
    target.rbSpecificPages = finder.castView(view, R.id.rbSpecificPages, "field 'rbSpecificPages'", RadioButton.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPageSelectionCheckedListener((CompoundButton) finder.castParam(p0, "doClick", 0, "OnPageSelectionCheckedListener", 0));
      }
    });
    target.tilExtractTextPageAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutExtractTextPageAt, "field 'tilExtractTextPageAt'", TextInputLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected before it can
    // dereference the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.btExtractText = null;
    target.tvSelectedFile = null;
    target.etExtractTextPageAt = null;
    target.rbAllPages = null;
    target.rbSpecificPages = null;
    target.tilExtractTextPageAt = null;
    target.toolbar = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    this.target = null;
  }
}
