/*
 * Binds a TextWaterMarkActivity to its layout's views and wires its click handlers, then undoes
 * both when unbind is called. The constructor resolves each required view through the Finder,
 * assigns it to a target field and, for eight of them, installs a debounced click listener that
 * forwards to a target method. Those eight views are also kept in private fields because unbind
 * must reach them again. Each listener captures target, so detaching the listeners in unbind is
 * what stops the views from referring back to the activity. unbind may run only once after
 * construction, and a later call throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class TextWaterMarkActivity_ViewBinding<T extends TextWaterMarkActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind treats a null value as already
   * unbound.
   */
  protected T target;

  /**
   * These eight fields hold the views that get click listeners: the file button, two page-scope
   * radio buttons, three position radio buttons, the apply button and the font-colour button. Only
   * these views need a second visit in unbind.
   */
  private View view2131296352;

  private View view2131296690;

  private View view2131296695;

  private View view2131296700;

  private View view2131296699;

  private View view2131296698;

  private View view2131296447;

  private View view2131296354;

  public TextWaterMarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and quotes this description. The
    // description names both the field and the handler method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    view2131296352 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread. A fast double tap therefore reaches OnSelectFileClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    // Views the activity only reads, such as the selected-file label and the watermark text field,
    // are bound by type without a listener and are not retained.
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    target.etWatermarkText = finder.findRequiredViewAsType(source, R.id.etWatermarkText, "field 'etWatermarkText'", EditText.class);
    view = finder.findRequiredView(source, R.id.rbAllPages, "field 'rbAllPages' and method 'OnPageSelectionCheckedListener'");
    target.rbAllPages = finder.castView(view, R.id.rbAllPages, "field 'rbAllPages'", RadioButton.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both page-scope radio buttons share this handler. castParam casts the clicked view to
        // CompoundButton so the handler receives the specific button, and it fails with a
        // described error if the view is of another type.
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
    // The top, center and bottom position buttons all call
    // OnWatermarkPositionSelectionCheckedListener with the clicked button cast the same way. The
    // handler has to distinguish them by the argument it receives.
    view = finder.findRequiredView(source, R.id.rbWatermarkPositionTop, "field 'rbWatermarkPositionTop' and method 'OnWatermarkPositionSelectionCheckedListener'");
    target.rbWatermarkPositionTop = finder.castView(view, R.id.rbWatermarkPositionTop, "field 'rbWatermarkPositionTop'", RadioButton.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWatermarkPositionSelectionCheckedListener((CompoundButton) finder.castParam(p0, "doClick", 0, "OnWatermarkPositionSelectionCheckedListener", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rbWatermarkPositionCenter, "field 'rbWatermarkPositionCenter' and method 'OnWatermarkPositionSelectionCheckedListener'");
    target.rbWatermarkPositionCenter = finder.castView(view, R.id.rbWatermarkPositionCenter, "field 'rbWatermarkPositionCenter'", RadioButton.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWatermarkPositionSelectionCheckedListener((CompoundButton) finder.castParam(p0, "doClick", 0, "OnWatermarkPositionSelectionCheckedListener", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rbWatermarkPositionBottom, "field 'rbWatermarkPositionBottom' and method 'OnWatermarkPositionSelectionCheckedListener'");
    target.rbWatermarkPositionBottom = finder.castView(view, R.id.rbWatermarkPositionBottom, "field 'rbWatermarkPositionBottom'", RadioButton.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWatermarkPositionSelectionCheckedListener((CompoundButton) finder.castParam(p0, "doClick", 0, "OnWatermarkPositionSelectionCheckedListener", 0));
      }
    });
    // findRequiredViewAsType finds and casts in one step and fails if the view is missing or of a
    // different class. Here it binds the input layout, the angle container, the page field and the
    // four spinners, none of which get listeners.
    target.tilWatermarkAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutWatermarkAt, "field 'tilWatermarkAt'", TextInputLayout.class);
    target.llWatermarkAngle = finder.findRequiredViewAsType(source, R.id.llWatermarkAngle, "field 'llWatermarkAngle'", LinearLayout.class);
    target.etWatermarkAt = finder.findRequiredViewAsType(source, R.id.etWatermarkAt, "field 'etWatermarkAt'", EditText.class);
    target.spWatermarkType = finder.findRequiredViewAsType(source, R.id.spWatermarkType, "field 'spWatermarkType'", Spinner.class);
    target.spWatermarkFontStyle = finder.findRequiredViewAsType(source, R.id.spWatermarkFontStyle, "field 'spWatermarkFontStyle'", Spinner.class);
    target.spWatermarkFontSize = finder.findRequiredViewAsType(source, R.id.spWatermarkFontSize, "field 'spWatermarkFontSize'", Spinner.class);
    target.spWatermarkAngle = finder.findRequiredViewAsType(source, R.id.spWatermarkAngle, "field 'spWatermarkAngle'", Spinner.class);
    // The field fabWatermark is bound to the fabApplyWatermark id, and its clicks forward to
    // OnApplyWatermarkClick.
    view = finder.findRequiredView(source, R.id.fabApplyWatermark, "field 'fabWatermark' and method 'OnApplyWatermarkClick'");
    target.fabWatermark = finder.castView(view, R.id.fabApplyWatermark, "field 'fabWatermark'", FloatingActionButton.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnApplyWatermarkClick();
      }
    });
    // The font-colour button is the last listener view; its field is btWatermarkFontColor while
    // its id is btnWatermarkFontColor.
    view = finder.findRequiredView(source, R.id.btnWatermarkFontColor, "field 'btWatermarkFontColor' and method 'OnFontColorClick'");
    target.btWatermarkFontColor = finder.castView(view, R.id.btnWatermarkFontColor, "field 'btWatermarkFontColor'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFontColorClick();
      }
    });
    // The toolbar is bound by type only and needs no cleanup beyond nulling the field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the activity's references to its views. After this the
    // activity must not touch these fields until a new binding is created.
    target.btSelectFile = null;
    target.tvSelectedFile = null;
    target.etWatermarkText = null;
    target.rbAllPages = null;
    target.rbSpecificPages = null;
    target.rbWatermarkPositionTop = null;
    target.rbWatermarkPositionCenter = null;
    target.rbWatermarkPositionBottom = null;
    target.tilWatermarkAt = null;
    target.llWatermarkAngle = null;
    target.etWatermarkAt = null;
    target.spWatermarkType = null;
    target.spWatermarkFontStyle = null;
    target.spWatermarkFontSize = null;
    target.spWatermarkAngle = null;
    target.fabWatermark = null;
    target.btWatermarkFontColor = null;
    target.toolbar = null;

    // Each anonymous listener captures target, so a view left with its listener would keep the
    // activity reachable. Each listener is removed before its stored view reference is dropped.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    // Clearing target last marks this binding as unbound for the guard at the top of unbind.
    this.target = null;
  }
}
