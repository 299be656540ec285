/*
 * Robolectric tests that drive the launcher activity through its tool grid, drawer items, bottom
 * tabs, toolbar sort menu and per-row options sheet, and check the screens it starts and the rows
 * the recent/favourites DAO keeps. Each test starts from an empty table, seeds rows with row(),
 * launches through the manifest's launcher intent, and switches tab with tab(). The list fills on
 * background threads, so the tests poll the main looper with waitFor or waitForNames instead of
 * asserting at once. Every DAO call goes through inBackground. The night-mode default is
 * process-wide, so tearDown puts it back to day mode after each test.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.dao.RecentFavouritesDao;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {
    /**
     * Tile labels in grid order. Index i pairs with SCREENS[i], and both loops in the tests run
     * over exactly 22 entries.
     */
    private static final String[] TOOLS = {"Split PDF", "Merge PDF", "Images to PDF", "Protect PDF", "Unlock PDF",
            "Compress PDF", "PDF to Images", "Extract Pages", "Extract Images", "Add Images to PDF", "Rotate Pages",
            "Reorder Pages", "Extract Text", "Two-sided Pages to PDF", "Delete Pages", "Add Background",
            "Edit Metadata", "Text Watermark", "Image Watermark", "Add Page Numbers", "Remove Blank Pages",
            "Add Blank Pages"};
    /**
     * Simple class names each tile must start, in TOOLS order. Index 4 (Unlock PDF) reuses
     * ProtectPdfActivity and is told apart only by the unlock extra checked in
     * eachTileStartsItsScreen.
     */
    private static final String[] SCREENS = {"SplitPdfActivity", "MergePdfActivity", "ImageToPdfActivity",
            "ProtectPdfActivity", "ProtectPdfActivity", "PdfCompresseActivity", "PDFToImageActivity",
            "ExtractPagesActivity", "ExtractImagesActivity", "AddImagesToPdfActivity", "RotatePagesActivity",
            "ReorderPagesActivity", "ExtractTextActivity", "PdfPageMergeActivity", "DeletePagesActivity",
            "AddBackgroundColorActivity", "EditMetadataActivity", "TextWaterMarkActivity", "ImageWatermarkActivity",
            "AddPageNumberActivity", "RemoveBlankPageActivity", "AddBlankPagesActivity"};

    private Application app;
    private RecentFavouritesDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Storage read and write are granted before any activity is built, so the activities under
        // test see them as already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dao = AppDatabaseClient.getInstance(app).getAppDatabase().recentFavouritesDao();
        // Clears every row so each list shows only what the test seeds, even if the database
        // singleton outlives a test.
        inBackground(() -> { dao.deleteAllRecentFavourites(); return null; });
    }

    @After
    public void tearDown() {
        // Restores day mode because theNightModeItemFlipsTheSavedFlagAndTheMode changes the static
        // default, which would otherwise carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Room refuses the main thread. */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        // Runs the call on a fresh single-thread executor and blocks on get(), so the caller sees
        // the result synchronously; an exception from the call comes back wrapped in
        // ExecutionException and fails the test.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** The app's AsyncTasks run on their own threads; the main looper runs their results. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds, before the test fails.
        for (int i = 0; i < 400; i++) {
            // Idling first lets results the background tasks posted to the main looper run before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Starts the activity the manifest names as launcher, as the home screen does. */
    private static Main3Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest rather than named, so the cast below also checks
        // that Main3Activity is the declared launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends android.app.Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        return (Main3Activity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** A file with a recent/favourite row, as the viewer and the favourite action write it. */
    private File row(String name, int recent, int favourite, long date) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // The file holds date % 1000 + 1 zero bytes, so it is never empty; for example date 2
        // gives 3 bytes, the length renamingOntoAnotherFileKeepsThatFile checks.
        Files.write(file.toPath(), new byte[(int) date % 1000 + 1]);
        RecentFavouritedEntity entity = new RecentFavouritedEntity();
        entity.setFileName(name);
        entity.setFilePath(file.getAbsolutePath());
        entity.setFilesize(file.length());
        entity.setIsRecent(recent);
        entity.setIsFavourite(favourite);
        // A fixed base time plus date minutes, so a larger date argument means a later insert;
        // dates 1, 2 and 3 order b, a and c in the sort test.
        entity.setInsertedDate(new Date(1_600_000_000_000L + date * 60_000L));
        inBackground(() -> { dao.insert(entity); return null; });
        return file;
    }

    private static Main3Activity tab(Main3Activity activity, int tab) {
        // Selecting the bottom-navigation item swaps the fragment; idling applies the switch
        // before the activity is handed back for chaining.
        activity.binding.navigation.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Main3Activity activity) {
        return activity.findViewById(R.id.rvPDFList);
    }

    private static List<String> names(Main3Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(activity);
        // Reads only attached child views, so this gives the visible rows in screen order, which
        // covers the short lists seeded here.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvContent)).getText().toString());
        }
        return names;
    }

    private static void waitForNames(Main3Activity activity, String... expected) throws InterruptedException {
        // Polls until the exact ordered list matches. With no names given it waits for an empty
        // list.
        for (int i = 0; i < 400 && !names(activity).equals(Arrays.asList(expected)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Asserting after the loop makes a timeout report the expected and actual lists rather
        // than a bare failure.
        assertEquals(Arrays.asList(expected), names(activity));
    }

    /** Picks an item of the toolbar's options menu (the fragment's sort menu included). */
    private static void menu(Main3Activity activity, int item) {
        // Runs the item's action directly with no flags, as a tap in the overflow menu would.
        activity.binding.toolbar.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the file-options sheet of a row. */
    private static void more(Main3Activity activity, String name) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the shown name, and the test fails if no visible row carries it.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvContent)).getText())) {
                list.getChildAt(i).findViewById(R.id.ivMoreOption).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row " + name);
    }

    private RecentFavouritedEntity stored(File file) throws Exception {
        // Looks the row up by both name and path; it returns null once the row is deleted.
        return inBackground(() -> dao.loadRecentFavouriteSync(file.getName(), file.getAbsolutePath()));
    }

    @Test
    public void theLauncherShowsTheToolNames() throws Exception {
        Main3Activity activity = launch();
        GridView grid = activity.findViewById(R.id.gvMenu);
        assertEquals(22, grid.getAdapter().getCount());
        for (int i = 0; i < 22; i++) {
            // Each tile is built through the adapter rather than read from laid-out children, so
            // all 22 are checked whether or not they are on screen.
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(TOOLS[i], ((TextView) tile.findViewById(R.id.tvMenuName)).getText().toString());
        }
    }

    @Test
    public void eachTileStartsItsScreen() throws Exception {
        Main3Activity activity = launch();
        GridView grid = activity.findViewById(R.id.gvMenu);
        for (int i = 0; i < 22; i++) {
            // The position doubles as the item id.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start from its own tile.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.ixrerel.pdfutility.ui." + SCREENS[i], started.getComponent().getClassName());
            // A non-null resolve means the manifest declares the target activity.
            assertNotNull(app.getPackageManager().resolveActivity(started, 0));
            // Only tile 4 must set the unlock flag; every other tile must leave it false.
            assertEquals(i == 4, started.getBooleanExtra(ProtectPdfActivity.INTENT_EXTRA_ISREQUIRETOUNLOCKPDF, false));
        }
        // No start beyond the 22 checked ones may be left over.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theNightModeItemFlipsTheSavedFlagAndTheMode() throws Exception {
        Main3Activity activity = launch();
        // The drawer item with this id toggles night mode: the first press turns on both the saved
        // flag and the default mode.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_opensource_license, 0);
        assertTrue(new SessionManager(app).isNightModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The app's theme follows the mode: in night mode its background is dark.
        Configuration night = new Configuration(app.getResources().getConfiguration());
        // Builds a night configuration by hand so the theme can be resolved as it would be in
        // night mode.
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        TypedValue background = new TypedValue();
        new ContextThemeWrapper(app.createConfigurationContext(night), app.getApplicationInfo().theme).getTheme()
                .resolveAttribute(android.R.attr.colorBackground, background, true);
        // A red channel below 0x40 (64 of 255) is taken as a dark background.
        assertTrue(Color.red(background.data) < 0x40);

        // A second press turns the flag and the mode back off.
        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_opensource_license, 0);
        assertFalse(new SessionManager(app).isNightModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theOutputDirectoryItemOpensItsScreen() throws Exception {
        Main3Activity activity = launch();
        // The drawer's storage-path item shows the path SessionManager holds.
        assertEquals(new SessionManager(app).getStoragePath(),
                activity.binding.navView.getMenu().findItem(R.id.nav_storagepath).getTitle().toString());
        menu(activity, R.id.menu_output_directory);
        assertEquals(OutputDirectoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFileTheViewerOpenedShowsInRecentAndOpensOnATap() throws Exception {
        // PDFBox on Android must have its resources loaded before a document is saved.
        PDFBoxResourceLoader.init(app);
        File file = new File(app.getFilesDir(), "seen.pdf");
        PDDocument document = TestPdfs.document(1);
        document.save(file);
        document.close();
        // Opening the viewer on the path should record a recent row; the wait below polls the DAO
        // until that row exists.
        Robolectric.buildActivity(Main2Activity.class, new Intent(app, Main2Activity.class)
                .putExtra(Main2Activity.EXTRA_FILE_PATH, file.getAbsolutePath())).setup();
        waitFor(() -> {
            try {
                return stored(file) != null;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a DAO failure is rethrown as
                // an assertion error.
                throw new AssertionError(e);
            }
        });

        Main3Activity activity = tab(launch(), R.id.navigation_recent);
        waitForNames(activity, "seen.pdf");
        // Tapping the row must reopen the viewer on the same path.
        list(activity).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), opened.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void sortsByNameBothWaysAndFlipsTheDateOrder() throws Exception {
        row("b.pdf", 1, 0, 1);
        row("c.pdf", 1, 0, 3);
        row("a.pdf", 1, 0, 2);
        Main3Activity activity = tab(launch(), R.id.navigation_recent);
        // Waits for all three rows first, because the order before sorting is not asserted.
        waitFor(() -> names(activity).size() == 3);

        menu(activity, R.id.sortby_name);
        waitForNames(activity, "a.pdf", "b.pdf", "c.pdf");
        menu(activity, R.id.sorttype_descending);
        waitForNames(activity, "c.pdf", "b.pdf", "a.pdf");
        menu(activity, R.id.sortby_datemodified);
        // Switching the key keeps the descending direction, so the order is newest first: c (3), a
        // (2), b (1).
        waitForNames(activity, "c.pdf", "a.pdf", "b.pdf");
        // Only the direction changes: oldest first again.
        menu(activity, R.id.sorttype_ascending);
        waitForNames(activity, "b.pdf", "a.pdf", "c.pdf");
    }

    @Test
    public void favouritesAndUnfavouritesFromTheSheet() throws Exception {
        File file = row("report.pdf", 1, 0, 1);
        Main3Activity activity = tab(launch(), R.id.navigation_recent);
        waitForNames(activity, "report.pdf");

        more(activity, "report.pdf");
        // The sheet's label reflects the row's current favourite state.
        assertEquals("Add to favourites", activity.binding.tvAddToFavourite.getText().toString());
        activity.binding.rlAddToFavourite.performClick();
        // The update runs off the main thread, so the toast is the signal to wait for before
        // reading the row.
        waitFor(() -> "Added to favourites".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored(file).getIsFavourite());

        tab(activity, R.id.navigation_favourites);
        waitForNames(activity, "report.pdf");
        more(activity, "report.pdf");
        assertEquals("Remove from favourites", activity.binding.tvAddToFavourite.getText().toString());
        activity.binding.rlAddToFavourite.performClick();
        // On the favourites tab, unfavouriting removes the row from the list.
        waitForNames(activity);
        assertEquals(0, stored(file).getIsFavourite());
        // Once the list is empty, the view with id rlRecentFavouriteFileInfo is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlRecentFavouriteFileInfo).getVisibility());
    }

    @Test
    public void renamesAndDeletesFromTheSheet() throws Exception {
        File file = row("draft.pdf", 1, 0, 1);
        row("other.pdf", 1, 0, 2);
        Main3Activity activity = tab(launch(), R.id.navigation_recent);
        waitForNames(activity, "draft.pdf", "other.pdf");

        more(activity, "draft.pdf");
        activity.binding.rlRename.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(rename.getWindow().getDecorView());
        // The dialog is prefilled without the extension, and the screen adds .pdf back, so typing
        // final gives final.pdf.
        assertEquals("draft", name.getText().toString());
        name.setText("final");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNames(activity, "final.pdf", "other.pdf");
        File renamed = new File(file.getParent(), "final.pdf");
        assertTrue(renamed.exists());
        assertFalse(file.exists());
        // Renaming moves the file on disk and rewrites the stored path.
        assertEquals(renamed.getAbsolutePath(), stored(renamed).getFilePath());

        more(activity, "final.pdf");
        activity.binding.rlDelete.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForNames(activity, "other.pdf");
        assertFalse(renamed.exists());
        // Both the file and its row are gone.
        assertNull(stored(renamed));
    }

    @Test
    public void renamingOntoAnotherFileKeepsThatFile() throws Exception {
        File file = row("draft.pdf", 1, 0, 1);
        File other = row("other.pdf", 1, 0, 2);
        Main3Activity activity = tab(launch(), R.id.navigation_recent);
        waitForNames(activity, "draft.pdf", "other.pdf");

        more(activity, "draft.pdf");
        activity.binding.rlRename.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(rename.getWindow().getDecorView()).setText("other");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A single idle is enough here: no list change is expected to wait for.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(file.exists());
        // other.pdf was seeded with date 2, so 3 bytes shows it was not overwritten, and draft.pdf
        // still exists.
        assertEquals(3, other.length());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void clearingRecentKeepsTheFavourites() throws Exception {
        // kept is both recent and favourite; gone is recent only.
        File kept = row("kept.pdf", 1, 1, 1);
        File gone = row("gone.pdf", 1, 0, 2);
        Main3Activity activity = tab(launch(), R.id.navigation_recent);
        waitForNames(activity, "kept.pdf", "gone.pdf");

        menu(activity, R.id.menu_clearrecent);
        waitForNames(activity);
        // Clearing recent deletes rows that were only recent, and on favourites it clears just the
        // recent flag.
        assertNull(stored(gone));
        assertEquals(0, stored(kept).getIsRecent());
        assertEquals(1, stored(kept).getIsFavourite());

        tab(activity, R.id.navigation_favourites);
        waitForNames(activity, "kept.pdf");
    }
}
