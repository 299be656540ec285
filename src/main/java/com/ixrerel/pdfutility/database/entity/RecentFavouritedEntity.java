/*
 * Maps one row of the Room table "recentfavourites", where a single row records a PDF's name,
 * path, size, last read page and insertion date. Being recent and being a favourite are kept as
 * two int columns on the same row rather than as separate tables. Room fills each private field
 * through its setter and reads it through its getter, and the getters also serve the
 * FavouritedRecentPDF interface. The Date column is stored through DateConverter, because Room
 * cannot persist a Date directly.
 */
package com.ixrerel.pdfutility.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ixrerel.pdfutility.database.converter.DateConverter;
import com.ixrerel.pdfutility.model.FavouritedRecentPDF;

import java.util.Date;

@Entity(tableName = "recentfavourites")
public class RecentFavouritedEntity implements FavouritedRecentPDF {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns the next key, so
     * new rows should leave id at its default.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "filename")
    private String fileName;

    @ColumnInfo(name = "filepath")
    private String filePath;

    @ColumnInfo(name = "filesize")
    private long filesize;

    @ColumnInfo(name = "lastreadpagenumber")
    private int lastReadPageNo;

    /**
     * Stored as an int, not a boolean, so callers compare numbers when filtering recent rows.
     */
    @ColumnInfo(name = "isrecent")
    private int isRecent;

    @ColumnInfo(name = "isfavourite")
    private int isFavourite;

    @TypeConverters(DateConverter.class)
    @ColumnInfo(name = "inserteddate")
    private Date insertedDate;

    /**
     * Room creates rows with this empty constructor and then fills the private fields through the
     * setters below.
     */
    public RecentFavouritedEntity() {
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public long getFilesize() {
        return filesize;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Date getInsertedDate() {
        return insertedDate;
    }

    @Override
    public int getIsFavourite() {
        return isFavourite;
    }

    @Override
    public int getIsRecent() {
        return isRecent;
    }

    @Override
    public int getLastReadPageNo() {
        return lastReadPageNo;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertedDate(Date insertedDate) {
        this.insertedDate = insertedDate;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setIsRecent(int isRecent) {
        this.isRecent = isRecent;
    }

    public void setLastReadPageNo(int lastReadPageNo) {
        this.lastReadPageNo = lastReadPageNo;
    }
}
