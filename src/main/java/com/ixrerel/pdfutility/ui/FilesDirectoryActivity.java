/*
 * Shows the PDF files of one storage location and runs per-file actions from a bottom sheet:
 * share, rename, delete, and add to or remove from favourites. On startup the activity hosts an
 * AllFilesFragment for the directory passed in the launch intent. A more-option callback stores
 * the chosen file in mFileInfo and expands the sheet, and each sheet row's click then acts on that
 * stored file. Database work runs in AsyncTask subclasses against the recentFavouritesDao, and
 * their results come back to the UI thread in onPostExecute. Rename and delete change the file on
 * disk first and touch the list, the rows and the broadcasts only after that succeeds.
 */
package com.ixrerel.pdfutility.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.OnPDFClickListener;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.databinding.ActivityFilesdirectoryBinding;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.ui.fragment.AllFilesFragment;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.SystemUtil;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * Implements OnPDFClickListener, whose callbacks either open a file in the viewer or fill and
 * expand the bottom sheet for it.
 */
public class FilesDirectoryActivity extends BaseActivity implements OnPDFClickListener{

    /**
     * Intent extra key for the directory to list. When it is absent or null, the toolbar shows the
     * internal storage title, and when present, the external one.
     */
    public static final String EXTRA_DIRECTORYPATH = "directorypath";

    /**
     * Read on the UI thread and also from UpdateRecentFavouriteTask.doInBackground, which checks
     * the title view's tag there.
     */
    ActivityFilesdirectoryBinding binding;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private AllFilesFragment mFilesFragment;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The file the bottom sheet currently acts on. It is set by both onMoreOptionClick overloads
     * and by the SaveToFavouriteTask constructor, and renameFile rewrites its name and path after
     * a successful rename. Sheet actions dereference it, so it must be set before any sheet row is
     * clicked.
     */
    private PDFSelected mFileInfo;

