package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.utils.SessionManager;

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
public class AddBackgroundColorActivityTest {

    private File out;
    private AddBackgroundColorActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestPdfs.grantStorage();
        out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out");
        out.mkdirs();
        new SessionManager(RuntimeEnvironment.getApplication()).saveStoragePath(out.getPath());
        File pdf = TestPdfs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in/report.pdf"), 2);

        activity = Robolectric.buildActivity(AddBackgroundColorActivity.class).setup().get();
        activity.findViewById(R.id.btnSelectFile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_pdf", pdf.getPath()));
    }

    @Test
    public void colourGoesBehindTheChosenPageOnly() throws Exception {
        activity.findViewById(R.id.rbSpecificPages).performClick();
        ((EditText) activity.findViewById(R.id.etWatermarkAt)).setText("1");
        activity.findViewById(R.id.flSelectBackgroundColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the colour chooser: the first colour (red), its shade 500, then Done.
        ColorChooserDialog chooser = ColorChooserDialog.findVisible(activity.getSupportFragmentManager(),
                ColorChooserDialog.TAG_PRIMARY);
        MaterialDialog dialog = (MaterialDialog) chooser.getDialog();
        GridView grid = dialog.getCustomView().findViewById(com.afollestad.materialdialogs.commons.R.id.md_grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(5, null, grid).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        int red500 = Color.parseColor("#F44336");

        activity.findViewById(R.id.fabApplyBackground).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File result = new File(out, "report-background.pdf");
        assertEquals(red500, TestPdfs.centreColour(result, 0));
        assertEquals(Color.WHITE, TestPdfs.centreColour(result, 1));
    }

    @Test
    public void imageBackgroundWithoutAnImageAsksForOne() {
        activity.findViewById(R.id.rbBackgroundTypeImage).performClick();
        activity.findViewById(R.id.fabApplyBackground).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TestPdfs.shows(activity, activity.getString(R.string.validation_message_addbackgroundcolortopdf_select_image)));
        assertFalse(new File(out, "report-background.pdf").exists());
    }
}
