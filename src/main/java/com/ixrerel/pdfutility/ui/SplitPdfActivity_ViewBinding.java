/*
 * Binds the split-PDF screen to a SplitPdfActivity. The constructor finds each required view in
 * source and assigns it to the activity. Five views also get debouncing click listeners: the
 * select and split buttons call OnSelectFileClick and OnSplitFileClick, and the three split-type
 * radio buttons share OnSplitTypeCheckedListener, which receives the clicked button.
 * tvSelectedFile, tvSplitHint, etSplitTo, etSplitFrom and the toolbar are only assigned. unbind
 * may run once: it nulls the ten fields, removes the five listeners and drops the target, and any
 * later call throws.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

@SuppressWarnings("unchecked")
public class SplitPdfActivity_ViewBinding<T extends SplitPdfActivity> implements Unbinder {

    /**
     * Set in the constructor and cleared at the end of unbind; null means the binding is already
     * released.
     */
    protected T target;
    /**
     * The five clickable views are remembered because each listener captures target, and unbind
     * needs these views to remove the listeners.
     */
    private View btSelectFileView;
    private View btSplitFileView;
    private View rbNumberofPageView;
    private View rbNumberofFileView;
    private View rbSpecificRangeView;


    public SplitPdfActivity_ViewBinding(final T target
            , Finder finder, Object source) {
        this.target = target;


        // findRequiredView throws when the id is not in source; the description string says which
        // field and method needed it.
        View view = finder.findRequiredView(
                source, R.id.btnSelectFile, "field 'btSelectFile' and method 'OnSelectFileClick'");
        target.btSelectFile = finder
                .castView(view, R.id.btnSelectFile, "field 'btSelectFile'",
                        Button.class);

        btSelectFileView = view;

        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a fast double tap triggers one OnSelectFileClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });

        view = finder.findRequiredView(
                source, R.id.btnSplitFile, "field 'btSplitFile' and method 'OnSplitFileClick'");
        target.btSplitFile = finder
                .castView(view, R.id.btnSplitFile, "field 'btSplitFile'",
                        Button.class);

        btSplitFileView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSplitFileClick();
            }
        });

        // The three split-type buttons share one handler; which option was chosen reaches it only
        // through the view argument.
        view = finder.findRequiredView(
                source, R.id.rbNumberofPage, "field 'rbNumberofPage' and method 'OnSplitTypeCheckedListener'");
        target.rbNumberofPage = finder
                .castView(view, R.id.rbNumberofPage, "field 'rbNumberofPage'",
                        RadioButton.class);
        rbNumberofPageView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam converts the clicked View to the handler's first parameter type and
                // reports doClick and OnSplitTypeCheckedListener if the cast fails.
                target.OnSplitTypeCheckedListener(finder
                        .castParam(p0, "doClick", 0, "OnSplitTypeCheckedListener", 0));
            }
        });

        view = finder.findRequiredView(
                source, R.id.rbNumberofFile, "field 'rbNumberofFile' and method 'OnSplitTypeCheckedListener'");
        target.rbNumberofFile = finder
                .castView(view, R.id.rbNumberofFile, "field 'rbNumberofFile'",
                        RadioButton.class);
        rbNumberofFileView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSplitTypeCheckedListener(finder
                        .castParam(p0, "doClick", 0, "OnSplitTypeCheckedListener", 0));
            }
        });

        view = finder.findRequiredView(
                source, R.id.rbSpecificRange, "field 'rbSpecificRange' and method 'OnSplitTypeCheckedListener'");
        target.rbSpecificRange = finder
                .castView(view, R.id.rbSpecificRange, "field 'rbSpecificRange'",
                        RadioButton.class);
        rbSpecificRangeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSplitTypeCheckedListener(finder
                        .castParam(p0, "doClick", 0, "OnSplitTypeCheckedListener", 0));
            }
        });

        target.tvSelectedFile = finder
                .findRequiredViewAsType(
                        source, R.id.tvSelectedFileLocation, "field 'tvSelectedFile'",
                        TextView.class);

        target.tvSplitHint = finder.findRequiredViewAsType(source, R.id.tvSplitHint, "field 'tvSplitHint'",
                TextView.class);

        target.etSplitTo = finder.findRequiredViewAsType(source, R.id.etSplitTo, "field 'etSplitTo'",
                EditText.class);

        target.etSplitFrom = finder.findRequiredViewAsType(source, R.id.etSplitFrom, "field 'etSplitFrom'",
                EditText.class);

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Example: a second unbind finds target null, set by the first call's last line, and
        // throws instead of touching cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.btSelectFile = null;
        target.btSplitFile = null;
        target.rbNumberofPage = null;
        target.rbNumberofFile = null;
        target.rbSpecificRange = null;
        target.tvSelectedFile = null;
        target.tvSplitHint = null;
        target.etSplitTo = null;
        target.etSplitFrom = null;
        target.toolbar = null;

        // Detaching the listeners after nulling the fields leaves no reference from these views
        // back to the activity.
        btSelectFileView.setOnClickListener(null);
        btSelectFileView = null;
        btSplitFileView.setOnClickListener(null);
        btSplitFileView = null;
        rbNumberofPageView.setOnClickListener(null);
        rbNumberofPageView = null;
        rbNumberofFileView.setOnClickListener(null);
        rbNumberofFileView = null;
        rbSpecificRangeView.setOnClickListener(null);
        rbSpecificRangeView = null;

        this.target = null;

    }
}
