/*
 * Binds an ImageWatermarkActivity to its layout. The bound views are a file-select button and
 * selected-file label, an image-picker frame with an image view and a browse label, two pairs of
 * radio buttons, a page field with its input layout, three spinners, an apply button and the
 * toolbar. Seven views get debounced click listeners that forward to the target's handlers. The
 * page-selection pair and the watermark-size pair each share one handler, which receives the
 * clicked button cast to CompoundButton. unbind nulls every bound field, detaches those seven
 * listeners and then clears the target, so any later unbind throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class ImageWatermarkActivity_ViewBinding<T extends ImageWatermarkActivity> implements Unbinder {
  protected T target;

  /**
   * Every view given a listener is kept here. unbind calls setOnClickListener on each one, which
   * works because the constructor either assigns all seven or throws before a binding exists.
   */
  private View btSelectFileView;
  private View flSelectWatermarkImageView;
  private View rbAllPagesView;
  private View rbSpecificPagesView;
  private View rbWatermarkSizeFitScreenView;
  private View rbWatermarkCustomSizeView;
  private View fabWatermarkView;

  public ImageWatermarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view has the wrong
    // type, both quoting the description string. Construction then stops, and fields assigned
    // earlier stay set on the target because nothing rolls them back.
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    btSelectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    // The frame carries the image-picker listener; ivWatermarkImage and tvBrowseImage, bound
    // below, get no listener of their own.
    view = finder.findRequiredView(source, R.id.flSelectWatermarkImage, "field 'flSelectWatermarkImage' and method 'OnSelectImageClick'");
    target.flSelectWatermarkImage = finder.castView(view, R.id.flSelectWatermarkImage, "field 'flSelectWatermarkImage'", FrameLayout.class);
    flSelectWatermarkImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectImageClick();
      }
    });
    target.llWatermarkSize = finder.findRequiredViewAsType(source, R.id.llWatermarkSize, "field 'llWatermarkSize'", LinearLayout.class);
    target.ivWatermarkImage = finder.findRequiredViewAsType(source, R.id.ivWatermarkImage, "field 'ivWatermarkImage'", ImageView.class);
    target.tvBrowseImage = finder.findRequiredViewAsType(source, R.id.tvBrowseImage, "field 'tvBrowseImage'", TextView.class);
    view = finder.findRequiredView(source, R.id.rbAllPages, "field 'rbAllPages' and method 'OnPageSelectionCheckedListener'");
    target.rbAllPages = finder.castView(view, R.id.rbAllPages, "field 'rbAllPages'", RadioButton.class);
    rbAllPagesView = view;
    // Both page-selection buttons go to one handler, and the button passed as its argument is the
    // only thing that tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPageSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0, "OnPageSelectionCheckedListener", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rbSpecificPages, "field 'rbSpecificPages' and method 'OnPageSelectionCheckedListener'");
    target.rbSpecificPages = finder.castView(view, R.id.rbSpecificPages, "field 'rbSpecificPages'", RadioButton.class);
    rbSpecificPagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPageSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0, "OnPageSelectionCheckedListener", 0));
      }
    });
    // The size pair has its own handler, separate from the page pair's, so a tap in one group
    // never reaches the other group's method.
    view = finder.findRequiredView(source, R.id.rbWatermarkSizeFitScreen, "field 'rbWatermarkSizeFitScreen' and method 'OnWatermarkSizeSelectionCheckedListener'");
    target.rbWatermarkSizeFitScreen = finder.castView(view, R.id.rbWatermarkSizeFitScreen, "field 'rbWatermarkSizeFitScreen'", RadioButton.class);
    rbWatermarkSizeFitScreenView = view;
    // Click listeners fire only on user taps; calling setChecked on these buttons from code does
    // not run the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWatermarkSizeSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0, "OnWatermarkSizeSelectionCheckedListener", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rbWatermarkCustomSize, "field 'rbWatermarkCustomSize' and method 'OnWatermarkSizeSelectionCheckedListener'");
    target.rbWatermarkCustomSize = finder.castView(view, R.id.rbWatermarkCustomSize, "field 'rbWatermarkCustomSize'", RadioButton.class);
    rbWatermarkCustomSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWatermarkSizeSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0, "OnWatermarkSizeSelectionCheckedListener", 0));
      }
    });
    target.tilWatermarkAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutWatermarkAt, "field 'tilWatermarkAt'", TextInputLayout.class);
    target.etWatermarkAt = finder.findRequiredViewAsType(source, R.id.etWatermarkAt, "field 'etWatermarkAt'", EditText.class);
    // The three spinners are only stored; this binding attaches no listener to them.
    target.spWatermarkType = finder.findRequiredViewAsType(source, R.id.spWatermarkType, "field 'spWatermarkType'", Spinner.class);
    target.spWatermarkOpacity = finder.findRequiredViewAsType(source, R.id.spWatermarkOpacity, "field 'spWatermarkOpacity'", Spinner.class);
    target.spWatermarkImageSize = finder.findRequiredViewAsType(source, R.id.spWatermarkImageSize, "field 'spWatermarkImageSize'", Spinner.class);
    // The field is named fabWatermark but the id is fabApplyWatermark; the description string uses
    // the field name, which is what any lookup error shows.
    view = finder.findRequiredView(source, R.id.fabApplyWatermark, "field 'fabWatermark' and method 'OnApplyWatermarkClick'");
    target.fabWatermark = finder.castView(view, R.id.fabApplyWatermark, "field 'fabWatermark'", FloatingActionButton.class);
    fabWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnApplyWatermarkClick();
      }
    });
    // This layout's toolbar id is toolbarview, unlike the toolbar id used by the other bindings
    // here; a layout without that id fails at this step.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbarview, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btSelectFile = null;
    target.tvSelectedFile = null;
    target.flSelectWatermarkImage = null;
    target.llWatermarkSize = null;
    target.ivWatermarkImage = null;
    target.tvBrowseImage = null;
    target.rbAllPages = null;
    target.rbSpecificPages = null;
    target.rbWatermarkSizeFitScreen = null;
    target.rbWatermarkCustomSize = null;
    target.tilWatermarkAt = null;
    target.etWatermarkAt = null;
    target.spWatermarkType = null;
    target.spWatermarkOpacity = null;
    target.spWatermarkImageSize = null;
    target.fabWatermark = null;
    target.toolbar = null;

    // Listeners are removed after the fields are cleared; the private view references keep the
    // views reachable for this step.
    btSelectFileView.setOnClickListener(null);
    btSelectFileView = null;
    flSelectWatermarkImageView.setOnClickListener(null);
    flSelectWatermarkImageView = null;
    rbAllPagesView.setOnClickListener(null);
    rbAllPagesView = null;
    rbSpecificPagesView.setOnClickListener(null);
    rbSpecificPagesView = null;
    rbWatermarkSizeFitScreenView.setOnClickListener(null);
    rbWatermarkSizeFitScreenView = null;
    rbWatermarkCustomSizeView.setOnClickListener(null);
    rbWatermarkCustomSizeView = null;
    fabWatermarkView.setOnClickListener(null);
    fabWatermarkView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
