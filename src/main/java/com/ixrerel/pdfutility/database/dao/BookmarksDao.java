package com.ixrerel.pdfutility.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixrerel.pdfutility.database.entity.BookmarksEntity;

import java.util.List;

/**
 * Bookmarks of the PDF viewer. insert also serves as update: an entity carrying an existing id
 * replaces that row.
 */
@Dao
public interface BookmarksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookmarksEntity bookmarks);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BookmarksEntity> bookmarks);

    @Query("delete from bookmarks")
    void deleteAllBookmark();

    @Query("delete from bookmarks where id = :id")
    void deleteBookmark(int id);

    @Query("select * from bookmarks where filename = :fileName AND filepath = :filePath")
    List<BookmarksEntity> loadBookmark(String fileName, String filePath);
}
