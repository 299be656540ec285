/*
 * Shows a progress panel while a Dropbox file downloads in the background, then opens the result.
 * A caller builds the launch Intent with getIntent, onCreate reads the name, path and revision
 * back from its extras and starts a DownloadFileTask, and the task's callback hides the panel and
 * then either reports the error or passes the local file to viewFileInExternalApp. PDFs open in
 * the app's own Main2Activity by absolute path, while other types go to whichever app handles
 * ACTION_VIEW for their MIME type, and this screen then finishes.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.dropbox.core.v2.files.FileMetadata;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityDownloadFileBinding;
import com.ixrerel.pdfutility.ui.Main2Activity;

import java.io.File;

public class DownloadFileActivity extends DropboxActivity {

    public static final String EXTRA_FILENAME = "file_name";
    public static final String EXTRA_FILEPATH = "file_path";
    public static final String EXTRA_FILEREV = "file_rev";
    private static final String TAG = DownloadFileActivity.class.getName();
    ActivityDownloadFileBinding binding;
    private String mFileName;
    private String mFilePath;
    private String mFileRev;
    /**
     * Passed to the task as its parameter; while it is null the task downloads by the path and
     * revision given to its constructor and names the local file after mFileName.
     */
    private FileMetadata mSelectedFile;
    private PowerManager.WakeLock wl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_file);
        binding.setHandler(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "pdfutility:pdfreader");
        binding.toolbarview.toolBar.setBackgroundColor(getResources().getColor(R.color.dropbox_primary));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Without extras there is nothing to fetch, so only a toast is shown and the screen stays
        // open with no download started.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFileName = extras.getString(EXTRA_FILENAME);
            mFilePath = extras.getString(EXTRA_FILEPATH);
            mFileRev = extras.getString(EXTRA_FILEREV);
            binding.toolbarview.toolBar.setTitle(mFileName);
            downloadFile(mFileName, mFilePath, mFileRev);
        } else {
            Toast.makeText(DownloadFileActivity.this, "Error in file downloading", Toast.LENGTH_SHORT).show();

        }

    }

    private void downloadFile(String fileName, String filePath, String fileRev) {
        // The panel stays visible until one of the two callbacks below hides it.
        binding.rlDownloadingPDFInfo.setVisibility(View.VISIBLE);

        new DownloadFileTask(DownloadFileActivity.this, fileName, filePath, fileRev, DropboxClientFactory.getClient(), new DownloadFileTask.Callback() {
            @Override
            public void onDownloadComplete(File result) {


                binding.rlDownloadingPDFInfo.setVisibility(View.GONE);
                if (result != null) {
                    viewFileInExternalApp(result);
                }
            }

            @Override
            public void onError(Exception e) {
                binding.rlDownloadingPDFInfo.setVisibility(View.GONE);

                Log.e(TAG, "Failed to download file.", e);
                Toast.makeText(DownloadFileActivity.this,
                        "An error has occurred",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        })
                .execute(mSelectedFile);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds the Intent whose extras onCreate reads back, so the same EXTRA_ keys must be used on
     * both sides.
     */
    public static Intent getIntent(Context context, String fileName, String filePath, String rev) {
        Intent intent = new Intent(context, DownloadFileActivity.class);
        intent.putExtra(EXTRA_FILENAME, fileName);
        intent.putExtra(EXTRA_FILEPATH, filePath);
        intent.putExtra(EXTRA_FILEREV, rev);
        return intent;
    }


    private void viewFileInExternalApp(File result) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // Takes the text after the last dot, so "report.final.pdf" gives "pdf"; a name with no dot
        // makes lastIndexOf return -1, and the +1 turns that into 0, giving the whole name.
        String extension = result.getName().substring(result.getName().lastIndexOf(".") + 1);
        String mimeType = myMime.getMimeTypeFromExtension(extension);
        // PDFs are routed to the app's own viewer by file path instead of an external app, so no
        // URI or MIME type is needed on that branch.
        if (extension.equalsIgnoreCase("pdf")) {
            intent = new Intent(this, Main2Activity.class);
            intent.putExtra(Main2Activity.EXTRA_FILE_PATH, result.getAbsolutePath());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.e("Package Name", "Name: " + getApplicationContext().getPackageName());
                // The authority must match a FileProvider declared for this package, and the file
                // must lie under one of its configured paths, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".fileprovider",
                        result);
                intent.setDataAndType(contentUri, mimeType);
            } else {

                intent.setDataAndType(Uri.fromFile(result), mimeType);
                // setFlags replaces any flags already set; here it keeps the launched viewer out
                // of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
        }

        startActivity(intent);
        // Closing this screen means Back from the viewer does not return to the empty download
        // page.
        finish();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow behaves exactly like the Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
