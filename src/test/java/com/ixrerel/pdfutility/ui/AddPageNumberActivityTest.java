/*
 * Checks page numbering on a three-page PDF. With the chooser's first colour, first number 1,
 * format index 2 and position index 3, every page must get a "Page n of 3" line that ends 15 pt
 * from the right edge and is drawn in that colour. With no first number the screen refuses and
 * writes nothing. The result is read three ways: extracted text for the wording, a PDFTextStripper
 * subclass for where glyphs end, and the raw content-stream tokens of page 1 for the fill colour
 * operator.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.contentstream.operator.Operator;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddPageNumberActivityTest {

    private File storage;
    private File pdf;
    private AddPageNumberActivity activity;

    @Before
    public void setUp() throws Exception {
        storage = TestPdfs.outputFolder();
        pdf = TestPdfs.write("abc.pdf", "Alpha", "Bravo", "Charlie");
        activity = Robolectric.buildActivity(AddPageNumberActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
    }

    @Test
    public void numbersEveryPageInTheChosenFormatAndColour() throws Exception {
        // The first colour of the chooser (red), confirmed with Done.
        activity.binding.btnPageNumberFontColor.performClick();
        // The chooser is shown through the fragment manager, whose work is posted to the main
        // looper; idling first lets findVisible return it.
        shadowOf(Looper.getMainLooper()).idle();
        ColorChooserDialog chooser = ColorChooserDialog.findVisible(activity.getSupportFragmentManager(), ColorChooserDialog.TAG_PRIMARY);
        MaterialDialog dialog = (MaterialDialog) chooser.getDialog();
        GridView grid = (GridView) dialog.getCustomView().findViewById(R.id.md_grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        activity.binding.etFirstPageNumber.setText("1");
        // Format position 2 is the one whose wording the text assertion below expects, "Page n of
        // 3".
        activity.binding.spPageNumberFormat.setSelection(2);
        activity.binding.spPageNumberPosition.setSelection(3); // bottom-right
        activity.binding.fabApplyPageNumber.performClick();
        TestPdfs.resultDialog();

        File out = new File(storage, "abc-pagenumbered.pdf");
        // Each number line follows its page's own text, so the extracted order pairs every line
        // with its page.
        assertEquals("Alpha\nPage 1 of 3\nBravo\nPage 2 of 3\nCharlie\nPage 3 of 3\n", TestPdfs.text(out));
        PDDocument document = PDDocument.load(out);
        PDFStreamParser parser = new PDFStreamParser(document.getPage(0));
        parser.parse();
        List<Object> tokens = parser.getTokens();
        // A one-element array lets the anonymous subclass below update a value the test reads
        // afterwards.
        float[] right = new float[1];
        new PDFTextStripper() {
            @Override
            protected void processTextPosition(TextPosition text) {
                // The end of a glyph is its x start plus its width along the text direction.
                // getText visits every page, so the maximum is the rightmost glyph end across the
                // whole document.
                right[0] = Math.max(right[0], text.getXDirAdj() + text.getWidthDirAdj());
            }
        }.getText(document);
        // Expects the page width minus 15, within 1 pt.
        assertEquals("15 pt in from the right edge", document.getPage(0).getMediaBox().getWidth() - 15, right[0], 1);
        document.close();
        // indexOf finds the first non-stroking RGB fill operator on page 1. Its three operands
        // come just before it as red, green and blue in the range 0 to 1.
        int rg = tokens.indexOf(Operator.getOperator("rg"));
        // The red byte F4 is 244, and 244 / 255 ≈ 0.957. Likewise 0x43 = 67 gives ≈ 0.263 and 0x36
        // = 54 gives ≈ 0.212, each checked within 0.01.
        assertEquals(0xF4 / 255f, ((COSNumber) tokens.get(rg - 3)).floatValue(), 0.01);
        assertEquals(0x43 / 255f, ((COSNumber) tokens.get(rg - 2)).floatValue(), 0.01);
        assertEquals(0x36 / 255f, ((COSNumber) tokens.get(rg - 1)).floatValue(), 0.01);
    }

    @Test
    public void asksForTheFirstPageNumber() {
        activity.binding.fabApplyPageNumber.performClick();

        assertEquals(activity.getString(R.string.validation_message_addpagenumbertopdf_add_first_page_number), TestPdfs.snackbar(activity));
        assertFalse(new File(storage, "abc-pagenumbered.pdf").exists());
    }
}
