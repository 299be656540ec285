/*
 * Robolectric tests of the image watermark screen. setUp writes a two-page PDF and selects it
 * through the screen's file button. One test picks an image through the image-picker library's
 * activity, applies the watermark, and checks the colour at the middle of both output pages. The
 * other checks that applying without an image only shows a message and writes nothing.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageWatermarkActivityTest {

    private File out;
    private ImageWatermarkActivity activity;

    @Before
    public void setUp() throws Exception {
        // Folder where the watermarked PDF is expected.
        out = TestPdfs.outputFolder();
        File pdf = TestPdfs.write("slides.pdf", "Page 1", "Page 2");
        activity = Robolectric.buildActivity(ImageWatermarkActivity.class).setup().get();
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran
    }

    @Test
    public void imageIsDrawnOnEveryPage() throws Exception {
        // Green: red and blue swap in the host's pixel buffers.
        File logo = TestPdfs.image("logo.png", 20, 20, Color.GREEN, Bitmap.CompressFormat.PNG);
        activity.findViewById(R.id.flSelectWatermarkImage).performClick();
        ShadowActivity.IntentForResult imagePicker = shadowOf(activity).getNextStartedActivityForResult();
        // The watermark image must be requested from the image-picker library's activity.
        assertEquals(ImagePickerActivity.class.getName(), imagePicker.intent.getComponent().getClassName());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(logo.getPath()));
        // The result carries the picked images as a parcelable list under "ImagePickerImages",
        // each built from the file path.
        shadowOf(activity).receiveResult(imagePicker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        // Lets the screen handle the picked image before Apply is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.fabApplyWatermark).performClick();
        TestPdfs.resultDialog();

        // The output name is the input's base name with "-watermarked" added.
        File result = new File(out, "slides-watermarked.pdf");
        // Page indices 0 and 1 are both checked, so the image must be drawn on every page, not
        // only the first.
        assertEquals(Color.GREEN, TestPdfs.middleColour(result, 0));
        assertEquals(Color.GREEN, TestPdfs.middleColour(result, 1));
    }

    @Test
    public void withoutAnImageNothingIsWritten() {
        activity.findViewById(R.id.fabApplyWatermark).performClick();

        assertEquals(activity.getString(R.string.validation_message_addbackgroundcolortopdf_select_image), TestPdfs.snackbar(activity));
        // The validation stops before any file is written.
        assertFalse(new File(out, "slides-watermarked.pdf").exists());
    }
}
