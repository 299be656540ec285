/*
 * Robolectric tests of the image-to-PDF screen. Images are supplied as the result of the system
 * document picker. Rows can be reordered by dragging. Create is pressed, a file name is typed, and
 * the written PDF is read back with PdfBox. setUp grants the storage permissions and registers
 * image MIME types for file extensions before building the activity. Each test image has a
 * distinct width, and that width identifies which image landed on which page.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageToPdfActivityTest {

    /**
     * Folder where the created PDFs are expected, read back by file name.
     */
    private File out;
    private ImageToPdfActivity activity;

    @Before
    public void setUp() throws Exception {
        out = TestPdfs.outputFolder();
        // Granted before the activity is built, so setup() already sees the permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        // Robolectric's MimeTypeMap starts with no mappings, so the extensions of the picked files
        // are mapped here. The webp test adds its own mapping the same way.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        activity = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
    }

    @Test
    public void threeImagesBecomeThreePagesInTheDraggedOrder() throws Exception {
        // Widths 30, 50 and 70 with a common height of 40. The widths tell the pages apart in the
        // output.
        Uri png = Uri.fromFile(TestPdfs.image("a.png", 30, 40, Color.RED, Bitmap.CompressFormat.PNG));
        Uri jpg1 = Uri.fromFile(TestPdfs.image("b.jpg", 50, 40, Color.GREEN, Bitmap.CompressFormat.JPEG));
        Uri jpg2 = Uri.fromFile(TestPdfs.image("c.jpg", 70, 40, Color.BLUE, Bitmap.CompressFormat.JPEG));
        activity.findViewById(R.id.tvAddImages).performClick();
        // Clicking Add must launch the document picker for a result, which the test then answers
        // itself.
        ShadowActivity.IntentForResult documents = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.intent.getAction());
        // A multi-select result arrives as ClipData: the first Uri creates it (with no label), and
        // the other two are added as items.
        ClipData picked = ClipData.newRawUri(null, png);
        picked.addItem(new ClipData.Item(jpg1));
        picked.addItem(new ClipData.Item(jpg2));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(activity).receiveResult(documents.intent, Activity.RESULT_OK, result);

        // Drag the first row by its image below the second row.
        RecyclerView list = activity.findViewById(R.id.rvSelectedImages);
        // Rows only get positions after layout, and the touch coordinates below are taken from
        // them.
        layOut(list);
        View image = list.getChildAt(0).findViewById(R.id.ivSelectedImage);
        float x = image.getLeft() + image.getWidth() / 2f;
        float y = image.getTop() + image.getHeight() / 2f;
        float rowHeight = list.getChildAt(0).getHeight();
        // Down on the first row's image, a move of half a row to start the drag, then a move to
        // 1.2 rows below, past the second row, and release there. The order a, b, c becomes b, a,
        // c, so the expected page widths are 50, 30, 70.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x, y + rowHeight / 2);
        touch(list, MotionEvent.ACTION_MOVE, x, y + rowHeight * 1.2f);
        touch(list, MotionEvent.ACTION_UP, x, y + rowHeight * 1.2f);

        create("album");

        try (PDDocument pdf = PDDocument.load(new File(out, "album.pdf"))) {
            assertEquals(3, pdf.getNumberOfPages());
            // Widths after the swap: b (50), a (30), c (70).
            int[] widths = {50, 30, 70};
            for (int i = 0; i < 3; i++) {
                PDResources resources = pdf.getPage(i).getResources();
                // Reads the first image name on each page, which assumes one image per page.
                COSName name = resources.getXObjectNames().iterator().next();
                assertEquals(widths[i], ((PDImageXObject) resources.getXObject(name)).getWidth());
            }
        }
    }

    @Test
    public void aWebpImageBecomesAPage() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("webp", "image/webp");
        Uri webp = Uri.fromFile(TestPdfs.image("d.webp", 60, 40, Color.RED, Bitmap.CompressFormat.WEBP_LOSSLESS));
        activity.findViewById(R.id.tvAddImages).performClick();
        ShadowActivity.IntentForResult documents = shadowOf(activity).getNextStartedActivityForResult();
        // A single pick arrives as the intent's data rather than as ClipData, so this test also
        // covers that shape of result.
        shadowOf(activity).receiveResult(documents.intent, Activity.RESULT_OK, new Intent().setData(webp));

        create("web");

        try (PDDocument pdf = PDDocument.load(new File(out, "web.pdf"))) {
            PDResources resources = pdf.getPage(0).getResources();
            COSName name = resources.getXObjectNames().iterator().next();
            assertEquals(60, ((PDImageXObject) resources.getXObject(name)).getWidth());
        }
    }

    @Test
    public void withoutImagesNoNameIsAsked() {
        activity.findViewById(R.id.fabCreatePdfFile).performClick();

        assertEquals(activity.getString(R.string.validation_message_imagetopdf_select_image), TestPdfs.snackbar(activity));
        // No name dialog may open when no image has been picked.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Presses Create, names the file and waits for the result. */
    private void create(String name) {
        activity.findViewById(R.id.fabCreatePdfFile).performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is found by searching the dialog's view tree rather than by id.
        find(nameDialog.getWindow().getDecorView(), EditText.class).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPdfs.resultDialog();
    }

    private static void layOut(View view) {
        // Runs posted work first, so adapter changes are applied before measuring at the fixed
        // 1080x1920 size.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the current uptime for both its down time and its event time, with no
        // meta state.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Lays the list out again after every event, so row moves made during the drag are placed
        // before the next event arrives.
        layOut(list);
    }

    /**
     * Depth-first search that returns the first view of the type, or null if the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
