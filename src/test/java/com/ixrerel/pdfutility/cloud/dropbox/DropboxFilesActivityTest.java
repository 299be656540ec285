/*
 * Drives the Dropbox browsing and download screens under Robolectric. The system property
 * dropbox.root names a folder under the app's files directory, and each test writes that folder's
 * contents as a tree of files. Tests save an access token, start the root listing, then move down
 * by tapping rows and building the next activity from the intent each tap starts. Background tasks
 * run on the calling thread, so the lists are filled by the time setup and idle return.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.Main2Activity;
import com.ixrerel.pdfutility.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DropboxFilesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File root;

    @Before
    public void setUp() {
        root = new File(app.getFilesDir(), "dropbox");
        // The property is set before any activity starts and cleared in tearDown, so it does not
        // leak into other test classes.
        System.setProperty("dropbox.root", root.getPath());
        // With the executor run inline, each task has finished once the activity is set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        System.clearProperty("dropbox.root");
    }

    private static File write(File file, String text) throws IOException {
        // mkdirs creates nested folders such as Docs/Reports before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs posted work, such as the adapter update.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list row showing name, laid out; null when it is not listed. */
    private static View row(Activity activity, String name) {
        RecyclerView rv = activity.findViewById(R.id.rvFiles);
        // A RecyclerView has no child rows until it is measured and laid out. A 1080x1920 frame
        // leaves room for the few rows these tests create.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Rows are matched on the exact name shown, so "Docs" does not match "Docs2".
            if (name.equals(((TextView) row.findViewById(R.id.tvFileName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Taps the row and returns the screen it starts. */
    private static Intent tap(Activity activity, String name) {
        View row = row(activity, name);
        if (row == null) {
            // fail throws, so performClick below always has a row.
            fail("no row " + name);
        }
        row.performClick();
        // This returns and removes the intent the tap started, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private DropboxFilesActivity signedInRoot() {
        new SessionManager(app).saveDropboxAccessToken("token");
        // The empty path asks for the root listing.
        return start(DropboxFilesActivity.class, DropboxFilesActivity.getIntent(app, ""));
    }

    @Test
    public void browsesTwoFoldersDown() throws IOException {
        // There are three levels: the root holds top.pdf, Docs holds x.pdf, and Docs/Reports holds
        // deep.pdf. Each screen must list only its own folder.
        write(new File(root, "Docs/Reports/deep.pdf"), "deep");
        write(new File(root, "Docs/x.pdf"), "x");
        write(new File(root, "top.pdf"), "top");

        Intent docsIntent = tap(signedInRoot(), "Docs");
        assertEquals(DropboxFilesActivity.class.getName(), docsIntent.getComponent().getClassName());
        DropboxFilesActivity docs = start(DropboxFilesActivity.class, docsIntent);
        assertNotNull(row(docs, "x.pdf"));
        // top.pdf sits one level up, so it must not appear in the Docs list.
        assertNull(row(docs, "top.pdf"));

        DropboxFilesActivity reports = start(DropboxFilesActivity.class, tap(docs, "Reports"));
        assertNotNull(row(reports, "deep.pdf"));
        assertNull(row(reports, "x.pdf"));
    }

    @Test
    public void downloadsAPdfIntoDownloadsOpensItAndReusesTheCopy() throws IOException {
        File pdf = write(new File(root, "Docs/Report.pdf"), "first");
        DropboxFilesActivity docs = start(DropboxFilesActivity.class, tap(signedInRoot(), "Docs"));
        // Tapping a PDF starts the download screen instead of another listing.
        Intent download = tap(docs, "Report.pdf");

        DownloadFileActivity activity = start(DownloadFileActivity.class, download);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), viewer.getComponent().getClassName());
        File copy = new File(viewer.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
        // The copy goes into the public Downloads folder under the file's own name.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Report.pdf"), copy);
        assertEquals("first", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        // The download screen finishes once it has handed the file to the viewer.
        assertTrue(activity.isFinishing());

        // The source changes but the earlier copy stays. The second run must reopen the same path,
        // and its content must still read "first".
        write(pdf, "changed in Dropbox");
        DownloadFileActivity again = start(DownloadFileActivity.class, download);
        assertEquals(copy.getPath(), shadowOf(again).getNextStartedActivity().getStringExtra(Main2Activity.EXTRA_FILE_PATH));
        assertEquals("first", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFileGoneFromDropboxShowsTheError() throws IOException {
        File gone = write(new File(root, "gone.pdf"), "gone");
        // The tap's intent is taken before the delete, so it names a file that no longer exists
        // when the download runs.
        Intent download = tap(signedInRoot(), "gone.pdf");
        gone.delete();

        DownloadFileActivity activity = start(DownloadFileActivity.class, download);
        assertEquals("An error has occurred", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the error, no viewer is started and the downloading info view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rlDownloadingPDFInfo).getVisibility());
    }
}
