package com.ixrerel.pdfutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.contentstream.operator.color.SetNonStrokingDeviceRGBColor;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

/**
 * PDFs made in tests with PdfBox-Android (PDFBoxResourceLoader.init must have run), the output
 * folder, and the steps a user takes on a tool screen (picking a file, reading the result dialog).
 */
public final class TestPdfs {

    private TestPdfs() {
    }

    /** A document of A4 pages, each with a black square in its middle. */
    public static PDDocument document(int pages) throws IOException {
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.setNonStrokingColor(0, 0, 0);
                content.addRect(150, 270, 300, 300);
                content.fill();
            }
        }
        return document;
    }

    /**
     * FileProvider keeps the roots it found first in a static cache; each test has new folders.
     */
    public static void resetFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Output folder set as the session's storage path; tasks run on the calling thread.
     */
    public static File outputFolder() throws Exception {
        resetFileProvider();
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File out = new File(Environment.getExternalStorageDirectory(), "out");
        out.mkdirs();
        new SessionManager(RuntimeEnvironment.getApplication()).saveStoragePath(out.getAbsolutePath());
        return out;
    }

    /**
     * Writes a PDF whose pages show the given texts, one page each; a null text gives a page with
     * no content.
     */
    public static File write(String name, String... pageTexts) throws Exception {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage();
                document.addPage(page);
                if (text == null) {
                    continue;
                }
                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                    stream.beginText();
                    stream.setFont(PDType1Font.HELVETICA, 14);
                    stream.newLineAtOffset(72, 700);
                    stream.showText(text);
                    stream.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    /**
     * Writes a one-page PDF drawing a 300x300 noisy picture stored lossless (Flate).
     */
    public static File writeWithImage(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, 0xFF000000 | (x * 255 / 300) << 16 | (y * 255 / 300) << 8 | random.nextInt(64));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
            try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                stream.drawImage(image, 72, 300, 300, 300);
            }
            document.save(file);
        }
        return file;
    }

    /**
     * The text of every page, as PDFTextStripper reads it.
     */
    public static String text(File pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    /**
     * Writes a picture of one colour as a PNG or JPEG file.
     */
    public static File image(String name, int width, int height, int color, Bitmap.CompressFormat format)
            throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /**
     * The colour at the middle of the rendered page (index from 0).
     */
    public static int middleColour(File pdf, int pageIndex) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            Bitmap page = new PDFRenderer(document).renderImage(pageIndex);
            return page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        }
    }

    /**
     * The fill colour (0xRRGGBB) of the last glyph drawn on the page (index from 0): the page's own
     * text where a tool drew beneath it.
     */
    public static int lastTextColour(File pdf, int pageIndex) throws Exception {
        int[] colour = new int[1];
        PDFTextStripper stripper = new PDFTextStripper() {
            {
                addOperator(new SetNonStrokingDeviceRGBColor());
            }

            @Override
            protected void processTextPosition(TextPosition text) {
                try {
                    colour[0] = getGraphicsState().getNonStrokingColor().toRGB();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
        stripper.setStartPage(pageIndex + 1);
        stripper.setEndPage(pageIndex + 1);
        try (PDDocument document = PDDocument.load(pdf)) {
            stripper.getText(document);
        }
        return colour[0];
    }

    public static int pages(File pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            return document.getNumberOfPages();
        }
    }

    /**
     * Taps the screen's select view, checks that the file picker opens asking for PDFs, and hands
     * back the picker's result. Returns the intent that opened the picker.
     */
    public static Intent pick(Activity activity, int selectViewId, Intent pickerResult) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() reads the first storage volume of the user.
        ShadowEnvironment.addExternalDir("storage");
        activity.findViewById(selectViewId).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixrerel.pdfutility.ui.FilePickerActivity", picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isrequiredpdf", false));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickerResult);
        return picker;
    }

    public static Intent pick(Activity activity, int selectViewId, File pdf) {
        return pick(activity, selectViewId, new Intent().putExtra("selected_pdf", pdf.getAbsolutePath()));
    }

    /**
     * The text of the snackbar the screen shows, or null if none is shown.
     */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * The success or failure dialog shown once the task has finished.
     */
    public static MaterialDialog resultDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
