/*
 * Shows the entries of one Dropbox folder and navigates into them. The folder path arrives as an
 * intent extra. loadData, the hook the parent class calls, starts a ListFolderTask with the shared
 * client from DropboxClientFactory; on the UI thread that task replaces mFiles and refreshes
 * FilesAdapter. Row taps go through onEntryClick: a folder starts a new instance of this activity
 * for the folder's lower-case path, and a file opens DownloadFileActivity with its name, path and
 * revision. mFiles is the single list that the task writes and the adapter reads.
 */
package com.ixrerel.pdfutility.cloud.dropbox;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one Dropbox folder. A folder opens a deeper copy of this screen, a file opens
 * DownloadFileActivity. The list is loaded again on every resume, once DropboxActivity has the
 * client ready.
 */
public class DropboxFilesActivity extends DropboxActivity {

    /**
     * This is the key of the intent extra that holds the folder path; the static getIntent writes
     * it and onCreate reads it.
     */
    public static final String EXTRA_PATH = "path";
    private static final String TAG = DropboxFilesActivity.class.getName();
    private String mPath;
    /**
     * Only onPostExecute writes this list, and it does so on the UI thread; it clears the list
     * before each refill, so a reload replaces the entries rather than appending to them.
     */
    private final List<Metadata> mFiles = new ArrayList<>();
    private FilesAdapter mFilesAdapter;

    /**
     * path "" is the root of the account's Dropbox.
     */
    public static Intent getIntent(Context context, String path) {
        // The static two-argument getIntent only overloads Activity.getIntent(). The no-argument
        // call in onCreate still returns the intent that started this screen.
        Intent intent = new Intent(context, DropboxFilesActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropbox_files);
        // The extra is required: mPath.isEmpty() below dereferences it.
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        Toolbar toolbar = findViewById(R.id.toolbarview);
        toolbar.setBackgroundColor(getResources().getColor(R.color.dropbox_primary));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty path is the root, so the title falls back to the Dropbox string; deeper screens
        // show their path, for example "/reports/q1".
        toolbar.setTitle(mPath.isEmpty() ? getResources().getString(R.string.dropbox) : mPath);

        RecyclerView rvFiles = findViewById(R.id.rvFiles);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        mFilesAdapter = new FilesAdapter();
        rvFiles.setAdapter(mFilesAdapter);
    }

    @Override
    protected void loadData() {
        // Each call starts a new task, and mPath is passed as the single execute argument that
        // doInBackground reads as params[0].
        new ListFolderTask(DropboxClientFactory.getClient()).execute(mPath);
    }

    private void onEntryClick(Metadata entry) {
        if (entry instanceof FolderMetadata) {
            // getPathLower is the lower-cased path, so the child screen's title shows that form.
            startActivity(getIntent(this, entry.getPathLower()));
        } else if (entry instanceof FileMetadata) {
            // Any Metadata subtype other than folder or file falls through both branches, so
            // tapping it does nothing.
            startActivity(DownloadFileActivity.getIntent(this, entry.getName(), entry.getPathLower(),
                    ((FileMetadata) entry).getRev()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, so it returns to the screen of the parent folder
        // instead of launching a new one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the folder on a worker thread; the list or the failure is shown on the UI thread. Each
     * task has its own progress dialog, since a resume during loading starts another task.
     */
    private class ListFolderTask extends AsyncTask<String, Void, ListFolderResult> {
        private final DbxClientV2 mDbxClient;
        private ProgressDialog mDialog;
        private Exception mException;

        ListFolderTask(DbxClientV2 dbxClient) {
            mDbxClient = dbxClient;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the user waits for the listing to succeed or fail
            // before acting on the screen.
            mDialog = new ProgressDialog(DropboxFilesActivity.this, R.style.ProgressDialogTheme);
            mDialog.setMessage(getResources().getString(R.string.dropbox_loading));
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setCancelable(false);
            mDialog.show();
        }

        @Override
        protected ListFolderResult doInBackground(String... params) {
            try {
                // This runs on the worker thread. Its result, or the null returned on failure,
                // goes to onPostExecute.
                return mDbxClient.files().listFolder(params[0]);
            } catch (DbxException e) {
                // Only DbxException is caught. On failure null is returned, and mException tells
                // onPostExecute which branch to take.
                mException = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ListFolderResult result) {
            // The dialog is dismissed before the branch, so it closes on both success and failure.
            mDialog.dismiss();
            if (mException != null) {
                Log.e(TAG, "Failed to list folder: " + mException.getMessage());
                // On failure mFiles is left as it was, so the previously shown entries stay on
                // screen.
                Toast.makeText(DropboxFilesActivity.this, "An error has occurred", Toast.LENGTH_SHORT).show();
            } else {
                // The clear and the refill happen in one UI-thread step, after which
                // notifyDataSetChanged redraws every row.
                mFiles.clear();
                mFiles.addAll(result.getEntries());
                mFilesAdapter.notifyDataSetChanged();
            }
        }
    }

    private class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dropbox_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Metadata entry = mFiles.get(position);
            holder.tvFileName.setText(entry.getName());
            // FolderMetadata gets the folder icon, and every other entry gets the file icon.
            holder.ivFileType.setImageResource(entry instanceof FolderMetadata
                    ? R.drawable.ic_dropbox_folder : R.drawable.ic_dropbox_file);
            // The lambda captures the entry bound at this position, and rebinding a recycled row
            // sets a new listener, so a tap always opens what the row shows.
            holder.itemView.setOnClickListener(v -> onEntryClick(entry));
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivFileType;
            final TextView tvFileName;

            ViewHolder(View itemView) {
                super(itemView);
                ivFileType = itemView.findViewById(R.id.ivFileType);
                tvFileName = itemView.findViewById(R.id.tvFileName);
            }
        }
    }
}
