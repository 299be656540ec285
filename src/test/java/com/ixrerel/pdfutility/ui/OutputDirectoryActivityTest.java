/*
 * Drives the output-folder browser under Robolectric on emulated external storage. The test builds
 * a two-level folder tree with a PDF inside, taps into it through the FilePickerActivityTest
 * helpers, and confirms the choice. It then checks that the chosen path is stored through
 * SessionManager and shown on screen. A second instance of the activity checks that the browser
 * reopens in the saved folder, keeps working after the screen is recreated, and that the back
 * arrow moves up one level.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class OutputDirectoryActivityTest {

    @Test
    public void choosesANewOutputFolder() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        File out = new File(root, "Out/Pdfs");
        // mkdirs makes both Out and Pdfs, so there are two levels to tap through. The PDF placed
        // inside lets the test show that files are left out of the list.
        out.mkdirs();
        FilePickerActivityTest.file(out, "old.pdf");
        OutputDirectoryActivity activity = Robolectric.buildActivity(OutputDirectoryActivity.class).setup().get();

        FilePickerActivityTest.click(activity, "Out");
        FilePickerActivityTest.click(activity, "Pdfs");
        assertNull(FilePickerActivityTest.row(activity, "old.pdf")); // folders only
        activity.findViewById(R.id.btSelectFolder).performClick();

        // The path is read back through a new SessionManager on the application context, so it
        // must have been stored, not just held by the activity.
        assertEquals(out.getAbsolutePath(), new SessionManager(RuntimeEnvironment.getApplication()).getStoragePath());
        assertEquals(out.getAbsolutePath(), ((TextView) activity.findViewById(R.id.tvStoragePath)).getText().toString());

        // Opened again, the browser starts in the saved folder, also once the screen is made again.
        ActivityController<OutputDirectoryActivity> again = Robolectric.buildActivity(OutputDirectoryActivity.class).setup();
        assertEquals(out.getAbsolutePath(), ((TextView) again.get().findViewById(R.id.tvStoragePath)).getText().toString());
        again.recreate();
        // The main looper is idled after recreate so that work posted by the rebuilt activity has
        // run before the back arrow is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        again.get().findViewById(R.id.ivFolderBack).performClick();
        // Going back from Out/Pdfs lands on Out, whose listing must then include the Pdfs row.
        assertEquals(out.getParent(), ((TextView) again.get().findViewById(R.id.tvStoragePath)).getText().toString());
        assertNotNull(FilePickerActivityTest.row(again.get(), "Pdfs"));
    }
}
