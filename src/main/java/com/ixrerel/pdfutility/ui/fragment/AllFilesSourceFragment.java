/*
 * Shows a screen of file sources and sends each tap to a browser for it: a directory browser for
 * internal storage or for a second storage volume's root, a Dropbox file list, or the system
 * document picker for PDFs. Each onResume recomputes which volumes exist, fills rootPaths and
 * shows the external-storage row only when more than one app files directory is reported.
 * mFileSourceType records the last tapped source, so that onResume, after the Dropbox login
 * returns, can pick up the new token, save it through SessionManager and open the Dropbox list. A
 * PDF chosen in the picker comes back through onActivityResult and is handed by URI to
 * Main2Activity.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dropbox.core.android.Auth;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.cloud.dropbox.DropboxClientFactory;
import com.ixrerel.pdfutility.cloud.dropbox.DropboxFilesActivity;
import com.ixrerel.pdfutility.databinding.FragmentAllfilessourceBinding;
import com.ixrerel.pdfutility.ui.FilesDirectoryActivity;
import com.ixrerel.pdfutility.ui.Main2Activity;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;

public class AllFilesSourceFragment extends Fragment {
    private static final String TAG = "AllFilesSourceFragment";
    /**
     * Bundle key for the int that onCreate copies into mFileType.
     */
    private static final String ARG_FILETYPE = "filetype";
    private View fragmentView;
    private SessionManager session;
    /**
     * Volume roots from setupMultipleStorage, kept at the same index as the directory they came
     * from; the click handler reads index 1 as the second volume. Only two slots exist.
     */
    private String[] rootPaths = new String[2];
    /**
     * The request code for the Activity for select file intent.
     */
    private static final int READ_REQUEST_CODE = 1;
    private Context mContext;
    private int mFileType = 0;
    /**
     * initAndLoadData resets this to -1, so a later onResume does not open Dropbox again.
     */
    private int mFileSourceType = -1;  //1= internal,2 = external, 3= dropbox, 6=more
    private FragmentAllfilessourceBinding binding;

    public AllFilesSourceFragment() {
    }

    /**
     * Runs on every onResume, so the external-storage row follows volumes that were mounted or
     * removed while the screen was away. Index 0 of getExternalFilesDirs is the primary volume, so
     * a length above 1 means a second volume was reported, even if its entry is null.
     */
    private void getStorageList() {
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(getContext(), null);
        if(externalFilesDirs.length > 1) {
            binding.rlFileSourceExternalStorage.setVisibility(View.VISIBLE);
            setupMultipleStorage(externalFilesDirs);
        }else {
            binding.rlFileSourceExternalStorage.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the source first stops the onResume that follows the return from
     * DropboxFilesActivity from starting it again. The token is given to DropboxClientFactory
     * before the activity starts.
     */
    private void initAndLoadData(String token) {
        mFileSourceType = -1;
        DropboxClientFactory.init(token);
        startActivity(DropboxFilesActivity.getIntent(mContext, ""));
    }


    /**
     * The retained instance keeps its fields across configuration changes; fragmentView and
     * binding are released in onDestroyView and inflated again in onCreateView.
     */
    public static AllFilesSourceFragment newInstance(int filetype) {
        AllFilesSourceFragment fragment = new AllFilesSourceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FILETYPE, filetype);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * rootIndex also advances for null entries, so each root keeps the index of the directory it
     * came from, and a missing second volume leaves rootPaths[1] null.
     */
    private void setupMultipleStorage(final File[] externalFilesDirs){
        int rootIndex = 0;
        // Get root of volume. For extracting something like "/storage/883C-1E05"
        // from "/storage/883C-1E05/Android/data/com.myapp/files"
        for(int i = 0; i < externalFilesDirs.length;i++){
            File path = externalFilesDirs[i];
            if(path == null){
                continue;
            }
            String normalizedPath = path.getAbsolutePath();
            String postFix = "/Android/data/";
            int index = normalizedPath.indexOf(postFix);
            if (index >= 0  && index<= normalizedPath.length()) {
                try {
                    // A third or later directory gives an index past the two-slot array; the
                    // exception is caught and that root is dropped.
                    rootPaths[rootIndex] = normalizedPath.substring(0, index);
                }catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
            rootIndex++;
        }
    }

    /**
     * Internal storage opens below API 23 directly, and on API 23 and above only when
     * Utils.isStoragePermissionGranted returns true. Otherwise the click starts nothing.
     */
    public void OnFileSourceTypeClickListener(View view){
        if(view.getId()== R.id.rlFileSourceInternalStorage){
            mFileSourceType = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Utils.isStoragePermissionGranted(mContext)) {
                    startActivity(FilesDirectoryActivity.getIntent(mContext, null));
                }
            } else {
                startActivity(FilesDirectoryActivity.getIntent(mContext, null));
            }
        }else if(view.getId()== R.id.rlFileSourceExternalStorage){
            mFileSourceType = 2;
            // Null when the second directory was null or had no /Android/data/ in its path, which
            // leads to the toast.
            String rootPath = rootPaths[1];
            if(rootPath != null){
                startActivity(FilesDirectoryActivity.getIntent(mContext, rootPath));
            }else{
                Toast.makeText(mContext, "Sdcard not found",
                        Toast.LENGTH_LONG).show();
            }
        }else if(view.getId()== R.id.rlFileSourceDropbox){
            mFileSourceType = 3;
            String token = session.getDropboxAccessToken();
            // With no stored token the Dropbox login is started. mFileSourceType stays 3, so
            // onResume finishes the flow when the user returns.
            if (token == null) {
                Auth.startOAuth2Authentication(mContext, mContext.getResources().getString(R.string.dropbox_app_key));
            } else {
                initAndLoadData(token);
            }
        } else if(view.getId()== R.id.rlFileSourceMoreLocations) {
            mFileSourceType = 6;
            // The system picker covers every other provider; its result comes back through
            // onActivityResult.
            performPDFFileSearch();
        }
    }

    /**
     * Fires an intent to spin up the "file chooser" UI and select a PDF.
     */
    public void performPDFFileSearch() {
        try {
            // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
            // browser.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Filter to show only PDF documents, using the PDF MIME data type.
            intent.setType("application/pdf");
            // The result arrives in onActivityResult under READ_REQUEST_CODE. Any exception, such
            // as no activity that can handle the intent, is swallowed, so the tap does nothing.
            startActivityForResult(intent, READ_REQUEST_CODE);
        }catch (Exception e) {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();
                if (uri != null) {
                /*
                 * Get the file's content URI from the incoming Intent,
                 * then query the provider to get the file's display name.
                 */
                    Log.i(TAG, "Uri: " + uri.toString() + " " + uri.getPath());

                    String fileuri = uri.toString();
                    File f = new File(fileuri);
                    Log.i(TAG, "path: " + f.getAbsolutePath());

                    String displayName = null;

                    if (fileuri.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                // DISPLAY_NAME comes from the first row the provider returns; an
                                // empty cursor leaves displayName null.
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                Log.i(TAG, "displayName: " + displayName);
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (fileuri.startsWith("file://")) {
                        displayName = f.getName();
                        Log.i(TAG, "displayName: --" + displayName);
                    }
                    // Any picked URI opens Main2Activity as ACTION_VIEW, whatever its scheme, with
                    // the Uri itself as the extra.
                    Intent intent = new Intent(mContext, Main2Activity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra(Main2Activity.EXTRA_FILE_PATH_URI,uri);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // mContext is set here only for an Activity host; onCreateView sets it again from
            // getActivity.
            if(context instanceof Activity){
                mContext=context;
            }
        } catch (ClassCastException ex) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFileType = getArguments().getInt(ARG_FILETYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("AllFileSource","AllFileSource");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_allfilessource, container, false);
        fragmentView = binding.getRoot();
        // All four rows share one handler, which picks the action by view id.
        binding.rlFileSourceInternalStorage.setOnClickListener(this::OnFileSourceTypeClickListener);
        binding.rlFileSourceExternalStorage.setOnClickListener(this::OnFileSourceTypeClickListener);
        binding.rlFileSourceDropbox.setOnClickListener(this::OnFileSourceTypeClickListener);
        binding.rlFileSourceMoreLocations.setOnClickListener(this::OnFileSourceTypeClickListener);
        // A retained instance can be attached to a new activity after a configuration change, so
        // the context and the SessionManager built on it are refreshed on each view creation.
        mContext=getActivity();
        session = new SessionManager(mContext);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                Log.e("All files fragment ", "ondestroy called");
            }
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                Log.e("All files fragment ", "ondestroyview called");
            }
        }
        // Dropping both keeps the retained fragment from holding the old activity's views.
        // getStorageList uses binding, so it depends on onCreateView having run again before
        // onResume.
        fragmentView = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the activity reference that the retained fragment would otherwise keep across a
        // configuration change.
        mContext=null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getStorageList();

        // Only after a Dropbox tap. A stored token opens the list at once. Otherwise the token
        // that Auth holds after the login is saved and used; if Auth has none, nothing starts and
        // the source stays 3.
        if (mFileSourceType == 3) {
            String accessToken = session.getDropboxAccessToken();
            if (accessToken == null) {
                String token = Auth.getOAuth2Token();
                if (token != null) {
                    session.saveDropboxAccessToken(token);
                    initAndLoadData(token);
                }
            } else {
                initAndLoadData(accessToken);
            }
            // The Dropbox user id from Auth is stored whenever it differs from the saved one,
            // including when none was saved.
            String uId = Auth.getUid();
            String storedUid = session.getDropboxUserID();
            if (uId != null && !uId.equals(storedUid)) {
                session.saveDropboxUserID(uId);
            }
        }
    }

}
