/*
 * Stores and reads file records (name, path, size, favourite flag, recent flag, last read page,
 * insertion time) in the recentfavourites table and maps each row to a RecentFavouritedEntity.
 * Writes bind caller values into statements compiled in the constructor, then run them inside a
 * transaction on __db. Reads bind a pooled query, walk the cursor column by column and build
 * entities, turning inserteddate between Date and a Long through DateConverter. Both flags are
 * plain integer columns, so one row can be recent and favourite at once, and most methods select
 * rows by matching one or both flags against a caller-supplied value. Two methods return LiveData
 * that re-runs its query after the table changes.
 */
package com.ixrerel.pdfutility.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrerel.pdfutility.database.converter.DateConverter;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RecentFavouritesDao on top of one RoomDatabase. Every method either runs one fixed
 * SQL write or one SELECT against recentfavourites. Blocking methods finish before they return.
 * The LiveData methods defer their query until the result is observed.
 */
public final class RecentFavouritesDao_Impl implements RecentFavouritesDao {
  /**
   * The database every statement and query runs against. It is the only state the class shares
   * between calls, apart from the compiled statements below, which are all built from it.
   */
  private final RoomDatabase __db;

  /**
   * Turns a RecentFavouritedEntity into one INSERT OR REPLACE row. It is used by both insert
   * overloads, so single and batch inserts write the same eight columns in the same order.
   */
  private final EntityInsertionAdapter<RecentFavouritedEntity> __insertionAdapterOfRecentFavouritedEntity;

