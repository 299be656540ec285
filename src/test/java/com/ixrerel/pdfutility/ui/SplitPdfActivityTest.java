/*
 * Exercises SplitPdfActivity's three split modes and two refusals. Each test writes a PDF, picks
 * it, chooses a mode by its radio button, fills etSplitFrom (and etSplitTo in range mode), and
 * taps split. The parts go into a subfolder named after the input as "book-part_N.pdf". Range mode
 * numbers them with two digits.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplitPdfActivityTest {

    @Test
    public void splitsEveryTwoPages() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3", "Page 4", "Page 5");
        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);

        ((EditText) activity.findViewById(R.id.etSplitFrom)).setText("2");
        activity.findViewById(R.id.btnSplitFile).performClick();

        assertEquals("Success", TestPdfs.resultDialog().getTitleView().getText().toString());
        File folder = new File(out, "book");
        assertArrayEquals(new int[]{2, 2, 1}, new int[]{TestPdfs.pages(new File(folder, "book-part_1.pdf")),
                TestPdfs.pages(new File(folder, "book-part_2.pdf")), TestPdfs.pages(new File(folder, "book-part_3.pdf"))});
        assertEquals("Page 5", TestPdfs.text(new File(folder, "book-part_3.pdf")).trim());
    }

    @Test
    public void splitsIntoTheNumberOfFilesAsked() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("book.pdf", "1", "2", "3", "4", "5", "6", "7");
        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);

        // In number-of-files mode, 7 pages split into 3 files gives 3, 3 and 1. Each part takes 3
        // pages and the last takes what remains, so no fourth file appears.
        activity.findViewById(R.id.rbNumberofFile).performClick();
        ((EditText) activity.findViewById(R.id.etSplitFrom)).setText("3");
        activity.findViewById(R.id.btnSplitFile).performClick();

        TestPdfs.resultDialog();
        File folder = new File(out, "book");
        assertArrayEquals(new int[]{3, 3, 1}, new int[]{TestPdfs.pages(new File(folder, "book-part_1.pdf")),
                TestPdfs.pages(new File(folder, "book-part_2.pdf")), TestPdfs.pages(new File(folder, "book-part_3.pdf"))});
        assertFalse(new File(folder, "book-part_4.pdf").exists());
    }

    @Test
    public void splitsBeforeInsideAndAfterARange() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3", "Page 4", "Page 5");
        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);

        // In range mode, 2 to 3 on five pages gives three parts: the pages before the range, the
        // range itself, and the pages after it.
        activity.findViewById(R.id.rbSpecificRange).performClick();
        ((EditText) activity.findViewById(R.id.etSplitFrom)).setText("2");
        ((EditText) activity.findViewById(R.id.etSplitTo)).setText("3");
        activity.findViewById(R.id.btnSplitFile).performClick();

        TestPdfs.resultDialog();
        File folder = new File(out, "book");
        assertEquals("Page 1", TestPdfs.text(new File(folder, "book-part_01.pdf")).trim());
        // The stripped text puts a newline between the pages inside one part.
        assertEquals("Page 2\nPage 3", TestPdfs.text(new File(folder, "book-part_02.pdf")).trim());
        assertEquals("Page 4\nPage 5", TestPdfs.text(new File(folder, "book-part_03.pdf")).trim());
    }

    @Test
    public void refusesARangeThatEndsBeforeItStarts() throws Exception {
        File out = TestPdfs.outputFolder();
        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3", "Page 4", "Page 5"));

        activity.findViewById(R.id.rbSpecificRange).performClick();
        ((EditText) activity.findViewById(R.id.etSplitFrom)).setText("4");
        ((EditText) activity.findViewById(R.id.etSplitTo)).setText("2");
        // A range from 4 to 2 ends before it starts, so it is refused with the resource message in
        // the result dialog.
        activity.findViewById(R.id.btnSplitFile).performClick();

        assertEquals(activity.getString(R.string.validation_message_split_add_valid_number),
                TestPdfs.resultDialog().getContentView().getText().toString());
        // list() gives a zero-length array only if the folder exists. The test expects the "book"
        // folder to be present but empty.
        assertEquals(0, new File(out, "book").list().length);
    }

    @Test
    public void asksForThePageNumberWhenItIsEmpty() throws Exception {
        File out = TestPdfs.outputFolder();
        SplitPdfActivity activity = Robolectric.buildActivity(SplitPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, TestPdfs.write("book.pdf", "Page 1", "Page 2"));

        // With the page field left empty, a snackbar asks for the number, and the "book" folder is
        // not created.
        activity.findViewById(R.id.btnSplitFile).performClick();

        assertEquals("Please enter the page number", TestPdfs.snackbar(activity));
        assertFalse(new File(out, "book").exists());
    }
}
