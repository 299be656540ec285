// Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity (nguyenhoanglam
// ImagePicker 1.3.x, not served): lists the device's images from MediaStore (by folder in folder
// mode) and returns the chosen ones as an ArrayList<Image> under ImagePicker.EXTRA_IMAGES.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the picker options from the launching intent, builds a toolbar above a ListView, and loads
 * every MediaStore image path that still exists on disk, grouped by folder with the newest first.
 * Folder mode starts on the folder list; otherwise all images are shown as one list. The
 * showingFolders flag, set by showFolders and showImages, decides what a tap does, whether the OK
 * action is offered, and where Back goes. In single mode a tap returns that image; in multiple
 * mode OK returns the checked rows. Unlike the library's thumbnail grid, each row here is only a
 * folder name or a file name.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final int MENU_DONE = 1;

    /**
     * Image paths by folder name, newest first.
     */
    private final Map<String, List<String>> folders = new LinkedHashMap<>();
    private final List<String> shownImages = new ArrayList<>();
    private boolean folderMode;
    private boolean multipleMode;
    private boolean showingFolders;
    private String folderTitle;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        folderMode = intent.getBooleanExtra(ImagePicker.EXTRA_FOLDER_MODE, false);
        multipleMode = intent.getBooleanExtra(ImagePicker.EXTRA_MULTIPLE_MODE, false);
        folderTitle = intent.getStringExtra(ImagePicker.EXTRA_FOLDER_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        String toolbarColor = intent.getStringExtra(ImagePicker.EXTRA_TOOLBAR_COLOR);
        if (toolbarColor != null) {
            toolbar.setBackgroundColor(Color.parseColor(toolbarColor));
        }
        String toolbarTextColor = intent.getStringExtra(ImagePicker.EXTRA_TOOLBAR_TEXT_COLOR);
        if (toolbarTextColor != null) {
            toolbar.setTitleTextColor(Color.parseColor(toolbarTextColor));
        }
        root.addView(toolbar);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);

        loadImages();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (showingFolders) {
                showImages(new ArrayList<>(folders.keySet()).get(position));
            } else if (!multipleMode) {
                ArrayList<Image> images = new ArrayList<>();
                images.add(new Image(shownImages.get(position)));
                finishWith(images);
            }
        });
        if (folderMode) {
            showFolders();
        } else {
            List<String> all = new ArrayList<>();
            for (List<String> paths : folders.values()) {
                all.addAll(paths);
            }
            showImages(null, all);
        }
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String folder = cursor.getString(1);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                if (folder == null) {
                    folder = new File(path).getParentFile().getName();
                }
                List<String> paths = folders.get(folder);
                if (paths == null) {
                    paths = new ArrayList<>();
                    folders.put(folder, paths);
                }
                paths.add(path);
            }
        }
    }

    private void showFolders() {
        showingFolders = true;
        setTitle(folderTitle);
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, List<String>> folder : folders.entrySet()) {
            rows.add(folder.getKey() + " (" + folder.getValue().size() + ")");
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        invalidateOptionsMenu();
    }

    private void showImages(String folder) {
        showImages(folder, folders.get(folder));
    }

    private void showImages(String title, List<String> paths) {
        showingFolders = false;
        setTitle(title);
        shownImages.clear();
        shownImages.addAll(paths);
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        listView.setChoiceMode(multipleMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listView.setAdapter(new ArrayAdapter<>(this, multipleMode
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, names));
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (multipleMode && !showingFolders) {
            menu.add(Menu.NONE, MENU_DONE, Menu.NONE, android.R.string.ok)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            ArrayList<Image> images = new ArrayList<>();
            for (int i = 0; i < shownImages.size(); i++) {
                if (listView.isItemChecked(i)) {
                    images.add(new Image(shownImages.get(i)));
                }
            }
            finishWith(images);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back from a folder's images returns to the folder list.
     */
    @Override
    public void onBackPressed() {
        if (folderMode && !showingFolders) {
            showFolders();
        } else {
            super.onBackPressed();
        }
    }

    private void finishWith(ArrayList<Image> images) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
        finish();
    }
}