  /**
   * Backs deleteRecentFavourites(String). It is reused between calls rather than recompiled, so it
   * must be released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentFavourites;

  /**
   * Backs the int overload of deleteRecentFavourites, which removes by id instead of by filepath.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentFavourites_1;

  /**
   * Backs deleteAllRecentFavourites. It has no parameters and empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecentFavourites;

  /**
   * Backs the one-argument deleteAllRecent, which filters only on isrecent.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecent;

  /**
   * Backs the two-argument deleteAllRecent. It requires both the isrecent and the isfavourite
   * values to match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecent_1;

  /**
   * Backs updateRecentAndKeepFavourite. It rewrites isrecent on rows chosen by their isfavourite
   * value.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecentAndKeepFavourite;

  /**
   * Backs deleteAllFavourites, which filters only on isfavourite.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavourites;

  /**
   * Backs updateRecent. It rewrites isrecent for rows matching an exact filename and filepath
   * pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecent;

  /**
   * Backs updateFavourites. It rewrites isfavourite for rows matching an exact filename and
   * filepath pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavourites;

  /**
   * Backs updateRecentFilename. It renames rows and sets isrecent in one statement, and takes six
   * parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecentFilename;

  /**
   * Backs updateFavouritesFilename, the isfavourite counterpart of the rename statement, also with
   * six parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavouritesFilename;

  /**
   * Builds the insertion adapter and one SharedSQLiteStatement per write. Each one only supplies
   * its SQL text here; compiling happens when a method first acquires it. Adding a write means
   * adding a field, a statement here and a method that acquires and releases it.
   */
  public RecentFavouritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentFavouritedEntity = new EntityInsertionAdapter<RecentFavouritedEntity>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif, so an id of 0 is written as NULL rather than
        // 0. For example, a new entity whose id is still 0 never stores 0 as its id. A nonzero id
        // is written as given, and OR REPLACE then overwrites any existing row that conflicts with
        // it.
        return "INSERT OR REPLACE INTO `recentfavourites` (`id`,`filename`,`filepath`,`filesize`,`isfavourite`,`isrecent`,`lastreadpagenumber`,`inserteddate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentFavouritedEntity value) {
        // Placeholder positions must follow the column list in the query text: 1 id, 2 filename, 3
        // filepath, 4 filesize, 5 isfavourite, 6 isrecent, 7 lastreadpagenumber, 8 inserteddate.
        // Reordering either side without the other would put values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null file name is stored as SQL NULL instead of failing the bind. The file path below
        // is handled the same way.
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
        // The size, both flags and the page number are primitives, so they are always bound as
        // integers and never as NULL.
        stmt.bindLong(4, value.getFilesize());
        stmt.bindLong(5, value.getIsFavourite());
        stmt.bindLong(6, value.getIsRecent());
        stmt.bindLong(7, value.getLastReadPageNo());
        final Long _tmp;
        // The insertion Date goes through DateConverter. When the converter returns null, column 8
        // is stored as NULL.
        _tmp = DateConverter.toTimestamp(value.getInsertedDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteRecentFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose filepath equals the bound value. Several rows sharing one path
        // are all removed.
        final String _query = "delete from recentfavourites where filepath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentFavourites_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recentfavourites where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecentFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes, whatever its flags.
        final String _query = "delete from recentfavourites";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag value is supplied by the caller, so the same statement can clear rows with
        // isrecent 1 or with isrecent 0.
        final String _query = "delete from recentfavourites where isrecent =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecent_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. For example, binding (1, 0) deletes rows with isrecent 1 and
        // isfavourite 0, and leaves rows with isrecent 1 and isfavourite 1 in place.
        final String _query = "delete from recentfavourites where isrecent =? AND isfavourite =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecentAndKeepFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only isrecent changes. Rows are picked by isfavourite, and that column itself is left as
        // it was.
        final String _query = "UPDATE recentfavourites SET isrecent = ? WHERE  isfavourite =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recentfavourites where isfavourite =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new flag goes to the first placeholder and the match keys to the second and third.
        // The binding order in updateRecent follows this layout.
        final String _query = "UPDATE recentfavourites SET isrecent = ? WHERE  filename = ? AND filepath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recentfavourites SET isfavourite = ? WHERE  filename = ? AND filepath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecentFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first three placeholders are new values and the last three are the match.
        // updateRecentFilename binds the same newRecent value to placeholders 1 and 6.
        final String _query = "UPDATE recentfavourites SET isrecent = ?, filename = ?, filepath = ? WHERE  filename = ? AND filepath = ? AND isrecent =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavouritesFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same shape as the rename statement above, with isfavourite in place of isrecent
        // in both the SET and the WHERE.
        final String _query = "UPDATE recentfavourites SET isfavourite = ?, filename = ?, filepath = ?  WHERE  filename = ? AND filepath = ? AND isfavourite =?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the insertion adapter inside its own transaction. An existing row
   * that conflicts is replaced rather than raising an error.
   */
  @Override
  public void insert(final RecentFavouritedEntity recentFavourites) {
    // Checks that the call is not made inside a coroutine-based transaction, where a blocking call
    // like this one is not allowed. Every blocking method here starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentFavouritedEntity.insert(recentFavourites);
      // Marking success before endTransaction is what commits the write. If insert throws, this
      // line is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list within a single transaction. Either every row is written or, if one
   * insert throws, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<RecentFavouritedEntity> recentFavourites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentFavouritedEntity.insert(recentFavourites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecentFavourites(final String path) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, or a fresh one if another caller currently
    // holds it. It must be paired with the release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentFavourites.acquire();
    int _argIndex = 1;
    // A null path binds SQL NULL. Because "filepath = NULL" is never true in SQL, such a call
    // deletes nothing.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // Parameters are bound before the transaction opens. Only the execution itself sits inside the
    // try, so a failure there still reaches endTransaction and release.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction. If the release were skipped, later
      // callers would keep getting new statements instead of reusing this one.
      __preparedStmtOfDeleteRecentFavourites.release(_stmt);
    }
  }

  /**
   * Removes the row with the given id, if any. An id of 0 matches only a row actually stored with
   * id 0, and inserts never write 0 because of nullif.
   */
  @Override
  public void deleteRecentFavourites(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentFavourites_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentFavourites_1.release(_stmt);
    }
  }

