/*
 * Fills the view fields of a DownloadFileActivity from its layout and clears them again on unbind.
 * The constructor does all lookups at once, so the activity's layout must already be in place when
 * the binding is created. After unbind the activity's view fields are null, and this binding
 * cannot be reused.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixrerel.pdfutility.R;

public class DownloadFileActivity_ViewBinding<T extends DownloadFileActivity> implements Unbinder {
    protected T target;

    public DownloadFileActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A required lookup throws instead of returning null when the id is missing or the view
        // has the wrong type; the quoted field name only labels that error.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.rlDownloadingPDFInfo = finder.findRequiredViewAsType(source, R.id.rlDownloadingPDFInfo, "field \'rlDownloadingPDFInfo\'", RelativeLayout.class);
        target.tvDownloadingPDFInfo = finder.findRequiredViewAsType(source, R.id.tvDownloadingPDFInfo, "field \'tvDownloadingPDFInfo\'", TextView.class);
        target.pbLoading = finder.findRequiredViewAsType(source, R.id.pbLoading, "field \'pbLoading\'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.rlDownloadingPDFInfo = null;
        target.tvDownloadingPDFInfo = null;
        target.pbLoading = null;

        this.target = null;
    }
}
