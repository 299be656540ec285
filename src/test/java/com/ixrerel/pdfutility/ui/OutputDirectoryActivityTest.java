package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;
import android.widget.TextView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class OutputDirectoryActivityTest {

    @Test
    public void choosesANewOutputFolder() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        File out = new File(root, "Out/Pdfs");
        out.mkdirs();
        FilePickerActivityTest.file(out, "old.pdf");
        OutputDirectoryActivity activity = Robolectric.buildActivity(OutputDirectoryActivity.class).setup().get();

        FilePickerActivityTest.click(activity, "Out");
        FilePickerActivityTest.click(activity, "Pdfs");
        assertNull(FilePickerActivityTest.row(activity, "old.pdf")); // folders only
        activity.findViewById(R.id.btSelectFolder).performClick();

        assertEquals(out.getAbsolutePath(), new SessionManager(RuntimeEnvironment.getApplication()).getStoragePath());
        assertEquals(out.getAbsolutePath(), ((TextView) activity.findViewById(R.id.tvStoragePath)).getText().toString());

        // Opened again, the browser starts in the saved folder.
        OutputDirectoryActivity again = Robolectric.buildActivity(OutputDirectoryActivity.class).setup().get();
        assertEquals(out.getAbsolutePath(), ((TextView) again.findViewById(R.id.tvStoragePath)).getText().toString());
    }
}
