// Stand-in for com.dropbox.core.DbxRequestConfig (dropbox-core-sdk): names the app to the service.
// No request leaves this machine, so the name is not kept.
package com.dropbox.core;

public class DbxRequestConfig {

    public DbxRequestConfig(String clientIdentifier) {
    }
}
