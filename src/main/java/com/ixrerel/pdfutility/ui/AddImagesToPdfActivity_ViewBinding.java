/*
 * Binds an AddImagesToPdfActivity's views and routes clicks on three of them to the activity. The
 * add-images text view calls OnSelectFileClick, the floating button calls OnGeneratePDFClick and
 * the select-file button calls OnSelectPDFFileClick, so the two select-style controls lead to
 * different handlers. The recycler view, the selected-file label and the toolbar are only stored
 * in fields. Every lookup is required and runs in the constructor, and unbind nulls the fields,
 * detaches the three listeners and then clears the target so it cannot run again.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

public class AddImagesToPdfActivity_ViewBinding<T extends AddImagesToPdfActivity> implements Unbinder {
    protected T target;

    /**
     * References to the three clickable views, kept so unbind can remove their listeners.
     */
    private View tvAddImagesView;
    private View fabCreatePdfFileView;
    private View btSelectFileView;

    public AddImagesToPdfActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A TextView serves as a clickable control here; it is both stored in tvAddImages and
        // wired to OnSelectFileClick.
        view = finder.findRequiredView(source, R.id.tvAddImages, "field \'tvAddImages\' and method \'OnSelectFileClick\'");
        target.tvAddImages = finder.castView(view, R.id.tvAddImages, "field \'tvAddImages\'", TextView.class);
        tvAddImagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });
        // The recycler view is only stored; the activity is responsible for its adapter and layout
        // manager.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rvSelectedFileList, "field \'mRecyclerView\'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.fabCreatePdfFile, "field \'fabCreatePdfFile\' and method \'OnGeneratePDFClick\'");
        target.fabCreatePdfFile = finder.castView(view, R.id.fabCreatePdfFile, "field \'fabCreatePdfFile\'", FloatingActionButton.class);
        fabCreatePdfFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnGeneratePDFClick();
            }
        });
        // The button with id btnSelectFile calls OnSelectPDFFileClick, not OnSelectFileClick,
        // because that handler name is already used by tvAddImages in this binding.
        view = finder.findRequiredView(source, R.id.btnSelectFile, "field \'btSelectFile\' and method \'OnSelectPDFFileClick\'");
        target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field \'btSelectFile\'", Button.class);
        btSelectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectPDFFileClick();
            }
        });
        target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field \'tvSelectedFile\'", TextView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
    }

    /**
     * Unbinding twice throws, since target is set to null at the end of the first call.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvAddImages = null;
        target.mRecyclerView = null;
        target.fabCreatePdfFile = null;
        target.btSelectFile = null;
        target.tvSelectedFile = null;
        target.toolbar = null;

        // Each listener is detached before its reference is dropped, so clicks after unbind no
        // longer reach the activity.
        tvAddImagesView.setOnClickListener(null);
        tvAddImagesView = null;
        fabCreatePdfFileView.setOnClickListener(null);
        fabCreatePdfFileView = null;
        btSelectFileView.setOnClickListener(null);
        btSelectFileView = null;

        this.target = null;
    }
}
