package com.ixrerel.pdfutility.utils;

import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File checks for folders that may sit on a removable SD card, where writes can need the Storage
 * Access Framework.
 */
public class FileUtil {

    /**
     * Returns the DocumentFile of a file or folder that is about to be written. With
     * createDirectories the missing folders are made first (the file itself when isDirectory,
     * otherwise its parent).
     */
    public static DocumentFile getDocumentFile(File file, boolean isDirectory, boolean createDirectories) {
        File folder = isDirectory ? file : file.getParentFile();
        if (createDirectories && folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        return DocumentFile.fromFile(file);
    }

    /**
     * True when the file is on a removable storage volume (an external SD card).
     */
    public static boolean isOnExtSdCard(File file) {
        try {
            return Environment.isExternalStorageRemovable(file);
        } catch (IllegalArgumentException e) {
            // not on any storage volume
            return false;
        }
    }

    /**
     * True when a new file can be created in the folder, tried with a dummy file that is removed
     * again.
     */
    public static boolean isWritableNormalOrSaf(File folder) {
        if (!folder.exists() || !folder.isDirectory()) {
            return false;
        }
        int i = 0;
        File file;
        do {
            file = new File(folder, "DummyFile" + (++i));
        } while (file.exists());
        return isWritable(file);
    }

    /**
     * True when the file can be opened for appending; a file that did not exist is deleted again.
     */
    public static boolean isWritable(File file) {
        boolean isExisting = file.exists();
        try {
            new FileOutputStream(file, true).close();
        } catch (IOException e) {
            return false;
        }
        boolean result = file.canWrite();
        if (!isExisting) {
            file.delete();
        }
        return result;
    }
}
