// Stand-in for com.dropbox.core.DbxException (dropbox-core-sdk): the failure of a Dropbox request.
package com.dropbox.core;

public class DbxException extends Exception {

    public DbxException(String message) {
        super(message);
    }
}
