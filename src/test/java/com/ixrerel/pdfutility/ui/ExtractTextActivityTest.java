/*
 * Checks text extraction. The text of a two-page PDF is written to a ".txt" file named after the
 * PDF, and the result dialog's positive button opens TextviewerActivity, which shows both pages'
 * words, while the extract screen finishes. Pressing extract with no file picked shows a snackbar.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExtractTextActivityTest {

    @Test
    public void writesTheTextAndShowsItInTheTextViewer() throws Exception {
        File out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("letter.pdf", "Dear reader", "Kind regards");
        ExtractTextActivity activity = Robolectric.buildActivity(ExtractTextActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);

        activity.findViewById(R.id.btnExtractText).performClick();
        // Nothing is opened until the positive button of the result dialog is pressed.
        TestPdfs.resultDialog().getActionButton(DialogAction.POSITIVE).performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextviewerActivity.class.getName(), open.getComponent().getClassName());
        // The extract screen finishes as it hands over to the viewer.
        assertTrue(activity.isFinishing());
        // Building the viewer from the captured intent replays the hand-off the real app would
        // make.
        TextviewerActivity viewer = Robolectric.buildActivity(TextviewerActivity.class, open).setup().get();
        // Idling lets posted work fill the text field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((EditText) viewer.findViewById(R.id.etTextviewer)).getText().toString();
        // contains is used instead of equality so line breaks added by extraction do not matter;
        // the shown text is the failure message.
        assertTrue(shown, shown.contains("Dear reader") && shown.contains("Kind regards"));
        assertTrue(new File(out, "letter.txt").exists());
    }

    @Test
    public void asksForAFileFirst() throws Exception {
        TestPdfs.outputFolder();
        ExtractTextActivity activity = Robolectric.buildActivity(ExtractTextActivity.class).setup().get();

        activity.findViewById(R.id.btnExtractText).performClick();

        assertEquals("Please select pdf to extract text.", TestPdfs.snackbar(activity));
    }
}
