/*
 * Orders recent and favourite entries by name, size or date, either way, for sorting the lists.
 * Both settings are fixed when the comparator is built.
 */
package com.ixrerel.pdfutility.utils;

import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;

import java.util.Comparator;

/**
 * ComparatorUtils for the recent and favourite lists.
 */
public class RecentFileComparatorUtils implements Comparator<RecentFavouritedEntity> {
    int mSortBy,mSortType;
    public RecentFileComparatorUtils(int mSortBy, int mSortType){
        this.mSortBy = mSortBy;
        this.mSortType = mSortType;
    }
    // mSortBy: 1 = name, 3 = size, anything else = date (time added to the list); mSortType 1 = ascending
    @Override
    public int compare(RecentFavouritedEntity source, RecentFavouritedEntity destination) {
        // Any mSortType other than 1 sorts descending. This is done by swapping the two arguments
        // rather than negating the result.
        switch (mSortBy){
            case 1:
                if(mSortType == 1)
                    return source.getFileName().compareToIgnoreCase(destination.getFileName());
                else
                    return destination.getFileName().compareToIgnoreCase(source.getFileName());
            case 3:
                if(mSortType == 1)
                    return Long.compare(source.getFilesize(), destination.getFilesize());
                else
                    return Long.compare(destination.getFilesize(),source.getFilesize());

            default:
                if(mSortType == 1)
                    return source.getInsertedDate().compareTo(destination.getInsertedDate());
                else
                    return destination.getInsertedDate().compareTo(source.getInsertedDate());
        }
    }
}
