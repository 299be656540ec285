// Stand-in for com.dropbox.core.android.Auth (dropbox-core-sdk): the real sign-in sends the user to
// Dropbox and hands back an OAuth2 token. No Dropbox service can be had here, so sign-in opens the
// stand-in AuthActivity, which signs in the local account at once and closes.
package com.dropbox.core.android;

import android.content.Context;
import android.content.Intent;

public class Auth {

    /**
     * Opens the sign-in screen; the caller reads its result in its next onResume. No service is
     * asked, so the app key is not used.
     */
    public static void startOAuth2Authentication(Context context, String appKey) {
        context.startActivity(new Intent(context, AuthActivity.class));
    }

    /**
     * The token of the last finished sign-in, or null before any.
     */
    public static String getOAuth2Token() {
        return AuthActivity.sAccessToken;
    }

    /**
     * The user id of the last finished sign-in, or null before any.
     */
    public static String getUid() {
        return AuthActivity.sUid;
    }
}
