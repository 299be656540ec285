/*
 * Mutable holder for one grid entry, filled through setters after the no-argument constructor and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor move all
 * eight fields in one fixed order, each boolean as a single byte. toString returns only the path,
 * so printing the object or joining it into a string gives its filePath.
 */
package com.ixrerel.pdfutility.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file or folder shown in the converted-images grid. toString() is the file path.
 */
public class FileDetails implements Parcelable {

    private String title;
    private String filePath;
    private int icon;
    private String subtitle;
    private boolean isFolder;
    private String ext;
    private String thumb;
    private boolean isSelected;

    public FileDetails() {
    }

    /**
     * Reads must follow the exact order of writeToParcel, title first and isSelected last. A new
     * field has to be added at the same place in both methods.
     */
    protected FileDetails(Parcel in) {
        title = in.readString();
        filePath = in.readString();
        icon = in.readInt();
        subtitle = in.readString();
        // A boolean travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isFolder = in.readByte() != 0;
        ext = in.readString();
        thumb = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<FileDetails> CREATOR = new Creator<FileDetails>() {
        @Override
        public FileDetails createFromParcel(Parcel in) {
            return new FileDetails(in);
        }

        @Override
        public FileDetails[] newArray(int size) {
            return new FileDetails[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setIsFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean IsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        // Returns null when setFilePath has not been called.
        return filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(filePath);
        dest.writeInt(icon);
        dest.writeString(subtitle);
        dest.writeByte((byte) (isFolder ? 1 : 0));
        dest.writeString(ext);
        dest.writeString(thumb);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
