package com.ixrerel.pdfutility.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.entity.BookmarksEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The DAO calls of Main2Activity's SaveBookmarkTask and DeleteBookmarkTask. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksDaoTest {

    // Room refuses queries on the main thread, as the app's AsyncTasks avoid it.
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    private <T> T inBackground(Callable<T> call) throws Exception {
        return background.submit(call).get();
    }

    @After
    public void tearDown() {
        background.shutdown();
    }

    @Test
    public void bookmarkIsAddedRenamedAndDeleted() throws Exception {
        BookmarksDao dao = AppDatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().bookmarksDao();
        BookmarksEntity bookmark = new BookmarksEntity();
        bookmark.setBookmarkContent("Intro");
        bookmark.setFileName("b.pdf");
        bookmark.setFilePath("/sdcard/b.pdf");
        bookmark.setPageNo(4);
        bookmark.setInsertedDate(Calendar.getInstance().getTime());
        inBackground(() -> { dao.insert(bookmark); return null; });

        List<BookmarksEntity> saved = inBackground(() -> dao.loadBookmark("b.pdf", "/sdcard/b.pdf"));
        assertEquals(1, saved.size());
        BookmarksEntity row = saved.get(0);
        assertTrue(row.getId() > 0);
        assertEquals(4, row.getPageNo());

        row.setBookmarkContent("Chapter 1");
        inBackground(() -> { dao.insert(row); return null; });
        saved = inBackground(() -> dao.loadBookmark("b.pdf", "/sdcard/b.pdf"));
        assertEquals(1, saved.size());
        assertEquals("Chapter 1", saved.get(0).getBookmarkContent());
        assertEquals(row.getId(), saved.get(0).getId());

        inBackground(() -> { dao.deleteBookmark(row.getId()); return null; });
        assertTrue(inBackground(() -> dao.loadBookmark("b.pdf", "/sdcard/b.pdf")).isEmpty());
    }
}
