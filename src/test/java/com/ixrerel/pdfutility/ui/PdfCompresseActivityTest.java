/*
 * Compresses a PDF with an embedded image through PdfCompresseActivity at two settings, then
 * checks the file size, the image encoding and the action that opens the result. It also checks
 * the snackbar shown when no file is picked. The compress helper builds a new activity on each
 * call, picks the file, taps a compression radio button and then the compress button. Both runs
 * write photo-Compressed.pdf, so the second run replaces the first.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PdfCompresseActivityTest {

    /**
     * compressionType is the view id of a radio button, not a level. The activity is returned so
     * the caller can read the intent it starts.
     */
    private static PdfCompresseActivity compress(File pdf, int compressionType) {
        PdfCompresseActivity activity = Robolectric.buildActivity(PdfCompresseActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        activity.findViewById(compressionType).performClick();
        activity.findViewById(R.id.btnPDFCompress).performClick();
        return activity;
    }

    @Test
    public void reencodesTheImageAsJpegAtTheChosenQuality() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.writeWithImage("photo.pdf");
        File compressed = new File(out, "photo-Compressed.pdf");
        compress(pdf, R.id.rbLowCompression);
        // The size is read now, because the high-compression run overwrites the same file.
        long lowCompressionSize = compressed.length();

        PdfCompresseActivity activity = compress(pdf, R.id.rbHighCompression);

        // The order is high < low < original: each setting makes the file smaller, and the high
        // setting makes it smaller still.
        assertTrue(compressed.length() < lowCompressionSize && lowCompressionSize < pdf.length());
        try (PDDocument document = PDDocument.load(compressed)) {
            PDResources resources = document.getPage(0).getResources();
            // Takes the first XObject on page 0, which for this input is the image written by
            // writeWithImage.
            PDImageXObject image = (PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next());
            // A DCTDecode filter means the image stream is now JPEG-encoded.
            assertEquals(COSName.DCT_DECODE, image.getCOSObject().getItem(COSName.FILTER));
            // The decoded image is still 300 pixels wide.
            assertEquals(300, image.getImage().getWidth());
        }
        // This is the result dialog of the last run; its positive button opens the compressed file
        // in Main2Activity.
        TestPdfs.resultDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(compressed.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void asksForAFileFirst() throws Exception {
        // outputFolder is called only for what it sets up; its return value is not used here.
        TestPdfs.outputFolder();
        PdfCompresseActivity activity = Robolectric.buildActivity(PdfCompresseActivity.class).setup().get();

        activity.findViewById(R.id.btnPDFCompress).performClick();

        assertEquals("Please select a PDF to compress", TestPdfs.snackbar(activity));
    }
}
