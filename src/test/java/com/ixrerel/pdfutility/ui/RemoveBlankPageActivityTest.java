/*
 * Runs RemoveBlankPageActivity on a three-page PDF whose middle page is blank and checks the
 * result and the input. setUp makes the output folder and a new activity for each test. The output
 * keeps the input's file name in the output folder. When a file of that name is already there,
 * "_1" is added and the existing file is left as it was.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RemoveBlankPageActivityTest {

    private File out;
    private RemoveBlankPageActivity activity;

    @Before
    public void setUp() throws Exception {
        out = TestPdfs.outputFolder();
        activity = Robolectric.buildActivity(RemoveBlankPageActivity.class).setup().get();
    }

    @Test
    public void removesTheBlankPage() throws Exception {
        // null makes a page with no text, which is the blank page to be removed.
        File pdf = TestPdfs.write("gap.pdf", "Alpha", null, "Charlie");
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        activity.binding.btnDeleteBlankPages.performClick();

        assertEquals(activity.getString(R.string.dialog_title_success), TestPdfs.resultDialog().getTitleView().getText().toString());
        File result = new File(out, "gap.pdf");
        assertEquals(2, TestPdfs.pages(result));
        // The remaining pages keep their order, and the extracted text ends each page with a
        // newline.
        assertEquals("Alpha\nCharlie\n", TestPdfs.text(result));
        // The input still has three pages, so it was not changed.
        assertEquals(3, TestPdfs.pages(pdf));
    }

    @Test
    public void aFileInTheOutputFolderIsKept() throws Exception {
        File pdf = new File(out, "gap.pdf");
        // Moving the written PDF into the output folder makes the output name collide with the
        // input itself.
        TestPdfs.write("gap.pdf", "Alpha", null, "Charlie").renameTo(pdf);
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        activity.binding.btnDeleteBlankPages.performClick();

        assertEquals(3, TestPdfs.pages(pdf));
        // The cleaned copy goes to gap_1.pdf instead.
        assertEquals(2, TestPdfs.pages(new File(out, "gap_1.pdf")));
    }

    @Test
    public void asksForAFileFirst() {
        activity.binding.btnDeleteBlankPages.performClick();

        assertEquals(activity.getString(R.string.validation_message_deleteblankpage_select_pdf), TestPdfs.snackbar(activity));
    }
}
