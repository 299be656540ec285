/*
 * Checks ReorderPagesActivity. Picking a PDF fills a draggable list with one item per page,
 * adapter moves set the new order, and the action button writes "<name>reorder.pdf" in the output
 * folder. The page adapter is wrapped by the drag library, so WrapperAdapterUtils is used to reach
 * the inner adapter. A one-page PDF is refused and nothing is written.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReorderPagesActivityTest {

    private File out;
    private ReorderPagesActivity activity;

    @Before
    public void setUp() throws Exception {
        out = TestPdfs.outputFolder();
        activity = Robolectric.buildActivity(ReorderPagesActivity.class).setup().get();
    }

    @Test
    public void savesThePagesInTheDraggedOrder() throws Exception {
        TestPdfs.pick(activity, R.id.tvAddPdf, TestPdfs.write("abc.pdf", "Alpha", "Bravo", "Charlie"));
        // Idling the main looper lets the work posted after the pick fill the page list before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ReorderPagesActivity.DraggablePdfItemAdapterNew adapter = WrapperAdapterUtils.findWrappedAdapter(
                activity.binding.rvSelectedFileList.getAdapter(), ReorderPagesActivity.DraggablePdfItemAdapterNew.class);
        assertEquals(3, adapter.getItemCount());

        // The drag manager reports each finished drag to the adapter as a move.
        adapter.onMoveItem(2, 0);
        // Trace: starting from [Alpha, Bravo, Charlie], moving 2 to 0 gives [Charlie, Alpha,
        // Bravo], and moving 2 to 1 gives [Charlie, Bravo, Alpha]. This matches the text expected
        // below.
        adapter.onMoveItem(2, 1);
        activity.binding.fabReorderPages.performClick();
        // The positive button on the success dialog opens the file; that intent is checked below.
        TestPdfs.resultDialog().getActionButton(DialogAction.POSITIVE).performClick();

        File result = new File(out, "abcreorder.pdf");
        assertEquals("Charlie\nBravo\nAlpha\n", TestPdfs.text(result));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(result.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void aOnePagePdfIsNotReordered() throws Exception {
        TestPdfs.pick(activity, R.id.tvAddPdf, TestPdfs.write("one.pdf", "Alpha"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.fabReorderPages.performClick();

        // A single page is refused with the same message as when no PDF is selected.
        assertEquals(activity.getString(R.string.validation_message_reorderpdfpage_select_pdf), TestPdfs.snackbar(activity));
        assertFalse(new File(out, "onereorder.pdf").exists());
    }
}
