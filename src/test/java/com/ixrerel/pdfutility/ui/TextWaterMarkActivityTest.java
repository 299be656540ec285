package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TextWaterMarkActivityTest {

    private File out;
    private TextWaterMarkActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestPdfs.grantStorage();
        out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out");
        out.mkdirs();
        new SessionManager(RuntimeEnvironment.getApplication()).saveStoragePath(out.getPath());
        File pdf = TestPdfs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in/contract.pdf"), 3);

        activity = Robolectric.buildActivity(TextWaterMarkActivity.class).setup().get();
        activity.findViewById(R.id.btnSelectFile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_pdf", pdf.getPath()));
    }

    @Test
    public void watermarkTextIsOnTheChosenPagesOnly() throws Exception {
        ((EditText) activity.findViewById(R.id.etWatermarkText)).setText("CONFIDENTIAL");
        activity.findViewById(R.id.rbSpecificPages).performClick();
        ((EditText) activity.findViewById(R.id.etWatermarkAt)).setText("1,3");
        activity.findViewById(R.id.fabApplyWatermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (PDDocument result = PDDocument.load(new File(out, "contract-watermarked.pdf"))) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= 3; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                String text = stripper.getText(result);
                assertTrue(text.contains("Page " + page));
                assertEquals("page " + page, page != 2, text.contains("CONFIDENTIAL"));
            }
        }
    }

    @Test
    public void withoutTextNothingIsWritten() {
        activity.findViewById(R.id.fabApplyWatermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TestPdfs.shows(activity, activity.getString(R.string.validation_message_textwatermark_add_text)));
        assertFalse(new File(out, "contract-watermarked.pdf").exists());
    }
}
