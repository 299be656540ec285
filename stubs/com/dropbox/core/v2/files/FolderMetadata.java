// Stand-in for com.dropbox.core.v2.files.FolderMetadata (dropbox-core-sdk): a folder entry.
package com.dropbox.core.v2.files;

public class FolderMetadata extends Metadata {

    public FolderMetadata(String name, String pathLower) {
        super(name, pathLower);
    }
}
