package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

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
public class ReorderPagesActivityTest {

    private File dir;
    private File storage;
    private ReorderPagesActivity activity;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        storage = TestPdfs.outputFolder();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(ReorderPagesActivity.class).setup().get();
    }

    @Test
    public void savesThePagesInTheDraggedOrder() throws Exception {
        File pdf = TestPdfs.write(new File(dir, "in/abc.pdf"), "Alpha", "Bravo", "Charlie");
        TestPdfs.pick(activity, activity.binding.tvAddPdf, pdf);
        shadowOf(Looper.getMainLooper()).idle();
        ReorderPagesActivity.DraggablePdfItemAdapterNew adapter = WrapperAdapterUtils.findWrappedAdapter(
                activity.binding.rvSelectedFileList.getAdapter(), ReorderPagesActivity.DraggablePdfItemAdapterNew.class);
        assertEquals(3, adapter.getItemCount());

        // The drag manager reports each finished drag to the adapter as a move.
        adapter.onMoveItem(2, 0);
        adapter.onMoveItem(2, 1);
        activity.binding.fabReorderPages.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File out = new File(storage, "abcreorder.pdf");
        assertArrayEquals(new String[]{"Charlie", "Bravo", "Alpha"}, TestPdfs.pageTexts(out));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(out.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void aOnePagePdfIsNotReordered() throws Exception {
        File pdf = TestPdfs.write(new File(dir, "in/one.pdf"), "Alpha");
        TestPdfs.pick(activity, activity.binding.tvAddPdf, pdf);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.fabReorderPages.performClick();

        assertTrue(TestPdfs.showsText(activity, activity.getString(R.string.validation_message_reorderpdfpage_select_pdf)));
        assertFalse(new File(storage, "onereorder.pdf").exists());
    }
}
