/*
 * Connects an ExtractTextActivity to its layout: the constructor looks up each required view
 * through the Finder, stores it in the target's fields and attaches debounced click listeners that
 * forward to the target's handlers. unbind reverses this by clearing the fields and listeners, and
 * it may run only once per binding. Both radio buttons share one handler, which receives the
 * clicked button cast to CompoundButton.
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

public class ExtractTextActivity_ViewBinding<T extends ExtractTextActivity> implements Unbinder {
    /**
     * Held so unbind can clear the target's fields; it is set to null at the end of unbind, and
     * that is how a second call is detected.
     */
    protected T target;

    /**
     * Views that carry listeners are kept here so unbind can detach those listeners after the
     * target's fields have been nulled.
     */
    private View btSelectFileView;
    private View btExtractTextView;
    private View rbAllPagesView;
    private View rbSpecificPagesView;

    public ExtractTextActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, if the id is absent, and
        // castView throws if the view is not a Button; either way construction stops and the later
        // fields are never assigned.
        view = finder.findRequiredView(source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
        target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field 'btSelectFile'", Button.class);
        btSelectFileView = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnExtractText, "field 'btExtractText' and method 'OnExtractTextClick'");
        target.btExtractText = finder.castView(view, R.id.btnExtractText, "field 'btExtractText'", Button.class);
        btExtractTextView = view;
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
        rbAllPagesView = view;
        // This is a click listener, not a checked-change listener, so the handler runs when the
        // user taps the button but not when code calls setChecked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to CompoundButton and names the method and
                // parameter index in its error if the cast fails.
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
        target.tilExtractTextPageAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutExtractTextPageAt, "field 'tilExtractTextPageAt'", TextInputLayout.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btSelectFile = null;
        target.btExtractText = null;
        target.tvSelectedFile = null;
        target.etExtractTextPageAt = null;
        target.rbAllPages = null;
        target.rbSpecificPages = null;
        target.tilExtractTextPageAt = null;
        target.toolbar = null;

        // Removing the listeners drops the references to the target that the views hold through
        // them.
        btSelectFileView.setOnClickListener(null);
        btSelectFileView = null;
        btExtractTextView.setOnClickListener(null);
        btExtractTextView = null;
        rbAllPagesView.setOnClickListener(null);
        rbAllPagesView = null;
        rbSpecificPagesView.setOnClickListener(null);
        rbSpecificPagesView = null;

        this.target = null;
    }
}
