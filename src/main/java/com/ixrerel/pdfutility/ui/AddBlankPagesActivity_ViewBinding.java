/*
 * Binds an AddBlankPagesActivity's widgets from its layout and connects its two buttons to the
 * activity's handlers. The constructor looks up the select-file button and the add-blank-page
 * button first and attaches debouncing click listeners to them, then fills the plain fields: the
 * selected-file label, the page-position input and its layout, the save-as-new-file checkbox and
 * the toolbar. Every lookup is required, so a layout without any of these ids makes construction
 * throw. unbind reverses the work by nulling the activity's fields, detaching both listeners and
 * clearing the target, after which a second unbind throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class AddBlankPagesActivity_ViewBinding<T extends AddBlankPagesActivity> implements Unbinder {
    protected T target;

    /**
     * Only the two clickable buttons are held here, so unbind can remove their listeners; the
     * plain fields need no such reference.
     */
    private View btnSelectFileView;
    private View btnAddBlankPageView;

    public AddBlankPagesActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The activity field is named btSelectFile while the layout id is btnSelectFile; the
        // quoted text uses the field name, so error messages show that name.
        view = finder.findRequiredView(source, R.id.btnSelectFile, "field \'btSelectFile\' and method \'OnSelectFileClick\'");
        target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field \'btSelectFile\'", Button.class);
        btnSelectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });
        // Clicks on this button call OnAddBlankPageClick, debounced so a quick double tap triggers
        // it only once.
        view = finder.findRequiredView(source, R.id.btnAddBlankPage, "field \'btAddBlankPage\' and method \'OnAddBlankPageClick\'");
        target.btAddBlankPage = finder.castView(view, R.id.btnAddBlankPage, "field \'btAddBlankPage\'", Button.class);
        btnAddBlankPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnAddBlankPageClick();
            }
        });
        // The remaining views get no listeners; the activity reads them, for example the
        // page-position text and the checkbox state, when it handles a click.
        target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field \'tvSelectedFile\'", TextView.class);
        target.etAddBlankPageAt = finder.findRequiredViewAsType(source, R.id.etAddBlankPageAt, "field \'etAddBlankPageAt\'", EditText.class);
        target.tilAddBlankPageAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutAddBlankPageAt, "field \'tilAddBlankPageAt\'", TextInputLayout.class);
        target.cbSaveNewFile = finder.findRequiredViewAsType(source, R.id.cbSaveNewFile, "field \'cbSaveNewFile\'", CheckBox.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
    }

    /**
     * After this runs, the activity's view fields are null, so its code must not touch them later.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btSelectFile = null;
        target.btAddBlankPage = null;
        target.tvSelectedFile = null;
        target.etAddBlankPageAt = null;
        target.tilAddBlankPageAt = null;
        target.cbSaveNewFile = null;
        target.toolbar = null;

        // Listeners are cleared before the references are dropped, so a surviving view does not
        // keep calling into the activity.
        btnSelectFileView.setOnClickListener(null);
        btnSelectFileView = null;
        btnAddBlankPageView.setOnClickListener(null);
        btnAddBlankPageView = null;

        this.target = null;
    }
}
