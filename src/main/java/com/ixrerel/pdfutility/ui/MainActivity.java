/*
 * Shows the home screen: a grid of seventeen PDF tools plus a navigation drawer, and resolves the
 * output folder the tools write to. onCreate applies the saved night mode, inflates the data-bound
 * layout, fills menulist in a fixed order and wires the grid and drawer listeners. onItemClick
 * relies on that order, since it maps each grid position to one tool screen, records an analytics
 * event and passes the intent to showInterstitial. Drawer taps share the app, email support,
 * toggle night mode or open the store listing. The session object holds the night-mode flag and
 * the storage path. The path is resolved directly below API 23, or in onRequestPermissionsResult
 * once storage access is granted, and onResume shows it as a drawer item's title.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.BidiFormatter;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.adapter.GridMenuAdapter;
import com.ixrerel.pdfutility.databinding.ActivityMainBinding;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.PDFUtilityAction;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * MainActivity used to display PDF Utility options and provide navigationMenu options
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Data-binding object for activity_main; it stays null until onCreate calls setContentView, so
     * any method that reaches views through it, such as hideMenuItem from onStart, depends on
     * onCreate having run first.
     */
    ActivityMainBinding binding;
    private final static int REQUEST_CODE = 1;
    // Matches a path separator /
    public static final Pattern DIR_SEPARATOR = Pattern.compile("/");
    /**
     * Grid entries in display order. The index of each entry is the position that onItemClick
     * switches on, so adding, removing or reordering an entry means changing both onCreate
     * branches and the switch together.
     */
    ArrayList<PDFUtilityMenu> menulist = new ArrayList<MainActivity.PDFUtilityMenu>();
    /**
     * Drawer item whose title shows the current storage path; looked up in onCreate, retitled once
     * the path is resolved, and retitled again on every onResume.
     */
    private MenuItem nav_storagepath;
    /**
     * Night mode last applied through AppCompatDelegate, kept in step with the session flag: it is
     * set in onCreate and flipped by the drawer toggle branch of onNavigationItemSelected.
     */
    private int mDayNightMode = AppCompatDelegate.MODE_NIGHT_NO;

    /**
     * method used to check file is accessible or not
     *
     * @param f : File
     * @return instanceof boolean is/not accessible
     */
    public static boolean canListFiles(File f) {
        // A null argument throws NullPointerException inside the try and so also ends in false, as
        // does a SecurityException thrown by canRead.
        try {
            // Both checks must pass: a readable plain file returns false, and so does a directory
            // that cannot be read.
            return f.canRead() && f.isDirectory();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * method used to hide menu item
     */
    private void hideMenuItem() {

        // Hides the buy-pro entry of the drawer. It runs from onStart, so the item is hidden again
        // each time the activity becomes visible.
        binding.navView.getMenu().findItem(R.id.nav_buy_pro_version).setVisible(false);
    }

    /**
     * {@inheritDoc} close the drawerwhile user click back button
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it; the superclass handles Back, which
        // normally leaves the activity, only when the drawer is already shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved night-mode flag is applied before setContentView, so the layout is inflated
        // under the chosen day or night mode, and mDayNightMode records which mode was set so the
        // drawer toggle can flip it later.
        if (session.isNightModeEnabled()) {
            mDayNightMode = AppCompatDelegate.MODE_NIGHT_YES;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            mDayNightMode = AppCompatDelegate.MODE_NIGHT_NO;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Inflates activity_main and binds it; the layout's handler variable receives this
        // activity, so layout expressions can refer to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setHandler(this);
        // The toolbar inside the included main container becomes the action bar. The Up arrow
        // stays off, which leaves the toolbar's navigation icon to the drawer toggle created
        // below.
        setSupportActionBar(binding.maincontainer.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        /*
         * Show Banner ads while user open the app
         * */
        showBannerAd();
        /*
         * Load menu items (icon and caption) based on API version
         * */
        if (currentapiVersion < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop colors come from the older Resources.getColor(int); from Lollipop on,
            // ResourcesCompat.getColor with a null theme is used. Each entry stores the resolved
            // color value, not the color resource ID, together with the caption string ID and icon
            // drawable ID.
            menulist.add(new PDFUtilityMenu(R.string.menu_split, getResources().getColor(R.color.color_splitpdf_bg), R.drawable.ic_call_split_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_merge, getResources().getColor(R.color.color_mergepdf_bg), R.drawable.ic_call_merge_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_images_to_pdf, getResources().getColor(R.color.color_imagestopdf_bg), R.drawable.ic_photo_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_password_protected, getResources().getColor(R.color.color_passwordprotected_bg), R.drawable.ic_lock_outline_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_unlock_pdf, getResources().getColor(R.color.color_unlockpasswordpdf_bg), R.drawable.ic_lock_open_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_extract_pages, getResources().getColor(R.color.color_extractpages_bg), R.drawable.ic_extract_pages_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_extract_images, getResources().getColor(R.color.color_extractimage_bg), R.drawable.ic_collections_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_rotate_pages, getResources().getColor(R.color.color_rotatepage_bg), R.drawable.ic_rotate_left_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_reorder_pages, getResources().getColor(R.color.color_reorderpage_bg), R.drawable.ic_reorder_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_delete_pages, getResources().getColor(R.color.color_deletepage_bg), R.drawable.ic_highlight_off_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_backgroundcolor, getResources().getColor(R.color.color_backgroundcolor_bg), R.drawable.ic_backgroundpaint_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_edit_metadata, getResources().getColor(R.color.color_editmetadata_bg), R.drawable.ic_metainfo_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_text_watermark, getResources().getColor(R.color.color_addtextwatermark_bg), R.drawable.ic_textwatermark_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_image_watermark, getResources().getColor(R.color.color_addimagewatermark_bg), R.drawable.ic_imagewatermark_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_pagenumber, getResources().getColor(R.color.color_addpagenumber_bg), R.drawable.ic_pagenumber_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_remove_blank_pages, getResources().getColor(R.color.color_deleteemptypage_bg), R.drawable.ic_filter_none_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_blank_pages, getResources().getColor(R.color.color_addblankpage_bg), R.drawable.ic_addblankpage_white_48));
        } else {
            // The same seventeen entries as the pre-Lollipop branch, in the same order; the two
            // lists must stay identical in order because onItemClick maps positions 0 to 16 onto
            // them.
            menulist.add(new PDFUtilityMenu(R.string.menu_split, ResourcesCompat.getColor(getResources(), R.color.color_splitpdf_bg, null), R.drawable.ic_call_split_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_merge, ResourcesCompat.getColor(getResources(), R.color.color_mergepdf_bg, null), R.drawable.ic_call_merge_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_images_to_pdf, ResourcesCompat.getColor(getResources(), R.color.color_imagestopdf_bg, null), R.drawable.ic_photo_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_password_protected, ResourcesCompat.getColor(getResources(), R.color.color_passwordprotected_bg, null), R.drawable.ic_lock_outline_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_unlock_pdf, ResourcesCompat.getColor(getResources(), R.color.color_unlockpasswordpdf_bg, null), R.drawable.ic_lock_open_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_extract_pages, ResourcesCompat.getColor(getResources(), R.color.color_extractpages_bg, null), R.drawable.ic_extract_pages_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_extract_images, ResourcesCompat.getColor(getResources(), R.color.color_extractimage_bg, null), R.drawable.ic_collections_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_rotate_pages, ResourcesCompat.getColor(getResources(), R.color.color_rotatepage_bg, null), R.drawable.ic_rotate_left_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_reorder_pages, ResourcesCompat.getColor(getResources(), R.color.color_reorderpage_bg, null), R.drawable.ic_reorder_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_delete_pages, ResourcesCompat.getColor(getResources(), R.color.color_deletepage_bg, null), R.drawable.ic_highlight_off_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_backgroundcolor, ResourcesCompat.getColor(getResources(), R.color.color_backgroundcolor_bg, null), R.drawable.ic_backgroundpaint_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_edit_metadata, ResourcesCompat.getColor(getResources(), R.color.color_editmetadata_bg, null), R.drawable.ic_metainfo_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_text_watermark, ResourcesCompat.getColor(getResources(), R.color.color_addtextwatermark_bg, null), R.drawable.ic_textwatermark_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_image_watermark, ResourcesCompat.getColor(getResources(), R.color.color_addimagewatermark_bg, null), R.drawable.ic_imagewatermark_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_pagenumber, ResourcesCompat.getColor(getResources(), R.color.color_addpagenumber_bg, null), R.drawable.ic_pagenumber_white_48));
            menulist.add(new PDFUtilityMenu(R.string.menu_remove_blank_pages, ResourcesCompat.getColor(getResources(), R.color.color_deleteemptypage_bg, null), R.drawable.ic_filter_none_white_48dp));
            menulist.add(new PDFUtilityMenu(R.string.menu_add_blank_pages, ResourcesCompat.getColor(getResources(), R.color.color_addblankpage_bg, null), R.drawable.ic_addblankpage_white_48));
        }
        // GridMenuAdapter renders menulist, and taps come back to onItemClick with the tapped
        // entry's index as position.
        binding.maincontainer.gvMenu.setAdapter(new GridMenuAdapter(this, menulist));
        binding.maincontainer.gvMenu.setOnItemClickListener(this);
        /*
         * Show navigation menu option(left side)
         * */
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.maincontainer.toolbarview.toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                binding.navView.getMenu().getItem(0).getSubMenu();
            }
        };
        // Registering the toggle as a drawer listener keeps the toolbar icon in step with the
        // drawer as it opens and closes, and syncState makes the icon match the drawer's current
        // state right after creation.
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);
        // Cached so that later code, including onResume, can show the storage path as this item's
        // title.
        nav_storagepath = navigationView.getMenu().findItem(R.id.nav_storagepath);
        // From Marshmallow on, storage access is a runtime permission. The check goes through
        // Utils, and the path setup that the else branch does for older versions is done instead
        // in onRequestPermissionsResult once the storage request code comes back granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //marshmallow
            Utils.isStoragePermissionGranted(this);
        } else {
            //do read/write
            if (session.getStoragePath() != null && !session.getStoragePath().equals("")) {
                // A non-empty saved path wins and is only displayed; nothing is created or saved
                // in this case.
                nav_storagepath.setTitle(session.getStoragePath());
            } else {
                // Without a saved path, the default is a folder named by the folder_name string
                // directly under the external storage root.
                File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                // The folder is created only when missing, but both branches then save its
                // absolute path to the session and show it as the drawer item's title, so the next
                // launch takes the saved-path branch above.
                if (!file.exists()) {
                    file.mkdirs();
                    session.saveStoragePath(file.getAbsolutePath());
                    nav_storagepath.setTitle(session.getStoragePath());
                } else {
                    session.saveStoragePath(file.getAbsolutePath());
                    nav_storagepath.setTitle(session.getStoragePath());
                }

            }


        }

    }

    /**
     * {@inheritDoc}
     *
     * @param menu : Menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main_toolbarmenu, menu);
        // Returning true makes the inflated toolbar menu visible.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs at error level under the Main tag after superclass cleanup; nothing else is
        // released here.
        Log.e("Main", "onDestroy ");
    }

    /**
     * Grid item click listener
     * </P>
     * <ul>Redirecting to below activities based on the PDF option clicked
     * <ol> {@link SplitPdfActivity #0}</ol>
     * <ol> {@link MergePdfActivity #1}</ol>
     * <ol> {@link ImageToPdfActivity #2}</ol>
     * <ol> {@link ProtectPdfActivity #3}</ol>
     * <ol> {@link ProtectPdfActivity #4} - UnLock pdf</ol>
     * <ol> {@link ExtractPagesActivity #5}</ol>
     * <ol> {@link ExtractImagesActivity #6}</ol>
     * <ol> {@link RotatePagesActivity #7}</ol>
     * <ol> {@link ReorderPagesActivity #8}</ol>
     * <ol> {@link DeletePagesActivity #9}</ol>
     * <ol> {@link AddBackgroundColorActivity #10}</ol>
     * <ol> {@link EditMetadataActivity #11}</ol>
     * <ol> {@link TextWaterMarkActivity #12}</ol>
     * <ol> {@link ImageWatermarkActivity #13}</ol>
     * <ol> {@link AddPageNumberActivity #14}</ol>
     * <ol> {@link RemoveBlankPageActivity #15}</ol>
     * <ol> {@link AddBlankPagesActivity #16}</ol>
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only position 0 stores its intent in this variable; the other cases build their own
        // local intents.
        Intent nextIntent = null;

        // Position is the index into menulist as built in onCreate, so each case number must match
        // the order of the menulist.add calls; positions outside 0 to 16 reach default and do
        // nothing. Every case follows the same steps: build a Bundle naming the tool under
        // PDF_UTILITY_OPTION, record it with trackEvents as MENU_CLICK, then hand the target
        // intent to showInterstitial with the MENUCLICK action instead of calling startActivity
        // directly.
        switch (position) {
            case 0:
                Log.i("Split", " Split");
                Bundle analyticsSplitPdf = new Bundle();
                analyticsSplitPdf.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_SPLIT_PDF);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsSplitPdf);
                nextIntent = new Intent(MainActivity.this, SplitPdfActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, nextIntent);
                break;
            case 1:
                Log.i("Merge pdf", " Merge pdf");

                Bundle analyticsMergePdf = new Bundle();
                analyticsMergePdf.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_MERGE_PDF);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsMergePdf);

                Intent intentMerge = new Intent(MainActivity.this, MergePdfActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentMerge);
                break;
            case 2:
                Log.i("Images to pdf", " Images to pdf");

                Bundle analyticsImagesToPdf = new Bundle();
                analyticsImagesToPdf.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_IMAGE_TO_PDF);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsImagesToPdf);

                Intent intentImagesToPdf = new Intent(MainActivity.this, ImageToPdfActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentImagesToPdf);
                break;
            case 3:
                Log.i("Lock pdf", " Lock pdf");

                Bundle analyticsLockPdf = new Bundle();
                analyticsLockPdf.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_LOCK_PDF);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsLockPdf);

                Intent intentLockPdf = new Intent(MainActivity.this, ProtectPdfActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentLockPdf);
                break;
            // Position 4 opens the same activity as position 3; the two intents differ only by the
            // INTENT_EXTRA_ISREQUIRETOUNLOCKPDF extra, set to true here.
            case 4:
                Log.i("Unlock pdf", " Unlock pdf");

                Bundle analyticsUnlockPdf = new Bundle();
                analyticsUnlockPdf.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_UNLOCK_PDF);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsUnlockPdf);

                Intent intentUnlock = new Intent(MainActivity.this, ProtectPdfActivity.class);
                intentUnlock.putExtra(ProtectPdfActivity.INTENT_EXTRA_ISREQUIRETOUNLOCKPDF, true);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentUnlock);
                break;

            case 5:
                Log.i("Extract Pages", " Extract Pages");

                Bundle analyticsExtractPages = new Bundle();
                analyticsExtractPages.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_EXTRACT_PAGES);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsExtractPages);

                Intent intentExtractPages = new Intent(MainActivity.this, ExtractPagesActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentExtractPages);
                break;
            case 6:
                Log.i("Extract Images", " Extract Images");

                Bundle analyticsExtractImages = new Bundle();
                analyticsExtractImages.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_EXTRACT_IMAGE);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsExtractImages);

                Intent intentExtractImages = new Intent(MainActivity.this, ExtractImagesActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentExtractImages);
                break;
            // From position 7 on the cases skip the Log.i call but otherwise keep the same
            // analytics-then-interstitial sequence.
            case 7:

                Bundle analyticsRotatePages = new Bundle();
                analyticsRotatePages.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_ROTATE_PAGES);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsRotatePages);

                Intent intentRotatePages = new Intent(MainActivity.this, RotatePagesActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentRotatePages);
                break;
            case 8:
                Bundle analyticsReorderPages = new Bundle();
                analyticsReorderPages.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_REORDER_PAGES);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsReorderPages);

                Intent intentReorderPages = new Intent(MainActivity.this, ReorderPagesActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentReorderPages);
                break;
            case 9:
                Bundle analyticsDeletePages = new Bundle();
                analyticsDeletePages.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_DELETE_PAGES);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsDeletePages);

                Intent intentDeletePages = new Intent(MainActivity.this, DeletePagesActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentDeletePages);
                break;

            case 10:

                Bundle analyticsApplyBackground = new Bundle();
                analyticsApplyBackground.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_APPLY_BACKGROUND);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsApplyBackground);

                Intent intentApplyBackground = new Intent(MainActivity.this, AddBackgroundColorActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentApplyBackground);

                break;
            case 11:

                Bundle analyticsEditMetadata = new Bundle();
                analyticsEditMetadata.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_EDIT_METADATA);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsEditMetadata);

                Intent intentEditMetadata = new Intent(MainActivity.this, EditMetadataActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentEditMetadata);
                break;
            case 12:
                Bundle analyticsTextWatermark = new Bundle();
                analyticsTextWatermark.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_TEXT_WATERMARK);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsTextWatermark);

                Intent intentTextWatermark = new Intent(MainActivity.this, TextWaterMarkActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentTextWatermark);

                break;
            case 13:


                Bundle analyticsImageWatermark = new Bundle();
                analyticsImageWatermark.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_IMAGE_WATERMARK);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsImageWatermark);

                Intent intentImagesWatermark = new Intent(MainActivity.this, ImageWatermarkActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentImagesWatermark);
                break;
            case 14:

                Bundle analyticsAddPagenumber = new Bundle();
                analyticsAddPagenumber.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_ADD_PAGENUMBER);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsAddPagenumber);

                Intent intentaddPageNumberActivity = new Intent(MainActivity.this, AddPageNumberActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentaddPageNumberActivity);
                break;
            case 15:
                Bundle analyticsRemoveBlank = new Bundle();
                analyticsRemoveBlank.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_REMOVE_BLANK_PAGES);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsRemoveBlank);

                Intent intentRemoveBlank = new Intent(MainActivity.this, RemoveBlankPageActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentRemoveBlank);

                break;
            case 16:
                Bundle analyticsAddBlankPages = new Bundle();
                analyticsAddBlankPages.putString(AnalyticsEvents.PDF_UTILITY_OPTION, AnalyticsEvents.ATTRIBUTE_ADD_BLANK_PAGES);
                trackEvents(AnalyticsEvents.MENU_CLICK, analyticsAddBlankPages);

                Intent intentAddBlankPages = new Intent(MainActivity.this, AddBlankPagesActivity.class);
                showInterstitial(PDFUtilityAction.MENUCLICK, intentAddBlankPages);
                break;

            // Any position with no matching entry is ignored, with no analytics and no navigation.
            default:
                break;
        }

    }

    /***
     * Handle navigation view item clicks here.
     * */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Branches that open another app close the drawer afterwards; the night-mode and buy-pro
        // branches leave it open, and unrecognized items only close it.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (id == R.id.nav_share) {
            Bundle analyticsShare = new Bundle();
            trackEvents(AnalyticsEvents.SHARE_APP, analyticsShare);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            // The link is wrapped by BidiFormatter.unicodeWrap before it is formatted into the
            // message_share_app string, so it keeps its left-to-right order inside right-to-left
            // text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.message_share_app), BidiFormatter.getInstance().unicodeWrap("https://goo.gl/q1nPWX")));
            startActivity(shareIntent);
            drawer.closeDrawer(GravityCompat.START);

        } else if (id == R.id.nav_contactus) {
            Bundle analyticscontactUs = new Bundle();
            trackEvents(AnalyticsEvents.CONTACT_US, analyticscontactUs);
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the recipient is
            // carried in the URI rather than in an extra.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@mail.example", null));
            // The subject line gets the current date in day/month/four-digit-year form.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The body starts with five blank lines, so the device details sit below where the
            // user types. It then lists the brand, the kernel version from the os.version property
            // with the build's incremental number, the Android release with its SDK level, the
            // device, the model with its product name, and fixed app version code, version name
            // and flavor values.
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
            // Wrapped in a chooser titled Send email... so the user picks which mail app sends the
            // query.
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            drawer.closeDrawer(GravityCompat.START);

        } else if (id == R.id.nav_opensource_license) {
            // This item toggles night mode: it inverts the saved flag, stores the new value,
            // records the matching mode in mDayNightMode and applies it through
            // setDefaultNightMode. onCreate reads the same flag on the next creation.
            if (!session.isNightModeEnabled()) {
                session.saveNightModeStatus(true);
                mDayNightMode = AppCompatDelegate.MODE_NIGHT_YES;
            } else {
                session.saveNightModeStatus(false);
                mDayNightMode = AppCompatDelegate.MODE_NIGHT_NO;
            }
            AppCompatDelegate.setDefaultNightMode(mDayNightMode);
        } else if (id == R.id.nav_buy_pro_version) {
            // The BUY_PRO event with BUY_PRO_SUCCESS is recorded when the item is tapped, before
            // either store launch is tried.
            Bundle analyticsBuyPro = new Bundle();
            analyticsBuyPro.putString(AnalyticsEvents.BUY_PRO_STATUS, AnalyticsEvents.BUY_PRO_SUCCESS);
            trackEvents(AnalyticsEvents.BUY_PRO, analyticsBuyPro);
            // The market scheme opens the store app directly; if no activity handles it, the
            // ActivityNotFoundException leads to the web listing, which a browser can open.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixrerel.pdfutility")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixrerel.pdfutility")));
            }
        } else {
            drawer.closeDrawer(GravityCompat.START);
        }
        // Returning true marks the tapped item as selected in the drawer, whichever branch ran.
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @param item : MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The output-directory screen opens only when Utils reports storage permission as granted,
        // and the analytics event is recorded only then. True is returned either way, so the
        // superclass never handles this item.
        if (id == R.id.menu_output_directory) {
            if (Utils.isStoragePermissionGranted(MainActivity.this)) {
                Bundle analyticsOutputDirectory = new Bundle();
                trackEvents(AnalyticsEvents.OUTPUT_DIRECTORY, analyticsOutputDirectory);
                Intent nextIntent = new Intent(MainActivity.this, OutputDirectoryActivity.class);
                startActivity(nextIntent);
            }
            return true;
        }
        // Every other toolbar item, including the drawer toggle's home button, goes to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * {@inheritDoc}
     *
     * @param requestCode  : requestCode
     * @param permissions  : permissions
     * @param grantResults : grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass gets the result first; only the storage request code from Utils is
        // handled here, and other codes are left to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION: {
                // Only the first result is checked. An empty array, which Android returns when the
                // request is interrupted, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //resume tasks needing this permission
                    if (session.getStoragePath() != null && !session.getStoragePath().equals("")) {
                        // A saved non-empty path is only shown.
                        nav_storagepath.setTitle(session.getStoragePath());
                    } else {
                        // Otherwise this runs the same default-folder setup as the pre-Marshmallow
                        // branch of onCreate; the two copies need to change together.
                        File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                        if (!file.exists()) {
                            file.mkdirs();
                            session.saveStoragePath(file.getAbsolutePath());
                            nav_storagepath.setTitle(session.getStoragePath());
                        } else {
                            session.saveStoragePath(file.getAbsolutePath());
                            nav_storagepath.setTitle(session.getStoragePath());
                        }

                    }
                } else {
                    Log.e("Permission denied", "Denied");
                    // Permission was denied or request was cancelled
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Reached when the system will not show a rationale, which is the case
                        // after the user chose not to be asked again, and also before any request
                        // was made. The OK button opens this app's details page in system
                        // Settings, because the permission can then only be granted there.
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    } else if (permissions != null && permissions.length > 0 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) ||
                            (permissions != null && permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1]))) {
                        // Otherwise, when WRITE_EXTERNAL_STORAGE is the first or second requested
                        // permission, a dialog that Back and outside taps cannot dismiss explains
                        // the need and asks again through Utils on OK. Since && binds tighter than
                        // ||, the condition reads as (first entry matches) or (second entry
                        // matches), each guarded against a null or short array; for example
                        // {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE} matches through the
                        // second test.
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Utils.isStoragePermissionGranted(mContext);
                                    }
                                })
                                .show();
                    }
                    // The denial is tracked in every denied case, including the one where neither
                    // dialog condition holds and no dialog appears.
                    Bundle analyticspermissionDenied = new Bundle();
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, analyticspermissionDenied);
                }
            }
            break;
        }
    }

    /**
     * {@inheritDoc} set storage path
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the drawer title each time the activity resumes, so a path saved while this
        // activity was in the background appears on return.
        nav_storagepath.setTitle(session.getStoragePath());
    }

    /***{@inheritDoc}*/
    @Override
    protected void onStart() {
        super.onStart();
        // Re-applied on each start, so the buy-pro item stays hidden whenever the screen becomes
        // visible.
        hideMenuItem();
    }


    /**
     * Grid menu item string ,color values
     */
    public static class PDFUtilityMenu {
        /**
         * Plain holder for one grid entry; the three values are set once in the constructor and
         * are only read through the getters. This one is the caption's string resource ID.
         */
        int stringresource;
        /**
         * Holds a resolved color value, as returned by getColor in onCreate, not a color resource
         * ID, so readers must use it as is rather than resolve it again.
         */
        int colorresource;
        /**
         * Drawable resource ID of the entry's icon.
         */
        int drawableresource;

        /***
         * Constructor to set menu item values
         *
         * @param stringresource
         * @param colorresource
         * @param drawableresource
         */
        public PDFUtilityMenu(int stringresource, int colorresource, int drawableresource) {
            this.stringresource = stringresource;
            this.colorresource = colorresource;
            this.drawableresource = drawableresource;
        }

        /**
         * method to return color resource
         *
         * @return value of int
         */
        public int getColorresource() {
            // Returns the already-resolved color value, not a resource ID.
            return colorresource;
        }

        /**
         * method to return drawable resource
         *
         * @return value of int
         */
        public int getDrawableresource() {
            // Returns the icon's drawable resource ID, which the caller still has to load.
            return drawableresource;
        }

        /**
         * method to return string resource
         *
         * @return value of int
         */
        public int getStringresource() {
            // Returns the caption's string resource ID, which the caller still has to resolve to
            // text.
            return stringresource;
        }
    }
}
