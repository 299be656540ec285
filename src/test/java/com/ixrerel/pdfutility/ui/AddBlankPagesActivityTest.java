package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddBlankPagesActivityTest {

    private File storage;
    private File pdf;
    private AddBlankPagesActivity activity;

    @Before
    public void setUp() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        storage = TestPdfs.outputFolder();
        pdf = TestPdfs.write(new File(dir, "in/abc.pdf"), "Alpha", "Bravo", "Charlie");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(AddBlankPagesActivity.class).setup().get();
        TestPdfs.pick(activity, activity.binding.btnSelectFile, pdf);
    }

    private void addBlankPagesBefore(String pages, boolean saveNewFile) {
        activity.binding.etAddBlankPageAt.setText(pages);
        activity.binding.cbSaveNewFile.setChecked(saveNewFile);
        activity.binding.btnAddBlankPage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsABlankA4PageBeforePage2AsANewFileOrOverTheSource() throws Exception {
        addBlankPagesBefore("2", true);

        File out = new File(storage, "abc-new.pdf");
        assertArrayEquals(new String[]{"Alpha", "", "Bravo", "Charlie"}, TestPdfs.pageTexts(out));
        PDDocument document = PDDocument.load(out);
        assertFalse(document.getPage(1).hasContents());
        assertEquals(PDRectangle.A4.getHeight(), document.getPage(1).getMediaBox().getHeight(), 0.01);
        document.close();

        addBlankPagesBefore("3", false);
        assertArrayEquals(new String[]{"Alpha", "Bravo", "", "Charlie"}, TestPdfs.pageTexts(pdf));
    }

    @Test
    public void aRangeWithTwoDashesSavesNothing() throws Exception {
        addBlankPagesBefore("1-2-3", true);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invalid page range", dialog.getContentView().getText().toString());
        assertFalse(new File(storage, "abc-new.pdf").exists());
    }
}
