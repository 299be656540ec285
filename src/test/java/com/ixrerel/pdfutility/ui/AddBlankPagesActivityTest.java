/*
 * Checks the blank-page screen on a three-page PDF. A page number inserts one empty A4 page before
 * that page, saved either as a "-new" file or over the picked file itself. A range with two dashes
 * ends in the error dialog with no output. addBlankPagesBefore drives the bound views directly and
 * hands back the result dialog for the test to read.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddBlankPagesActivityTest {

    private File out;
    /**
     * Kept as a field because the second half of the first test reloads this same file to see the
     * in-place save.
     */
    private File pdf;
    private AddBlankPagesActivity activity;

    @Before
    public void setUp() throws Exception {
        out = TestPdfs.outputFolder();
        pdf = TestPdfs.write("abc.pdf", "Alpha", "Bravo", "Charlie");
        activity = Robolectric.buildActivity(AddBlankPagesActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
    }

    /**
     * The page text and the checkbox are both set before the click, because the click reads them.
     * The returned dialog may show success or an error, so callers read whichever view they need.
     */
    private MaterialDialog addBlankPagesBefore(String pages, boolean saveNewFile) {
        activity.binding.etAddBlankPageAt.setText(pages);
        activity.binding.cbSaveNewFile.setChecked(saveNewFile);
        activity.binding.btnAddBlankPage.performClick();
        return TestPdfs.resultDialog();
    }

    @Test
    public void addsABlankA4PageBeforePage2AsANewFileOrOverTheSource() throws Exception {
        addBlankPagesBefore("2", true);

        File result = new File(out, "abc-new.pdf");
        try (PDDocument document = PDDocument.load(result)) {
            assertEquals(4, document.getNumberOfPages());
            // Index 1 is the new page: inserting before page 2 moves Bravo to index 2.
            assertFalse(document.getPage(1).hasContents());
            assertEquals(PDRectangle.A4.getHeight(), document.getPage(1).getMediaBox().getHeight(), 0.01);
        }
        // The extracted text is still the three original strings in their order, so the inserted
        // page added no text.
        assertEquals("Alpha\nBravo\nCharlie\n", TestPdfs.text(result));

        // Reuses the same activity with saveNewFile false, so the write goes over pdf itself. The
        // first call saved to a new file and left pdf at three pages, so inserting before page 3
        // puts the blank at index 2 and gives four pages.
        addBlankPagesBefore("3", false);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(4, document.getNumberOfPages());
            assertFalse(document.getPage(2).hasContents());
        }
    }

    @Test
    public void aRangeWithTwoDashesSavesNothing() {
        // "1-2-3" has two dashes, so it is neither a single page nor a range.
        MaterialDialog dialog = addBlankPagesBefore("1-2-3", true);

        assertEquals(activity.getString(R.string.message_invalid_page_range), dialog.getContentView().getText().toString());
        assertFalse(new File(out, "abc-new.pdf").exists());
    }
}
