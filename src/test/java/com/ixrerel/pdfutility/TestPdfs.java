package com.ixrerel.pdfutility;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;

/** PDFs made in tests with PdfBox-Android (PDFBoxResourceLoader.init must have run). */
public final class TestPdfs {

    private TestPdfs() {
    }

    /** A document of A4 pages, each with a black square in its middle. */
    public static PDDocument document(int pages) throws IOException {
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.setNonStrokingColor(0, 0, 0);
                content.addRect(150, 270, 300, 300);
                content.fill();
            }
        }
        return document;
    }
}
