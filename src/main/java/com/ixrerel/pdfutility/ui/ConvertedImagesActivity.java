/*
 * Lists one directory as a grid of subfolders and JPG/PNG images, lets the user select images to
 * delete or share, and opens a folder or image when tapped. The directory path arrives as an
 * intent extra. init lists and sorts that directory into fileItems and builds the adapter, which
 * also copies fileItems into mImageList for the image pager. fileItems is the shared state: the
 * grid renders from it, checkboxes and select-all write selection flags into it, and delete and
 * share read those flags. On Android M and later, init waits for storage permission, either from
 * onCreate or from the permission result callback.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityConvertedImagesBinding;
import com.ixrerel.pdfutility.model.FileDetails;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.ColumnQty;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class ConvertedImagesActivity extends BaseActivity {
    /**
     * Intent extra key for the absolute path of the directory to list; the adapter reuses it when
     * it opens a subfolder in a new instance of this activity.
     */
    public static String INTENT_EXTRA_IMAGEDIRECTORY_PATH = "imagedirectorypath";
    /**
     * Directory being shown, taken from the intent or from saved state; init passes it straight to
     * new File, so it must be non-null before init runs.
     */
    private String strDirPath;
    /**
     * Visible entries in display order, folders first; adapter positions index directly into this
     * list, and each entry carries its own selection flag.
     */
    private ArrayList<FileDetails> fileItems = new ArrayList<FileDetails>();
    private FileDirectoryGridAdapter mAdapter;
    private InterstitialAd mInterstitialAd;
    ActivityConvertedImagesBinding binding;
    /**
     * String form of each fileItems entry, captured when the adapter was built and kept
     * index-aligned with fileItems so a tapped position maps to the same item in the pager;
     * deleteImage removes from both lists at the same index.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_converted_images);
        binding.toolbar.setTitle(getResources().getString(R.string.converted_images));
        setSupportActionBar(binding.toolbar);
        //Display the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strDirPath = bundle.getString(INTENT_EXTRA_IMAGEDIRECTORY_PATH);
        }
        //Load Ads
        showBannerAd();

        //Check if Permission is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If permission is not granted yet, the grid stays empty until
            // onRequestPermissionsResult sees a grant and calls init.
            if (Utils.isStoragePermissionGranted(this))
                init();//If Permission is granted Load Directories & Files
        } else {
            init();
        }
    }

    /**
     * Modal alert titled with the app name; it only informs, so the caller keeps running after it
     * is shown.
     */
    public void showErrorBox(String error) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name)).setMessage(error)
                .setPositiveButton("OK", null).show();
    }

    /**
     * Rebuilds fileItems from strDirPath and attaches a new grid adapter, or shows the empty-state
     * text when nothing qualifies; a repeated call starts over, so earlier selection flags are
     * dropped.
     */
    public void init() {
        //Allows to traverse through the internal file System
        File directory = new File(strDirPath);

        //If cant read show Error Msg
        if (!directory.canRead())
            showErrorBox("AccessError");

        //Get list of files
        File[] files = null;
        try {
            // listFiles returns null when the path is not a directory or cannot be listed, and
            // that case is reported by the null check below.
            files = directory.listFiles();
        } catch (Exception e) {
            showErrorBox(e.getLocalizedMessage());
        }
        //If cant read show error
        if (files == null)
            showErrorBox("UnknownError");

        // Cleared so that a repeated init does not append duplicates of earlier entries.
        if (fileItems != null)
            fileItems.clear();


        if (files != null && files.length > 0) {
            // Directories come before files, and names within each group are compared without
            // case, so a folder "Zed" plus the files "b.png" and "A.jpg" sort as Zed, A.jpg,
            // b.png.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1.isDirectory() != o2.isDirectory()) {
                        return o1.isDirectory() ? -1 : 1;
                    }
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });
            int cnt = files.length;

            for (int i = 0; i < cnt; i++) {
                File file = files[i];
                //If file is starts with (.) skip the file
                if (file.getName().startsWith("."))
                    continue;

                FileDetails item = new FileDetails();
                item.setTitle(file.getName());
                item.setFilePath(file.getAbsolutePath());
                if (file.isDirectory()) {
                    item.setIcon(R.drawable.ic_folder_white_24);
                    item.setSubtitle("Folder");
                    item.setIsFolder(true);
                    fileItems.add(item);
                } else {
                    // Text after the last dot becomes the extension, so "scan.final.JPG" gives
                    // "JPG", and a name with no dot such as "README" gives "?".
                    String[] sub = file.getName().split("\\.");
                    String ext = "?";
                    if (sub.length > 1)
                        ext = sub[sub.length - 1];
                    item.setExt(ext);
                    String strFileName = file.getName().toLowerCase();
                    // Inclusion depends only on the lowercased name, so "IMG.JPG" and "a.Png" are
                    // kept, while any other file gets no entry at all.
                    if (strFileName.endsWith(".jpg") || strFileName.endsWith(".png") || strFileName.endsWith(".jpeg")) {
                        item.setThumb(file.getAbsolutePath());
                        item.setIsFolder(false);
                        fileItems.add(item);
                    }
                }
            }
        }
        if (fileItems != null && fileItems.size() > 0) {
            // Column count comes from ColumnQty, measured against the same item layout that the
            // adapter inflates.
            ColumnQty columnQty = new ColumnQty(this, R.layout.item_filedirectory);
            int columns = columnQty.calculateNoOfColumns();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
            binding.rvImages.setLayoutManager(gridLayoutManager);
            // The adapter constructor snapshots fileItems into mImageList, so it has to be created
            // after the list is filled.
            mAdapter = new FileDirectoryGridAdapter(mContext);
            binding.rvImages.setAdapter(mAdapter);
            binding.tvNoFiles.setVisibility(View.GONE);
        } else {
            // Reached when the directory yields no folders and no images; no adapter is set in
            // this case, so mAdapter keeps its earlier value.
            binding.tvNoFiles.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_converted_images, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_selectall) {
            // Marks every image entry; folders, whose checkbox is hidden, stay unselected.
            for (int i = 0; i < fileItems.size(); i++) {
                FileDetails fileDetails = fileItems.get(i);
                fileDetails.setIsSelected(!fileDetails.isFolder());
                fileItems.set(i, fileDetails);
            }
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            return true;

        } else if (item.getItemId() == R.id.menu_delete_image) {
            // mAdapter exists only after init found at least one entry, so without it there is
            // nothing to delete.
            if (mAdapter != null) {
                // Analytics
                trackEvents(AnalyticsEvents.DELETE_IMAGES, new Bundle());
                deleteImage();
            }
            return true;

        } else {

            // Share has no early return, so after shareImage it falls through to the default
            // handling.
            if (item.getItemId() == R.id.menu_share_image) {

                if (mAdapter != null) {
                    // Analytics
                    trackEvents(AnalyticsEvents.SHARE_IMAGES, new Bundle());


                    shareImage();
                }

            }
        }
        // Home and share reach this line; select-all and delete have already returned true.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Deletes the file of every selected entry and drops that entry from both fileItems and
     * mImageList. It does nothing unless the storage check passes.
     */
    public void deleteImage() {
        if (Utils.isStoragePermissionGranted(mContext)) {
            // Walking from the end keeps the indices of unvisited entries stable while removing;
            // with entries 1 and 3 of five selected, index 3 goes first, so entry 1 is still at
            // index 1.
            for (int i = fileItems.size() - 1; i >= 0; i--) {
                FileDetails fileDetails = fileItems.get(i);
                if (fileDetails.IsSelected()) {

                    File file = new File(fileDetails.getFilePath());

                    // An entry whose file no longer exists, or whose delete fails, stays in the
                    // list, so only files actually removed disappear from the grid.
                    if (file.exists()) {
                        if (file.delete()) {
                            System.out.println("file Deleted :" + fileDetails.getFilePath());
                            fileItems.remove(i);
                            mImageList.remove(i);
                        } else {
                            System.out.println("file not Deleted :" + fileDetails.getFilePath());
                        }
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // Shown whenever permission holds, even if nothing was selected or deleted.
            Snackbar.make(binding.rvImages, mContext.getResources().getString(R.string.message_image_deleted), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION:
                // A grant lists the directory now, which onCreate skipped while permission was
                // missing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();
                } else {
                    // The system says an explanation should be shown, so the user gets a dialog
                    // and the check runs again from its OK button.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        if (permissions != null && permissions.length > 0 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                            // Explain why the permission is needed and ask again
                            new MaterialDialog.Builder(this)
                                    .title(R.string.permission_dialog_title)
                                    .content(getResources().getString(R.string.error_msg_storagepermission))
                                    .positiveText(R.string.dialog_button_ok)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            // Same storage check that onCreate runs before init; a
                                            // later grant comes back through this callback.
                                            Utils.isStoragePermissionGranted(mContext);
                                        }
                                    })
                                    .show();

                        }

                    } else {
                        // With no rationale to show, the user is sent to this app's details screen
                        // in system Settings to grant the permission there.
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();

                                        // User has deny from permission dialog
                                        Intent intent = new Intent();
                                        intent.setAction(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }

                    // Runs after either dialog is shown, so every denial is logged and tracked
                    // once.
                    Log.e("Permission denied", "Denied");

                    //Analytics
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());

                }
                return;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path and the entries, including their selection flags, saved under the same
        // keys in onSaveInstanceState.
        strDirPath = savedInstanceState.getString("dirpath");
        fileItems = savedInstanceState.getParcelableArrayList("fileitems");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dirpath", strDirPath);
        // The whole list is saved, so the selection survives recreation along with the entries.
        outState.putParcelableArrayList("fileitems", fileItems);
    }


    /**
     * Grid adapter that reads the outer fileItems directly rather than holding its own copy, so
     * changes to that list show up after a notify call.
     */
    public class FileDirectoryGridAdapter extends RecyclerView.Adapter<FileDirectoryGridAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private Context mContext;

        public FileDirectoryGridAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);

            // Rebuilt from scratch for each new adapter, with one string per entry in the same
            // order, to serve as the pager's list extra.
            mImageList = new ArrayList<>();
            for (int i = 0; i < fileItems.size(); i++) {
                mImageList.add(fileItems.get(i).toString());
            }
        }


        @Override
        @NonNull
        public FileDirectoryGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filedirectory, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // Folders show their static icon with no spinner or checkbox; images load a thumbnail
            // and show a checkbox tied to the entry's flag.
            final FileDetails fileDetails = fileItems.get(position);
            if (fileDetails.isFolder()) {
                holder.ivImage.setImageResource(fileDetails.getIcon());
                holder.pbLoading.setVisibility(View.GONE);
                holder.cbImageSelection.setVisibility(View.GONE);
            } else {
                // Show progress bar
                holder.pbLoading.setVisibility(View.VISIBLE);
                // The thumbnail loads from the absolute path as a file URI. Both callbacks hide
                // the spinner and return false, so Glide still puts the result or the error state
                // into the view.
                Glide.with(mContext).load(Uri.parse("file://" + fileDetails.getThumb()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.pbLoading.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.pbLoading.setVisibility(View.GONE);
                                return false;
                            }

                        }).into(holder.ivImage);
                holder.cbImageSelection.setVisibility(View.VISIBLE);
                // The listener is detached first because a recycled holder's setChecked would
                // otherwise fire the previous binding's listener and write that state into this
                // entry.
                holder.cbImageSelection.setOnCheckedChangeListener(null);
                holder.cbImageSelection.setChecked(fileDetails.IsSelected());
                holder.cbImageSelection.setOnCheckedChangeListener(holder.mOnCheckedChangeListener);
            }
            holder.tvFileName.setText(fileDetails.getTitle());

        }


        @Override
        public int getItemCount() {
            // Counts folders and images alike, matching the positions used by onBindViewHolder and
            // the click handlers.
            return fileItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvFileName;
            ImageView ivImage;
            ProgressBar pbLoading;
            CheckBox cbImageSelection;
            /**
             * Writes the checkbox state back into the entry at this holder's current adapter
             * position, which deleteImage and shareImage later read.
             */
            private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = getAdapterPosition();
                    // A holder that is being removed or is not yet bound has no position, so the
                    // change is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    // Updates the selection in the original data set
                    if (fileItems.size() > position) {
                        FileDetails fileDetails = fileItems.get(position);
                        if (isChecked) {
                            fileDetails.setIsSelected(true);
                        } else {
                            fileDetails.setIsSelected(false);
                        }
                        fileItems.set(position, fileDetails);
                        // Redraws the whole grid; the rebinding step detaches this listener before
                        // setChecked, so the redraw does not loop back here.
                        notifyDataSetChanged();
                    }


                }
            };


            /**
             * Looks up the row views once and sets both the checkbox listener and the row click on
             * the holder.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvFileName = itemView.findViewById(R.id.tvFileName);
                ivImage = itemView.findViewById(R.id.ivImage);
                pbLoading = itemView.findViewById(R.id.pbLoading);
                cbImageSelection = itemView.findViewById(R.id.cbImageSelection);
                cbImageSelection.setOnCheckedChangeListener(mOnCheckedChangeListener);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                FileDetails fileDetails = fileItems.get(position);
                if (fileDetails.isFolder()) {
                    // Opening a folder starts a nested instance of this activity for that path, so
                    // back returns to the parent listing.
                    Intent intent = new Intent(mContext, ConvertedImagesActivity.class);
                    intent.putExtra(INTENT_EXTRA_IMAGEDIRECTORY_PATH, fileDetails.getFilePath());
                    intent.putExtra("isFolderView", false);
                    mContext.startActivity(intent);
                } else {
                    // Open Image Viewer Activity
                    Intent intent = new Intent(mContext, ImagePagerViewActivity.class);
                    // The position counts folders too, and mImageList holds folder entries as
                    // well, so both use the same numbering.
                    intent.putExtra("position", position);
                    intent.putExtra("imagelist", mImageList);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }

            }
        }
    }

    /**
     * Shares the selected images.
     */

    public void shareImage() {
        // Sends every selected entry as a stream in a single multi-item send intent, with a share
        // message as extra text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(mContext.getResources().getString(R.string.message_share_image), BidiFormatter.getInstance().unicodeWrap("https://app.example/share")));

        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < fileItems.size(); i++) {
            FileDetails fileDetails = fileItems.get(i);
            if (fileDetails.IsSelected()) {
                // On Android N and later the file is exposed through the app's FileProvider, whose
                // authority is the package name plus ".fileprovider"; older releases get a plain
                // file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File newFile = new File(fileDetails.getFilePath());
                    uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", newFile));
                } else {
                    uris.add(Uri.parse("file://" + fileDetails.getFilePath()));
                }

            }
        }

        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        sendIntent.setType("image/*");
        // The chooser is always started, even when no entry is selected and the URI list is empty.
        startActivity(Intent.createChooser(sendIntent, "Share Images..."));
    }

}
