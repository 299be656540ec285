/*
 * Declares the Room queries over the recentfavourites table, and Room generates their
 * implementation. Rows are matched by id, by file path, by file name plus path, or by an isrecent
 * or isfavourite value that the caller passes in. Because the caller supplies that value, one
 * query serves both the set state and the cleared state. Plain loads and writes run when they are
 * called. The LiveData loads run their query off the caller's thread and emit again after the
 * table changes.
 */
package com.ixrerel.pdfutility.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;

import java.util.List;

/**
 * Recent and favourite files, both kept in the one table recentfavourites (flags isrecent and
 * isfavourite).
 */
@Dao
public interface RecentFavouritesDao {

    /**
     * With REPLACE, a row that clashes on the primary key or a unique index is deleted and the new
     * row is written in its place, so insert also serves as an overwrite.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentFavouritedEntity recentFavourites);

    /**
     * Room writes the whole list in one transaction, and the same REPLACE rule applies to each
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RecentFavouritedEntity> recentFavourites);

    /**
     * Matches on the path alone, so every row for that file is removed, whatever its flags.
     */
    @Query("delete from recentfavourites where filepath = :path")
    void deleteRecentFavourites(String path);

    @Query("delete from recentfavourites where id = :id")
    void deleteRecentFavourites(int id);

    @Query("delete from recentfavourites")
    void deleteAllRecentFavourites();

    /**
     * Filters on isrecent only, so a row that is also a favourite is deleted as well; the two-flag
     * overload below can spare favourites.
     */
    @Query("delete from recentfavourites where isrecent =:isRecent")
    void deleteAllRecent(int isRecent);

    /**
     * Example: deleteAllRecent(1, 0) removes rows that are recent and not favourite, and keeps any
     * row with isfavourite 1.
     */
    @Query("delete from recentfavourites where isrecent =:isRecent AND isfavourite =:isFavourite")
    void deleteAllRecent(int isRecent, int isFavourite);

    /**
     * Changes the recent flag of every row that holds the given favourite value and deletes
     * nothing; for instance (0, 1) clears isrecent on all favourites.
     */
    @Query("UPDATE recentfavourites SET isrecent = :newRecent WHERE  isfavourite =:isFavourite")
    void updateRecentAndKeepFavourite(int newRecent, int isFavourite);

    @Query("delete from recentfavourites where isfavourite =:isFavourite")
    void deleteAllFavourites(int isFavourite);

    /**
     * Both name and path must match; if either differs, no row changes and no error is raised.
     */
    @Query("UPDATE recentfavourites SET isrecent = :newRecent WHERE  filename = :filename AND filepath = :filepath")
    void updateRecent(String filename, String filepath, int newRecent);

    @Query("UPDATE recentfavourites SET isfavourite = :newFavourite WHERE  filename = :filename AND filepath = :filepath")
    void updateFavourites(String filename, String filepath, int newFavourite);

    /**
     * newRecent appears in both SET and WHERE, so isrecent itself never changes here, and only
     * rows already holding that value take the new name and path. With newRecent 1, a
     * favourite-only row for the old file keeps its old name.
     */
    @Query("UPDATE recentfavourites SET isrecent = :newRecent, filename = :filename, filepath = :filepath WHERE  filename = :oldFileName AND filepath = :oldFilePath AND isrecent =:newRecent")
    void updateRecentFilename(String oldFileName, String oldFilePath, String filename, String filepath, int newRecent);

    /**
     * Same shape for favourites: isfavourite stays as it is, and only rows whose flag equals
     * newFavourite are renamed.
     */
    @Query("UPDATE recentfavourites SET isfavourite = :newFavourite, filename = :filename, filepath = :filepath  WHERE  filename = :oldFileName AND filepath = :oldFilePath AND isfavourite =:newFavourite")
    void updateFavouritesFilename(String oldFileName, String oldFilePath, String filename, String filepath, int newFavourite);

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    @Query("select * from recentfavourites where isfavourite =:isFavourite")
    List<RecentFavouritedEntity> loadFavourite(int isFavourite);

    @Query("select * from recentfavourites where isrecent =:isRecent")
    List<RecentFavouritedEntity> loadRecent(int isRecent);

    /**
     * Returns null when no row matches and the first row when several do.
     */
    @Query("select * from recentfavourites where filename = :filename AND filepath = :filepath AND isfavourite =:isFavourite")
    RecentFavouritedEntity loadFavouriteSync(String filename, String filepath, int isFavourite);

    /**
     * Same filter as loadFavouriteSync, but the list is recomputed after each change to the table.
     */
    @Query("select * from recentfavourites where filename = :filename AND filepath = :filepath AND isfavourite =:isFavourite")
    LiveData<List<RecentFavouritedEntity>> loadFavouritesFile(String filename, String filepath, int isFavourite);

    @Query("select * from recentfavourites where filename = :filename AND filepath = :filepath AND isrecent =:isRecent")
    RecentFavouritedEntity loadRecentSync(String filename, String filepath, int isRecent);

    @Query("select * from recentfavourites where filename = :filename AND filepath = :filepath AND isrecent =:isRecent")
    LiveData<List<RecentFavouritedEntity>> loadRecentFile(String filename, String filepath, int isRecent);

    /**
     * Applies no flag filter, so the row may be recent, favourite or both.
     */
    @Query("select * from recentfavourites where filename = :filename AND filepath = :filepath")
    RecentFavouritedEntity loadRecentFavouriteSync(String filename, String filepath);

    @Query("select * from recentfavourites where filename = :filename AND filepath = :filepath")
    List<RecentFavouritedEntity> loadRecentFavourite(String filename, String filepath);

    /**
     * Matches on the path alone, so rows with that path under other file names are included.
     */
    @Query("select * from recentfavourites where filepath = :filepath")
    List<RecentFavouritedEntity> loadRecentFavourite(String filepath);
}
