/*
 * Declares the Room database over the two listed entity tables with one DAO getter per table;
 * AppDatabase_Impl implements both getters. Version 1 with no exported schema means no migrations
 * are defined.
 */
package com.ixrerel.pdfutility.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixrerel.pdfutility.database.dao.BookmarksDao;
import com.ixrerel.pdfutility.database.dao.RecentFavouritesDao;
import com.ixrerel.pdfutility.database.entity.BookmarksEntity;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;

/**
 * The app's one database: recent/favourite files and bookmarks. Opened through
 * {@link AppDatabaseClient}.
 */
@Database(entities = {RecentFavouritedEntity.class, BookmarksEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract RecentFavouritesDao recentFavouritesDao();

    public abstract BookmarksDao bookmarksDao();
}
