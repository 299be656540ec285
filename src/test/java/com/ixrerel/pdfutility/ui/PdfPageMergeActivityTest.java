/*
 * Checks PdfPageMergeActivity's two-up output. A four-page PDF becomes two pages, each twice as
 * wide and holding one pair of source pages, written as "<name>-twoside.pdf" in the output folder.
 * Without a picked file, the button only shows a snackbar and writes nothing.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PdfPageMergeActivityTest {

    @Test
    public void putsEachPairOfPagesSideBySide() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3", "Page 4");
        PdfPageMergeActivity activity = Robolectric.buildActivity(PdfPageMergeActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        activity.findViewById(R.id.btn2SidePagePDF).performClick();

        try (PDDocument document = PDDocument.load(new File(out, "book-twoside.pdf"))) {
            assertEquals(2, document.getNumberOfPages());
            // Each source page is 612 points wide, so two side by side make 1224, checked within
            // 0.01.
            assertEquals(2 * 612f, document.getPage(0).getMediaBox().getWidth(), 0.01f);
            PDFTextStripper stripper = new PDFTextStripper();
            // The text is limited to output page 2 (1-based), which must hold source pages 3 and 4
            // from left to right; they come out on one line, separated by a space.
            stripper.setStartPage(2);
            stripper.setEndPage(2);
            assertEquals("Page 3 Page 4", stripper.getText(document).trim());
        }
    }

    @Test
    public void asksForAPdfFirst() throws Exception {
        File out = TestPdfs.outputFolder();
        PdfPageMergeActivity activity = Robolectric.buildActivity(PdfPageMergeActivity.class).setup().get();
        activity.findViewById(R.id.btn2SidePagePDF).performClick();

        assertEquals("Please select a PDF file", TestPdfs.snackbar(activity));
        // An empty output folder shows that no partial file was left behind.
        assertEquals(0, out.list().length);
    }
}
