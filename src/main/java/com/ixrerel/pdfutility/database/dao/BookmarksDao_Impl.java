/*
 * Implements BookmarksDao against the bookmarks table. Writes go through one insertion adapter or
 * two shared delete statements, each inside its own transaction that commits only if the statement
 * completes. loadBookmark binds its two filters, walks the cursor and maps each row to a
 * BookmarksEntity, turning the stored timestamp back into a Date with DateConverter. Every
 * statement is prepared against the RoomDatabase passed to the constructor.
 */
package com.ixrerel.pdfutility.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrerel.pdfutility.database.converter.DateConverter;
import com.ixrerel.pdfutility.database.entity.BookmarksEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class BookmarksDao_Impl implements BookmarksDao {
  private final RoomDatabase __db;

  /**
   * One adapter serves both insert and insertAll, so single and batch writes use the same SQL and
   * binding.
   */
  private final EntityInsertionAdapter<BookmarksEntity> __insertionAdapterOfBookmarksEntity;

  /**
   * Shared statements compile their SQL once and are reused; each acquire must be paired with a
   * release, which the finally blocks do.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  public BookmarksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarksEntity = new EntityInsertionAdapter<BookmarksEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new AUTOINCREMENT id. Any
        // other id hits OR REPLACE: an entity with id 5 overwrites row 5, while one with id 0
        // becomes a new row.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`filename`,`filepath`,`pageno`,`bookmarkcontent`,`inserteddate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarksEntity value) {
        // Parameters 1 to 6 follow the column order in the SQL above; the id goes in as given, and
        // the SQL turns a 0 into NULL.
        stmt.bindLong(1, value.getId());
        // The String columns are nullable, so each null must go through bindNull rather than
        // bindString.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        // pageno is NOT NULL and comes from a primitive, so it is bound directly.
        stmt.bindLong(4, value.getPageNo());
        if (value.getBookmarkContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookmarkContent());
        }
        final Long _tmp;
        // The Date becomes milliseconds through DateConverter, and a null Date is stored as NULL.
        _tmp = DateConverter.toTimestamp(value.getInsertedDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from bookmarks";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from bookmarks where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BookmarksEntity bookmarks) {
    // This guards against being called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the write back.
    try {
      __insertionAdapterOfBookmarksEntity.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BookmarksEntity> bookmarks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails none of the rows is
      // kept.
      __insertionAdapterOfBookmarksEntity.insert(bookmarks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllBookmark() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmark.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBookmark.release(_stmt);
    }
  }

  @Override
  public void deleteBookmark(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
    int _argIndex = 1;
    // Deleting an id that no row has changes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  @Override
  public List<BookmarksEntity> loadBookmark(final String fileName, final String filePath) {
    // In SQL, "= NULL" never matches, so a null fileName or filePath returns an empty list even
    // for rows stored with NULL in that column.
    final String _sql = "select * from bookmarks where filename = ? AND filepath = ?";
    // This takes a pooled query with two argument slots; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow fails
      // at once if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pageno");
      final int _cursorIndexOfBookmarkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkcontent");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      // The list is sized to the row count; no matching rows gives an empty list, never null.
      final List<BookmarksEntity> _result = new ArrayList<BookmarksEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarksEntity _item;
        _item = new BookmarksEntity();
        final int _tmpId;
        // The id is read with getInt and stored through setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpPageNo;
        _tmpPageNo = _cursor.getInt(_cursorIndexOfPageNo);
        _item.setPageNo(_tmpPageNo);
        final String _tmpBookmarkContent;
        if (_cursor.isNull(_cursorIndexOfBookmarkContent)) {
          _tmpBookmarkContent = null;
        } else {
          _tmpBookmarkContent = _cursor.getString(_cursorIndexOfBookmarkContent);
        }
        _item.setBookmarkContent(_tmpBookmarkContent);
        final Date _tmpInsertedDate;
        final Long _tmp;
        // A NULL inserteddate yields a null Date; otherwise the milliseconds become a Date through
        // DateConverter.
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertedDate);
        }
        _tmpInsertedDate = DateConverter.toDate(_tmp);
        _item.setInsertedDate(_tmpInsertedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because DateConverter is called statically, so no converter instance has to
   * be supplied through the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
