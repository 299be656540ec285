/*
 * Factory the view-binding library calls to bind a DownloadFileActivity; each call returns a new
 * binding that fills the activity's view fields.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadFileActivity_ViewBinder implements ViewBinder<DownloadFileActivity> {
    @Override
    public Unbinder bind(Finder finder, DownloadFileActivity target, Object source) {
        return new DownloadFileActivity_ViewBinding<>(target, finder, source);
    }
}
