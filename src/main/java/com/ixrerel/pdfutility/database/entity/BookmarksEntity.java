package com.ixrerel.pdfutility.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ixrerel.pdfutility.database.converter.DateConverter;
import com.ixrerel.pdfutility.model.Bookmarks;

import java.util.Date;

/**
 * One bookmark: a page of a file, with the text the user gave it.
 */
@Entity(tableName = "bookmarks")
public class BookmarksEntity implements Bookmarks {

    /**
     * Left at 0 before insert so Room assigns the next id; a non-zero value is written as given,
     * replacing the row with that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "filename")
    private String fileName;

    @ColumnInfo(name = "filepath")
    private String filePath;

    /**
     * Zero-based page index.
     */
    @ColumnInfo(name = "pageno")
    private int pageNo;

    @ColumnInfo(name = "bookmarkcontent")
    private String bookmarkContent;

    @TypeConverters(DateConverter.class)
    @ColumnInfo(name = "inserteddate")
    private Date insertedDate;

    public BookmarksEntity() {
    }

    @Override
    public int getId() {
        return id;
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
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public String getBookmarkContent() {
        return bookmarkContent;
    }

    @Override
    public Date getInsertedDate() {
        return insertedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setBookmarkContent(String bookmarkContent) {
        this.bookmarkContent = bookmarkContent;
    }

    public void setInsertedDate(Date insertedDate) {
        this.insertedDate = insertedDate;
    }
}
