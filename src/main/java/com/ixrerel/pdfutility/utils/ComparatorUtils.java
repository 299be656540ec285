/*
 * Orders PDFSelected items by name, file size or date time, and reverses the order by swapping the
 * two arguments whenever mSortType is anything but 1.
 */
package com.ixrerel.pdfutility.utils;

import com.ixrerel.pdfutility.model.PDFSelected;

import java.util.Comparator;

public class ComparatorUtils implements Comparator<PDFSelected> {
    int mSortBy,mSortType;
    public ComparatorUtils(int mSortBy, int mSortType){
        this.mSortBy = mSortBy;
        this.mSortType = mSortType;
    }
    // mSortBy: 1 = name, 3 = size, anything else = date; mSortType 1 = ascending
    @Override
    public int compare(PDFSelected source, PDFSelected destination) {
        switch (mSortBy){
            case 1:
                // Names compare without regard to case, so "a.pdf" and "A.pdf" tie at zero.
                if(mSortType == 1)
                    return source.getName().compareToIgnoreCase(destination.getName());
                else
                    return destination.getName().compareToIgnoreCase(source.getName());
            case 3:
                if(mSortType == 1)
                    return Long.compare(source.getFilesize(), destination.getFilesize());
                else
                    return Long.compare(destination.getFilesize(),source.getFilesize());

            // Any mSortBy other than 1 or 3, including 0 or 2, falls here and sorts by
            // getDatetime.
            default:
                if(mSortType == 1)
                    return Long.compare(source.getDatetime(),destination.getDatetime());
                else
                    return Long.compare(destination.getDatetime(),source.getDatetime());
        }
    }
}
