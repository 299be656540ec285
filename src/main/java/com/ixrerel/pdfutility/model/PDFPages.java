package com.ixrerel.pdfutility.model;

/**
 * One page of a PDF in a reorder list: its 0-based index in the source file and its label.
 */
public class PDFPages {

    private int id;
    private String name;

    public PDFPages(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
