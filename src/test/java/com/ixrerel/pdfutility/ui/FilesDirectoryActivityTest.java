/*
 * Robolectric tests of the PDF list screen, run against a fixed set of files on the emulated
 * external storage: three PDFs of 300, 200 and 100 bytes in different folders, plus one text file.
 * Each test starts the screen and reads the row names by laying out its RecyclerView at a fixed
 * size. It then drives the row options sheet and the toolbar menu with clicks. Background work
 * goes through one shared single-thread executor. idle() alternately drains that executor and the
 * main looper, so results posted back are delivered before any assertion. The helpers are static,
 * so they need no test instance.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.viewmodel.MediaStoreRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class FilesDirectoryActivityTest {

    /**
     * Used to build intents and to read string resources for the toast and label assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp to the emulated external storage directory; every fixture file and every
     * expected path is relative to it.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        TestPdfs.resetFileProvider();
        // Sends AsyncTask work to BACKGROUND, so idle() can wait for it by queueing behind it on
        // the same single thread.
        ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
        root = Environment.getExternalStorageDirectory();
        MediaStoreRows.register(root);
        // Sizes are chosen so that descending size order (300, 200, 100) matches the alphabetical
        // order big, middle, small. The files sit in three different folders, and the tests expect
        // all three PDFs to be listed.
        write(root, "Documents/big.pdf", 300);
        write(root, "small.pdf", 100);
        write(root, "Download/middle.pdf", 200);
        // Not a PDF; the tests expect it to be left out, so the list shows three rows, not four.
        write(root, "notes.txt", 50);
    }

    /**
     * Creates any missing parent folders, then writes size zero bytes, replacing a file that
     * already exists. The File is returned so a test can check its length later.
     */
    public static File write(File dir, String name, int size) throws IOException {
        File file = new File(dir, name);
        // Needed for nested names such as "Documents/big.pdf". The result is ignored because the
        // folder may already exist.
        file.getParentFile().mkdirs();
        // Only the name and the byte length matter to these tests; the content is not a real PDF.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Tasks run on one background thread, as Room requires; results come back on the main looper. */
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    /** Runs the pending tasks and their follow-ups to the end. */
    public static void idle() {
        // Each round submits an empty task and blocks on it. On a single-thread executor, that
        // means every task queued earlier has finished. The round then runs whatever the main
        // looper has posted, which may queue more background work. Four rounds settle chains of up
        // to four background-to-main hops; anything deeper is still pending on return.
        for (int i = 0; i < 4; i++) {
            try {
                BACKGROUND.submit(() -> { }).get();
            } catch (Exception e) {
                // Turns interruption or a failed empty task into a test failure instead of a
                // checked exception.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. idle() then lets the loads
        // started by those callbacks finish before the caller looks at the screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The names the list shows, in order, after laying it out. */
    public static List<String> names(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvPDFList);
        // RecyclerView only creates row views during measure and layout. The exact 1080x1920 size
        // leaves room for every fixture row; rows that did not fit would not be counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvContent)).getText().toString());
        }
        return names;
    }

    static View row(Activity activity, String name) {
        // Valid because names() has just laid the list out, so child index i is the row whose name
        // is at index i.
        int index = names(activity).indexOf(name);
        if (index < 0) {
            // fail() throws, so the lookup below is only reached for a row that exists.
            fail("no row " + name);
        }
        return ((RecyclerView) activity.findViewById(R.id.rvPDFList)).getChildAt(index);
    }

    /** Opens the file-options sheet of the row. */
    static void more(Activity activity, String name) {
        row(activity, name).findViewById(R.id.ivMoreOption).performClick();
        idle();
    }

    private static void menu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbarview);
        // Calls the same entry point an options-panel tap uses, with the item taken from the
        // toolbar's own menu, so no overflow popup has to be opened.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, toolbar.getMenu().findItem(id));
        idle();
    }

    /** Renames the row's file through its sheet to the typed name. */
    private static void rename(Activity activity, String name, String typed) {
        more(activity, name);
        activity.findViewById(R.id.rlRename).performClick();
        // The dialog is the platform AlertDialog. Its custom view must be the EditText itself, or
        // the cast below fails.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText(typed);
        // The typed text carries no extension; the tests expect ".pdf" to be added and the file to
        // stay in its folder.
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private FilesDirectoryActivity internalStorage() {
        // With null as the second argument, the screen lists the PDFs under root, as every test
        // here expects.
        return start(FilesDirectoryActivity.class, FilesDirectoryActivity.getIntent(app, null));
    }

    @Test
    public void listsThePdfsSortedBySizeBothWays() {
        FilesDirectoryActivity activity = internalStorage();
        // Three, not four: notes.txt is excluded.
        assertEquals(3, names(activity).size());

        // Sort by size starts descending: 300, 200, 100. Ascending reverses it. Switching to name
        // keeps ascending, which gives alphabetical order. That also checks that the sort
        // direction survives a change of sort key.
        menu(activity, R.id.sortby_size);
        assertEquals(Arrays.asList("big.pdf", "middle.pdf", "small.pdf"), names(activity));
        menu(activity, R.id.sorttype_ascending);
        assertEquals(Arrays.asList("small.pdf", "middle.pdf", "big.pdf"), names(activity));
        menu(activity, R.id.sortby_name);
        assertEquals(Arrays.asList("big.pdf", "middle.pdf", "small.pdf"), names(activity));
    }

    @Test
    public void tapOpensTheViewerWithThePath() {
        FilesDirectoryActivity activity = internalStorage();

        row(activity, "middle.pdf").performClick();

        // The click must start the viewer synchronously, since no idle() runs in between.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        // The extra holds the full file path, including the subfolder.
        assertEquals(new File(root, "Download/middle.pdf").getPath(), started.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    /** The names the start screen's favourites tab shows. */
    private List<String> favourites() {
        Main3Activity main = start(Main3Activity.class, new Intent(app, Main3Activity.class));
        // The favourites tab is read with names(), so its list must use the same rvPDFList id.
        main.binding.navigation.setSelectedItemId(R.id.navigation_favourites);
        idle();
        return names(main);
    }

    @Test
    public void favouriteShowsInTheFavouritesTabAndUnfavouriteRemovesIt() {
        FilesDirectoryActivity activity = internalStorage();
        more(activity, "small.pdf");
        activity.findViewById(R.id.rlAddToFavourite).performClick();
        idle();
        assertEquals(app.getString(R.string.added_to_favourite), ShadowToast.getTextOfLatestToast());

        // favourites() starts a fresh start screen on each call, so it reads the saved state
        // rather than any in-memory list.
        assertTrue(favourites().contains("small.pdf"));

        more(activity, "small.pdf");
        // Reopening the sheet for the same row must show the remove label, so the second click
        // below toggles the favourite off.
        assertEquals(app.getString(R.string.title_removefromfavourite),
                ((TextView) activity.findViewById(R.id.tvAddToFavourite)).getText().toString());
        activity.findViewById(R.id.rlAddToFavourite).performClick();
        idle();
        assertFalse(favourites().contains("small.pdf"));
    }

    @Test
    public void shareSendsThePdf() {
        FilesDirectoryActivity activity = internalStorage();
        more(activity, "small.pdf");
        activity.findViewById(R.id.rlShare).performClick();

        // The started intent is a chooser that carries the real send intent in EXTRA_INTENT. No
        // idle() runs after the click, so the share must start synchronously.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the suffix is checked; the rest of the content Uri depends on the file provider's
        // authority and paths.
        assertTrue(stream.toString().endsWith("/small.pdf"));
    }

    @Test
    public void renameAndDeleteChangeTheFiles() {
        FilesDirectoryActivity activity = internalStorage();
        rename(activity, "middle.pdf", "renamed");

        // The rename keeps the file in Download: "renamed" becomes Download/renamed.pdf.
        assertFalse(new File(root, "Download/middle.pdf").exists());
        assertTrue(new File(root, "Download/renamed.pdf").exists());
        assertTrue(names(activity).contains("renamed.pdf"));

        more(activity, "renamed.pdf");
        activity.findViewById(R.id.rlDelete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        assertFalse(new File(root, "Download/renamed.pdf").exists());
        // big.pdf and small.pdf remain.
        assertEquals(2, names(activity).size());
        assertFalse(names(activity).contains("renamed.pdf"));
    }

    @Test
    public void renamingOntoAnotherFileKeepsThatFile() throws IOException {
        // A fourth PDF, 50 bytes long, in the same folder as middle.pdf. It is the target of the
        // clashing rename below.
        File other = write(root, "Download/other.pdf", 50);
        FilesDirectoryActivity activity = internalStorage();
        rename(activity, "middle.pdf", "other");

        // Renaming middle.pdf to "other" would overwrite other.pdf. The test expects both files to
        // keep their state: middle.pdf still exists and other.pdf still has its 50 bytes.
        assertTrue(new File(root, "Download/middle.pdf").exists());
        assertEquals(50, other.length());
    }
}
