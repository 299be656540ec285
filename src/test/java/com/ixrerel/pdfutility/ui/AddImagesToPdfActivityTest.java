/*
 * Checks that images picked through the system document picker are appended after the PDF's pages,
 * one page per image. Pressing create with no images must show a snackbar and write nothing. png
 * writes a solid red bitmap of a given size into app storage and returns its file Uri. pickPdf
 * builds the activity and selects a two-page PDF, so each test starts from the same state. The
 * first test answers the captured picker intent itself with a ClipData result holding two images.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AddImagesToPdfActivityTest {

    /**
     * Only the width and height matter to the checks below; the red fill just gives the PNG real
     * pixels.
     */
    private static Uri png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private AddImagesToPdfActivity pickPdf() throws Exception {
        AddImagesToPdfActivity activity = Robolectric.buildActivity(AddImagesToPdfActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, TestPdfs.write("book.pdf", "Page 1", "Page 2"));
        return activity;
    }

    @Test
    public void appendsThePickedImagesAsPages() throws Exception {
        File out = TestPdfs.outputFolder();
        AddImagesToPdfActivity activity = pickPdf();
        activity.findViewById(R.id.tvAddImages).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Intent result = new Intent();
        // newRawUri with an empty label holds the first image, and the second is added as a
        // further item, so the result carries two Uris in pick order.
        ClipData images = ClipData.newRawUri("", png("portrait.png", 200, 300));
        images.addItem(new ClipData.Item(png("landscape.png", 400, 100)));
        result.setClipData(images);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);

        activity.findViewById(R.id.fabCreatePdfFile).performClick();

        try (PDDocument document = PDDocument.load(new File(out, "book-images.pdf"))) {
            // The 2 original pages plus the 2 picked images give 4 pages.
            assertEquals(4, document.getNumberOfPages());
            // trim drops the trailing line break, so only the two text pages' words remain; the
            // image pages add no text.
            assertEquals("Page 1\nPage 2", TestPdfs.text(new File(out, "book-images.pdf")).trim());
            // Pages at indexes 2 and 3 are the image pages. The first XObject on each must be 200
            // then 400 pixels wide, which shows pick order is kept and the pixels are not
            // rescaled.
            for (int i = 2; i < 4; i++) {
                PDImageXObject image = (PDImageXObject) document.getPage(i).getResources()
                        .getXObject(document.getPage(i).getResources().getXObjectNames().iterator().next());
                assertEquals(i == 2 ? 200 : 400, image.getWidth());
            }
            // The 400x100 image must land on a page wider than it is tall.
            assertTrue(document.getPage(3).getMediaBox().getWidth() > document.getPage(3).getMediaBox().getHeight());
        }
    }

    @Test
    public void asksForImagesFirst() throws Exception {
        File out = TestPdfs.outputFolder();
        AddImagesToPdfActivity activity = pickPdf();
        activity.findViewById(R.id.fabCreatePdfFile).performClick();

        assertEquals("Please add at least one image", TestPdfs.snackbar(activity));
        // An empty output folder shows that not even a partial file was written.
        assertEquals(0, out.list().length);
    }
}
