/*
 * Implements AppDatabase for Room's runtime. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the two tables, and it passes the identity hash that Room
 * compares with room_master_table when an existing file is opened. createInvalidationTracker names
 * the observed tables, clearAllTables empties both tables in one transaction, and each DAO getter
 * lazily builds one DAO bound to this database.
 */
package com.ixrerel.pdfutility.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.ixrerel.pdfutility.database.dao.BookmarksDao;
import com.ixrerel.pdfutility.database.dao.BookmarksDao_Impl;
import com.ixrerel.pdfutility.database.dao.RecentFavouritesDao;
import com.ixrerel.pdfutility.database.dao.RecentFavouritesDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape room-compiler 2.3.0 generates (no annotation processor runs in
 * this build). The identity hash is the MD5 of the two CREATE TABLE statements below, not the
 * one room-compiler would compute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The field is volatile because the getter uses double-checked locking: the fast path reads
  // without the lock, and volatile makes a DAO built on one thread fully visible to others.
  private volatile RecentFavouritesDao _recentFavouritesDao;

  private volatile BookmarksDao _bookmarksDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, which must equal the @Database version; raising it
    // needs matching migrations, or opening an old file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the expectations in onValidateSchema exactly, in type, NOT NULL
        // and primary key, or validation rejects the file the next time it is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentfavourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filename` TEXT, `filepath` TEXT, `filesize` INTEGER NOT NULL, `isfavourite` INTEGER NOT NULL, `isrecent` INTEGER NOT NULL, `lastreadpagenumber` INTEGER NOT NULL, `inserteddate` INTEGER)");
        // inserteddate stores the millisecond timestamp produced by DateConverter in
        // BookmarksDao_Impl, and it is nullable because a null Date is stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filename` TEXT, `filepath` TEXT, `pageno` INTEGER NOT NULL, `bookmarkcontent` TEXT, `inserteddate` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row, so the stored hash
        // always equals the one passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '457d817cbab6eef17e697ca797ed5b13')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recentfavourites`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and the invalidation tracker is started before the callbacks'
        // onOpen runs, so callbacks see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecentfavourites = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, type affinity, notNull, primary-key position (1 for id, 0
        // for every other column) and default value (none).
        _columnsRecentfavourites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("isfavourite", new TableInfo.Column("isfavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("isrecent", new TableInfo.Column("isrecent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("lastreadpagenumber", new TableInfo.Column("lastreadpagenumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentfavourites.put("inserteddate", new TableInfo.Column("inserteddate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentfavourites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentfavourites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentfavourites = new TableInfo("recentfavourites", _columnsRecentfavourites, _foreignKeysRecentfavourites, _indicesRecentfavourites);
        final TableInfo _existingRecentfavourites = TableInfo.read(_db, "recentfavourites");
        // A mismatch returns at once, so when recentfavourites fails the bookmarks table is not
        // checked.
        if (! _infoRecentfavourites.equals(_existingRecentfavourites)) {
          return new RoomOpenHelper.ValidationResult(false, "recentfavourites(com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity).\n"
                  + " Expected:\n" + _infoRecentfavourites + "\n"
                  + " Found:\n" + _existingRecentfavourites);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(6);
        _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("pageno", new TableInfo.Column("pageno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("bookmarkcontent", new TableInfo.Column("bookmarkcontent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarks.put("inserteddate", new TableInfo.Column("inserteddate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(com.ixrerel.pdfutility.database.entity.BookmarksEntity).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        // Both tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "457d817cbab6eef17e697ca797ed5b13", "457d817cbab6eef17e697ca797ed5b13");
    // The file name and helper factory come from the configuration. The RoomOpenHelper is the
    // callback, so create, upgrade and open all pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches the
    // two named tables, so observers learn of writes to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recentfavourites","bookmarks");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, because both deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so the two tables are emptied together or, if a DELETE
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recentfavourites`");
      _db.execSQL("DELETE FROM `bookmarks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to check that converters which must be supplied through the builder were
    // added. BookmarksDao_Impl declares none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentFavouritesDao.class, RecentFavouritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarksDao.class, BookmarksDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecentFavouritesDao recentFavouritesDao() {
    // This is the fast path without the lock; the recheck inside synchronized keeps two threads
    // from creating two instances.
    if (_recentFavouritesDao != null) {
      return _recentFavouritesDao;
    } else {
      synchronized(this) {
        if(_recentFavouritesDao == null) {
          _recentFavouritesDao = new RecentFavouritesDao_Impl(this);
        }
        return _recentFavouritesDao;
      }
    }
  }

  @Override
  public BookmarksDao bookmarksDao() {
    // This uses the same double-checked pattern as recentFavouritesDao, guarded by the same lock
    // on this.
    if (_bookmarksDao != null) {
      return _bookmarksDao;
    } else {
      synchronized(this) {
        if(_bookmarksDao == null) {
          _bookmarksDao = new BookmarksDao_Impl(this);
        }
        return _bookmarksDao;
      }
    }
  }
}