  @Override
  public void deleteAllRecentFavourites() {
    __db.assertNotSuspendingTransaction();
    // No parameters are bound. Running it empties recentfavourites in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecentFavourites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecentFavourites.release(_stmt);
    }
  }

  /**
   * Deletes rows whose isrecent equals the argument, regardless of isfavourite. It therefore also
   * removes rows that are marked favourite.
   */
  @Override
  public void deleteAllRecent(final int isRecent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isRecent);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecent.release(_stmt);
    }
  }

  /**
   * Deletes only rows matching both flag values. It is the narrower overload of deleteAllRecent.
   */
  @Override
  public void deleteAllRecent(final int isRecent, final int isFavourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecent_1.acquire();
    int _argIndex = 1;
    // Position 1 is isrecent and position 2 is isfavourite, in the same order as the query text.
    _stmt.bindLong(_argIndex, isRecent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isFavourite);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecent_1.release(_stmt);
    }
  }

  /**
   * Sets isrecent to newRecent on every row whose isfavourite equals the second argument. For
   * example, (0, 1) sets isrecent to 0 on all favourite rows and keeps them in the table.
   */
  @Override
  public void updateRecentAndKeepFavourite(final int newRecent, final int isFavourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentAndKeepFavourite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newRecent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, isFavourite);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecentAndKeepFavourite.release(_stmt);
    }
  }

  /**
   * Deletes rows whose isfavourite equals the argument, whatever their isrecent value.
   */
  @Override
  public void deleteAllFavourites(final int isFavourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavourites.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isFavourite);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFavourites.release(_stmt);
    }
  }

  /**
   * Sets isrecent on rows matching an exact filename and filepath pair. When no row matches, the
   * statement runs, changes nothing and throws no error.
   */
  @Override
  public void updateRecent(final String filename, final String filepath, final int newRecent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newRecent);
    _argIndex = 2;
    // As with the delete above, a null filename or filepath binds NULL, and the equality test then
    // matches no row.
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    _argIndex = 3;
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecent.release(_stmt);
    }
  }

  /**
   * Sets isfavourite on rows with this exact filename and filepath. It uses the same binding order
   * as updateRecent: the flag first, then the two keys.
   */
  @Override
  public void updateFavourites(final String filename, final String filepath,
      final int newFavourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourites.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newFavourite);
    _argIndex = 2;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    _argIndex = 3;
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavourites.release(_stmt);
    }
  }

  /**
   * Renames matching rows and sets isrecent, all in one UPDATE. For example, old ("a.pdf",
   * "/docs/a.pdf"), new ("b.pdf", "/docs/b.pdf") and newRecent 1 renames only the a.pdf row whose
   * isrecent is already 1. A copy of a.pdf with isrecent 0 keeps its old name.
   */
  @Override
  public void updateRecentFilename(final String oldFileName, final String oldFilePath,
      final String filename, final String filepath, final int newRecent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentFilename.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newRecent);
    _argIndex = 2;
    // Positions 2 and 3 take the new name and path and positions 4 and 5 take the old ones.
    // Swapping the two pairs would rename in the opposite direction.
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    _argIndex = 3;
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    _argIndex = 4;
    if (oldFileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldFileName);
    }
    _argIndex = 5;
    if (oldFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldFilePath);
    }
    _argIndex = 6;
    // The sixth placeholder is the WHERE filter on isrecent. It receives newRecent again, so the
    // filter and the value written are always equal.
    _stmt.bindLong(_argIndex, newRecent);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecentFilename.release(_stmt);
    }
  }

  /**
   * Works like updateRecentFilename, but for the isfavourite column. Only rows whose isfavourite
   * already equals newFavourite are renamed.
   */
  @Override
  public void updateFavouritesFilename(final String oldFileName, final String oldFilePath,
      final String filename, final String filepath, final int newFavourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavouritesFilename.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newFavourite);
    _argIndex = 2;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    _argIndex = 3;
    if (filepath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filepath);
    }
    _argIndex = 4;
    if (oldFileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldFileName);
    }
    _argIndex = 5;
    if (oldFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldFilePath);
    }
    _argIndex = 6;
    // newFavourite fills both the SET value and the WHERE filter, mirroring the rename above.
    _stmt.bindLong(_argIndex, newFavourite);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavouritesFilename.release(_stmt);
    }
  }

  /**
   * Returns every row whose isfavourite equals the argument, in the order the query yields them.
   * With no match it returns an empty list, never null.
   */
  @Override
  public List<RecentFavouritedEntity> loadFavourite(final int isFavourite) {
    final String _sql = "select * from recentfavourites where isfavourite =?";
    // Takes a query object from Room's pool, sized for one argument. It goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isFavourite);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread. The false and null arguments ask for no cursor copy
    // and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws here, before
      // any entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      // The list is sized to the cursor's row count up front. A cursor with zero rows gives an
      // empty list.
      final List<RecentFavouritedEntity> _result = new ArrayList<RecentFavouritedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentFavouritedEntity _item;
        _item = new RecentFavouritedEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        // NULL text columns become null fields on the entity rather than empty strings.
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
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _item.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _item.setLastReadPageNo(_tmpLastReadPageNo);
        // inserteddate is read as a Long that may be null and passed to DateConverter.toDate,
        // reversing the conversion done on insert.
        final Date _tmpInsertedDate;
        final Long _tmp;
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
      // The cursor is closed and the query released on both normal return and exception, so no
      // cursor is left open when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose isrecent equals the argument. It uses the same mapping as
   * loadFavourite, and an empty result is an empty list.
   */
  @Override
  public List<RecentFavouritedEntity> loadRecent(final int isRecent) {
    final String _sql = "select * from recentfavourites where isrecent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isRecent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      // Rows come back in the order SQLite returns them. The query has no ORDER BY, so callers
      // that need an order must sort the list themselves.
      final List<RecentFavouritedEntity> _result = new ArrayList<RecentFavouritedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentFavouritedEntity _item;
        _item = new RecentFavouritedEntity();
        final int _tmpId;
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
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _item.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _item.setLastReadPageNo(_tmpLastReadPageNo);
        final Date _tmpInsertedDate;
        final Long _tmp;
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by filename, filepath and isfavourite. It returns null when nothing matches.
   */
  @Override
  public RecentFavouritedEntity loadFavouriteSync(final String filename, final String filepath,
      final int isFavourite) {
    final String _sql = "select * from recentfavourites where filename = ? AND filepath = ? AND isfavourite =?";
    // Three arguments are reserved in the pooled query: two strings and the flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, isFavourite);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      final RecentFavouritedEntity _result;
      // Only the first row is mapped. When several rows share the same name, path and flag, the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RecentFavouritedEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _result.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _result.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _result.setLastReadPageNo(_tmpLastReadPageNo);
        final Date _tmpInsertedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertedDate);
        }
        _tmpInsertedDate = DateConverter.toDate(_tmp);
        _result.setInsertedDate(_tmpInsertedDate);
      } else {
        // An empty cursor yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding every row that matches filename, filepath and isfavourite. The query
   * runs when the LiveData is observed and runs again after each change to recentfavourites.
   */
  @Override
  public LiveData<List<RecentFavouritedEntity>> loadFavouritesFile(final String filename,
      final String filepath, final int isFavourite) {
    final String _sql = "select * from recentfavourites where filename = ? AND filepath = ? AND isfavourite =?";
    // The query is bound once here. The same bound query is then reused for every re-run of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, isFavourite);
    // Room watches the listed table and calls the callable again on each invalidation. The false
    // argument means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recentfavourites"}, false, new Callable<List<RecentFavouritedEntity>>() {
      @Override
      public List<RecentFavouritedEntity> call() throws Exception {
        // No assertNotSuspendingTransaction check is made here, because this runs when Room
        // refreshes the LiveData and not on the thread that called the method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
          final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
          final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
          final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
          final List<RecentFavouritedEntity> _result = new ArrayList<RecentFavouritedEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentFavouritedEntity _item;
            _item = new RecentFavouritedEntity();
            final int _tmpId;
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
            final long _tmpFilesize;
            _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
            _item.setFilesize(_tmpFilesize);
            final int _tmpIsFavourite;
            _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
            _item.setIsFavourite(_tmpIsFavourite);
            final int _tmpIsRecent;
            _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
            _item.setIsRecent(_tmpIsRecent);
            final int _tmpLastReadPageNo;
            _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
            _item.setLastReadPageNo(_tmpLastReadPageNo);
            final Date _tmpInsertedDate;
            final Long _tmp;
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
          // Only the cursor is closed after each run. The query has to stay bound for later
          // refreshes, so it is not released here.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable itself is finalized, which ties its
      // release to garbage collection of the LiveData's callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like loadFavouriteSync, but filters on isrecent. It returns the first match, or null
   * when nothing matches.
   */
  @Override
  public RecentFavouritedEntity loadRecentSync(final String filename, final String filepath,
      final int isRecent) {
    final String _sql = "select * from recentfavourites where filename = ? AND filepath = ? AND isrecent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, isRecent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      final RecentFavouritedEntity _result;
      // When duplicate rows exist, which one comes first depends on SQLite, because the query has
      // no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new RecentFavouritedEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _result.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _result.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _result.setLastReadPageNo(_tmpLastReadPageNo);
        final Date _tmpInsertedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertedDate);
        }
        _tmpInsertedDate = DateConverter.toDate(_tmp);
        _result.setInsertedDate(_tmpInsertedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like loadFavouritesFile, but filters on isrecent. It also re-queries after each change
   * to recentfavourites.
   */
  @Override
  public LiveData<List<RecentFavouritedEntity>> loadRecentFile(final String filename,
      final String filepath, final int isRecent) {
    final String _sql = "select * from recentfavourites where filename = ? AND filepath = ? AND isrecent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, isRecent);
    // Any write to recentfavourites triggers a refresh, including writes to rows that do not match
    // these arguments.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recentfavourites"}, false, new Callable<List<RecentFavouritedEntity>>() {
      @Override
      public List<RecentFavouritedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
          final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
          final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
          final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
          final List<RecentFavouritedEntity> _result = new ArrayList<RecentFavouritedEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentFavouritedEntity _item;
            _item = new RecentFavouritedEntity();
            final int _tmpId;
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
            final long _tmpFilesize;
            _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
            _item.setFilesize(_tmpFilesize);
            final int _tmpIsFavourite;
            _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
            _item.setIsFavourite(_tmpIsFavourite);
            final int _tmpIsRecent;
            _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
            _item.setIsRecent(_tmpIsRecent);
            final int _tmpLastReadPageNo;
            _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
            _item.setLastReadPageNo(_tmpLastReadPageNo);
            final Date _tmpInsertedDate;
            final Long _tmp;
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
          _cursor.close();
        }
      }

      // As in loadFavouritesFile, the bound query lives as long as the callable and is released
      // only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches on filename and filepath alone, ignoring both flags. It returns the first such row, or
   * null.
   */
  @Override
  public RecentFavouritedEntity loadRecentFavouriteSync(final String filename,
      final String filepath) {
    final String _sql = "select * from recentfavourites where filename = ? AND filepath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      final RecentFavouritedEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new RecentFavouritedEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _result.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _result.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _result.setLastReadPageNo(_tmpLastReadPageNo);
        final Date _tmpInsertedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertedDate);
        }
        _tmpInsertedDate = DateConverter.toDate(_tmp);
        _result.setInsertedDate(_tmpInsertedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows with this filename and filepath, whatever their flags. That can be several
   * rows when duplicates were inserted.
   */
  @Override
  public List<RecentFavouritedEntity> loadRecentFavourite(final String filename,
      final String filepath) {
    final String _sql = "select * from recentfavourites where filename = ? AND filepath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    _argIndex = 2;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      final List<RecentFavouritedEntity> _result = new ArrayList<RecentFavouritedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentFavouritedEntity _item;
        _item = new RecentFavouritedEntity();
        final int _tmpId;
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
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _item.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _item.setLastReadPageNo(_tmpLastReadPageNo);
        final Date _tmpInsertedDate;
        final Long _tmp;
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on filepath alone. Rows with any filename and any flag values are returned, and a null
   * path returns an empty list.
   */
  @Override
  public List<RecentFavouritedEntity> loadRecentFavourite(final String filepath) {
    final String _sql = "select * from recentfavourites where filepath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filepath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filepath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
      final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isfavourite");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastReadPageNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lastreadpagenumber");
      final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inserteddate");
      final List<RecentFavouritedEntity> _result = new ArrayList<RecentFavouritedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentFavouritedEntity _item;
        _item = new RecentFavouritedEntity();
        final int _tmpId;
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
        final long _tmpFilesize;
        _tmpFilesize = _cursor.getLong(_cursorIndexOfFilesize);
        _item.setFilesize(_tmpFilesize);
        final int _tmpIsFavourite;
        _tmpIsFavourite = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item.setIsFavourite(_tmpIsFavourite);
        final int _tmpIsRecent;
        _tmpIsRecent = _cursor.getInt(_cursorIndexOfIsRecent);
        _item.setIsRecent(_tmpIsRecent);
        final int _tmpLastReadPageNo;
        _tmpLastReadPageNo = _cursor.getInt(_cursorIndexOfLastReadPageNo);
        _item.setLastReadPageNo(_tmpLastReadPageNo);
        final Date _tmpInsertedDate;
        final Long _tmp;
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this implementation needs no extra type converters registered with the database.
   * DateConverter is called directly through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
