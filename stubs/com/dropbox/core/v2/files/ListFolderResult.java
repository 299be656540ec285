// Stand-in for com.dropbox.core.v2.files.ListFolderResult (dropbox-core-sdk): the entries of a
// folder. The local folder is listed whole, so there is never a further page to ask for.
package com.dropbox.core.v2.files;

import java.util.List;

public class ListFolderResult {

    protected final List<Metadata> entries;

    public ListFolderResult(List<Metadata> entries) {
        this.entries = entries;
    }

    public List<Metadata> getEntries() {
        return entries;
    }
}
