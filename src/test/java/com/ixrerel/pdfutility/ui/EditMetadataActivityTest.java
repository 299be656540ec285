/*
 * Checks metadata editing. pick writes a one-page PDF, stamps an old title and author into its
 * document information, and loads it into the screen, so the form must show those values. Saving
 * through the menu writes the edited values into a "-metadata" copy. A created date that cannot be
 * read is rejected with a snackbar and no file.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditMetadataActivityTest {

    private EditMetadataActivity pick() throws Exception {
        File pdf = TestPdfs.write("book.pdf", "Page 1");
        try (PDDocument document = PDDocument.load(pdf)) {
            document.getDocumentInformation().setTitle("Old title");
            document.getDocumentInformation().setAuthor("Old author");
            // Saved back over the same file before the activity reads it, so the picked file
            // carries the stamped values.
            document.save(pdf);
        }
        EditMetadataActivity activity = Robolectric.buildActivity(EditMetadataActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        // Idling the main looper lets posted work run before the tests read the fields.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The generic findViewById result is used as an EditText, so an id of a different view type
     * fails with a ClassCastException at the call.
     */
    private static EditText field(EditMetadataActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsAndSavesTitleAndAuthor() throws Exception {
        File out = TestPdfs.outputFolder();
        EditMetadataActivity activity = pick();
        assertEquals("Old title", field(activity, R.id.etTitle).getText().toString());
        assertEquals("Old author", field(activity, R.id.etAuthor).getText().toString());

        field(activity, R.id.etTitle).setText("New title");
        field(activity, R.id.etAuthor).setText("New author");
        shadowOf(activity).clickMenuItem(R.id.menu_save_metadata);

        try (PDDocument document = PDDocument.load(new File(out, "book-metadata.pdf"))) {
            PDDocumentInformation info = document.getDocumentInformation();
            assertEquals("New title", info.getTitle());
            assertEquals("New author", info.getAuthor());
        }
    }

    @Test
    public void refusesADateItCannotRead() throws Exception {
        File out = TestPdfs.outputFolder();
        EditMetadataActivity activity = pick();
        // Only the created date is bad, yet the check below expects no file at all, so one bad
        // field blocks the whole save.
        field(activity, R.id.etCreatedDate).setText("yesterday");
        shadowOf(activity).clickMenuItem(R.id.menu_save_metadata);

        assertEquals("Please enter the dates as yyyy-MM-dd HH:mm:ss", TestPdfs.snackbar(activity));
        assertEquals(0, out.list().length);
    }
}
