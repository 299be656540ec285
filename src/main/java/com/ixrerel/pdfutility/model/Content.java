/*
 * Parcelable tree node of a PDF outline. writeToParcel writes the page index, title and child list
 * in that order, and the Parcel constructor reads them back in the same order, going through
 * CREATOR again for each child.
 */
package com.ixrerel.pdfutility.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One entry of a PDF's outline (table of contents): target page (0-based), title and children.
 */
public class Content implements Parcelable {

    private long pageIdx;
    private String title;
    private ArrayList<Content> children;

    public Content(long pageIdx, String title, ArrayList<Content> children) {
        this.pageIdx = pageIdx;
        this.title = title;
        this.children = children;
    }

    protected Content(Parcel in) {
        pageIdx = in.readLong();
        title = in.readString();
        // Must follow the order of writeToParcel; swapping any two reads would misread every later
        // value.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public long getPageIdx() {
        return pageIdx;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pageIdx);
        dest.writeString(title);
        // writeTypedList writes each child with its own writeToParcel, so the whole subtree is
        // copied.
        dest.writeTypedList(children);
    }
}
