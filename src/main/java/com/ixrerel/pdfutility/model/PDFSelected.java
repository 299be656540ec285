/*
 * Parcelable record of one PDF in a list. The constructor derives the name from the last part of
 * the path, while position stays 0 until setPositon is called. writeToParcel and the Parcel
 * constructor move all seven fields in one fixed order.
 */
package com.ixrerel.pdfutility.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A PDF file in a list: id, name (taken from the path), path, selection flag, size in bytes,
 * date in seconds and its row position.
 */
public class PDFSelected implements Parcelable {

    private long id;
    private String name;
    private String path;
    private boolean isSelected;
    private long filesize;
    private long datetime;
    private int position;

    public PDFSelected(long id, String path, boolean isSelected, long filesize, long datetime) {
        this.id = id;
        this.path = path;
        // File.getName keeps only the last path part; for example, "/storage/Docs/report.pdf"
        // gives "report.pdf". A null path throws NullPointerException here, and a later setPath
        // does not update the name.
        this.name = new File(path).getName();
        this.isSelected = isSelected;
        this.filesize = filesize;
        this.datetime = datetime;
    }

    protected PDFSelected(Parcel in) {
        id = in.readLong();
        // The name is restored as written, not derived again, so a value set through setName
        // survives the round trip.
        name = in.readString();
        path = in.readString();
        isSelected = in.readByte() != 0;
        filesize = in.readLong();
        datetime = in.readLong();
        // Read last, matching its place at the end of writeToParcel.
        position = in.readInt();
    }

    public static final Creator<PDFSelected> CREATOR = new Creator<PDFSelected>() {
        @Override
        public PDFSelected createFromParcel(Parcel in) {
            return new PDFSelected(in);
        }

        @Override
        public PDFSelected[] newArray(int size) {
            return new PDFSelected[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public long getFilesize() {
        return filesize;
    }

    /**
     * Seconds since the epoch.
     */
    public long getDatetime() {
        return datetime;
    }

    public int getPosition() {
        return position;
    }

    public void setPositon(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeLong(filesize);
        dest.writeLong(datetime);
        dest.writeInt(position);
    }
}
