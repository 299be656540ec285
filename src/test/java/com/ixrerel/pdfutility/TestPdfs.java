package com.ixrerel.pdfutility;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrerel.pdfutility.utils.SessionManager;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * Shared test helpers: PDFs written with PdfBox-Android, picking a file the way the file picker
 * returns it, and reading results back.
 */
public final class TestPdfs {

    private TestPdfs() {
    }

    /**
     * Makes "out" under the app's files folder the folder the tools write to, and returns it.
     */
    public static File outputFolder() {
        File storage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out");
        storage.mkdirs();
        new SessionManager(RuntimeEnvironment.getApplication()).saveStoragePath(storage.getPath());
        return storage;
    }

    /**
     * Writes a letter-size PDF with one page per text; a null text gives a page with no content.
     */
    public static File write(File file, String... pageTexts) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        PDDocument document = new PDDocument();
        for (String text : pageTexts) {
            PDPage page = new PDPage();
            document.addPage(page);
            if (text != null) {
                PDPageContentStream content = new PDPageContentStream(document, page);
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 24);
                content.newLineAtOffset(72, 700);
                content.showText(text);
                content.endText();
                content.close();
            }
        }
        file.getParentFile().mkdirs();
        document.save(file);
        document.close();
        return file;
    }

    /**
     * The text of each page of a PDF, trimmed.
     */
    public static String[] pageTexts(File file) throws IOException {
        PDDocument document = PDDocument.load(file);
        String[] texts = new String[document.getNumberOfPages()];
        PDFTextStripper stripper = new PDFTextStripper();
        for (int i = 0; i < texts.length; i++) {
            stripper.setStartPage(i + 1);
            stripper.setEndPage(i + 1);
            texts[i] = stripper.getText(document).trim();
        }
        document.close();
        return texts;
    }

    /**
     * Taps the screen's select button with storage access granted, and answers the file picker it
     * opens with the given PDF, as FilePickerActivity returns it.
     */
    public static void pick(Activity activity, View selectButton, File pdf) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        selectButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("selected_pdf", pdf.getAbsolutePath()));
    }

    /**
     * Whether a view under the activity's window shows exactly this text (e.g. a snackbar).
     */
    public static boolean showsText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return showsText(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
