package com.ixrerel.pdfutility;

import com.ixrerel.pdfutility.database.entity.BookmarksEntity;

/**
 * Host of the contents/bookmarks sheet of the PDF viewer.
 */
public interface OnContentBookmarkClickListener {

    void OnBookmarkRename(BookmarksEntity bookmarksEntity);

    /**
     * option 1 deletes every bookmark (id unused); any other option deletes the bookmark with id.
     */
    void OnDeleteBookmark(int option, long id);

    void OnPageChange(long pageIdx);
}
