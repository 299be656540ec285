/*
 * Wires the views of the add-page-number screen into an AddPageNumberActivity. The constructor
 * looks up each required view in source through the Finder, casts it and stores it in a field of
 * target. For the select-file button, the apply floating action button and the font-colour button,
 * it also installs a click listener that calls the matching handler on target. Those three views
 * are kept in this object's own fields so unbind can detach their listeners later. unbind may run
 * only once after construction: it nulls the target's fields, removes the listeners and then drops
 * target.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

public class AddPageNumberActivity_ViewBinding<T extends AddPageNumberActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Holds the select-file button so unbind can remove its click listener.
   */
  private View view2131296352;

  /**
   * Holds the apply floating action button for the same listener removal.
   */
  private View view2131296446;

  /**
   * Holds the font-colour button for the same listener removal.
   */
  private View view2131296348;

  public AddPageNumberActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The same local is reused for each clickable view, first as the raw lookup result and then as
    // the view that gets a listener.
    View view;
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    view2131296352 = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double tap runs OnSelectFileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    // Views without a handler are looked up and cast in one call; a missing view or wrong type
    // makes construction fail, with the description text naming the field.
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    target.etFirstPageNumber = finder.findRequiredViewAsType(source, R.id.etFirstPageNumber, "field 'etFirstPageNumber'", EditText.class);
    target.spPageNumberPosition = finder.findRequiredViewAsType(source, R.id.spPageNumberPosition, "field 'spPageNumberPosition'", Spinner.class);
    target.spPageNumberFormat = finder.findRequiredViewAsType(source, R.id.spPageNumberFormat, "field 'spPageNumberFormat'", Spinner.class);
    target.spPageNumberFontStyle = finder.findRequiredViewAsType(source, R.id.spPageNumberFontStyle, "field 'spPageNumberFontStyle'", Spinner.class);
    target.spPageNumberFontSize = finder.findRequiredViewAsType(source, R.id.spPageNumberFontSize, "field 'spPageNumberFontSize'", Spinner.class);
    view = finder.findRequiredView(source, R.id.fabApplyPageNumber, "field 'fabApplyPageNumber' and method 'OnApplyPageNumberClick'");
    target.fabApplyPageNumber = finder.castView(view, R.id.fabApplyPageNumber, "field 'fabApplyPageNumber'", FloatingActionButton.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnApplyPageNumberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPageNumberFontColor, "field 'btPageNumberFontColor' and method 'OnFontColorClick'");
    target.btPageNumberFontColor = finder.castView(view, R.id.btnPageNumberFontColor, "field 'btPageNumberFontColor'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFontColorClick();
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The local copy is checked once; a second unbind finds null and throws instead of touching
    // fields that are already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.tvSelectedFile = null;
    target.etFirstPageNumber = null;
    target.spPageNumberPosition = null;
    target.spPageNumberFormat = null;
    target.spPageNumberFontStyle = null;
    target.spPageNumberFontSize = null;
    target.fabApplyPageNumber = null;
    target.btPageNumberFontColor = null;
    target.toolbar = null;

    // These three fields were all set in the constructor, so they are non-null here; clearing the
    // listeners means a later tap no longer reaches the target's handlers.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    this.target = null;
  }
}
