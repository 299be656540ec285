/*
 * Checks the converted-images screen, opened with a folder path under the "imagedirectorypath"
 * extra. It must list only the folder's two PNGs, delete the ticked one from disk and from the
 * list, and after select-all share the one left through a chooser intent. Storage permissions are
 * granted before the activity is set up.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.TestPdfs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConvertedImagesActivityTest {

    @Test
    public void deletesTheTickedImageAndSharesTheSelection() throws Exception {
        File folder = new File(TestPdfs.outputFolder(), "pages");
        folder.mkdirs();
        // notes.txt gets the same PNG bytes as the images, so the count of 2 below shows the list
        // leaves it out by name, not by its content.
        for (String name : new String[]{"Page-1.png", "Page-2.png", "notes.txt"}) {
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConvertedImagesActivity activity = Robolectric.buildActivity(ConvertedImagesActivity.class,
                new Intent().putExtra("imagedirectorypath", folder.getPath())).setup().get();
        RecyclerView images = activity.findViewById(R.id.rvImages);
        // The RecyclerView only creates view holders for laid-out positions; without this measure
        // and layout, findViewHolderForAdapterPosition would find nothing to tick.
        images.measure(0, 0);
        images.layout(0, 0, 320, 480);
        assertEquals(2, images.getAdapter().getItemCount());

        ((CheckBox) images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbImageSelection)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.menu_delete_image);
        // Only the ticked Page-1.png is gone; notes.txt stays because it was never listed.
        assertArrayEquals(new String[]{"Page-2.png", "notes.txt"}, sorted(folder.list()));
        assertEquals(1, images.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.menu_selectall);
        shadowOf(activity).clickMenuItem(R.id.menu_share_image);
        // The started activity is a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // After the delete, select-all covers only the one remaining image, so exactly one Uri is
        // shared.
        assertEquals(1, uris.size());
        assertEquals("Page-2.png", uris.get(0).getLastPathSegment());
    }

    /**
     * File.list gives no order, so the names are sorted in place and the same array is returned
     * for comparison.
     */
    private static String[] sorted(String[] names) {
        Arrays.sort(names);
        return names;
    }
}
