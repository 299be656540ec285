/*
 * Converts a generated three-page PDF to images through PDFToImageActivity and checks the written
 * files, what they show, and the screens that follow. setUp draws a different square on each page,
 * saves the PDF in the app's files folder, opens the activity and picks the file through TestPdfs.
 * Each test then sets options on the view binding, taps save and waits for TestPdfs.resultDialog.
 * Images land in a subfolder named after the PDF inside the output folder. The first test also
 * follows the success dialog to ConvertedImagesActivity and then ImagePagerViewActivity, by
 * replaying the intent each screen started into a new activity.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;
import com.ixrerel.pdfutility.databinding.ActivityPdftoimageBinding;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PDFToImageActivityTest {

    /**
     * Output folder from TestPdfs.outputFolder; the images go into its "drawing" subfolder, named
     * after drawing.pdf.
     */
    private File storage;
    private File pdf;
    private PDFToImageActivity activity;
    private ActivityPdftoimageBinding binding;

    /**
     * Page i of the 3-page input has a black square whose left edge is at 50 + 180 * i points.
     */
    @Before
    public void setUp() throws Exception {
        storage = TestPdfs.outputFolder();
        PDDocument document = new PDDocument();
        for (int i = 0; i < 3; i++) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream content = new PDPageContentStream(document, page);
            // Sets the fill colour to black so that the fill below paints the rectangle.
            content.setNonStrokingColor(0, 0, 0);
            // addRect takes x, y, width and height in points from the bottom-left corner. Page 0
            // covers x 50–170, page 1 covers 230–350 and page 2 covers 410–530, all at y 500–700
            // on the default 612×792 page.
            content.addRect(50 + 180 * i, 500, 120, 200);
            content.fill();
            content.close();
        }
        pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "drawing.pdf");
        // The document is saved before it is closed; the file must exist before the activity is
        // given it.
        document.save(pdf);
        document.close();

        activity = Robolectric.buildActivity(PDFToImageActivity.class).setup().get();
        binding = activity.binding;
        TestPdfs.pick(activity, R.id.btnSelectFile, pdf);
    }

    @Test
    public void writesEveryPageAsAPngShowingItsDrawingAndOpensTheFolderInThePager() throws Exception {
        binding.btnSavePageAsImage.performClick();
        MaterialDialog dialog = TestPdfs.resultDialog();

        File folder = new File(storage, "drawing");
        for (int i = 0; i < 3; i++) {
            byte[] png = Files.readAllBytes(new File(folder, "Page-" + (i + 1) + ".png").toPath());
            Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
            // Pixels per point, from the rendered width over the 612-point page width. The same
            // factor maps every PDF coordinate below.
            float scale = image.getWidth() / 612f;
            // The height must equal 792 points times the same scale within one pixel, which shows
            // the page was not stretched.
            assertEquals(792 * scale, image.getHeight(), 1);
            for (int j = 0; j < 3; j++) {
                // Centre of square j in points: x = 110 + 180 j, y = 600 from the bottom.
                int pixel = image.getPixel((int) ((110 + 180 * j) * scale), (int) (192 * scale));
                // A red channel below 50 means the pixel is near black. That must hold only where
                // i == j, so each page shows its own square and no other.
                assertEquals("page " + i + " square " + j, i == j, Color.red(pixel) < 50);
            }
        }

        // Success dialog, "Open directory": the folder grid, then the tapped image in the pager.
        assertEquals(activity.getString(R.string.dialog_title_success), dialog.getTitleView().getText().toString());
        // The positive button starts an activity whose intent carries the image folder under the
        // "imagedirectorypath" extra.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent folderIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(folder.getAbsolutePath(), folderIntent.getStringExtra("imagedirectorypath"));

        ConvertedImagesActivity grid = Robolectric.buildActivity(ConvertedImagesActivity.class, folderIntent).setup().get();
        RecyclerView images = grid.findViewById(R.id.rvImages);
        images.measure(0, 0);
        // The RecyclerView is measured and laid out at 320×480 so that it binds view holders.
        // Without a layout pass, findViewHolderForAdapterPosition has nothing to return.
        images.layout(0, 0, 320, 480);
        assertEquals(3, images.getAdapter().getItemCount());
        // Tapping the second image (position 1) starts the pager and finishes the grid.
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pagerIntent = shadowOf(grid).getNextStartedActivity();
        assertTrue(grid.isFinishing());

        ImagePagerViewActivity pagerActivity = Robolectric.buildActivity(ImagePagerViewActivity.class, pagerIntent).setup().get();
        ViewPager pager = pagerActivity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager opens at the tapped position, 1.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        // Glide decodes off the main thread; each page left in the pager ends up showing its image.
        for (int c = 0; c < pager.getChildCount(); c++) {
            ImageView page = (ImageView) pager.getChildAt(c);
            // Polls up to 100 times, 20 ms apart (about 2 seconds), idling the main looper each
            // time so that Glide's results posted back to the main thread are delivered.
            for (int t = 0; t < 100 && page.getDrawable() == null; t++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(page.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void writesOnlyThePagesOfTheRange() {
        binding.rbSpecificPages.setChecked(true);
        binding.etPageNo.setText("2-3");
        // Spinner entry 1 is the type that produces .jpg files, as the expected names show.
        binding.spImageType.setSelection(1);
        binding.btnSavePageAsImage.performClick();
        TestPdfs.resultDialog();

        String[] names = new File(storage, "drawing").list();
        // File.list gives no set order, so the names are sorted before they are compared.
        Arrays.sort(names);
        // Only pages 2 and 3 are written, and the 1-based page number is kept in each file name.
        assertArrayEquals(new String[]{"Page-2.jpg", "Page-3.jpg"}, names);
    }

    @Test
    public void aRangeWithTwoDashesEndsInTheFailureDialog() {
        binding.rbSpecificPages.setChecked(true);
        // With two dashes, the range is rejected in the result dialog rather than a snackbar, with
        // the message "Invalid page range".
        binding.etPageNo.setText("1-2-3");
        binding.btnSavePageAsImage.performClick();

        MaterialDialog dialog = TestPdfs.resultDialog();
        assertEquals(activity.getString(R.string.dialog_title_failure), dialog.getTitleView().getText().toString());
        assertEquals("Invalid page range", dialog.getContentView().getText().toString());
    }
}
