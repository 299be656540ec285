/*
 * Drives the background screen under Robolectric on a two-page PDF. A colour picked in the colour
 * chooser must fill only the listed page, and choosing an image background without an image must
 * stop at a snackbar and write no file. setUp writes the PDF and picks it into a new activity
 * before each test, so both tests start with a file already selected.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddBackgroundColorActivityTest {

    /**
     * Folder the result file is looked up in; it is taken from TestPdfs.outputFolder() before the
     * activity is built.
     */
    private File out;
    private AddBackgroundColorActivity activity;

    @Before
    public void setUp() throws Exception {
        out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("report.pdf", "Page 1", "Page 2");
        activity = Robolectric.buildActivity(AddBackgroundColorActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
    }

    @Test
    public void colourGoesBehindTheChosenPageOnly() throws Exception {
        activity.findViewById(R.id.rbSpecificPages).performClick();
        ((EditText) activity.findViewById(R.id.etWatermarkAt)).setText("1");
        activity.findViewById(R.id.flSelectBackgroundColor).performClick();
        // The chooser is shown through the fragment manager, whose work is posted to the main
        // looper; idling it here lets findVisible find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // In the colour chooser: the first colour (red), its shade 500, then Done.
        ColorChooserDialog chooser = ColorChooserDialog.findVisible(activity.getSupportFragmentManager(),
                ColorChooserDialog.TAG_PRIMARY);
        MaterialDialog dialog = (MaterialDialog) chooser.getDialog();
        GridView grid = dialog.getCustomView().findViewById(com.afollestad.materialdialogs.commons.R.id.md_grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(5, null, grid).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // Nothing is written until this click, and the title check below shows the apply step ran
        // to success before the file is read.
        activity.findViewById(R.id.fabApplyBackground).performClick();
        assertEquals(activity.getString(R.string.dialog_title_success), TestPdfs.resultDialog().getTitleView().getText().toString());

        File result = new File(out, "report-background.pdf");
        // Page index 0 is page 1, the number typed into etWatermarkAt, so its middle pixel must be
        // the picked colour. Index 1 was not listed and keeps a white middle.
        assertEquals(Color.parseColor("#F44336"), TestPdfs.middleColour(result, 0));
        assertEquals("the page's own text stays black", 0, TestPdfs.lastTextColour(result, 0));
        assertEquals(Color.WHITE, TestPdfs.middleColour(result, 1));
    }

    @Test
    public void imageBackgroundWithoutAnImageAsksForOne() {
        activity.findViewById(R.id.rbBackgroundTypeImage).performClick();
        activity.findViewById(R.id.fabApplyBackground).performClick();

        assertEquals(activity.getString(R.string.validation_message_addbackgroundcolortopdf_select_image), TestPdfs.snackbar(activity));
        // The snackbar alone does not show that nothing was saved; the missing output name shows
        // validation stopped before any write.
        assertFalse(new File(out, "report-background.pdf").exists());
    }
}
