// Stand-in for com.dropbox.core.DbxDownloader (dropbox-core-sdk): the body of a download and its
// metadata. Here the body is the file in the local Dropbox folder (see DbxUserFilesRequests).
package com.dropbox.core;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class DbxDownloader<R> {

    private final R result;
    private final File file;

    public DbxDownloader(R result, File file) {
        this.result = result;
        this.file = file;
    }

    /**
     * Copies the whole body into out and returns the file's metadata.
     */
    public R download(OutputStream out) throws DbxException, IOException {
        Files.copy(file.toPath(), out);
        return result;
    }
}
