/*
 * Tests the folder browser that picks PDFs from external storage. Single-pick mode returns the
 * tapped PDF's path at once. Multi-select mode starts with the passed list ticked and returns the
 * ticked set when the fab is pressed. Back steps up one folder until the storage root, where it
 * cancels, as does the close icon. The static helpers file, row and click create files and drive
 * rows by their shown name; row lays the list out at a fixed size first so its rows exist.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.model.PDFSelected;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {

    /**
     * The storage root the picker opens at; after one back from Docs the path view must show it
     * again.
     */
    private File root;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * mkdirs makes any missing parents, and createNewFile makes an empty file, since the picker
     * only looks at names.
     */
    static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        f.createNewFile();
        return f;
    }

    /** The row of the folder browser showing name, laid out; null when it is not listed. */
    static View row(Activity activity, String name) {
        RecyclerView rv = activity.findViewById(R.id.rvFileList);
        // A RecyclerView creates child rows only during layout, so without this measure and layout
        // getChildCount would be 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only laid-out rows are searched, matched on the exact text of tvFileName.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvFileName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * A missing row fails the test with its name. Idling after the click lets the folder change or
     * the result posted to the main looper settle before the next step.
     */
    static void click(Activity activity, String name) {
        View row = row(activity, name);
        if (row == null) {
            fail("no row " + name);
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FilePickerActivity start(Intent intent) {
        return Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
    }

    private Intent pickerIntent() {
        // With "isrequiredpdf" set, the first test expects a non-PDF such as notes.txt to stay out
        // of the list.
        return new Intent(RuntimeEnvironment.getApplication(), FilePickerActivity.class).putExtra("isrequiredpdf", true);
    }

    @Test
    public void picksOnePdfTwoFoldersDown() throws IOException {
        File pdf = file(new File(root, "Docs/Reports"), "report.pdf");
        file(new File(root, "Docs/Reports"), "notes.txt");
        FilePickerActivity activity = start(pickerIntent());
        // The fab is hidden in single-pick mode, where tapping a PDF returns it at once.
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());

        click(activity, "Docs");
        click(activity, "Reports");
        // After two folder clicks, the path view shows the folder that holds report.pdf.
        assertEquals(pdf.getParent(), ((TextView) activity.findViewById(R.id.tvStoragePath)).getText().toString());
        assertNull(row(activity, "notes.txt"));
        click(activity, "report.pdf");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Single-pick returns a string path under "selected_pdf", while multi-select uses the same
        // key for a list of PDFSelected.
        assertEquals(pdf.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("selected_pdf"));
    }

    @Test
    public void multiSelectReturnsTheTickedListStartingFromTheChosenOne() throws IOException {
        File a = file(root, "a.pdf");
        File b = file(root, "b.pdf");
        File c = file(new File(root, "Sub"), "c.pdf");
        // a.pdf and b.pdf arrive already chosen in the list passed under "selected_pdf".
        ArrayList<PDFSelected> chosen = new ArrayList<>(Arrays.asList(
                new PDFSelected(0, a.getAbsolutePath(), true, 0, 0), new PDFSelected(1, b.getAbsolutePath(), true, 0, 0)));
        FilePickerActivity activity = start(pickerIntent().putExtra("multiselect", true).putExtra("selected_pdf", chosen));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        // The a.pdf row starts ticked because it is in the passed list.
        assertTrue(((CheckBox) row(activity, "a.pdf").findViewById(R.id.cbSelectFile)).isChecked());

        click(activity, "a.pdf"); // untick
        click(activity, "Sub");
        click(activity, "c.pdf");
        // In multi-select, tapping a PDF only toggles it; the result waits for the fab.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.fab).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<PDFSelected> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_pdf");
        // a was unticked, b was kept and c was added from Sub, giving 2 entries: b first, c after,
        // with c's name taken from its path.
        assertEquals(2, result.size());
        assertEquals(b.getAbsolutePath(), result.get(0).getPath());
        assertEquals(c.getAbsolutePath(), result.get(1).getPath());
        assertEquals("c.pdf", result.get(1).getName());
        // The two entries must carry different ids, though the values themselves are not fixed by
        // the test.
        assertTrue(result.get(0).getId() != result.get(1).getId());
    }

    @Test
    public void backStepsUpAndCancelsAtTheTop() throws IOException {
        file(new File(root, "Docs"), "x.pdf");
        FilePickerActivity activity = start(pickerIntent());
        click(activity, "Docs");

        // Inside Docs, back returns to the root without finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(root.getAbsolutePath(), ((TextView) activity.findViewById(R.id.tvStoragePath)).getText().toString());
        // At the root, back finishes with RESULT_CANCELED.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A fresh activity shows that the close icon cancels straight from the start.
        FilePickerActivity closed = start(pickerIntent());
        closed.findViewById(R.id.ivClose).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
    }
}
