/*
 * Holds a file's name, path, id, size and selection flag, all in private fields.
 */
package com.ixrerel.pdfutility.model;

public class RecentFiles {

    private String name,path;
    private long id,filesize;

    private boolean isSelected;
}
