/*
 * Rotates chosen pages with RotatePagesActivity and checks the output file and the action that
 * opens it. The pickAndChoose helper builds the activity, picks the PDF, chooses the
 * specific-pages mode, enters the page list and taps rotate. It returns the activity so the test
 * can read the intent it starts. The output is "<name>-rotated.pdf".
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RotatePagesActivityTest {

    private RotatePagesActivity pickAndChoose(File pdf, String pages) {
        RotatePagesActivity activity = Robolectric.buildActivity(RotatePagesActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        activity.findViewById(R.id.rbSpecificPages).performClick();
        ((EditText) activity.findViewById(R.id.etRotateAt)).setText(pages);
        activity.findViewById(R.id.btnRotatePage).performClick();
        return activity;
    }

    @Test
    public void rotatesTheListedPageBy90Degrees() throws Exception {
        File out = TestPdfs.outputFolder();
        RotatePagesActivity activity = pickAndChoose(TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3"), "2");

        File rotated = new File(out, "book-rotated.pdf");
        try (PDDocument document = PDDocument.load(rotated)) {
            assertEquals(0, document.getPage(0).getRotation());
            // Page numbers are typed 1-based, so "2" rotates the page at index 1 by 90 degrees and
            // leaves the others at 0.
            assertEquals(90, document.getPage(1).getRotation());
            assertEquals(0, document.getPage(2).getRotation());
        }
        TestPdfs.resultDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(rotated.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void refusesARangeWithTwoDashes() throws Exception {
        File out = TestPdfs.outputFolder();
        pickAndChoose(TestPdfs.write("book.pdf", "Page 1", "Page 2", "Page 3"), "1-2-3");

        // A two-dash range is refused in the result dialog, and nothing is written to the output
        // folder.
        assertEquals("Invalid page range", TestPdfs.resultDialog().getContentView().getText().toString());
        assertEquals(0, out.list().length);
    }
}
