// Stand-in for com.dropbox.core.v2.DbxClientV2 (dropbox-core-sdk): the client of the Dropbox API
// v2. Only the files requests are called; they are served from a local folder (see
// DbxUserFilesRequests), so the token is not checked.
package com.dropbox.core.v2;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.files.DbxUserFilesRequests;

public class DbxClientV2 {

    private final DbxUserFilesRequests files = new DbxUserFilesRequests();

    public DbxClientV2(DbxRequestConfig requestConfig, String accessToken) {
    }

    public DbxUserFilesRequests files() {
        return files;
    }
}
