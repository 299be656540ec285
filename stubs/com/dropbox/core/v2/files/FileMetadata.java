// Stand-in for com.dropbox.core.v2.files.FileMetadata (dropbox-core-sdk): a file entry with its
// revision.
package com.dropbox.core.v2.files;

public class FileMetadata extends Metadata {

    protected final String rev;

    public FileMetadata(String name, String pathLower, String rev) {
        super(name, pathLower);
        this.rev = rev;
    }

    public String getRev() {
        return rev;
    }
}
