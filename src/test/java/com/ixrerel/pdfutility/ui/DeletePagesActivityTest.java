/*
 * Checks page deletion. Listing pages "1,3" of four must leave pages 2 and 4 in a "-pagesdeleted"
 * file, while deleting every page of a two-page file is refused with a dialog and writes nothing.
 * delete builds a fresh activity per call, picks the file, types the pages and presses delete.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeletePagesActivityTest {

    private void delete(File pdf, String pages) {
        DeletePagesActivity activity = Robolectric.buildActivity(DeletePagesActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        ((EditText) activity.findViewById(R.id.etDeleteAt)).setText(pages);
        activity.findViewById(R.id.btnDeletePage).performClick();
    }

    @Test
    public void deletesTheListedPages() throws Exception {
        File out = TestPdfs.outputFolder();
        delete(TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3", "Page 4"), "1,3");

        assertEquals("Page 2\nPage 4", TestPdfs.text(new File(out, "book-pagesdeleted.pdf")).trim());
    }

    @Test
    public void keepsAtLeastOnePage() throws Exception {
        File out = TestPdfs.outputFolder();
        // The range "1-2" covers both pages of this file, which would leave none.
        delete(TestPdfs.write("book.pdf", "Page 1", "Page 2"), "1-2");

        assertEquals("All pages cannot be deleted: a PDF needs at least one page",
                TestPdfs.resultDialog().getContentView().getText().toString());
        // The empty folder shows the refusal came before any write.
        assertEquals(0, out.list().length);
    }
}
