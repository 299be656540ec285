/*
 * Base class for Dropbox screens: on every resume it looks for an access token, first in the
 * session and otherwise from a just-finished Auth flow, initializes DropboxClientFactory with it
 * and then calls the subclass's loadData. It also saves the Dropbox user id whenever Auth reports
 * one that differs from the stored id.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import com.dropbox.core.android.Auth;
import com.ixrerel.pdfutility.ui.BaseActivity;

public abstract class DropboxActivity extends BaseActivity {

    private void initAndLoadData(String accessToken) {
        DropboxClientFactory.init(accessToken);
        loadData();
    }

    protected abstract void loadData();


    @Override
    public void onResume() {
        super.onResume();


        String accessToken = session.getDropboxAccessToken();
        // When neither source has a token, the client is not initialized and loadData is skipped.
        if (accessToken == null) {
            accessToken = Auth.getOAuth2Token();
            if (accessToken != null) {
                session.saveDropboxAccessToken(accessToken);
                initAndLoadData(accessToken);
            }
        } else {
            initAndLoadData(accessToken);
        }

        String uid = Auth.getUid();
        String storedUid = session.getDropboxUserID();
        if (uid != null && !uid.equals(storedUid)) {
            session.saveDropboxUserID(uid);
        }
    }

}