    private String mDirectoryPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filesdirectory);
        binding.setHandler(this);

        // Extras may be missing entirely, so mDirectoryPath stays null and the internal-storage
        // case applies.
        Bundle bundle=getIntent().getExtras();
        if(bundle != null){
            mDirectoryPath = bundle.getString(EXTRA_DIRECTORYPATH);
        }


        if (mDirectoryPath == null) {
            binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.internal_storage));
        }else {
            binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.external_storage));
        }


        // The toolbar becomes the action bar so the home-as-up arrow appears; pressing it reaches
        // onOptionsItemSelected, which finishes the activity.
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setSupportActionBar(binding.toolbarview.toolBar);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.llBottomSheet);
        // Keeps the dimming view in step with the sheet: while sliding it is shown with alpha
        // equal to the slide offset, and once collapsed it is hidden so it no longer blocks taps
        // on the list.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if(i == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.viewBackground.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                binding.viewBackground.setVisibility(View.VISIBLE);
                // For a half-open sheet the offset is about 0.5, so the background is drawn at
                // half opacity.
                binding.viewBackground.setAlpha(v);
            }
        });

        // Tapping the dimmed area collapses an expanded sheet; in any other state the tap does
        // nothing.
        binding.viewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is given the directory path, which is null when no extra was supplied, and
        // is tagged with its own toString value.
        mFilesFragment = AllFilesFragment.newInstance(0, mDirectoryPath);
        fragmentTransaction.add(R.id.fragment_container,  mFilesFragment, ""+mFilesFragment.toString());
        fragmentTransaction.commit();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+ Permission APIs
            Utils.isStoragePermissionGranted(this);
        }else {
            // Below Marshmallow there is no runtime permission, so a default save folder under
            // external storage is stored in the session if none is saved yet. Both branches save
            // the same absolute path; the first also creates the folder.
            if (session.getStoragePath() == null || session.getStoragePath().equals("")){
                File folderSaved = new File(Environment.getExternalStorageDirectory(),getResources().getString(R.string.folder_name));
                if (!folderSaved.exists()){
                    folderSaved.mkdirs();
                    session.saveStoragePath(folderSaved.getAbsolutePath());
                }else {
                    session.saveStoragePath(folderSaved.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Click handler reached through the binding's handler for the sheet rows. It collapses an
     * expanded sheet first, then dispatches on the clicked view's id; the favourite, share, rename
     * and delete actions all use mFileInfo.
     */
    public void OnClickListener(View view){
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if(view.getId() == R.id.rlAddToFavourite){

            new SaveToFavouriteTask(mFileInfo).execute();

        }else if(view.getId() == R.id.rlShare) {

            // Shares by absolute path. From Nougat on, a content URI is built through FileProvider
            // with the package name plus ".fileprovider" as authority, and read permission is
            // granted to the receiver. Older versions pass a plain file URI instead.
            File fileWithinMyDir = new File(mFileInfo.getPath());

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");

            if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileURI = FileProvider.getUriForFile(FilesDirectoryActivity.this, this.getPackageName() + ".fileprovider", fileWithinMyDir);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileURI);
            }
            else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileWithinMyDir.getAbsolutePath()));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }

            // The chooser lets the user pick the target app each time rather than using a default
            // handler.
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        }else if (view.getId() == R.id.rlRename){
            renameFile();
        }else if (view.getId() == R.id.rlDelete){
            deleteFile();
        }
    }

    /**
     * Asks for confirmation before deleting mFileInfo's file; the file name is wrapped by
     * BidiFormatter so right-to-left names display correctly inside the message.
     */
    private void deleteFile(){
        String message = String.format(getResources().getString(R.string.dialog_delete_confirmation_message),
                BidiFormatter.getInstance().unicodeWrap(mFileInfo.getName()));

        // The File is captured here because the dialog callback runs later, after mFileInfo may
        // have been replaced by another selection.
        final File file = new File(mFileInfo.getPath());

        new MaterialDialog.Builder(this).content(message)
                .negativeText(R.string.dialog_button_cancel)
                .positiveText(R.string.dialog_button_yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        try {
                            // Follow-up work runs only when delete returns true; on failure the
                            // dialog just closes with no message.
                            if (file.delete()) {
                                try {
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // A scan-file intent is sent through
                                        // LocalBroadcastManager, so only receivers registered with
                                        // that manager inside this app receive it. URI building
                                        // follows the same version split as sharing, and any
                                        // exception is recorded rather than stopping the refresh.
                                        LocalBroadcastManager.getInstance(FilesDirectoryActivity.this).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                FileProvider.getUriForFile(FilesDirectoryActivity.this, FilesDirectoryActivity.this.getPackageName() + ".fileprovider",file)));
                                    }else {
                                        LocalBroadcastManager.getInstance(FilesDirectoryActivity.this).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                Uri.parse("file://" + file.getAbsolutePath())));
                                    }
                                }catch (Exception ex){
                                    FilesDirectoryActivity.this.crashlytics.recordException(ex);
                                }
                                try {
                                    // Calling the fragment's onResume directly is how the list is
                                    // refreshed after the file is gone.
                                    mFilesFragment.onResume();
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }).onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows a single-line text field preset with the current name minus its extension, then
     * renames on Save keeping the original extension. Cancel closes the dialog with no change.
     */
    private void renameFile(){
        final EditText etFileorFolderName = new EditText(this);
        etFileorFolderName.setMaxLines(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(20);
        layoutParams.setMarginEnd(20);
        etFileorFolderName.setLayoutParams(layoutParams);
        final File file = new File(mFileInfo.getPath());
        // Splits on literal dots; the last piece is taken as the extension. For "report.final.pdf"
        // the pieces are report, final, pdf, the index is 2, and the field shows "report.final".
        final String[] fileNameSplits = file.getName().split("\\.");
        final int fileextensionindex = fileNameSplits.length - 1;
        etFileorFolderName.setText(file.getName().replace("."+fileNameSplits[fileextensionindex], ""));

        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.rename_file)).setView(etFileorFolderName)
                .setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // An empty name shows a snackbar and leaves the dialog's file untouched.
                        if(etFileorFolderName.getText().toString() != null && !etFileorFolderName.getText().toString().equals("")) {
                            dialog.dismiss();
                            try {
                                // The typed base gets the old extension appended: typing "summary"
                                // for "report.final.pdf" gives "summary.pdf" in the same parent
                                // folder.
                                String filename = etFileorFolderName.getText().toString() +"."+fileNameSplits[fileextensionindex];

                                File renamedFile = new File(file.getParent(), filename);

                                Log.e("filename", "filename " + renamedFile.getName() + "  " + file.getName());
                                Log.e("filepath", "filepath " + renamedFile.getAbsolutePath() + "  " + file.getAbsolutePath());

                                // An existing file of that name is never replaced. renameTo
                                // reports failure by returning false. The selection, the list, the
                                // stored rows and the media broadcasts are updated only when it
                                // returns true.
                                if (renamedFile.exists()) {
                                    Snackbar.make(binding.llBottomSheet, "A file with this name already exists.", Snackbar.LENGTH_LONG).show();
                                } else if (file.renameTo(renamedFile)) {

                                    Log.e("filename", "filename " + renamedFile.getName() + "  " + file.getName());
                                    Log.e("filepath", "filepath " + renamedFile.getAbsolutePath() + "  " + file.getAbsolutePath());

                                    // The selection is updated in place so later sheet actions,
                                    // such as share or a second rename, use the new path.
                                    mFileInfo.setName(renamedFile.getName());
                                    mFileInfo.setPath(renamedFile.getAbsolutePath());

                                    // Passes the updated selection to the fragment so its list
                                    // entry changes without rescanning.
                                    if(mFilesFragment instanceof AllFilesFragment){
                                        mFilesFragment.reloadPDFList(mFileInfo);
                                        Log.e("fragement name ","AllFilesFragment " );
                                    }

                                    // Parameters go in fixed order: old name, old path, new name,
                                    // new path; UpdateRecentFavouriteTask indexes them 0 to 3.
                                    new UpdateRecentFavouriteTask().execute(file.getName(), file.getAbsolutePath(), renamedFile.getName(), renamedFile.getAbsolutePath());

                                    try {
                                        // Two scan broadcasts follow, one for the new path and one
                                        // for the old, so listeners see both the added and the
                                        // removed entry.
                                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            Uri uri = FileProvider.getUriForFile(FilesDirectoryActivity.this, FilesDirectoryActivity.this.getPackageName() + ".fileprovider",renamedFile);
                                            LocalBroadcastManager.getInstance(FilesDirectoryActivity.this).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                    uri));
                                            LocalBroadcastManager.getInstance(FilesDirectoryActivity.this).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                    FileProvider.getUriForFile(FilesDirectoryActivity.this, FilesDirectoryActivity.this.getPackageName() + ".fileprovider",file)));
                                        }else {
                                            LocalBroadcastManager.getInstance(FilesDirectoryActivity.this).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                    Uri.parse("file://" + renamedFile.getAbsolutePath())));
                                            LocalBroadcastManager.getInstance(FilesDirectoryActivity.this).sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                    Uri.parse("file://" + file.getAbsolutePath())));
                                        }
                                    }catch (Exception ex){
                                        FilesDirectoryActivity.this.crashlytics.recordException(ex);
                                    }

                                }else {
                                    Log.e("filename", "filename failed");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else {
                            Snackbar.make(binding.llBottomSheet,"Please add a filename to rename.", Snackbar.LENGTH_LONG).show();
                        }

                    }
                }).setNegativeButton(getResources().getString(R.string.dialog_button_cancel), null).create().show();
    }

    /**
     * Builds the launch intent for this activity; passing null as directoryPath gives the internal
     * storage title.
     */
    public static Intent getIntent(Context context, String directoryPath){
        Intent intent = new Intent(context, FilesDirectoryActivity.class);
        intent.putExtra(EXTRA_DIRECTORYPATH, directoryPath);
        return intent;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still handed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMoreOptionClick(RecentFavouritedEntity entity, int position, int listType) {
        // Callback for a database-backed entry: expands the sheet, sets the favourite icon and
        // label straight from the entity's flag, and builds mFileInfo from it.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // The tag tells UpdateRecentFavouriteTask which list (1 = recent, 2 = favourite) the item came from
        binding.tvPDFTitle.setTag(listType);

        // A favourite flag of 1 shows the filled icon with the remove label; any other value shows
        // the add state.
        if (entity.getIsFavourite() == 1) {
            binding.ivAddToFavourite.setImageResource(R.drawable.ic_favorited);
            binding.tvAddToFavourite.setText(getResources().getString(R.string.title_removefromfavourite));
        } else {
            binding.ivAddToFavourite.setImageResource(R.drawable.ic_favorite);
            binding.tvAddToFavourite.setText(getResources().getString(R.string.title_addtofavourite));
        }

        // The inserted date is turned from milliseconds to seconds by integer division, so 5,500
        // ms becomes 5 s, which is the unit stored as the selection's datetime.
        mFileInfo = new PDFSelected(entity.getId(), entity.getFilePath(), false, entity.getFilesize(),
                entity.getInsertedDate().getTime() / 1000L);
        mFileInfo.setPositon(position);

        binding.tvPDFTitle.setText(mFileInfo.getName());
        binding.tvPDFInfo.setText(Utils.getFormattedDate(mFileInfo.getDatetime())+"      "+ Utils.formatFileSize(mFileInfo.getFilesize()));
    }

    @Override
    public void onMoreOptionClick(PDFSelected mFileInfo) {
        // Callback for a file from the directory listing. The favourite state is not known yet, so
        // the sheet opens at once and the icon is updated later by GetFileFavouriteStatusTask.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // The title's tag is not reset here and keeps whatever list type the other overload last
        // set.
        this.mFileInfo = mFileInfo;

        new GetFileFavouriteStatusTask().execute();

        binding.tvPDFTitle.setText(this.mFileInfo.getName());
        binding.tvPDFInfo.setText(Utils.getFormattedDate(this.mFileInfo.getDatetime())+"      "+ Utils.formatFileSize(this.mFileInfo.getFilesize()));
    }

    @Override
    public void onPDFClick(String pdfFilePath, String s1, long fileSize) {
        try {
            Intent intent = new Intent(this, Main2Activity.class);

            Log.e("PDFpath", " - " + pdfFilePath);
            intent.putExtra(Main2Activity.EXTRA_FILE_PATH, pdfFilePath);
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PDF_UTILITY_PROCESS_TYPE, AnalyticsEvents.ATTRIBUTE_MERGE_PDF);
            bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_TYPE, "" + e.getMessage());
            bundle.putString(AnalyticsEvents.ATTRIBUTE_EXCEPTION_CONTENT, "" + android.util.Log.getStackTraceString(e));
            trackEvents(AnalyticsEvents.EXCEPTION, bundle);
            crashlytics.recordException(e);
        }
    }

    /**
     * Returns whether a folder can be written, showing a dialog when it cannot. When
     * SystemUtil.isAndroid5() holds and the folder is on the external SD card, a missing folder or
     * non-directory returns false. If it is not writable normally or through SAF, a dialog
     * offering SAF access is shown and false is returned.
     */
    private boolean checkFolder(@NonNull final File folder) {
        if (SystemUtil.isAndroid5() && FileUtil.isOnExtSdCard(folder)) {
            if (!folder.exists() || !folder.isDirectory()) {
                return false;
            }
            // On Android 5, trigger storage access framework.
            if (!FileUtil.isWritableNormalOrSaf(folder)) {
                MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(this);
                mBuilder.title(R.string.needsaccess);
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                // The custom view shows the folder path between two summary strings and an
                // illustration of the steps to grant access.
                View convertView = layoutInflater.inflate(R.layout.lexadrawer, (ViewGroup) null);
                mBuilder.customView(convertView, true);
                TextView textView = (TextView) convertView.findViewById(R.id.description);
                textView.setText(getResources().getString(R.string.needsaccesssummary) + folder.getAbsolutePath() + getResources().getString(R.string.needsaccesssummary1));
                ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
                imageView.setImageResource(R.drawable.sd_operate_step);
                mBuilder.positiveText(R.string.open);
                mBuilder.negativeText(R.string.cancel);
                mBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Opening the document-tree picker is the only way this dialog gives the
                        // app SD card access; cancel simply closes it.
                        triggerStorageAccessFramework();
                    }
                });
                mBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                MaterialDialog dialog = mBuilder.build();
                dialog.show();
                return false;
            } else return true;
        } else if (SystemUtil.isKitkat() && FileUtil.isOnExtSdCard(folder)) {
            return true;
        } else if (FileUtil.isWritable(new File(folder, "DummyFile"))) {
            return true;
        } else {
            // Show error dialog.
            final String message = String.format(getResources().getString(R.string.message_dialog_cannot_write_to_folder),
                    BidiFormatter.getInstance().unicodeWrap(folder.getAbsolutePath()));
            new MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(message)
                    .negativeText(R.string.dialog_button_close)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog,
                                            @NonNull DialogAction dialogAction) {
                            onBackPressed();
                            materialDialog.dismiss();
                        }

                    })
                    .build()
                    .show();

            return false;
        }
    }

    /**
     * Use Storage Access Framework to trigger the SD card access on Android 5 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void triggerStorageAccessFramework() {
        // The chosen tree comes back through onActivityResult under
        // REQUEST_CODE_STORAGEACCESSFRAMEWORK.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        startActivityForResult(intent, REQUEST_CODE_STORAGEACCESSFRAMEWORK);
    }

    /**
     * Request code that pairs the tree-picker result with this request.
     */
    private static final int REQUEST_CODE_STORAGEACCESSFRAMEWORK=2;

    @Override
    public void onClearRecentClick() {
        new ClearRecentFileListTask().execute();
    }

    /**
     * Clears the recent list off the UI thread, then shows a toast when done.
     */
    private class ClearRecentFileListTask extends AsyncTask<String, Void, Void> {

        private ClearRecentFileListTask() {

        }


        @Override
        protected Void doInBackground(String... pdfPath) {
            // Two DAO calls run in sequence: deleteAllRecent with arguments 1 and 0, then
            // updateRecentAndKeepFavourite with 0 and 1. The second runs on whatever rows the
            // first leaves.
            AppDatabaseClient.getInstance(FilesDirectoryActivity.this.getApplicationContext()).getAppDatabase()
                    .recentFavouritesDao().deleteAllRecent(1,0);

            AppDatabaseClient.getInstance(FilesDirectoryActivity.this.getApplicationContext()).getAppDatabase()
                    .recentFavouritesDao().updateRecentAndKeepFavourite(0,1);

            Log.e("Its recent cleared called", "path ");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Toast.makeText(FilesDirectoryActivity.this,"Deleted to recent favourite",Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Toggles the favourite state of mFileInfo's file in the database, creating a row if none
     * matches its name and path, then toasts the resulting state.
     */
    private class SaveToFavouriteTask extends AsyncTask<String, Void, Void> {

        /**
         * Holds the row after the toggle; onPostExecute reads its flag for the toast, so it must
         * be set on every path through doInBackground.
         */
        private RecentFavouritedEntity recentFavouritedEntity;

        private boolean isUpdate = false;

        public SaveToFavouriteTask() {
        }

        /**
         * Overwrites the activity's mFileInfo with the given selection, so both the task and the
         * sheet work on that file.
         */
        public SaveToFavouriteTask(PDFSelected mFileInfo) {
            FilesDirectoryActivity.this.mFileInfo = mFileInfo;
        }


        @Override
        protected Void doInBackground(String... pdfPath) {

            recentFavouritedEntity = AppDatabaseClient.getInstance(FilesDirectoryActivity.this.getApplicationContext()).getAppDatabase()
                    .recentFavouritesDao().loadRecentFavouriteSync(FilesDirectoryActivity.this.mFileInfo.getName(), FilesDirectoryActivity.this.mFileInfo.getPath());
            // No row yet: a new one is inserted as favourite and not recent, stamped with the
            // current time, so the toast reports "added".
            if (recentFavouritedEntity == null) {
                recentFavouritedEntity = new RecentFavouritedEntity();
                recentFavouritedEntity.setFilesize(FilesDirectoryActivity.this.mFileInfo.getFilesize());
                recentFavouritedEntity.setFileName(FilesDirectoryActivity.this.mFileInfo.getName());
                recentFavouritedEntity.setFilePath(FilesDirectoryActivity.this.mFileInfo.getPath());
                recentFavouritedEntity.setIsRecent(0);
                recentFavouritedEntity.setIsFavourite(1);
                recentFavouritedEntity.setInsertedDate(Calendar.getInstance().getTime());

                AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                        .recentFavouritesDao().insert(recentFavouritedEntity);

            } else {

                // The stored flag is inverted in the database, using 0 when it was 1 and 1 for any
                // other value.
                AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                        .recentFavouritesDao().updateFavourites(recentFavouritedEntity.getFileName(), recentFavouritedEntity.getFilePath(),
                                recentFavouritedEntity.getIsFavourite() == 1 ? 0 : 1);

                // The in-memory copy is flipped the same way so the toast matches the database: a
                // stored 1 becomes 0 and the toast says "removed".
                recentFavouritedEntity.setIsFavourite(recentFavouritedEntity.getIsFavourite() == 1? 0 : 1);
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Log.e("isFavourited", "Favourited " + recentFavouritedEntity.getIsFavourite());

            Toast.makeText(FilesDirectoryActivity.this, recentFavouritedEntity.getIsFavourite() == 1 ? getResources().getString(R.string.added_to_favourite)
                    :  getResources().getString(R.string.removed_from_favourite), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Looks up whether mFileInfo's file has a favourite row and updates the sheet's icon and label
     * to match.
     */
    private class GetFileFavouriteStatusTask extends AsyncTask<String, Void, Void> {

        private boolean isAddedToFavorite = false;

        @Override
        protected Void doInBackground(String... pdfPath) {

            // Any row returned for the name, path and flag 1 counts as favourited; null means not.
            if (AppDatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                    .recentFavouritesDao().loadFavouriteSync(mFileInfo.getName(), mFileInfo.getPath(), 1) == null) {
                isAddedToFavorite = false;
            }else {
                isAddedToFavorite = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Same icon and label pairs as the entity overload of onMoreOptionClick, so both entry
            // points show the sheet the same way.
            if(isAddedToFavorite) {
                binding.ivAddToFavourite.setImageResource(R.drawable.ic_favorited);
                binding.tvAddToFavourite.setText(getResources().getString(R.string.title_removefromfavourite));
            }else {
                binding.ivAddToFavourite.setImageResource(R.drawable.ic_favorite);
                binding.tvAddToFavourite.setText(getResources().getString(R.string.title_addtofavourite));
            }
        }
    }

    /**
     * Moves stored rows from the old name and path to the new ones after a rename. It expects
     * exactly four strings: old name, old path, new name, new path.
     */
    private class UpdateRecentFavouriteTask extends AsyncTask<String, Void, Void> {

        /**
         * Set to the reloaded row when the sheet's list type matches, or whenever a favourite row
         * was updated.
         */
        private RecentFavouritedEntity recentFavouritedEntity;

        @Override
        protected Void doInBackground(String... oldNewPdfNamePaths) {
            List<RecentFavouritedEntity> recentFavouritedEntityList = AppDatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                    .recentFavouritesDao().loadRecentFavourite(oldNewPdfNamePaths[0], oldNewPdfNamePaths[1]);

            // Nothing is done when no rows match the old name and path, such as a file never
            // opened or favourited.
            if(recentFavouritedEntityList != null && recentFavouritedEntityList.size() > 0) {

                for(int i=0;i<recentFavouritedEntityList.size();i++) {
                    // Each matching row is handled by its recent flag: recent rows get the recent
                    // rename query and others the favourites rename query, so a file in both lists
                    // has each row updated.
                    if(recentFavouritedEntityList.get(i).getIsRecent() == 1) {
                        AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                                .recentFavouritesDao().updateRecentFilename(oldNewPdfNamePaths[0],oldNewPdfNamePaths[1],
                                        oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);

                        // The tag comes from onMoreOptionClick, where 1 means the sheet was opened
                        // from the recent list; only then is the renamed recent row reloaded.
                        if(binding.tvPDFTitle.getTag() != null && (int)binding.tvPDFTitle.getTag() == 1) {
                            recentFavouritedEntity = AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                                    .recentFavouritesDao().loadRecentSync(oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);
                        }
                    }else {
                        AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                                .recentFavouritesDao().updateFavouritesFilename(oldNewPdfNamePaths[0],oldNewPdfNamePaths[1],
                                        oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);

                        // The renamed favourite row is reloaded here unconditionally and again
                        // below when the tag is 2, so it is kept for both list types.
                        recentFavouritedEntity = AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                                .recentFavouritesDao().loadFavouriteSync(oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);


                        if(binding.tvPDFTitle.getTag() != null && (int)binding.tvPDFTitle.getTag() == 2) {
                            recentFavouritedEntity = AppDatabaseClient.getInstance(FilesDirectoryActivity.this).getAppDatabase()
                                    .recentFavouritesDao().loadFavouriteSync(oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);
                        }
                    }
                }


            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }
}
