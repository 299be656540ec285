/*
 * Binds the reorder-pages screen to a ReorderPagesActivity. The page RecyclerView, toolbar and
 * selected-file label are only assigned. The floating action button and the add-PDF label also get
 * debouncing click listeners that call OnReOrderPageClick and OnSelectFileClick. Both clickable
 * views are remembered so unbind can detach their listeners after nulling the five target fields.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrerel.pdfutility.R;

@SuppressWarnings("unchecked")
public class ReorderPagesActivity_ViewBinding<T extends ReorderPagesActivity> implements Unbinder{

    protected T target;

    /**
     * Held only so unbind can clear the listeners, each of which captures target.
     */
    private View fabReorderPagesView;
    private View tvAddPdfView;

    public ReorderPagesActivity_ViewBinding(final T target, Finder finder, Object source) {

        this.target = target;

        // findRequiredViewAsType throws with this field description when rvSelectedFileList is
        // missing from source.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rvSelectedFileList, "field 'mRecyclerView'",
                RecyclerView.class);

        View view;

        view = finder.findRequiredView(source, R.id.fabReorderPages, "field 'fabReorderPages' and method 'OnReOrderPageClick'");

        target.fabReorderPages = finder
                .castView(view, R.id.fabReorderPages, "field 'fabReorderPages'",
                        FloatingActionButton.class);

        fabReorderPagesView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnReOrderPageClick();
            }
        });

        target.toolbar = finder
                .findRequiredViewAsType(
                        source, R.id.toolbar, "field 'toolbar'",
                        Toolbar.class);

        target.tvSelectedFile = finder
                .findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'",
                        TextView.class);

        // A TextView, not a button, is the control that starts file selection; castView checks
        // that it really is a TextView.
        view = finder.findRequiredView(source, R.id.tvAddPdf, "field 'tvAddPdf' and method 'OnSelectFileClick'");

        target.tvAddPdf = finder
                .castView(view, R.id.tvAddPdf, "field 'tvAddPdf'",
                        TextView.class);

        tvAddPdfView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });
    }

    @Override

    public void unbind() {
        T target = this.target;
        // A second unbind reaches this throw, since the first call ended by setting target to
        // null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.fabReorderPages = null;
        target.toolbar = null;
        target.tvSelectedFile = null;
        target.tvAddPdf = null;
        fabReorderPagesView.setOnClickListener(null);
        fabReorderPagesView = null;
        tvAddPdfView.setOnClickListener(null);
        tvAddPdfView = null;
        this.target = null;
    }
}
