package com.ixrerel.pdfutility.cloud.dropbox;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;

/**
 * Holds the one Dropbox client the Dropbox screens share. The files tab and DropboxActivity init it
 * with the signed-in token before any screen asks for it.
 */
public class DropboxClientFactory {

    private static DbxClientV2 sDbxClient;

    public static void init(String accessToken) {
        sDbxClient = new DbxClientV2(new DbxRequestConfig("PDFUtility"), accessToken);
    }

    public static DbxClientV2 getClient() {
        return sDbxClient;
    }
}
