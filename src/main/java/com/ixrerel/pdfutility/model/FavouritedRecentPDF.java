package com.ixrerel.pdfutility.model;

import java.util.Date;

/**
 * The interface for Recent PDF and Favourite PDF entity.
 */
public interface FavouritedRecentPDF {
    int getId();

    String getFileName();

    String getFilePath();

    long getFilesize();

    Date getInsertedDate();

    /**
     * Recent and favourite flags are separate ints, so one entry can carry both.
     */
    int getIsRecent();

    int getIsFavourite();

    int getLastReadPageNo();
}
