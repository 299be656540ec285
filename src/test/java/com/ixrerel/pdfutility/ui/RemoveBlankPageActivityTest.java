package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RemoveBlankPageActivityTest {

    private File dir;
    private File storage;
    private RemoveBlankPageActivity activity;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        storage = TestPdfs.outputFolder();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(RemoveBlankPageActivity.class).setup().get();
    }

    @Test
    public void removesTheBlankPage() throws Exception {
        File pdf = TestPdfs.write(new File(dir, "in/gap.pdf"), "Alpha", null, "Charlie");
        TestPdfs.pick(activity, activity.binding.btnSelectFile, pdf);
        activity.binding.btnDeleteBlankPages.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{"Alpha", "Charlie"}, TestPdfs.pageTexts(new File(storage, "gap.pdf")));
        assertArrayEquals(new String[]{"Alpha", "", "Charlie"}, TestPdfs.pageTexts(pdf));
    }

    @Test
    public void asksForAFileFirst() {
        activity.binding.btnDeleteBlankPages.performClick();

        assertTrue(TestPdfs.showsText(activity, activity.getString(R.string.validation_message_deleteblankpage_select_pdf)));
    }
}
