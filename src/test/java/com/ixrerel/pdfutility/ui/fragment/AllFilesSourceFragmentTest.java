/*
 * Robolectric tests that open the files tab of Main3Activity, tap each file source tile, and check
 * the Intent that tile starts. For the SD card and Dropbox they also check the list the started
 * screen then shows. setUp builds the activity with a second storage volume shadowed in and both
 * storage permissions granted. Each test drives clicks through tap(), which runs idle() before
 * reading the next started activity. Dropbox sign-in leaves static state in AuthActivity, which
 * tearDown clears.
 */
package com.ixrerel.pdfutility.ui.fragment;

import static com.ixrerel.pdfutility.ui.FilesDirectoryActivityTest.idle;
import static com.ixrerel.pdfutility.ui.FilesDirectoryActivityTest.names;
import static com.ixrerel.pdfutility.ui.FilesDirectoryActivityTest.start;
import static com.ixrerel.pdfutility.ui.FilesDirectoryActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.cloud.dropbox.DropboxFilesActivity;
import com.ixrerel.pdfutility.ui.FilesDirectoryActivity;
import com.ixrerel.pdfutility.ui.FilesDirectoryActivityTest;
import com.ixrerel.pdfutility.ui.Main2Activity;
import com.ixrerel.pdfutility.ui.Main3Activity;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.ixrerel.pdfutility.viewmodel.MediaStoreRows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesSourceFragmentTest.TwoVolumes.class)
public class AllFilesSourceFragmentTest {

    /** The host has a second storage volume (an SD card) besides the primary one. */
    @Implements(className = "android.app.ContextImpl")
    public static class TwoVolumes extends ShadowContextImpl {
        /**
         * Static because Robolectric, not the test, creates the shadow instances. setUp must
         * assign it before the activity is built, or the second volume would sit under a null
         * parent.
         */
        static File card;

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The second entry is an app-specific folder inside the card. The SD card test expects
            // the card root itself as the opened path, so the code under test must cut this suffix
            // back to the volume root.
            return new File[]{getExternalFilesDir(type), new File(card, "Android/data/com.ixrerel.pdfutility/files")};
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Main3Activity> controller;
    private Main3Activity main;

    @Before
    public void setUp() {
        // AsyncTasks started by the app run on the shared BACKGROUND executor from
        // FilesDirectoryActivityTest instead of the default one.
        ShadowPausedAsyncTask.overrideExecutor(FilesDirectoryActivityTest.BACKGROUND);
        TwoVolumes.card = new File(app.getCacheDir(), "card");
        // Granted before setup(), because the activity may check these permissions while it is
        // being created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(Main3Activity.class).setup();
        main = controller.get();
        // Switches to the files tab so the file source tiles exist before a test looks them up by
        // id.
        main.findViewById(R.id.navigation_files).performClick();
        idle();
    }

    /** Signs the stand-in account out again, as later tests expect to start signed out. */
    @After
    public void tearDown() throws ReflectiveOperationException {
        // The Dropbox test sets this property to point the Dropbox client's files at a local
        // folder. It is cleared so later tests do not inherit that folder.
        System.clearProperty("dropbox.root");
        for (String field : new String[]{"sAccessToken", "sUid"}) {
            // The fields are package-private statics of AuthActivity, which lives in another
            // package, so reflection is the only way to reset them.
            Field signedIn = AuthActivity.class.getDeclaredField(field);
            signedIn.setAccessible(true);
            signedIn.set(null, null);
        }
    }

    /**
     * Returns the Intent the click started, or null if it started none.
     */
    private Intent tap(int tile) {
        main.findViewById(tile).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void storageTilesOpenInternalStorageAndTheSdCardFolder() throws IOException {
        write(Environment.getExternalStorageDirectory(), "phone.pdf", 10);
        write(TwoVolumes.card, "Scans/scan.pdf", 10);
        // Lists both volumes in the media store, phone storage first, so phone.pdf gets id 1 and
        // scan.pdf id 2.
        MediaStoreRows.register(Environment.getExternalStorageDirectory(), TwoVolumes.card);

        Intent internal = tap(R.id.rlFileSourceInternalStorage);
        assertEquals(FilesDirectoryActivity.class.getName(), internal.getComponent().getClassName());
        // No directory extra means the listing opens on its default internal storage root.
        assertNull(internal.getStringExtra(FilesDirectoryActivity.EXTRA_DIRECTORYPATH));

        Intent card = tap(R.id.rlFileSourceExternalStorage);
        assertEquals(TwoVolumes.card.getPath(), card.getStringExtra(FilesDirectoryActivity.EXTRA_DIRECTORYPATH));
        // phone.pdf lies outside the card folder, so the folder's LIKE filter drops it. scan.pdf
        // sits one level down in Scans yet is kept, since the prefix match reaches any depth.
        assertEquals(Arrays.asList("scan.pdf"), names(start(FilesDirectoryActivity.class, card)));
    }

    @Test
    public void documentPickedInMoreLocationsOpensInTheViewer() {
        Intent pick = tap(R.id.rlFileSourceMoreLocations);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());

        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        // Plays the document picker returning a downloads document to the activity that asked for
        // it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(document));
        idle();

        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(document, viewer.getParcelableExtra(Main2Activity.EXTRA_FILE_PATH_URI));
    }

    @Test
    public void dropboxSignsInAndOpensTheDropboxList() throws IOException {
        File dropbox = new File(app.getFilesDir(), "dropbox");
        write(dropbox, "shared.pdf", 10);
        System.setProperty("dropbox.root", dropbox.getPath());

        Intent signIn = tap(R.id.rlFileSourceDropbox);
        // Creating AuthActivity stores a fresh token and this machine's user name, then finishes.
        // The pause and resume that follow let main read the sign-in result in onResume, as after
        // a real sign-in.
        Robolectric.buildActivity(AuthActivity.class, signIn).create();
        controller.pause().resume();
        idle();

        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(DropboxFilesActivity.class.getName(), list.getComponent().getClassName());
        // An empty path is the Dropbox root, where shared.pdf was written.
        assertEquals("", list.getStringExtra(DropboxFilesActivity.EXTRA_PATH));
        assertEquals(Auth.getOAuth2Token(), new SessionManager(app).getDropboxAccessToken());
        // AuthActivity takes the user id from the user.name system property, so the session must
        // hold the same value.
        assertEquals(System.getProperty("user.name"), new SessionManager(app).getDropboxUserID());
        RecyclerView rv = start(DropboxFilesActivity.class, list).findViewById(R.id.rvFiles);
        // Nothing has laid the RecyclerView out, so it has no child views until it is measured and
        // laid out by hand. Without this, getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("shared.pdf", ((TextView) rv.getChildAt(0).findViewById(R.id.tvFileName)).getText().toString());
    }
}
