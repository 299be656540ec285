/*
 * Binds the metadata-editing screen's views into an EditMetadataActivity. These are a container
 * layout, a select-file button, a label and eight text fields. Only the select-file button gets a
 * click listener, which forwards debounced taps to OnSelectFileClick. unbind nulls every bound
 * field, detaches that one listener and drops target, so it must be called at most once.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class EditMetadataActivity_ViewBinding<T extends EditMetadataActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view in this binding, kept so unbind can remove its listener.
   */
  private View view2131296352;

  public EditMetadataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Declared for the single view that needs both a cast field and a listener.
    View view;
    // The container is bound first. Since every lookup here is required, the first view missing
    // from the layout makes the constructor fail before any later field is set.
    target.llMetaInfo = finder.findRequiredViewAsType(source, R.id.llMetaInfo, "field 'llMetaInfo'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
    target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectFileClick();
      }
    });
    target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'", TextView.class);
    // Each metadata text field is bound the same way; none of them gets a listener, so there is
    // nothing for unbind to detach beyond nulling them.
    target.etTitle = finder.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etAuthor = finder.findRequiredViewAsType(source, R.id.etAuthor, "field 'etAuthor'", EditText.class);
    target.etCreator = finder.findRequiredViewAsType(source, R.id.etCreator, "field 'etCreator'", EditText.class);
    target.etProducer = finder.findRequiredViewAsType(source, R.id.etProducer, "field 'etProducer'", EditText.class);
    target.etSubject = finder.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.etKeywords = finder.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.etCreatedDate = finder.findRequiredViewAsType(source, R.id.etCreatedDate, "field 'etCreatedDate'", EditText.class);
    target.etModifiedDate = finder.findRequiredViewAsType(source, R.id.etModifiedDate, "field 'etModifiedDate'", EditText.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMetaInfo = null;
    target.btSelectFile = null;
    target.tvSelectedFile = null;
    target.etTitle = null;
    target.etAuthor = null;
    target.etCreator = null;
    target.etProducer = null;
    target.etSubject = null;
    target.etKeywords = null;
    target.etCreatedDate = null;
    target.etModifiedDate = null;
    target.toolbar = null;

    // This field was set in the constructor, so it is non-null whenever the guard above has
    // passed.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;

    this.target = null;
  }
}
