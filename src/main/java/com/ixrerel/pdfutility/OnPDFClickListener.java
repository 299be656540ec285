package com.ixrerel.pdfutility;

import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.model.PDFSelected;

/**
 * Host of the file lists (all files, recent, favourites): opens a PDF, shows the file-options
 * sheet or clears the recent list.
 */
public interface OnPDFClickListener {

    void onPDFClick(String path, String name, long size);

    void onMoreOptionClick(PDFSelected pdfSelected);

    /**
     * listType: 1 recent, 2 favourites.
     */
    void onMoreOptionClick(RecentFavouritedEntity entity, int position, int listType);

    void onClearRecentClick();
}
