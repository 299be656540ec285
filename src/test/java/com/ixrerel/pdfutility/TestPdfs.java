package com.ixrerel.pdfutility;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared test input and checks: PDFs and images written here, rendered pages, shown messages.
 */
public final class TestPdfs {

    private TestPdfs() {
    }

    /**
     * Writes a PDF of the given number of pages, each with the text "Page n" in its top-left
     * corner and nothing else.
     */
    public static File pdf(File file, int pages) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(20, page.getMediaBox().getHeight() - 30);
                    content.showText("Page " + i);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    /**
     * Writes a bitmap of one colour as a PNG or JPEG file.
     */
    public static File image(File file, int width, int height, int color, Bitmap.CompressFormat format)
            throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /**
     * The colour at the centre of the rendered page (index from 0).
     */
    public static int centreColour(File pdf, int pageIndex) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            Bitmap page = new PDFRenderer(document).renderImage(pageIndex);
            return page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        }
    }

    /**
     * Grants storage access (and all-files access) as a user would before picking files.
     */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Whether a view of the activity's window (such as a snackbar) shows the text.
     */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
