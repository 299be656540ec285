package com.ixrerel.pdfutility.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The DAO calls of Main2Activity.SaveToRecentTask and FilesDirectoryActivity's tasks. */
@RunWith(RobolectricTestRunner.class)
public class RecentFavouritesDaoTest {

    // Room refuses queries on the main thread, as the app's AsyncTasks avoid it.
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private RecentFavouritesDao dao;

    private <T> T inBackground(Callable<T> call) throws Exception {
        return background.submit(call).get();
    }

    @Before
    public void setUp() throws Exception {
        dao = AppDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().recentFavouritesDao();
        inBackground(() -> { dao.deleteAllRecentFavourites(); return null; });
    }

    @After
    public void tearDown() {
        background.shutdown();
    }

    /** SaveToRecentTask: insert when the file is new, else set isrecent on the row it found. */
    private Void open(String name, String path) {
        RecentFavouritedEntity found = dao.loadRecentFavouriteSync(name, path);
        if (found == null) {
            RecentFavouritedEntity entity = new RecentFavouritedEntity();
            entity.setFilesize(1234);
            entity.setFileName(name);
            entity.setFilePath(path);
            entity.setIsRecent(1);
            entity.setIsFavourite(0);
            entity.setInsertedDate(new Date(1_600_000_000_000L));
            dao.insert(entity);
        } else {
            dao.updateRecent(found.getFileName(), found.getFilePath(), 1);
        }
        return null;
    }

    /** SaveToFavouriteTask: a favourite-only row for a new file, else toggle isfavourite. */
    private Void favourite(String name, String path) {
        RecentFavouritedEntity found = dao.loadRecentFavouriteSync(name, path);
        if (found == null) {
            RecentFavouritedEntity entity = new RecentFavouritedEntity();
            entity.setFileName(name);
            entity.setFilePath(path);
            entity.setIsRecent(0);
            entity.setIsFavourite(1);
            entity.setInsertedDate(new Date());
            dao.insert(entity);
        } else {
            dao.updateFavourites(found.getFileName(), found.getFilePath(), found.getIsFavourite() == 1 ? 0 : 1);
        }
        return null;
    }

    @Test
    public void openedFileIsSavedAsRecentOnceAndReadBack() throws Exception {
        inBackground(() -> open("a.pdf", "/sdcard/a.pdf"));
        inBackground(() -> open("a.pdf", "/sdcard/a.pdf"));

        List<RecentFavouritedEntity> recent = inBackground(() -> dao.loadRecent(1));
        assertEquals(1, recent.size());
        RecentFavouritedEntity row = recent.get(0);
        assertTrue(row.getId() > 0);
        assertEquals("a.pdf", row.getFileName());
        assertEquals("/sdcard/a.pdf", row.getFilePath());
        assertEquals(1234, row.getFilesize());
        assertEquals(0, row.getIsFavourite());
        assertEquals(new Date(1_600_000_000_000L), row.getInsertedDate());
    }

    @Test
    public void clearingRecentsKeepsFavourites() throws Exception {
        inBackground(() -> open("recent.pdf", "/sdcard/recent.pdf"));
        inBackground(() -> open("both.pdf", "/sdcard/both.pdf"));
        inBackground(() -> favourite("both.pdf", "/sdcard/both.pdf"));
        inBackground(() -> favourite("fav.pdf", "/sdcard/fav.pdf"));

        // FilesDirectoryActivity.ClearRecentFileListTask
        inBackground(() -> { dao.deleteAllRecent(1, 0); dao.updateRecentAndKeepFavourite(0, 1); return null; });

        assertTrue(inBackground(() -> dao.loadRecent(1)).isEmpty());
        assertNull(inBackground(() -> dao.loadRecentFavouriteSync("recent.pdf", "/sdcard/recent.pdf")));
        List<RecentFavouritedEntity> favourites = inBackground(() -> dao.loadFavourite(1));
        assertEquals(2, favourites.size());
        assertEquals(0, inBackground(() -> dao.loadFavouriteSync("both.pdf", "/sdcard/both.pdf", 1)).getIsRecent());
    }
}
