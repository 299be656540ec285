/*
 * Opens TextviewerActivity with a VIEW intent for a file URI and checks that its editor shows the
 * file's text. Background loading is made synchronous by running AsyncTask work on the calling
 * thread. The main looper is then idled so that results posted back to it are delivered.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.ixrerel.pdfutility.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TextviewerActivityTest {

    @Test
    public void showsTheTextOfTheFileItsIntentNames() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.txt");
        // The file uses CRLF line endings and has no newline at the end. The expected text ends
        // every line, including the last, with a single "\n".
        Files.write(file.toPath(), "first line\r\nsecond line".getBytes(StandardCharsets.UTF_8));
        // Runnable::run runs each task straight away on the thread that submits it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        TextviewerActivity activity = Robolectric.buildActivity(TextviewerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
        // Idling delivers whatever the loader posted back to the main thread before the editor is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        EditText text = activity.findViewById(R.id.etTextviewer);
        assertEquals("first line\nsecond line\n", text.getText().toString());
    }
}
