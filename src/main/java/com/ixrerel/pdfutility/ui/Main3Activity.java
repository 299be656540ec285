/*
 * Runs the main screen. A bottom navigation swaps four fragment tabs in one container, a drawer
 * holds app-level actions, and a bottom sheet offers actions on one recent or favourite file. A
 * more-option tap from a list fragment stores that row, its position and its list type in fields.
 * Each sheet action reads those fields later, either in a click handler or in an AsyncTask that
 * changes the recent and favourites table off the main thread. Each task's onPostExecute then
 * refreshes whichever list fragment is on screen at that moment, if any.
 */
package com.ixrerel.pdfutility.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.core.text.BidiFormatter;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.ixrerel.pdfutility.OnPDFClickListener;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.dao.RecentFavouritesDao;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.databinding.ActivityMain3Binding;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.ui.fragment.AllFilesSourceFragment;
import com.ixrerel.pdfutility.ui.fragment.HomeFragment;
import com.ixrerel.pdfutility.ui.fragment.RecentFavouritesFilesFragment;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.PDFUtilityAction;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The start screen: the 22 tools (home tab), the places to open a PDF from (files tab), the recent
 * and favourite files tabs with their file-options sheet, and the drawer.
 */
public class Main3Activity extends BaseActivity implements HomeFragment.OnPDFToolsClickListener,
        OnPDFClickListener, NavigationView.OnNavigationItemSelectedListener {

    ActivityMain3Binding binding;
    /**
     * Drawer item whose title shows the current storage path; onResume refreshes it.
     */
    private MenuItem nav_storagepath;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The row the sheet was opened for, its position in its list, and the list: 1 recent, 2
     * favourites.
     */
    private RecentFavouritedEntity mRecentFavouritedEntity;
    private int mPosition;
    private int mListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main3);
        setSupportActionBar(binding.toolbar);

        // syncState puts the toolbar's drawer icon in step with the drawer's current open or
        // closed state, which matters after a restore.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
        nav_storagepath = binding.navView.getMenu().findItem(R.id.nav_storagepath);

        // onTabSelected always returns true, so the tapped tab is drawn as selected.
        binding.navigation.setOnNavigationItemSelectedListener(this::onTabSelected);

        // The file-options sheet, as in FilesDirectoryActivity: hidden (peek height 0) until a
        // row's more-option opens it; the dimmed background follows it and closes it on a tap.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.llBottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Only the collapsed state hides the overlay; while the sheet is dragged, onSlide
                // keeps it visible.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.viewBackground.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // The slide offset runs from 0 when collapsed to 1 when expanded, so the dimming
                // follows the drag: a sheet halfway open gives alpha 0.5.
                binding.viewBackground.setVisibility(View.VISIBLE);
                binding.viewBackground.setAlpha(v);
            }
        });
        binding.viewBackground.setOnClickListener(view -> collapseBottomSheet());
        // All sheet rows and the open-files button go to one handler, which branches on the view
        // id.
        binding.rlAddToFavourite.setOnClickListener(this::OnClickListener);
        binding.rlShare.setOnClickListener(this::OnClickListener);
        binding.rlRename.setOnClickListener(this::OnClickListener);
        binding.rlDelete.setOnClickListener(this::OnClickListener);
        binding.rlRemoveFromRecent.setOnClickListener(this::OnClickListener);
        binding.fabOpenFileManager.setOnClickListener(this::OnClickListener);

        // After a re-creation (e.g. the night mode switch) the fragment manager restores the tab.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.newInstance());
        }
        // The return value is ignored here; the call asks for storage permission at start when it
        // is missing.
        Utils.isStoragePermissionGranted(this);
    }

    /**
     * Bottom navigation: each tab puts its fragment in the container.
     */
    private boolean onTabSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            showFragment(HomeFragment.newInstance());
        } else if (id == R.id.navigation_files) {
            // The recent and favourites tabs pass 1 and 2, the same list-type values that
            // onMoreOptionClick receives and removeRow tests.
            showFragment(AllFilesSourceFragment.newInstance(0));
        } else if (id == R.id.navigation_recent) {
            showFragment(RecentFavouritesFilesFragment.newInstance(1));
        } else if (id == R.id.navigation_favourites) {
            showFragment(RecentFavouritesFilesFragment.newInstance(2));
        }
        return true;
    }

    /**
     * Replaces the tab's content.
     */
    private void showFragment(Fragment fragment) {
        // The sheet is closed before any tab switch, so it never stays open over a tab its stored
        // row does not belong to.
        collapseBottomSheet();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes the previous tab's fragment, so getListFragment only ever finds the tab
        // now shown.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The recent or favourites list on screen, or null when another tab is shown.
     */
    private RecentFavouritesFilesFragment getListFragment() {
        // Null on the home and files tabs. Every task callback checks for null, so switching tabs
        // while a task runs skips the list update.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof RecentFavouritesFilesFragment ? (RecentFavouritesFilesFragment) fragment : null;
    }

    private void collapseBottomSheet() {
        // Acts only on an expanded sheet, so calling it when the sheet is already closed does
        // nothing.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Home tab: opens the tool of the tapped tile (in HomeFragment's order), with
     * the analytics and interstitial hand-off of MainActivity.
     */
    @Override
    public void onPDFToolItemClick(int position) {
        Class<?> screen;
        String option;
        // Each case pairs a tile position with its screen and analytics label. Any other position
        // returns before any event is logged or screen opened.
        switch (position) {
            case 0: screen = SplitPdfActivity.class; option = AnalyticsEvents.ATTRIBUTE_SPLIT_PDF; break;
            case 1: screen = MergePdfActivity.class; option = AnalyticsEvents.ATTRIBUTE_MERGE_PDF; break;
            case 2: screen = ImageToPdfActivity.class; option = AnalyticsEvents.ATTRIBUTE_IMAGE_TO_PDF; break;
            case 3: screen = ProtectPdfActivity.class; option = AnalyticsEvents.ATTRIBUTE_LOCK_PDF; break;
            // The lock and unlock tiles share one screen; the extra added below tells them apart.
            case 4: screen = ProtectPdfActivity.class; option = AnalyticsEvents.ATTRIBUTE_UNLOCK_PDF; break;
            case 5: screen = PdfCompresseActivity.class; option = AnalyticsEvents.ATTRIBUTE_COMPRESS_PDF; break;
            case 6: screen = PDFToImageActivity.class; option = AnalyticsEvents.ATTRIBUTE_PDF_TO_IMAGE; break;
            case 7: screen = ExtractPagesActivity.class; option = AnalyticsEvents.ATTRIBUTE_EXTRACT_PAGES; break;
            case 8: screen = ExtractImagesActivity.class; option = AnalyticsEvents.ATTRIBUTE_EXTRACT_IMAGE; break;
            case 9: screen = AddImagesToPdfActivity.class; option = AnalyticsEvents.ATTRIBUTE_ADD_IMAGES_TO_PDF; break;
            case 10: screen = RotatePagesActivity.class; option = AnalyticsEvents.ATTRIBUTE_ROTATE_PAGES; break;
            case 11: screen = ReorderPagesActivity.class; option = AnalyticsEvents.ATTRIBUTE_REORDER_PAGES; break;
            case 12: screen = ExtractTextActivity.class; option = AnalyticsEvents.ATTRIBUTE_EXTRACT_TEXT; break;
            case 13: screen = PdfPageMergeActivity.class; option = AnalyticsEvents.ATTRIBUTE_PDF_PAGEMERGE; break;
            case 14: screen = DeletePagesActivity.class; option = AnalyticsEvents.ATTRIBUTE_DELETE_PAGES; break;
            case 15: screen = AddBackgroundColorActivity.class; option = AnalyticsEvents.ATTRIBUTE_APPLY_BACKGROUND; break;
            case 16: screen = EditMetadataActivity.class; option = AnalyticsEvents.ATTRIBUTE_EDIT_METADATA; break;
            case 17: screen = TextWaterMarkActivity.class; option = AnalyticsEvents.ATTRIBUTE_TEXT_WATERMARK; break;
            case 18: screen = ImageWatermarkActivity.class; option = AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK; break;
            case 19: screen = AddPageNumberActivity.class; option = AnalyticsEvents.ATTRIBUTE_ADD_PAGENUMBER; break;
            case 20: screen = RemoveBlankPageActivity.class; option = AnalyticsEvents.ATTRIBUTE_REMOVE_BLANK_PAGES; break;
            case 21: screen = AddBlankPagesActivity.class; option = AnalyticsEvents.ATTRIBUTE_ADD_BLANK_PAGES; break;
            default: return;
        }
        Bundle analyticsMenuClick = new Bundle();
        analyticsMenuClick.putString(AnalyticsEvents.PDF_UTILITY_OPTION, option);
        trackEvents(AnalyticsEvents.MENU_CLICK, analyticsMenuClick);

        Intent nextIntent = new Intent(Main3Activity.this, screen);
        if (position == 4) {
            // Unlock reuses the protect screen in unlock mode.
            nextIntent.putExtra(ProtectPdfActivity.INTENT_EXTRA_ISREQUIRETOUNLOCKPDF, true);
        }
        // The intent is handed to showInterstitial rather than started here.
        showInterstitial(PDFUtilityAction.MENUCLICK, nextIntent);
    }

    /**
     * Drawer items, as in MainActivity: share the app, contact us, and the night mode switch
     * (nav_opensource_license). The pro item is hidden (onStart).
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_share) {
            trackEvents(AnalyticsEvents.SHARE_APP, new Bundle());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            // BidiFormatter wraps the link so right-to-left locales do not reorder it inside the
            // translated message.
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.message_share_app), BidiFormatter.getInstance().unicodeWrap("https://goo.gl/q1nPWX")));
            startActivity(shareIntent);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_contactus) {
            trackEvents(AnalyticsEvents.CONTACT_US, new Bundle());
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
            // The date in the subject is formatted day/month/year in the device's default locale.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The leading blank lines leave room at the top of the mail for the user's own
            // message, above the device details.
            String deviceDetails = "\n\n\n\n\n" + " Device-info:" + "\n" + " Brand: " + Build.BRAND;
            deviceDetails = deviceDetails + "\n" + " OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
            deviceDetails = deviceDetails + "\n" + " OS API Level: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
            deviceDetails = deviceDetails + "\n" + " Device: " + Build.DEVICE;
            deviceDetails = deviceDetails + "\n" + " Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
            deviceDetails = deviceDetails + "\n" + " App Version Code: " + "77";
            deviceDetails = deviceDetails + "\n" + " App Version Name: " + "1.6.6";
            deviceDetails = deviceDetails + "\n" + " App Flavor: " + "pro";
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF Utility - Support Query : " + dateFormat.format(new Date()));
            emailIntent.putExtra(Intent.EXTRA_TEXT, deviceDetails);
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_opensource_license) {
            // Flips the stored night mode flag and applies the new mode at once; the drawer stays
            // open.
            session.saveNightModeStatus(!session.isNightModeEnabled());
            // The mode is read back from the session after saving, so the applied mode always
            // matches the stored flag.
            AppCompatDelegate.setDefaultNightMode(session.isNightModeEnabled() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            // Any other drawer item, the storage path item included, only closes the drawer.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_toolbarmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_output_directory) {
            // Opens only when storage permission is granted; the check asks for it otherwise.
            if (Utils.isStoragePermissionGranted(Main3Activity.this)) {
                trackEvents(AnalyticsEvents.OUTPUT_DIRECTORY, new Bundle());
                startActivity(new Intent(Main3Activity.this, OutputDirectoryActivity.class));
            }
            // The tap is consumed even when permission is missing and nothing opens.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back undoes one layer at a time: first the drawer, then the sheet, and only then the
        // default behaviour that leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done on every start, so the item stays hidden whenever the screen comes back.
        binding.navView.getMenu().findItem(R.id.nav_buy_pro_version).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A path chosen in the output directory screen shows when the user comes back.
        nav_storagepath.setTitle(session.getStoragePath());
    }

    @Override
    public void onPDFClick(String pdfFilePath, String fileName, long fileSize) {
        Intent intent = new Intent(this, Main2Activity.class);
        intent.putExtra(Main2Activity.EXTRA_FILE_PATH, pdfFilePath);
        startActivity(intent);
    }

    /**
     * Only AllFilesFragment reports a PDFSelected, and it lives in FilesDirectoryActivity, not on
     * this screen's tabs.
     */
    @Override
    public void onMoreOptionClick(PDFSelected pdfSelected) {
    }

    /**
     * A row's more-option of the recent (1) or favourites (2) list: opens the sheet for that file.
     */
    @Override
    public void onMoreOptionClick(RecentFavouritedEntity entity, int position, int listType) {
        // Stored before the sheet opens, because every sheet action runs later and reads these
        // fields; a second more-option tap overwrites them.
        mRecentFavouritedEntity = entity;
        mPosition = position;
        mListType = listType;
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // An isFavourite of 1 marks a favourite. The row's icon and label switch so that the same
        // sheet action adds or removes.
        if (entity.getIsFavourite() == 1) {
            binding.ivAddToFavourite.setImageResource(R.drawable.ic_favorited);
            binding.tvAddToFavourite.setText(getResources().getString(R.string.title_removefromfavourite));
        } else {
            binding.ivAddToFavourite.setImageResource(R.drawable.ic_favorite);
            binding.tvAddToFavourite.setText(getResources().getString(R.string.title_addtofavourite));
        }
        // Only a recent row can leave the recent list.
        binding.rlRemoveFromRecent.setVisibility(listType == 1 ? View.VISIBLE : View.GONE);
        binding.tvPDFTitle.setText(entity.getFileName());
        // The inserted date is in milliseconds and is divided by 1000 into seconds for
        // getFormattedDate, so 90,000 ms becomes 90. Six spaces separate the date from the size.
        binding.tvPDFInfo.setText(Utils.getFormattedDate(entity.getInsertedDate().getTime() / 1000L) + "      " + Utils.formatFileSize(entity.getFilesize()));
    }

    @Override
    public void onClearRecentClick() {
        new ClearRecentFileListTask().execute();
    }

    /**
     * The sheet's actions, and the button that opens the files tab. The sheet closes first.
     */
    public void OnClickListener(View view) {
        // Closing the sheet does not clear the stored row, so the actions below still target it.
        collapseBottomSheet();
        if (view.getId() == R.id.rlAddToFavourite) {
            new SaveToFavouriteTask().execute();
        } else if (view.getId() == R.id.rlShare) {
            File file = new File(mRecentFavouritedEntity.getFilePath());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
            // The read grant lets the receiving app open the content URI, which the FileProvider
            // authority built from the package name serves in place of a raw file path.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        } else if (view.getId() == R.id.rlRename) {
            renameFile();
        } else if (view.getId() == R.id.rlDelete) {
            deleteFile();
        } else if (view.getId() == R.id.rlRemoveFromRecent) {
            new RemoveFromRecentTask().execute();
        } else if (view.getId() == R.id.fabOpenFileManager) {
            // Selecting the tab in code goes through onTabSelected, which swaps in the files
            // fragment.
            binding.navigation.setSelectedItemId(R.id.navigation_files);
        }
    }

    private RecentFavouritesDao getDao() {
        return AppDatabaseClient.getInstance(getApplicationContext()).getAppDatabase().recentFavouritesDao();
    }

    /**
     * Takes the sheet's row out of its list: reloadPDFList removes rows of the favourites list
     * only, so the recent list is read again from the database.
     */
    private void removeRow() {
        RecentFavouritesFilesFragment fragment = getListFragment();
        // Null when the user has moved to the home or files tab before the task finished; the
        // database change still stands.
        if (fragment == null) {
            return;
        }
        if (mListType == 2) {
            fragment.reloadPDFList(mPosition, mRecentFavouritedEntity, true);
        } else {
            fragment.onResume();
        }
    }

    /**
     * Asks for a new name (the extension stays) and renames the file and its rows, as
     * FilesDirectoryActivity does.
     */
    private void renameFile() {
        final EditText etFileorFolderName = new EditText(this);
        etFileorFolderName.setMaxLines(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These margins are given in pixels, not dp.
        layoutParams.setMarginStart(20);
        layoutParams.setMarginEnd(20);
        etFileorFolderName.setLayoutParams(layoutParams);
        final File file = new File(mRecentFavouritedEntity.getFilePath());
        // The name is split on dots and the last piece is taken as the extension: report.v2.pdf
        // gives report, v2 and pdf, so the field shows report.v2 and the extension pdf is added
        // back on save.
        final String[] fileNameSplits = file.getName().split("\\.");
        final int fileextensionindex = fileNameSplits.length - 1;
        etFileorFolderName.setText(file.getName().replace("." + fileNameSplits[fileextensionindex], ""));

        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.rename_file)).setView(etFileorFolderName)
                .setPositiveButton(getResources().getString(R.string.save), (dialog, whichButton) -> {
                    if (!etFileorFolderName.getText().toString().equals("")) {
                        dialog.dismiss();
                        String filename = etFileorFolderName.getText().toString() + "." + fileNameSplits[fileextensionindex];
                        File renamedFile = new File(file.getParent(), filename);
                        // The check comes before renameTo, so an existing file is never replaced.
                        // If renameTo returns false nothing more happens.
                        if (renamedFile.exists()) {
                            Snackbar.make(binding.llBottomSheet, "A file with this name already exists.", Snackbar.LENGTH_LONG).show();
                        } else if (file.renameTo(renamedFile)) {
                            // file still holds the old name and path after renameTo because File
                            // objects are immutable, so it supplies the old pair and renamedFile
                            // the new one.
                            new UpdateRecentFavouriteTask().execute(file.getName(), file.getAbsolutePath(), renamedFile.getName(), renamedFile.getAbsolutePath());
                        }
                    } else {
                        Snackbar.make(binding.llBottomSheet, "Please add a filename to rename.", Snackbar.LENGTH_LONG).show();
                    }
                }).setNegativeButton(getResources().getString(R.string.dialog_button_cancel), null).create().show();
    }

    /**
     * Deletes the file after a confirmation, then its rows.
     */
    private void deleteFile() {
        String message = String.format(getResources().getString(R.string.dialog_delete_confirmation_message),
                BidiFormatter.getInstance().unicodeWrap(mRecentFavouritedEntity.getFileName()));
        final File file = new File(mRecentFavouritedEntity.getFilePath());
        new MaterialDialog.Builder(this).content(message)
                .negativeText(R.string.dialog_button_cancel)
                .positiveText(R.string.dialog_button_yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The rows are removed only after the file itself was deleted.
                        if (file.delete()) {
                            new DeleteRecentFavouriteTask().execute();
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
     * Clears the recent list and keeps the favourites (FilesDirectoryActivity's two steps).
     */
    private class ClearRecentFileListTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            getDao().deleteAllRecent(1, 0);
            getDao().updateRecentAndKeepFavourite(0, 1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            RecentFavouritesFilesFragment fragment = getListFragment();
            if (fragment != null) {
                fragment.clearRecentFiles();
            }
            // The toast shows even when no list fragment is on screen.
            Toast.makeText(Main3Activity.this, getResources().getString(R.string.message_recent_cleared), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the favourite flag of the sheet's file (a favourite-only row if it has none) and puts
     * the row back in its list, or takes it out of the favourites list.
     */
    private class SaveToFavouriteTask extends AsyncTask<String, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes such writes visible
         * to onPostExecute.
         */
        private RecentFavouritedEntity recentFavouritedEntity;

        @Override
        protected Void doInBackground(String... strings) {
            // The row is looked up again by name and path rather than trusting the sheet's copy,
            // whose favourite flag can be older than the database.
            recentFavouritedEntity = getDao().loadRecentFavouriteSync(mRecentFavouritedEntity.getFileName(), mRecentFavouritedEntity.getFilePath());
            if (recentFavouritedEntity == null) {
                // No row yet: a new favourite-only row is inserted (recent 0, favourite 1) with
                // the current time as its date.
                recentFavouritedEntity = new RecentFavouritedEntity();
                recentFavouritedEntity.setFilesize(mRecentFavouritedEntity.getFilesize());
                recentFavouritedEntity.setFileName(mRecentFavouritedEntity.getFileName());
                recentFavouritedEntity.setFilePath(mRecentFavouritedEntity.getFilePath());
                recentFavouritedEntity.setIsRecent(0);
                recentFavouritedEntity.setIsFavourite(1);
                recentFavouritedEntity.setInsertedDate(Calendar.getInstance().getTime());
                getDao().insert(recentFavouritedEntity);
            } else {
                getDao().updateFavourites(recentFavouritedEntity.getFileName(), recentFavouritedEntity.getFilePath(),
                        recentFavouritedEntity.getIsFavourite() == 1 ? 0 : 1);
                // The in-memory flag is set the same way as the database one, so the toast and the
                // reload below see the new state. For example, a flag of 1 is stored as 0, the
                // toast says removed, and reloadPDFList gets true.
                recentFavouritedEntity.setIsFavourite(recentFavouritedEntity.getIsFavourite() == 1 ? 0 : 1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Toast.makeText(Main3Activity.this, recentFavouritedEntity.getIsFavourite() == 1 ? getResources().getString(R.string.added_to_favourite)
                    : getResources().getString(R.string.removed_from_favourite), Toast.LENGTH_SHORT).show();
            RecentFavouritesFilesFragment fragment = getListFragment();
            if (fragment != null) {
                // The last argument asks for removal only when the file is no longer a favourite;
                // per removeRow, only the favourites list actually drops the row.
                fragment.reloadPDFList(mPosition, recentFavouritedEntity, recentFavouritedEntity.getIsFavourite() == 0);
            }
        }
    }

    /**
     * Renames the rows of a renamed file (old name, old path, new name, new path) in the list
     * each belongs to, and puts the renamed row back in the list on screen.
     */
    private class UpdateRecentFavouriteTask extends AsyncTask<String, Void, Void> {

        private RecentFavouritedEntity recentFavouritedEntity;

        @Override
        protected Void doInBackground(String... oldNewPdfNamePaths) {
            // Loads every row for the old name and path; each row is then updated through the
            // recent or the favourites call, depending on its recent flag.
            List<RecentFavouritedEntity> recentFavouritedEntityList = getDao().loadRecentFavourite(oldNewPdfNamePaths[0], oldNewPdfNamePaths[1]);
            for (RecentFavouritedEntity entity : recentFavouritedEntityList) {
                if (entity.getIsRecent() == 1) {
                    getDao().updateRecentFilename(oldNewPdfNamePaths[0], oldNewPdfNamePaths[1], oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);
                } else {
                    getDao().updateFavouritesFilename(oldNewPdfNamePaths[0], oldNewPdfNamePaths[1], oldNewPdfNamePaths[2], oldNewPdfNamePaths[3], 1);
                }
            }
            // Reloaded under the new name and path; this is null when no row existed, and then
            // onPostExecute changes nothing.
            recentFavouritedEntity = getDao().loadRecentFavouriteSync(oldNewPdfNamePaths[2], oldNewPdfNamePaths[3]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            RecentFavouritesFilesFragment fragment = getListFragment();
            if (fragment != null && recentFavouritedEntity != null) {
                // The sheet's stored row is swapped for the renamed one, so later actions use the
                // new path.
                mRecentFavouritedEntity = recentFavouritedEntity;
                fragment.reloadPDFList(mPosition, recentFavouritedEntity, false);
            }
        }
    }

    /**
     * Deletes the rows of a deleted file.
     */
    private class DeleteRecentFavouriteTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // Rows are matched by the file's path.
            getDao().deleteRecentFavourites(mRecentFavouritedEntity.getFilePath());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            removeRow();
        }
    }

    /**
     * Takes the sheet's file off the recent list: a favourite keeps its row, as when the whole
     * list is cleared.
     */
    private class RemoveFromRecentTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            if (mRecentFavouritedEntity.getIsFavourite() == 1) {
                getDao().updateRecent(mRecentFavouritedEntity.getFileName(), mRecentFavouritedEntity.getFilePath(), 0);
            } else {
                // A row that is not a favourite is deleted by its id, not by path.
                getDao().deleteRecentFavourites(mRecentFavouritedEntity.getId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs after the database change, so a recent list read again by removeRow no longer
            // contains the row.
            removeRow();
        }
    }
}
