/*
 * Robolectric tests of MergePdfActivity. Files come back either through the real
 * FilePickerActivity, via ticked(), or as a hand-built selection, via picked(), and TestPdfs.pick
 * feeds them to the screen. The merge button writes the output into TestPdfs' output folder, named
 * after the first listed file. Reordering goes through the drag adapter's onMoveItem. With a
 * single file picked, the screen shows a snackbar and writes nothing.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.model.PDFSelected;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MergePdfActivityTest {

    /**
     * Builds the selection by hand: a counter from 1, the absolute path, true, and the byte length
     * for each file.
     */
    private static ArrayList<PDFSelected> picked(File... pdfs) {
        ArrayList<PDFSelected> list = new ArrayList<>();
        for (int i = 0; i < pdfs.length; i++) {
            list.add(new PDFSelected(i + 1, pdfs[i].getAbsolutePath(), true, pdfs[i].length(), 0));
        }
        return list;
    }

    /** The result of the real picker, opened as the screen opens it, with the PDFs (moved to the storage root) ticked. */
    private static Intent ticked(File... pdfs) {
        // The picker opens at the external storage root, so the PDFs are moved there before it is
        // built.
        File root = Environment.getExternalStorageDirectory();
        for (File pdf : pdfs) {
            pdf.renameTo(new File(root, pdf.getName()));
        }
        // Opened with the same extras the screen sends: PDFs only, with multiple selection.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FilePickerActivity.class).putExtra("isrequiredpdf", true).putExtra("multiselect", true)).setup().get();
        for (File pdf : pdfs) {
            FilePickerActivityTest.click(picker, pdf.getName());
        }
        // The floating button confirms the ticks and sets the result intent that is returned.
        picker.findViewById(R.id.fab).performClick();
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void mergesInTheOrderTheListWasDraggedInto() throws Exception {
        File out = TestPdfs.outputFolder();
        File first = TestPdfs.write("first.pdf", "First 1", "First 2");
        File second = TestPdfs.write("second.pdf", "Second 1");
        // The size label is expected in whole kilobytes with .00, so for example 2600 bytes gives
        // 2 and 2.00 KB.
        long firstKb = first.length() / 1024;
        MergePdfActivity activity = Robolectric.buildActivity(MergePdfActivity.class).setup().get();
        Intent picker = TestPdfs.pick(activity, R.id.tvAddPdf, ticked(first, second));
        assertTrue(picker.getBooleanExtra("multiselect", false));

        RecyclerView list = activity.findViewById(R.id.rvSelectedFileList);
        // Laying out the list creates its child rows so they can be read.
        list.layout(0, 0, 1080, 1920);
        assertEquals(firstKb + ".00 KB", ((TextView) list.getChildAt(0).findViewById(R.id.tvFileSize)).getText().toString());
        // Moving item 1 to 0 does what a drag would: second.pdf now comes first.
        WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), MergePdfActivity.DraggablePdfItemAdapterNew.class).onMoveItem(1, 0);
        activity.findViewById(R.id.fabMergeFile).performClick();

        // The output is named after the new first file, second.pdf.
        File merged = new File(out, "second.merged.pdf");
        // The merged text shows second's single page ahead of first's two.
        assertEquals("Second 1\nFirst 1\nFirst 2", TestPdfs.text(merged).trim());
        // The result dialog's positive button opens the merged file in the viewer.
        TestPdfs.resultDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(merged.getAbsolutePath(), open.getStringExtra(Main2Activity.EXTRA_FILE_PATH));
    }

    @Test
    public void refusesToMergeASingleFile() throws Exception {
        File out = TestPdfs.outputFolder();
        MergePdfActivity activity = Robolectric.buildActivity(MergePdfActivity.class).setup().get();
        // Delivers a one-entry selected_pdf result directly, skipping the picker.
        TestPdfs.pick(activity, R.id.tvAddPdf, new Intent().putParcelableArrayListExtra("selected_pdf",
                picked(TestPdfs.write("first.pdf", "First 1"))));

        activity.findViewById(R.id.fabMergeFile).performClick();

        assertEquals("Please select at least 2 PDFs to merge", TestPdfs.snackbar(activity));
        assertFalse(new File(out, "first.merged.pdf").exists());
    }
}
