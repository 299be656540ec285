/*
 * Robolectric test that builds MainActivity directly, with storage permissions granted. It checks
 * that the drawer shows the output path SessionManager holds, and that the 17-tile grid starts
 * ImageToPdfActivity from position 2 and ImageWatermarkActivity from position 13.
 */
package com.ixrerel.pdfutility.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.GridView;

import com.google.android.material.navigation.NavigationView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older 17-tool start, kept in the build and the manifest but not the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheOutputFolderInItsDrawerAndOpensTheNewerImageScreens() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built by class, since the launcher intent resolves to Main3Activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        assertEquals(new SessionManager(app).getStoragePath(), navigationView.getMenu().findItem(R.id.nav_storagepath).getTitle().toString());

        GridView grid = activity.findViewById(R.id.gvMenu);
        assertEquals(17, grid.getAdapter().getCount());
        // The position doubles as the item id. This grid's indices differ from the launcher's:
        // here the image watermark tile sits at 13, not 18.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals("com.ixrerel.pdfutility.ui.ImageToPdfActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(grid.getAdapter().getView(13, null, grid), 13, 13);
        assertEquals("com.ixrerel.pdfutility.ui.ImageWatermarkActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
