/*
 * Checks page extraction. Pages "2,4" of a five-page PDF must go into a "-extracted" file, and the
 * result dialog's positive button must open that file in Main2Activity. With the pages field left
 * empty, a snackbar asks for pages and nothing is written.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExtractPagesActivityTest {

    @Test
    public void extractsTheListedPages() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3", "Page 4", "Page 5");
        ExtractPagesActivity activity = Robolectric.buildActivity(ExtractPagesActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);

        ((EditText) activity.findViewById(R.id.etExtractAt)).setText("2,4");
        activity.findViewById(R.id.btnExtractPage).performClick();

        File extracted = new File(out, "book-extracted.pdf");
        assertEquals("Page 2\nPage 4", TestPdfs.text(extracted).trim());
        // The positive button opens the result: the started intent targets Main2Activity and
        // carries the absolute path under EXTRA_FILE_PATH.
        TestPdfs.resultDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(extracted.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void asksForThePagesWhenTheFieldIsEmpty() throws Exception {
        File out = TestPdfs.outputFolder();
        ExtractPagesActivity activity = Robolectric.buildActivity(ExtractPagesActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, TestPdfs.write("book.pdf", "Page 1", "Page 2"));

        activity.findViewById(R.id.btnExtractPage).performClick();

        assertEquals("Please enter the pages to extract", TestPdfs.snackbar(activity));
        // The empty folder shows validation stopped before any write.
        assertEquals(0, out.list().length);
    }
}
