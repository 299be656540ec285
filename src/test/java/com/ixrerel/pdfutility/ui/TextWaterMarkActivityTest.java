/*
 * Applies a text watermark through TextWaterMarkActivity and checks which pages carry it. setUp
 * writes a three-page PDF, opens the activity and picks the file. The test sets the text, the
 * colour and the watermark type, limits it to pages 1 and 3, and taps the apply button. The output
 * is "<name>-watermarked.pdf" in the output folder. Without text, only a snackbar is shown.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TextWaterMarkActivityTest {

    private File out;
    private TextWaterMarkActivity activity;

    @Before
    public void setUp() throws Exception {
        out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("contract.pdf", "Page 1", "Page 2", "Page 3");
        activity = Robolectric.buildActivity(TextWaterMarkActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
    }

    @Test
    public void watermarkTextIsOnTheChosenPagesOnly() throws Exception {
        ((EditText) activity.findViewById(R.id.etWatermarkText)).setText("CONFIDENTIAL");
        // Calls the colour chooser's callback directly with a null dialog, as if red had been
        // chosen.
        activity.onColorSelection(null, Color.RED);
        ((Spinner) activity.findViewById(R.id.spWatermarkType)).setSelection(1); // under the page content
        activity.findViewById(R.id.rbSpecificPages).performClick();
        ((EditText) activity.findViewById(R.id.etWatermarkAt)).setText("1,3");
        activity.findViewById(R.id.fabApplyWatermark).performClick();
        TestPdfs.resultDialog();

        File file = new File(out, "contract-watermarked.pdf");
        try (PDDocument result = PDDocument.load(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= 3; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                String text = stripper.getText(result);
                assertTrue(text.contains("Page " + page));
                // The watermark text must appear on pages 1 and 3 and not on page 2, while each
                // page keeps its own text.
                assertEquals("page " + page, page != 2, text.contains("CONFIDENTIAL"));
                // TestPdfs.lastTextColour takes the 0-based page index and must return 0, which
                // the assertion message reads as black.
                assertEquals("page " + page + " text stays black", 0, TestPdfs.lastTextColour(file, page - 1));
            }
        }
    }

    @Test
    public void withoutTextNothingIsWritten() {
        activity.findViewById(R.id.fabApplyWatermark).performClick();

        assertEquals(activity.getString(R.string.validation_message_textwatermark_add_text), TestPdfs.snackbar(activity));
        // No watermark file is written when the text is empty.
        assertFalse(new File(out, "contract-watermarked.pdf").exists());
    }
}
