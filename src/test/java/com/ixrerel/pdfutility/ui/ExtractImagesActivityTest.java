package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExtractImagesActivityTest {

    private File dir;
    private File storage;
    private ExtractImagesActivity activity;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        storage = TestPdfs.outputFolder();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ExtractImagesActivity.class).setup().get();
    }

    private String extract(File pdf) {
        TestPdfs.pick(activity, activity.binding.btnSelectFile, pdf);
        activity.binding.btnExtractImages.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    @Test
    public void writesBothImagesOfThePdfIntoAFolder() throws Exception {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        PDDocument document = new PDDocument();
        // Colours that read the same with red and blue swapped: the host's native bitmaps order the
        // bytes PdfBox-Android decodes into differently from a device.
        int[] colors = {Color.GREEN, Color.MAGENTA};
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40 + 20 * i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream content = new PDPageContentStream(document, page);
            content.drawImage(LosslessFactory.createFromImage(document, bitmap), 100, 100);
            content.close();
        }
        File pdf = new File(dir, "in/photos.pdf");
        pdf.getParentFile().mkdirs();
        document.save(pdf);
        document.close();

        assertEquals(activity.getString(R.string.dialog_title_success), extract(pdf));

        File folder = new File(storage, "photos");
        String[] names = folder.list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"photos-1.png", "photos-2.png"}, names);
        for (int i = 0; i < 2; i++) {
            byte[] png = Files.readAllBytes(new File(folder, names[i]).toPath());
            Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertEquals(40 + 20 * i, image.getWidth());
            assertEquals(colors[i], image.getPixel(5, 5));
        }
    }

    @Test
    public void aPdfWithoutImagesEndsInTheFailureDialog() throws Exception {
        File pdf = TestPdfs.write(new File(dir, "in/text.pdf"), "only text");

        assertEquals(activity.getString(R.string.dialog_title_failure), extract(pdf));
        assertEquals(0, new File(storage, "text").list().length);
    }
}
