/*
 * Checks image extraction. A PDF built in the test holds one lossless image per page, 40x30 green
 * and 60x30 magenta, and must be extracted as photos-1.png and photos-2.png into a folder named
 * after the PDF, each with its original width and colour. A text-only PDF must end in the failure
 * dialog, leaving its folder empty. extract picks the file, presses the button and returns the
 * result dialog's title.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExtractImagesActivityTest {

    private File storage;
    private ExtractImagesActivity activity;

    @Before
    public void setUp() throws Exception {
        storage = TestPdfs.outputFolder();
        activity = Robolectric.buildActivity(ExtractImagesActivity.class).setup().get();
    }

    private String extract(File pdf) {
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        activity.binding.btnExtractImages.performClick();
        return TestPdfs.resultDialog().getTitleView().getText().toString();
    }

    @Test
    public void writesBothImagesOfThePdfIntoAFolder() throws Exception {
        PDDocument document = new PDDocument();
        // Colours that read the same with red and blue swapped: the host's native bitmaps order the
        // bytes PdfBox-Android decodes into differently from a device.
        int[] colors = {Color.GREEN, Color.MAGENTA};
        for (int i = 0; i < 2; i++) {
            // Widths 40 and 60 for i = 0 and 1 tell the two output files apart.
            Bitmap bitmap = Bitmap.createBitmap(40 + 20 * i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream content = new PDPageContentStream(document, page);
            // LosslessFactory keeps the pixels exact, so the decoded colour can be compared with
            // equality below.
            content.drawImage(LosslessFactory.createFromImage(document, bitmap), 100, 100);
            content.close();
        }
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photos.pdf");
        document.save(pdf);
        document.close();

        assertEquals(activity.getString(R.string.dialog_title_success), extract(pdf));

        // The folder takes the PDF's name without ".pdf".
        File folder = new File(storage, "photos");
        String[] names = folder.list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"photos-1.png", "photos-2.png"}, names);
        for (int i = 0; i < 2; i++) {
            byte[] png = Files.readAllBytes(new File(folder, names[i]).toPath());
            Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertEquals(40 + 20 * i, image.getWidth());
            // Pixel (5, 5) lies inside both images, the smaller being 40x30.
            assertEquals(colors[i], image.getPixel(5, 5));
        }
    }

    @Test
    public void aPdfWithoutImagesEndsInTheFailureDialog() throws Exception {
        File pdf = TestPdfs.write("text.pdf", "only text");

        assertEquals(activity.getString(R.string.dialog_title_failure), extract(pdf));
        // list() returns null for a missing folder, so this needs the "text" folder to exist and
        // to hold no files.
        assertEquals(0, new File(storage, "text").list().length);
    }
}
