// Stand-in for com.dropbox.core.android.AuthActivity (dropbox-core-sdk): the real screen runs the
// OAuth2 flow in a browser. Here it signs in the local account at once (a fresh token, the user
// name of this machine as user id) and closes, so the caller resumes as after a real sign-in.
package com.dropbox.core.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class AuthActivity extends Activity {

    static String sAccessToken;
    static String sUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAccessToken = UUID.randomUUID().toString();
        sUid = System.getProperty("user.name");
        finish();
    }
}
