/*
 * Read-only accessors for a saved bookmark: its file, page, text, path and insert date.
 */
package com.ixrerel.pdfutility.model;

import java.util.Date;

/**
 * The interface for Bookmark entity.
 */
public interface Bookmarks {

    int getId();

    String getFileName();

    int getPageNo();

    String getBookmarkContent();

    String getFilePath();

    Date getInsertedDate();
}
