/*
 * Robolectric tests of the PDF viewer. They cover opening a file by path, by a file-provider Uri,
 * by a send intent and by a media-store Uri; the password prompt; jumping to a typed page; the
 * outline and bookmark sheet; horizontal swipe mode; night mode; and the bookmark rename and
 * delete options. PDF rendering and the app's tasks run on other threads, so the tests poll
 * through waitFor, which advances the main looper and sleeps between checks. Database rows are
 * read with inBackground, because Room refuses the main thread. Each PDF is built with PdfBox and
 * saved to the emulated external storage before the viewer opens it.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.entity.BookmarksEntity;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.viewmodel.MediaStoreRows;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reset before each test, ahead of any Uri built with the file provider below.
        TestPdfs.resetFileProvider();
        app = RuntimeEnvironment.getApplication();
        // PdfBox for Android needs this initialisation before documents are built or saved.
        PDFBoxResourceLoader.init(app);
        // Granted before any viewer is built, so it can read files from external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** PDFView decodes and renders on its own threads, the app's tasks on AsyncTask's; the main looper runs their results. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 25 ms, so delayed posts run, then sleeps 25 ms
        // of real time for the worker threads. 400 rounds give about 10 seconds of real time and
        // 10 seconds of looper time before the test fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Room refuses the main thread. */
    private static <T> T inBackground(Callable<T> call) {
        try {
            // Blocks until the call finishes on a new single thread and returns its result. Any
            // failure is rethrown as an AssertionError.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The file's recent/favourite row, as the viewer saves it under the file's name and path. */
    private Callable<RecentFavouritedEntity> recent(File file) {
        // Built as a Callable so waitFor can retry it through inBackground until the viewer has
        // written the row.
        return () -> AppDatabaseClient.getInstance(app).getAppDatabase().recentFavouritesDao()
                .loadRecentFavouriteSync(file.getName(), file.getAbsolutePath());
    }

    /**
     * Saves the document under the external storage root and closes it. A name with a folder, such
     * as "Download/stored.pdf", needs that folder to exist first.
     */
    private static File pdf(String name, PDDocument document) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        document.save(file);
        document.close();
        return file;
    }

    private Main2Activity openLoaded(File file, String pageNo) throws Exception {
        Main2Activity activity = open(new Intent(app, Main2Activity.class).putExtra(Main2Activity.EXTRA_FILE_PATH, file.getAbsolutePath()));
        // The page label reads current page over page count, for example "1/3", once the document
        // has loaded.
        waitFor(() -> pageNo.contentEquals(activity.binding.tvPageNo.getText()));
        return activity;
    }

    private static Main2Activity open(Intent intent) {
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first view of the type, or null if the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the text field of the dialog on top and presses OK. */
    private static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails early if the dialog on top was already dismissed.
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int darkPixels(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int dark = 0;
        // Samples every fourth pixel in both directions, so a 400x400 view gives 100 x 100 = 10000
        // samples. A sample counts as dark when its red channel is below 64, which holds for black
        // text and not for a white page.
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                if (Color.red(bitmap.getPixel(x, y)) < 64) {
                    dark++;
                }
            }
        }
        return dark;
    }

    private static RecyclerView sheetList(Main2Activity activity, int page) {
        // Page 0 holds the outline and page 1 the bookmarks. The switch is made without animation,
        // so a single idle settles it.
        activity.binding.vpContents.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        View current = null;
        for (int i = 0; i < activity.binding.vpContents.getChildCount(); i++) {
            View child = activity.binding.vpContents.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset. If
            // no child matches, current stays null and the lookup below throws.
            if (child.getLeft() == activity.binding.vpContents.getScrollX()) {
                current = child;
            }
        }
        return current.findViewById(R.id.rvContentAndBookmark);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void opensAPdfByPathAndSavesItToRecents() throws Exception {
        File file = pdf("three.pdf", TestPdfs.document(3));
        Main2Activity activity = openLoaded(file, "1/3");
        assertEquals(3, activity.binding.pdfView.getPageCount());
        // More than 100 dark samples shows the page content was actually drawn, not just counted.
        waitFor(() -> darkPixels(activity.binding.pdfView) > 100);

        Callable<RecentFavouritedEntity> recent = recent(file);
        // The recent row is written asynchronously after opening, so its presence is polled.
        waitFor(() -> inBackground(recent) != null);
        assertEquals(1, inBackground(recent).getIsRecent());
        // The saved size must equal the file's byte length.
        assertEquals(file.length(), inBackground(recent).getFilesize());
    }

    @Test
    public void opensAPdfThatAnotherAppViewsOrSends() throws Exception {
        File file = pdf("viewed.pdf", TestPdfs.document(3));
        // The Uri comes from the file provider under the package name plus ".fileprovider".
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        // Both checks go through intent resolution, so the viewer must accept VIEW and SEND of
        // application/pdf.
        assertEquals(Main2Activity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
        assertEquals(Main2Activity.class.getName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);

        // The app's own file sources (system picker) send the Uri as an extra of a VIEW intent.
        Main2Activity activity = open(new Intent(app, Main2Activity.class).setAction(Intent.ACTION_VIEW)
                .putExtra(Main2Activity.EXTRA_FILE_PATH_URI, uri));
        waitFor(() -> "1/3".contentEquals(activity.binding.tvPageNo.getText()));
        // The title comes from the file name behind the Uri.
        assertEquals("viewed.pdf", activity.binding.toolbar.getTitle().toString());
        Main2Activity sent = open(send);
        waitFor(() -> "1/3".contentEquals(sent.binding.tvPageNo.getText()));

        // A media-store Uri resolves to the file, which then shows in Recent by its path and name.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        File stored = pdf("Download/stored.pdf", TestPdfs.document(2));
        MediaStoreRows.register(folder);
        // The media-store Uri for external files; its last segment is the row id.
        Main2Activity media = open(new Intent(Intent.ACTION_VIEW, Uri.parse(MediaStore.Files.getContentUri("external") + "/1")));
        waitFor(() -> "1/2".contentEquals(media.binding.tvPageNo.getText()));
        Callable<RecentFavouritedEntity> recent = recent(stored);
        // The row is looked up by the stored file's name and absolute path, so the viewer must
        // have resolved the Uri to that file.
        waitFor(() -> inBackground(recent) != null);
    }

    @Test
    public void asksForThePasswordOfALockedPdfUntilItIsRight() throws Exception {
        PDDocument document = TestPdfs.document(3);
        // The user password "secret" opens the file; "owner" is only the owner password.
        document.protect(new StandardProtectionPolicy("owner", "secret", new AccessPermission()));
        File file = pdf("locked.pdf", document);
        Main2Activity activity = open(new Intent(app, Main2Activity.class).putExtra(Main2Activity.EXTRA_FILE_PATH, file.getAbsolutePath()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog first = ShadowDialog.getLatestDialog();
        answer("wrong");
        // A wrong answer shows a new prompt, so the wait compares dialog identity with the first
        // prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        // The page label stays hidden while the document is locked.
        assertEquals(View.INVISIBLE, activity.binding.tvPageNo.getVisibility());

        answer("secret");
        waitFor(() -> "1/3".contentEquals(activity.binding.tvPageNo.getText()));
        // After the right password the viewer stays open and shows the pages.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void jumpsToTheTypedPage() throws Exception {
        Main2Activity activity = openLoaded(pdf("jump.pdf", TestPdfs.document(3)), "1/3");
        activity.binding.ivJumpPage.performClick();
        // The typed page is 1-based, so "3" gives the label "3/3" and the 0-based current page 2.
        answer("3");
        waitFor(() -> "3/3".contentEquals(activity.binding.tvPageNo.getText()));
        assertEquals(2, activity.binding.pdfView.getCurrentPage());
    }

    @Test
    public void listsTheOutlineAndJumpsToATappedEntry() throws Exception {
        Main2Activity activity = openLoaded(withOutline("outline.pdf"), "1/3");

        activity.binding.ivContent.performClick();
        waitFor(() -> activity.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView list = sheetList(activity, 0);
        // One row per outline entry: Intro and End.
        assertEquals(2, list.getChildCount());
        assertEquals("Intro", rowText(list, 0, R.id.tvContent));
        // End points to index 2, shown 1-based as "Page 3".
        assertEquals("Page 3", rowText(list, 1, R.id.tvPageNo));

        list.getChildAt(1).performClick();
        waitFor(() -> "3/3".contentEquals(activity.binding.tvPageNo.getText()));
        // Tapping an entry jumps to its page and collapses the sheet again.
        waitFor(() -> activity.behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** Three pages with the outline entries "Intro" (page 1) and "End" (page 3). */
    private static File withOutline(String name) throws Exception {
        PDDocument document = TestPdfs.document(3);
        PDDocumentOutline outline = new PDDocumentOutline();
        String[] titles = {"Intro", "End"};
        // 0-based page indices: Intro is page 1 and End is page 3.
        int[] pages = {0, 2};
        for (int i = 0; i < 2; i++) {
            PDPageFitDestination destination = new PDPageFitDestination();
            destination.setPage(document.getPage(pages[i]));
            PDOutlineItem item = new PDOutlineItem();
            item.setTitle(titles[i]);
            item.setDestination(destination);
            // Both items are added at the top level, so the sheet lists them as two rows.
            outline.addLast(item);
        }
        document.getDocumentCatalog().setDocumentOutline(outline);
        return pdf(name, document);
    }

    @Test
    public void switchesToHorizontalSwipeOnTheSamePage() throws Exception {
        Main2Activity activity = openLoaded(withOutline("swipe.pdf"), "1/3");
        // jumpTo takes a 0-based index, so 1 shows as "2/3".
        activity.binding.pdfView.jumpTo(1);
        waitFor(() -> "2/3".contentEquals(activity.binding.tvPageNo.getText()));

        activity.binding.ivPageStyle.performClick();
        // Waits for horizontal mode and for all three pages to be present before checking the
        // page.
        waitFor(() -> !activity.binding.pdfView.isSwipeVertical() && activity.binding.pdfView.getPageCount() == 3);
        waitFor(() -> "2/3".contentEquals(activity.binding.tvPageNo.getText()));
        // The switch keeps the reader on index 1 instead of going back to the first page.
        assertEquals(1, activity.binding.pdfView.getCurrentPage());
        activity.binding.ivContent.performClick();
        // The outline list still has its two entries after the mode switch.
        assertEquals(2, sheetList(activity, 0).getChildCount());
    }

    @Test
    public void nightModeDarkensThePage() throws Exception {
        Main2Activity activity = openLoaded(pdf("night.pdf", TestPdfs.document(3)), "1/3");
        View page = activity.binding.pdfView;
        waitFor(() -> darkPixels(page) > 100);
        // Dark-sample count in day mode, the baseline for the night check.
        int day = darkPixels(page);
        activity.binding.ivNightMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Night mode must more than double the number of dark samples.
        assertTrue(darkPixels(page) > 2 * day);
    }

    private List<BookmarksEntity> bookmarks(String name, File file) {
        // Bookmarks are stored under the file name and absolute path and read off the main thread.
        return inBackground(() -> AppDatabaseClient.getInstance(app).getAppDatabase().bookmarksDao()
                .loadBookmark(name, file.getAbsolutePath()));
    }

    @Test
    public void addsRenamesAndDeletesABookmark() throws Exception {
        File file = pdf("marked.pdf", TestPdfs.document(3));
        Main2Activity activity = openLoaded(file, "1/3");
        activity.binding.pdfView.jumpTo(1);
        waitFor(() -> "2/3".contentEquals(activity.binding.tvPageNo.getText()));

        activity.binding.ivBookmark.performClick();
        answer("Chapter");
        waitFor(() -> "Bookmark saved".equals(ShadowToast.getTextOfLatestToast()));
        List<BookmarksEntity> saved = bookmarks("marked.pdf", file);
        assertEquals(1, saved.size());
        // The page is stored 0-based: index 1, shown below as "Page 2".
        assertEquals(1, saved.get(0).getPageNo());

        activity.binding.ivContent.performClick();
        // A one-element array lets the polling lambda store the list it last found. The list is
        // looked up again on each poll instead of being kept.
        RecyclerView[] list = {sheetList(activity, 1)};
        waitFor(() -> (list[0] = sheetList(activity, 1)).getChildCount() == 1);
        assertEquals("Chapter", rowText(list[0], 0, R.id.tvBookmark));
        assertEquals("Page 2", rowText(list[0], 0, R.id.tvPageNo));

        // Option 0 opens the rename prompt, which answer() fills with the new title.
        choose(list[0], 0);
        answer("Summary");
        waitFor(() -> (list[0] = sheetList(activity, 1)).getChildCount() == 1
                && "Summary".equals(rowText(list[0], 0, R.id.tvBookmark)));
        saved = bookmarks("marked.pdf", file);
        assertEquals("Summary", saved.get(0).getBookmarkContent());

        // Option 1 deletes the bookmark, which leaves the database list empty.
        choose(list[0], 1);
        waitFor(() -> "Bookmark deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bookmarks("marked.pdf", file).isEmpty());
    }

    @Test
    public void bookmarksThatLoadAfterTheViewerClosedAreDropped() throws Exception {
        File file = pdf("late.pdf", TestPdfs.document(2));
        ActivityController<Main2Activity> viewer = Robolectric.buildActivity(Main2Activity.class,
                new Intent(app, Main2Activity.class).putExtra(Main2Activity.EXTRA_FILE_PATH, file.getAbsolutePath())).setup();
        Main2Activity activity = viewer.get();
        waitFor(() -> "1/2".contentEquals(activity.binding.tvPageNo.getText()));
        activity.binding.ivBookmark.performClick();
        answer("Chapter");
        waitFor(() -> "Bookmark saved".equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.ivContent.performClick();
        waitFor(() -> sheetList(activity, 1).getChildCount() == 1);

        // The bookmarks page loads again on resume; the viewer closes before the load runs.
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is now only collected, not run, so the loads started on resume can be
        // held back until the viewer is gone.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        // The resume queues a bookmark load. The viewer is then paused, stopped and destroyed
        // before that load runs.
        viewer.pause().resume().pause().stop().destroy();
        // Runs the held loads off the main thread, as Room requires. The main looper then delivers
        // their results to the destroyed viewer; the test passes if nothing throws.
        inBackground(() -> {
            loads.forEach(Runnable::run);
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the first bookmark and picks an option: 0 rename, 1 delete, 2 delete all. */
    private static void choose(RecyclerView list, int option) {
        list.getChildAt(0).performLongClick();
        // Lets the long press show its options dialog.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The options must be shown as a list; the option number is the child index in that list.
        RecyclerView items = dialog.getRecyclerView();
        assertNotNull(items);
        items.getChildAt(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
