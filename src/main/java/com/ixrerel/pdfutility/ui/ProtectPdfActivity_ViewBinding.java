/*
 * Binds the protect-PDF screen's views to fields of a ProtectPdfActivity and connects its two
 * buttons to the activity's handlers. The constructor looks up each view in source through the
 * Finder and stores it on the target. The select and protect buttons also get debouncing listeners
 * that call OnSelectFileClick or OnEncryptFileClick. unbind undoes all of this once: it nulls the
 * target's fields, detaches both listeners and forgets the target, so a second call fails.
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

@SuppressWarnings("unchecked")
public class ProtectPdfActivity_ViewBinding<T extends ProtectPdfActivity>
        implements Unbinder {

    /**
     * Cleared at the end of unbind; null here means the binding was already released.
     */
    protected T target;
    /**
     * The clickable views are kept so unbind can remove their listeners, which capture target and
     * would otherwise keep the activity reachable from the view.
     */
    private View btSelectFileView;
    private View btProtectFileView;

    public ProtectPdfActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and the quoted description names the field
        // and method in that error.
        View view = finder.findRequiredView(
                source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
        target.btSelectFile = finder
                .castView(view, R.id.btnSelectFile, "field 'btSelectFile'",
                        Button.class);
        btSelectFileView = view;

        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a fast double tap calls OnSelectFileClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });

        view = finder.findRequiredView(
                source, R.id.btnProtectFile, "field 'btProtectFile' and method 'OnEncryptFileClick'");

        target.btProtectFile = finder
                .castView(view, R.id.btnProtectFile, "field 'btProtectFile'",
                        Button.class);

        btProtectFileView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnEncryptFileClick();
            }
        });

        // Views without a handler are found and cast in one call; a view of another type fails the
        // cast with this field name in the message.
        target.tvSelectedFile = finder
                .findRequiredViewAsType(
                        source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'",
                        TextView.class);
        target.etAddFileOwnerPassword = finder
                .findRequiredViewAsType(
                        source, R.id.etAddFileOwnerPassword, "field 'etAddFileOwnerPassword'",
                        EditText.class);
        target.etAddFileUserPassword = finder
                .findRequiredViewAsType(
                        source, R.id.etAddFileUserPassword, "field 'etAddFileUserPassword'",
                        EditText.class);
        target.toolbar = finder
                .findRequiredViewAsType(
                        source, R.id.toolbar, "field 'toolbar'",
                        Toolbar.class);
        target.llAddFileUserPassword = finder
                .findRequiredViewAsType(
                        source, R.id.llAddFileUserPassword, "field 'llAddFileUserPassword'",
                        LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind set target to null, so a second call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.btSelectFile = null;
        target.btProtectFile = null;
        target.tvSelectedFile = null;
        target.etAddFileOwnerPassword = null;
        target.etAddFileUserPassword = null;
        target.toolbar = null;
        target.llAddFileUserPassword = null;
        btSelectFileView.setOnClickListener(null);
        btSelectFileView = null;
        btProtectFileView.setOnClickListener(null);
        btProtectFileView = null;
        this.target = null;
    }
}
