package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageWatermarkActivityTest {

    private File out;
    private ImageWatermarkActivity activity;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestPdfs.grantStorage();
        out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out");
        out.mkdirs();
        new SessionManager(RuntimeEnvironment.getApplication()).saveStoragePath(out.getPath());
        File pdf = TestPdfs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in/slides.pdf"), 2);

        activity = Robolectric.buildActivity(ImageWatermarkActivity.class).setup().get();
        activity.findViewById(R.id.btnSelectFile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_pdf", pdf.getPath()));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
    }

    @Test
    public void imageIsDrawnOnEveryPage() throws Exception {
        File logo = TestPdfs.image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png"),
                20, 20, Color.GREEN, Bitmap.CompressFormat.PNG); // red and blue swap in the host's pixel buffers
        activity.findViewById(R.id.flSelectWatermarkImage).performClick();
        ShadowActivity.IntentForResult imagePicker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), imagePicker.intent.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(logo.getPath()));
        shadowOf(activity).receiveResult(imagePicker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.fabApplyWatermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File result = new File(out, "slides-watermarked.pdf");
        assertEquals(Color.GREEN, TestPdfs.centreColour(result, 0));
        assertEquals(Color.GREEN, TestPdfs.centreColour(result, 1));
    }

    @Test
    public void withoutAnImageNothingIsWritten() {
        activity.findViewById(R.id.fabApplyWatermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TestPdfs.shows(activity, activity.getString(R.string.validation_message_addbackgroundcolortopdf_select_image)));
        assertFalse(new File(out, "slides-watermarked.pdf").exists());
    }
}
