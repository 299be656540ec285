/*
 * Builds the two fragments of a fixed two-page pager from one file's name and path. Only the first
 * page is handed the contents list. The tab titles are chosen by position, and the constructor
 * takes them in the reverse order of the pages.
 */
package com.ixrerel.pdfutility.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixrerel.pdfutility.model.Content;
import com.ixrerel.pdfutility.ui.fragment.ContentBookmarkFragment;

import java.util.List;

/**
 * The two pages of the PDF viewer's bottom sheet: 0 the document's contents, 1 its bookmarks.
 * notifyDataSetChanged detaches and attaches both pages again, so the bookmarks are read again.
 */
public class ContentsBookmarkPagerAdapter extends FragmentPagerAdapter {
    private final String mFileName;
    private final String mFilePath;
    private final List<Content> mContentList;
    private final String mTitleBookmarks;
    private final String mTitleContents;

    public ContentsBookmarkPagerAdapter(FragmentManager fm, String fileName, String filePath, List<Content> contentList,
                                        String titleBookmarks, String titleContents) {
        super(fm);
        mFileName = fileName;
        mFilePath = filePath;
        mContentList = contentList;
        mTitleBookmarks = titleBookmarks;
        mTitleContents = titleContents;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The contents page is the only one given mContentList; the bookmarks page comes from the
        // three-argument factory and gets no list from this adapter.
        if (position == 0) {
            return ContentBookmarkFragment.newInstance(position, mFileName, mFilePath, mContentList);
        }
        return ContentBookmarkFragment.newInstance(position, mFileName, mFilePath);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The constructor takes the bookmarks title before the contents title, so swapping those
        // arguments there swaps the two tab labels.
        return position == 0 ? mTitleContents : mTitleBookmarks;
    }

    /**
     * Every page reports POSITION_NONE, which is what lets notifyDataSetChanged reach both pages;
     * the default POSITION_UNCHANGED would leave them untouched.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
