/*
 * Displays one PDF in a PDFView inside an activity whose toolbar and options bar hide and show
 * with the system bars. loadPDF works out the document URI, a path string and a display name from
 * the launching intent, then builds and loads the viewer with this activity as every listener.
 * loadComplete then fills the outline list and builds the bottom-sheet pager of contents and
 * bookmarks. It also starts background tasks that record the file as recent and repair bookmark
 * paths. Toolbar buttons and the bookmark callbacks reload or redraw the viewer or write
 * bookmarks, and defaultpage, isHorizontalSwipe and isNightmode carry the current page and modes
 * across reloads. loadPDF needs binding and mExternalFileIntent, which onCreate sets first.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;
import com.ixrerel.pdfutility.OnContentBookmarkClickListener;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.adapter.ContentsBookmarkPagerAdapter;
import com.ixrerel.pdfutility.customview.WrappingViewPagerNew;
import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.entity.BookmarksEntity;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.databinding.ActivityMain2Binding;
import com.ixrerel.pdfutility.model.Content;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.FileUtils;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Main2Activity extends BaseActivity implements
        OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener, OnPageScrollListener, OnDrawListener, OnErrorListener, OnRenderListener,
        OnTapListener, LinkHandler, OnContentBookmarkClickListener {

    /**
     * Intent extra key for the display name; it is read only in the branch that also takes
     * EXTRA_FILE_PATH_URI as a string with EXTRA_IS_URI true.
     */
    public static final String EXTRA_FILE_NAME = "file_name";
    public static String EXTRA_FILE_PATH = "file_path";
    /**
     * Intent extra key for the document URI, read as a Parcelable Uri in the ACTION_VIEW and last
     * branches and as a String in the EXTRA_IS_URI branch.
     */
    public static String EXTRA_FILE_PATH_URI = "file_pathuri";
    /**
     * Boolean extra key that must be true for EXTRA_FILE_PATH_URI to be parsed from a String.
     */
    public static String EXTRA_IS_URI = "is_uri";
    private final String TAG = "PDFReaderViewActivity";
    /**
     * Bottom-sheet behavior attached by setupBottomSheet; it stays null until the first load
     * completes, which is why every use checks for null.
     */
    ViewPagerBottomSheetBehavior behavior;
    ActivityMain2Binding binding;
    /**
     * Builder returned by fromUri in loadPDF; the page-style toggle calls load() on it again, so
     * it keeps the password and listeners set there.
     */
    private PDFView.Configurator configurator;
    /**
     * Password passed to the first load; it stays null, and a password typed later goes straight
     * to loadPDF instead.
     */
    private String strPassword = null;
    /**
     * Display name used for the toolbar title, the recent entry and bookmarks; it can be set from
     * intent extras, from the FileUtils result or from the URI lookups.
     */
    private String strFileName = "";
    /**
     * Current swipe direction, passed to loadPDF and flipped by the page-style button after each
     * reload.
     */
    private boolean isHorizontalSwipe = false;
    private boolean isNightmode = false;
    private boolean isBookmarkModified = false;
    /**
     * Cleared whenever no existing local file or no name ending in .pdf can be found, so that
     * SaveToRecentTask is skipped in loadComplete.
     */
    private boolean shouldSavetoRecent = true;
    /**
     * Zero-based index of the page on screen, kept current by onPageChanged so that reloads and
     * new bookmarks use the page being viewed.
     */
    private int defaultpage = 0;
    /**
     * The launching intent, set in onCreate; loadPDF does nothing while it is null.
     */
    private Intent mExternalFileIntent;
    /**
     * Window decor view; onCreate sets it before any tap can reach hideSystemUI, which writes
     * flags to it.
     */
    private View decorView;
    RelativeLayout.LayoutParams lpRelativeLayout;
    private RecentFavouritedEntity recentFavouritedEntity;
    /**
     * Screen wake lock created in onCreate and made non-reference-counted; it is acquired on
     * resume and on each load and released on pause.
     */
    private PowerManager.WakeLock wl;
    /**
     * Size in bytes, filled as a side effect of getFileName(Uri) for content URIs;
     * SaveToRecentTask falls back to the file length while it is still 0.
     */
    private long mFileSize = 0;
    /**
     * Document URI handed to PDFView, the share intent and SaveToRecentTask.
     */
    private Uri mFileUri = null;
    /**
     * Top-level outline entries; printBookmarksTree appends to it, and loadComplete clears it
     * before each rebuild.
     */
    private ArrayList<Content> mContentList = new ArrayList<>();
    private ContentsBookmarkPagerAdapter mContentBookmarkPagerAdapter;
    /**
     * Path string for the document, usually the path part of mFileUri; it is stored with recents
     * and bookmarks and compared in CorrectBookmarkDataFilePathTask.
     */
    private String strSelectedPDF;
    private CoordinatorLayout.LayoutParams lpCoordinatiorLayout;
    /**
     * The pager listener that is currently attached; setupBottomSheet keeps it so the old one can
     * be removed before a new one is added.
     */
    private BottomSheetViewPagerListener mBottomSheetPagerListener;

    /**
     * Follows an internal PDF link; pageIndex is the zero-based destination from the link event.
     */
    private void handlePage(int pageIndex) {
        binding.pdfView.jumpTo(pageIndex);
    }

    /**
     * Opens an external link through a chooser; nothing starts when no activity can handle the
     * URI, and the URI is only logged.
     */
    private void handleUri(String uri) {
        Uri parsedUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The chooser wraps the view intent, so the user can pick a handler even if a default
            // is set.
            Intent intent1 = Intent.createChooser(intent, getResources().getString(R.string.open_with));
            // NEW_TASK starts the handler in its own task, and the read grant is carried for
            // content URIs.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent1);
        } else {
            Log.e(TAG, "No activity found for URI: " + uri);
        }
    }

    /**
     * Goes full screen by starting from the layout root's current flags, so the layout flags set
     * in onCreate survive.
     */
    private void hideSystemUI() {
        int uiOptions = binding.clPDFReaderMainParent.getSystemUiVisibility();

        // Clears low profile so the bars are hidden outright rather than dimmed.
        uiOptions &= ~View.SYSTEM_UI_FLAG_LOW_PROFILE;

        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // Plain IMMERSIVE and IMMERSIVE_STICKY are exclusive; sticky lets a swipe show the bars
        // briefly without clearing FULLSCREEN.
        uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;

        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        // The flags go to the decor view, whose visibility listener from onCreate then hides the
        // toolbar and options bar because FULLSCREEN is now set.
        decorView.setSystemUiVisibility(uiOptions);

    }

    /**
     * Resolves mFileUri, strSelectedPDF and strFileName from the intent, then builds and starts
     * the viewer. The intent branches are tried in order: ACTION_VIEW, ACTION_SEND of a type
     * ending in pdf, a String path extra, a String URI extra with EXTRA_IS_URI, then a Parcelable
     * URI extra. A found path that is not an existing absolute file clears shouldSavetoRecent. It
     * runs again after a password is entered, so every branch recomputes its fields from the same
     * intent.
     */
    private void loadPDF(String password, boolean isHorizontalSwipe, int defaultpage) {
        if (mExternalFileIntent != null) {
            String action = mExternalFileIntent.getAction();
            String type = mExternalFileIntent.getType();
            Bundle bundle = mExternalFileIntent.getExtras();
            // ACTION_VIEW takes the intent data first and falls back to the Parcelable URI extra
            // when the data is absent.
            if (Intent.ACTION_VIEW.equals(action)) {
                mFileUri = mExternalFileIntent.getData();
                Log.e("mFileURi", "Uri " + mFileUri);
                if (mFileUri == null && bundle != null) {
                    mFileUri = (Uri) bundle.get(EXTRA_FILE_PATH_URI);
                }
                Log.e("mFileURi from intent extra file path", "Uri " + mFileUri);
                if (mFileUri != null) {
                    // FileUtils may give a path prefixed with two slashes; that form is tried as a
                    // file first, and getPath is the fallback.
                    strSelectedPDF = FileUtils.getPath(this, mFileUri);
                    if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.startsWith("//")) {
                        // Drops the two leading characters; for example "//x.pdf" becomes "x.pdf",
                        // which is then checked with File.exists.
                        strSelectedPDF = strSelectedPDF.substring(2, strSelectedPDF.length());
                        File file = new File(strSelectedPDF);
                        if (file.exists()) {
                            Log.e("FilePath 1", "Path " + strSelectedPDF);
                        } else {
                            // The stripped path did not exist, so the URI's own path is used; it
                            // counts for recents only when it is absolute and exists.
                            strSelectedPDF = getPath(mFileUri, this);
                            if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.startsWith("/")) {
                                File file1 = new File(strSelectedPDF);
                                if (file1.exists()) {
                                    Log.e("FilePath 11", "Path " + strSelectedPDF);
                                } else {
                                    shouldSavetoRecent = false;
                                }
                            } else {
                                shouldSavetoRecent = false;
                            }
                        }
                    } else {
                        if (strSelectedPDF != null) {
                            // Keeps the FileUtils result as the display name before strSelectedPDF
                            // is overwritten; because strFileName is then non-empty, the title
                            // step below keeps it and sets it as the title only if it ends in
                            // .pdf.
                            strFileName = strSelectedPDF + "";
                        }
                        // getPath returns the URI's path part; for a content URI this need not be
                        // a file on disk, so the exists check decides whether the entry goes to
                        // recents.
                        strSelectedPDF = getPath(mFileUri, this);
                        if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.startsWith("/")) {
                            File file = new File(strSelectedPDF);
                            if (file.exists()) {
                                Log.e("FilePath 11", "Path " + strSelectedPDF);
                            } else {
                                shouldSavetoRecent = false;
                            }
                        } else {
                            shouldSavetoRecent = false;
                        }
                    }
                } else {
                    // No URI in the data or the extras, so the user is told the PDF cannot be
                    // loaded.
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage(getResources().getString(R.string.error_unabletoload_pdf))
                            .setPositiveButton("OK", null)
                            .show();
                }
            } else if (Intent.ACTION_SEND.equals(action) && type != null && type.endsWith("pdf")) {
                // ACTION_SEND carries the document as EXTRA_STREAM; the path handling that follows
                // matches the ACTION_VIEW branch.
                mFileUri = mExternalFileIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                strSelectedPDF = FileUtils.getPath(this, mFileUri);
                if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.startsWith("//")) {
                    strSelectedPDF = strSelectedPDF.substring(2, strSelectedPDF.length());
                    File file = new File(strSelectedPDF);
                    if (file.exists()) {
                        Log.e("FilePath 2", "Path " + strSelectedPDF);
                    } else {
                        strSelectedPDF = getPath(mFileUri, this);
                        if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.startsWith("/")) {
                            File file1 = new File(strSelectedPDF);
                            if (file1.exists()) {
                                Log.e("FilePath 22", "Path " + strSelectedPDF);
                            } else {
                                shouldSavetoRecent = false;
                            }
                        } else {
                            shouldSavetoRecent = false;
                        }
                    }
                } else {
                    strSelectedPDF = getPath(mFileUri, this);
                    if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.startsWith("/")) {
                        File file = new File(strSelectedPDF);
                        if (file.exists()) {
                            Log.e("FilePath 22", "Path " + strSelectedPDF);
                        } else {
                            shouldSavetoRecent = false;
                        }
                    } else {
                        shouldSavetoRecent = false;
                    }
                }
            } else if (bundle != null && bundle.getString(EXTRA_FILE_PATH) != null) {
                strSelectedPDF = bundle.getString(EXTRA_FILE_PATH);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    File file = new File(strSelectedPDF);
                    Log.e("Package Name", "Name: " + getApplicationContext().getPackageName());
                    mFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                } else {
                    mFileUri = Uri.parse("file://" + strSelectedPDF);
                }
                Log.e("FilePath 3", "Path " + strSelectedPDF);
            } else if (bundle != null && bundle.getString(EXTRA_FILE_PATH_URI) != null && bundle.getBoolean(EXTRA_IS_URI)) {
                // The URI arrives as a String, so it doubles as strSelectedPDF and the caller also
                // supplies the display name.
                mFileUri = Uri.parse(bundle.getString(EXTRA_FILE_PATH_URI));
                strSelectedPDF = bundle.getString(EXTRA_FILE_PATH_URI);
                strFileName = bundle.getString(EXTRA_FILE_NAME);
                Log.e("FilePath 4", "Path " + strSelectedPDF);
            } else if (bundle != null && bundle.getParcelable(EXTRA_FILE_PATH_URI) != null) {
                mFileUri = bundle.getParcelable(EXTRA_FILE_PATH_URI);
                // For a Parcelable URI only its path part is kept as strSelectedPDF.
                strSelectedPDF = mFileUri.getPath();
                Log.e("FilePath 5", "Path " + strSelectedPDF);
            }
            // Chooses the toolbar title. With no path, a name already set is used; with a path but
            // no name, getFileName(Uri) and then getFileName(Uri, Context) are tried; otherwise
            // the existing name is kept. A title is shown only when it ends in .pdf, compared
            // case-insensitively.
            if (strSelectedPDF == null || strSelectedPDF.equals("")) {
                if (strFileName != null && !strFileName.equals("") && strFileName.toLowerCase().endsWith(".pdf")) {
                    binding.toolbar.setTitle(strFileName);
                    setSupportActionBar(binding.toolbar);
                }
            } else if (strFileName == null || strFileName.equals("")) {
                strFileName = getFileName(mFileUri);
                Log.e("title ", "title " + strFileName);
                if (strFileName != null && !strFileName.equals("") && strFileName.toLowerCase().endsWith(".pdf")) {
                    binding.toolbar.setTitle(strFileName);
                    setSupportActionBar(binding.toolbar);
                } else {
                    strFileName = getFileName(mFileUri, this);
                    if (strFileName != null && !strFileName.equals("") && strFileName.toLowerCase().endsWith(".pdf")) {
                        binding.toolbar.setTitle(strFileName);
                        setSupportActionBar(binding.toolbar);
                    } else {
                        // Neither lookup gave a .pdf name, so the file is kept out of recents as
                        // well.
                        shouldSavetoRecent = false;
                    }
                }
            } else {
                if (strFileName != null && !strFileName.equals("") && strFileName.toLowerCase().endsWith(".pdf")) {
                    binding.toolbar.setTitle(strFileName);
                    setSupportActionBar(binding.toolbar);
                }
            }
            // The builder is kept in configurator so the page-style toggle can reload with only
            // the swipe direction changed.
            configurator = binding.pdfView.fromUri(mFileUri);
            // This activity is the listener for draw, load, page change, scroll, errors, render,
            // tap and links. Page snapping with fling off moves one page per swipe, and the
            // spacing of 2 is passed as is.
            configurator.enableSwipe(true)
                    .swipeHorizontal(isHorizontalSwipe)
                    .enableDoubletap(true)
                    .defaultPage(defaultpage)
                    .onDraw(Main2Activity.this)
                    .onDrawAll(Main2Activity.this)
                    .onLoad(Main2Activity.this)
                    .onPageChange(Main2Activity.this)
                    .onPageScroll(Main2Activity.this)
                    .onError(Main2Activity.this)
                    .onPageError(Main2Activity.this)
                    .onRender(Main2Activity.this)
                    .onTap(Main2Activity.this)
                    .enableAnnotationRendering(true)
                    .password(password)
                    .enableAntialiasing(true)
                    .spacing(2)
                    .autoSpacing(false)
                    .linkHandler(Main2Activity.this)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .pageSnap(true)
                    .pageFling(false)
                    .nightMode(isNightmode)
                    .load();
        }
    }

    /**
     * Builds the contents and bookmarks bottom sheet for the given outline. It runs after each
     * load, so it replaces the behavior, adapter and pager listener each time instead of adding to
     * them.
     */
    private void setupBottomSheet(List<Content> mContentList) {

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.llBottomSheet.getLayoutParams();
        ViewPagerBottomSheetBehavior behavior = new ViewPagerBottomSheetBehavior();
        // Top and bottom margins keep the sheet clear of the status bar and, where shown, the
        // navigation bar.
        layoutParams.setMargins(0, getStatusBarHeight(), 0, getNavigationBarHeight());
        layoutParams.setBehavior(behavior);
        binding.llBottomSheet.requestLayout();

        // Reads back the behavior now attached through the layout params, so that the field and
        // later state changes use the same instance.
        this.behavior = ViewPagerBottomSheetBehavior.from(binding.llBottomSheet);

        binding.vpContents.setOffscreenPageLimit(1);

        // The adapter gets the name, path and outline plus the two tab titles, bookmarks then
        // contents.
        mContentBookmarkPagerAdapter = new ContentsBookmarkPagerAdapter(getSupportFragmentManager(), strFileName, strSelectedPDF, mContentList, getResources().getString(R.string.bookmarks), getResources().getString(R.string.contents));
        binding.vpContents.setAdapter(mContentBookmarkPagerAdapter);

        // Posted so the tabs are linked after the pager has laid out its new adapter.
        binding.vpContents.post(new Runnable() {
            @Override
            public void run() {
                binding.bottomSheetTabs.setupWithViewPager(binding.vpContents);
            }
        });

        // Removes the listener left from a previous load so that page selections are not handled
        // twice.
        if (mBottomSheetPagerListener != null)
            binding.vpContents.removeOnPageChangeListener(mBottomSheetPagerListener);
        mBottomSheetPagerListener = new BottomSheetViewPagerListener(binding.vpContents,
                binding.llBottomSheet);
        binding.vpContents.addOnPageChangeListener(mBottomSheetPagerListener);

    }

    /**
     * Shown for load errors other than a missing password; confirming it closes the activity.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.error))
                .setMessage(getResources().getString(R.string.error_load_pdf))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Asks for the document password. A non-empty entry reloads through loadPDF with the current
     * swipe mode and page. An empty entry reopens the dialog, and cancel closes the activity.
     */
    private void showPasswordDialog() {
        final EditText etInput = new EditText(this);
        etInput.setHint(R.string.password_hint);
        etInput.setMaxLines(1);
        final ViewGroup viewGroup = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(getResources().getDimensionPixelSize(R.dimen._20sdp));
        params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen._20sdp));
        params.topMargin = getResources().getDimensionPixelSize(R.dimen._10sdp);
        etInput.setLayoutParams(params);
        viewGroup.addView(etInput);

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_pdf_protected_title)
                .setView(viewGroup)
                .setMessage(R.string.message_dialog_pdf_protected)
                .setPositiveButton(getText(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strInputPassword = etInput.getText().toString();
                        // The text comes from toString and is never null, so only the empty check
                        // matters here.
                        if (strInputPassword != null && !strInputPassword.equals("")) {
                            dialog.dismiss();
                            // loadPDF resolves the intent again and builds a new configurator
                            // carrying this password.
                            loadPDF(strInputPassword, isHorizontalSwipe, defaultpage);
                        } else {
                            dialog.dismiss();
                            // Empty input shows a new dialog instead of loading, so the user keeps
                            // being asked until they type something or cancel.
                            showPasswordDialog();
                        }
                    }
                }).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();

    }

    /**
     * Leaves full screen by writing only the layout flags; FULLSCREEN is dropped, so the decor
     * view's listener shows the toolbar and options bar again.
     */
    private void showSystemUI() {
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }


    /**
     * Rename callback for a bookmark: shows its current text for editing and saves the trimmed
     * result through SaveBookmarkTask in update mode, so the same entity object is written back.
     */
    @Override
    public void OnBookmarkRename(BookmarksEntity bookmarksEntity) {
        final EditText etInput = new EditText(this);
        etInput.setHint(R.string.dialog_pdf_bookmark_hint);
        // The field is pre-filled so the user edits the existing label.
        etInput.setText(bookmarksEntity.getBookmarkContent());
        etInput.setMaxLines(1);
        final ViewGroup viewGroup = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(getResources().getDimensionPixelSize(R.dimen._20sdp));
        params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen._20sdp));
        etInput.setLayoutParams(params);
        viewGroup.addView(etInput);
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_pdf_bookmark_title)
                .setView(viewGroup)
                .setPositiveButton(getText(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String strInput = etInput.getText().toString();
                        // toString on the field text never returns null, so the trimmed branch is
                        // the one taken.
                        if (strInput == null) {
                            bookmarksEntity.setBookmarkContent("");
                        } else {
                            bookmarksEntity.setBookmarkContent(strInput.trim());
                        }
                        // The update flag makes the task write this entity as it is instead of
                        // building a new one from parameters.
                        new SaveBookmarkTask(bookmarksEntity, true).execute();
                    }
                }).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Click handler wired through binding.setHandler, told apart by view id: page style, jump to
     * page, contents sheet, add bookmark and night mode.
     */
    public void OnClickListener(View source) {

        if (source.getId() == R.id.ivPageStyle) {
            // Reloads with the opposite direction and the current page before the flag flips, so
            // the argument is the negation of the old value.
            configurator.swipeHorizontal(!isHorizontalSwipe).defaultPage(defaultpage).nightMode(isNightmode).load();
            // The icon set next shows the other mode, the one a further tap switches to.
            isHorizontalSwipe = !isHorizontalSwipe;
            if (isHorizontalSwipe) {
                binding.ivPageStyle.setImageResource(R.drawable.ic_vertical_pagestyle);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_horizontal_swipe_enabled), Toast.LENGTH_SHORT).show();
            } else {
                binding.ivPageStyle.setImageResource(R.drawable.ic_horizontal_pagestyle);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_verticle_swipe_enabled), Toast.LENGTH_SHORT).show();
            }
        } else if (source.getId() == R.id.ivJumpPage) {
            // Jump dialog: the user types a one-based page number.
            final EditText etInput = new EditText(this);
            etInput.setHint(R.string.jump_page_hint);
            etInput.setMaxLines(1);
            // A signed number pad also accepts negatives, which the clamp below turns into the
            // first page.
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            final ViewGroup viewGroup = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen._20sdp));
            params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen._20sdp));
            params.topMargin = getResources().getDimensionPixelSize(R.dimen._10sdp);
            etInput.setLayoutParams(params);
            viewGroup.addView(etInput);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_pdf_jump_page)
                    .setView(viewGroup)
                    .setPositiveButton(getText(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strJumpTo = etInput.getText().toString();
                            // An empty entry does nothing; text that is not a number or that
                            // overflows int throws NumberFormatException, which is caught and only
                            // logged.
                            if (strJumpTo != null && !strJumpTo.equals("")) {
                                dialog.dismiss();
                                try {
                                    int iJumpTo = Integer.parseInt(strJumpTo);
                                    // Converts to zero-based and clamps at the front: "5" goes to
                                    // index 4, and "0" or "-3" go to index 0.
                                    binding.pdfView.jumpTo(iJumpTo > 0 ? iJumpTo - 1 : 0);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else if (source.getId() == R.id.ivContent) {
            // Opens the sheet on the first tab when it is not already expanded, and collapses it
            // otherwise.
            if (behavior != null && behavior.getState() != ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                binding.vpContents.setCurrentItem(0);
                behavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
                // Bookmark changes made while the sheet was closed refresh the pager once on
                // opening, and the flag is then cleared.
                if (isBookmarkModified) {
                    mContentBookmarkPagerAdapter.notifyDataSetChanged();
                    isBookmarkModified = false;
                }
            } else {
                if (behavior != null)
                    behavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            }
        } else if (source.getId() == R.id.ivBookmark) {
            // Add-bookmark dialog; the bookmark stores the text with the current file name, path
            // and zero-based page.
            final EditText etInput = new EditText(this);
            etInput.setHint(R.string.dialog_pdf_bookmark_hint);
            etInput.setMaxLines(1);
            final ViewGroup viewGroup = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen._20sdp));
            params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen._20sdp));
            params.topMargin = getResources().getDimensionPixelSize(R.dimen._10sdp);
            etInput.setLayoutParams(params);
            viewGroup.addView(etInput);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_pdf_bookmark_title)
                    .setView(viewGroup)
                    .setPositiveButton(getText(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String strInput = etInput.getText().toString();
                            // The page number goes as a string because the task's parameters are
                            // all Strings; the task parses it back with Integer.parseInt.
                            new SaveBookmarkTask().execute(strInput == null ? "" : strInput, strFileName, strSelectedPDF, String.valueOf(defaultpage));
                        }
                    }).setNegativeButton(getText(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else if (source.getId() == R.id.ivNightMode) {
            // The viewer's night mode is set directly and redrawn with invalidate, so the document
            // is not reloaded.
            binding.pdfView.setNightMode(!isNightmode);
            binding.pdfView.invalidate();
            // The field flips after the viewer, and the icon then shows the opposite mode as the
            // next action.
            isNightmode = !isNightmode;
            if (isNightmode)
                binding.ivNightMode.setImageResource(R.drawable.ic_nightmode_off);
            else
                binding.ivNightMode.setImageResource(R.drawable.ic_nightmode_on);
        }

    }

    /**
     * Delete callback from the bookmarks list. iDeleteOption 1 deletes all bookmarks and any other
     * value deletes one by id; the id is cast to int because the task takes Integer parameters.
     */
    @Override
    public void OnDeleteBookmark(int iDeleteOption, long iBookmarkID) {
        new DeleteBookmarkTask().execute(iDeleteOption, (int) iBookmarkID);
    }

    /**
     * Callback from the contents or bookmarks list: it collapses the sheet and jumps to the
     * zero-based page, and a negative page is ignored.
     */
    @Override
    public void OnPageChange(long iPageNo) {
        if (behavior != null && behavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED)
            behavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
        if (iPageNo >= 0)
            binding.pdfView.jumpTo((int) iPageNo);
    }

    /**
     * Runs after each successful load, including reloads from the page-style toggle and the
     * password dialog. It takes the wake lock, shows the page label, rebuilds the outline sheet
     * and starts the recent and bookmark-path tasks.
     */
    @Override
    public void loadComplete(int nbPages) {
        if (wl != null)
            wl.acquire();
        // The label is one-based, so defaultpage 0 in a 12-page file shows "1/12".
        int iPageno = defaultpage + 1;
        binding.tvPageNo.setVisibility(View.VISIBLE);
        binding.tvPageNo.setText(iPageno + "/" + nbPages);
        binding.tvPageNo.setVisibility(View.VISIBLE);
        binding.pdfView.getDocumentMeta();
        // A reload (page style, password) lists the outline again, not twice.
        mContentList.clear();
        // With an outline, printBookmarksTree builds the sheet itself at the top level; without
        // one the sheet is built with the empty list, so it exists in both cases.
        if (binding.pdfView.getTableOfContents() != null)
            printBookmarksTree(binding.pdfView.getTableOfContents(), "-", false);
        else
            setupBottomSheet(mContentList);
        Log.e(TAG, "shouldSavetoRecent " + shouldSavetoRecent);
        // Skipped when loadPDF found no existing local file or no .pdf name; the path repair below
        // runs in every case.
        if (shouldSavetoRecent)
            new SaveToRecentTask().execute(strFileName, strSelectedPDF);
        new CorrectBookmarkDataFilePathTask().execute(strFileName, strSelectedPDF);
    }

    /**
     * Display name for a URI. A content URI is looked up for DISPLAY_NAME, and SIZE is stored in
     * mFileSize as a side effect. Otherwise, or when the lookup gives nothing, the part after the
     * last '/' of the URI path is used. A null URI or scheme returns null.
     */
    public String getFileName(Uri uri) {

        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null) {
            return null;
        }
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                // The name and size are read only when the query returns at least one row; an
                // IllegalStateException from the cursor is ignored, leaving the path fallback to
                // run.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    cursor.moveToFirst();
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    mFileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            } catch (IllegalStateException ignored) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Path fallback: "/docs/a.pdf" gives "a.pdf", and a path with no '/' is returned whole.
        if (result == null) {
            try {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            } catch (Exception e) {
                // Uri.getPath can return null; the resulting exception is caught here and the
                // result stays null.
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Back first collapses an expanded sheet, and only a second back closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (behavior != null && behavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
        } else
            finish();
    }

    /**
     * Second name lookup that loadPDF uses when the first gave no .pdf name. It reads the
     * MediaStore DISPLAY_NAME column and falls back to the last path segment for empty results or
     * other schemes. It returns null for a null URI, scheme or cursor, and an empty string when a
     * SecurityException is raised.
     */
    public String getFileName(Uri uri, Context context) {

        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null) {
            return null;
        }
        // Starts empty, so a SecurityException on a content URI yields "" rather than null.
        String result = "";
        if (uri.getScheme().equals("content")) {
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    return null;
                }
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    } else {
                        // An empty result falls back to the last path segment, which for
                        // "/a/b.pdf" is "b.pdf".
                        result = uri.getLastPathSegment();
                    }
                } finally {
                    cursor.close();
                }
            } catch (SecurityException e) {
                // The exception is logged and recorded with crashlytics, and the method returns
                // the empty default.
                Log.e(TAG, "Security exception " + e);
                crashlytics.recordException(e);
            }

        } else {
            result = uri.getLastPathSegment();
        }

        return result;
    }

    /**
     * Height in pixels of the system navigation bar, or 0 when the resource is missing or the
     * platform reports no navigation bar; used for margins that keep views clear of it.
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 for an unknown name, which the check below treats as no bar.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            int iHeight = resources.getDimensionPixelSize(resourceId);
            if (hasNavBar(resources))
                return iHeight;
        }
        return 0;
    }

    /**
     * Returns the path component of the URI. For a content URI it first queries the resolver, so a
     * URI that cannot be read gives null, and a null cursor gives null too. Both query outcomes
     * return the same uri.getPath, so the query acts only as an access and cursor check.
     */
    public String getPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null) {
            return null;
        }
        if (uri.getScheme().equals("content")) {
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    return null;
                }
                if (cursor.getCount() > 0) {
                    String strPath = uri.getPath();
                    cursor.close();
                    return strPath;
                } else {
                    cursor.close();
                    return uri.getPath();
                }
            } catch (SecurityException e) {
                // Permission to read the URI was refused; the exception is recorded and null tells
                // callers not to save to recents.
                Log.e(TAG, "Security exception " + e);
                crashlytics.recordException(e);
                return null;
            }
        } else {
            return uri.getPath();
        }
    }

    /**
     * Status bar height in pixels from the platform dimension, or 0 if it is not defined; onCreate
     * uses it for toolbar padding and setupBottomSheet for the sheet's top margin.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Link taps: a non-empty URI opens externally and takes precedence, otherwise a destination
     * page is jumped to, and a link with neither does nothing.
     */
    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        String uri = event.getLink().getUri();
        Integer page = event.getLink().getDestPageIdx();
        if (uri != null && !uri.isEmpty()) {
            handleUri(uri);
        } else if (page != null) {
            handlePage(page);
        }
    }

    /**
     * True only when the platform boolean config_showNavigationBar exists and is true.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Adjusts margins and sheet height for the orientation; onResume calls it too, so the layout
     * fits after returning to the activity. In landscape the navigation bar sits on the side, so
     * right margins are used; in portrait it is below, so the options bar gets a bottom margin.
     * Any other orientation value changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (binding.llOption != null && binding.llBottomSheet != null && binding.toolbar != null) {
                RelativeLayout.LayoutParams lpOption = (RelativeLayout.LayoutParams) binding.llOption.getLayoutParams();
                lpOption.setMargins(0, 0, getNavigationBarHeight(), 0);
                binding.llOption.setLayoutParams(lpOption);
                CoordinatorLayout.LayoutParams lpbottomSheet = (CoordinatorLayout.LayoutParams) binding.llBottomSheet.getLayoutParams();
                // The landscape sheet is shorter (_220sdp) than the portrait one (_420sdp) to fit
                // the smaller height.
                lpbottomSheet.height = (int) getResources().getDimension(R.dimen._220sdp);
                lpbottomSheet.setMargins(0, 0, getNavigationBarHeight(), 0);
                binding.llBottomSheet.setLayoutParams(lpbottomSheet);
                RelativeLayout.LayoutParams lpToolbar = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
                lpToolbar.setMargins(0, 0, getNavigationBarHeight(), 0);
                binding.toolbar.setLayoutParams(lpToolbar);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (binding.llOption != null && binding.llBottomSheet != null && binding.toolbar != null) {
                RelativeLayout.LayoutParams lpOption = (RelativeLayout.LayoutParams) binding.llOption.getLayoutParams();
                lpOption.setMargins(0, 0, 0, getNavigationBarHeight());
                binding.llOption.setLayoutParams(lpOption);
                CoordinatorLayout.LayoutParams lpbottomSheet = (CoordinatorLayout.LayoutParams) binding.llBottomSheet.getLayoutParams();
                lpbottomSheet.height = (int) getResources().getDimension(R.dimen._420sdp);
                // Portrait clears the sheet's side margin that landscape set; the sheet's top and
                // bottom margins from setupBottomSheet are overwritten here as well.
                lpbottomSheet.setMargins(0, 0, 0, 0);
                binding.llBottomSheet.setLayoutParams(lpbottomSheet);
                RelativeLayout.LayoutParams lpToolbar = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
                lpToolbar.setMargins(0, 0, 0, 0);
                binding.toolbar.setLayoutParams(lpToolbar);
            }
        }
    }

    /**
     * Sets up binding, wake lock, the toolbar under the status bar and edge-to-edge layout, then
     * loads the intent's PDF. Last, it registers the listener that ties the toolbar and options
     * bar to the full-screen flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2);
        // Makes this activity the handler the layout's click bindings call, which reach
        // OnClickListener.
        binding.setHandler(this);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while reading; the tag is passed as shown.
        wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "pdfutility:pdfreader");
        // acquired from several places but released only in onPause, so one release must free it
        wl.setReferenceCounted(false);
        // Layout extends under the status bar, so the toolbar is padded and grown by its height to
        // keep its content below it.
        binding.toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        binding.toolbar.getLayoutParams().height += getStatusBarHeight();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        int uiOptions = binding.clPDFReaderMainParent.getSystemUiVisibility();
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Layout flags let content draw under the status and navigation bars without hiding them;
        // hideSystemUI later adds the hiding flags on top.
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        binding.clPDFReaderMainParent.setSystemUiVisibility(uiOptions);
        // Must be set before loadPDF, which reads only this field.
        mExternalFileIntent = getIntent();

        // Both branches load the PDF; the second one first makes sure a storage folder path is
        // saved in the session.
        if ((sdkVersion >= Build.VERSION_CODES.M && Utils.isStoragePermissionGranted(this))) {
            loadPDF(strPassword, isHorizontalSwipe, defaultpage);
        } else {
            // When no path is stored yet, the folder under external storage is created if missing
            // and its absolute path is saved either way.
            if (session.getStoragePath() == null || session.getStoragePath().equals("")) {
                File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                if (!folder.exists()) {
                    folder.mkdirs();
                    session.saveStoragePath(folder.getAbsolutePath());
                } else {
                    session.saveStoragePath(folder.getAbsolutePath());
                }
            }
            loadPDF(strPassword, isHorizontalSwipe, defaultpage);
        }

        // Set here so hideSystemUI has a decor view before the first tap.
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // FULLSCREEN cleared means the bars are visible, so the toolbar and options bar
                // are shown; while it is set, both are removed from layout with GONE.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    binding.toolbar.setVisibility(View.VISIBLE);
                    binding.llOption.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbar.setVisibility(View.GONE);
                    binding.llOption.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clears first so repeated calls do not add the share item twice.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.activity_pdfreader_toolbarmenu, menu);
        return true;
    }

    /**
     * Load failure from the viewer. It hides the page label, resets the toolbar margin for the
     * current orientation, then asks for a password for protected files and shows the closing
     * error dialog for anything else.
     */
    @Override
    public void onError(Throwable t) {
        Log.e("Eroro", " " + t.getMessage());
        binding.tvPageNo.setVisibility(View.INVISIBLE);
        // Same toolbar margins as onConfigurationChanged, because the activity may stay on screen
        // behind the dialog.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams lpToolbar = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
            lpToolbar.setMargins(0, 0, getNavigationBarHeight(), 0);
            binding.toolbar.setLayoutParams(lpToolbar);
        } else {
            RelativeLayout.LayoutParams lpToolbar = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
            lpToolbar.setMargins(0, 0, 0, 0);
            binding.toolbar.setLayoutParams(lpToolbar);
        }
        if (t instanceof PdfPasswordException) {
            t.printStackTrace();
            showPasswordDialog();
        } else {
            showErrorDialog();
        }
    }

    /**
     * Required by OnRenderListener; nothing runs after the first render.
     */
    @Override
    public void onInitiallyRendered(int nbPages) {

    }

    /**
     * Required by OnDrawListener for onDraw and onDrawAll; nothing is drawn over pages.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * Share sends mFileUri as a PDF through a chooser, with a read grant from Android N on; Home
     * behaves like Back. Share returns true even when storage permission is missing and nothing is
     * sent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share_pdf) {
            if (Utils.isStoragePermissionGranted(this)) {
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("application/pdf");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing File...");
                    // Both branches put the same stream; from N on FLAG_GRANT_READ_URI_PERMISSION
                    // lets the receiver open a content URI such as the FileProvider one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, mFileUri);
                    } else {
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, mFileUri);
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Any failure building or starting the chooser ends in a short error toast.
                    startActivity(Intent.createChooser(sharingIntent, "Share File"));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_cannotsharefile), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps defaultpage equal to the visible page so reloads, bookmarks and the label follow it;
     * page 4 of 10 shows "5/10".
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        defaultpage = page;
        binding.tvPageNo.setText((defaultpage + 1) + "/" + pageCount);
    }

    /**
     * Per-page render errors are only logged, and the rest of the document stays usable.
     */
    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("onPageError", " " + t.getMessage());
    }

    /**
     * Required by OnPageScrollListener; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    /**
     * Frees the screen lock whenever the activity leaves the foreground; onResume takes it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (wl != null)
            wl.release();
    }

    /**
     * Storage permission result. On grant, the storage folder is created if needed and saved when
     * no path is stored, and the PDF is loaded. On denial, either the settings route or a repeat
     * request is offered, and an analytics event is logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (session.getStoragePath() == null || session.getStoragePath().equals("")) {
                        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.folder_name));
                        if (!folder.exists()) {
                            // mkdir creates only the last directory, unlike mkdirs in onCreate;
                            // the path is saved whether or not it succeeds.
                            folder.mkdir();
                            session.saveStoragePath(folder.getAbsolutePath());
                        } else {
                            session.saveStoragePath(folder.getAbsolutePath());
                        }
                        loadPDF(strPassword, isHorizontalSwipe, defaultpage);
                    } else {
                        loadPDF(strPassword, isHorizontalSwipe, defaultpage);
                    }
                } else {
                    Log.e("Permission denied", "Denied");
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // permission can no longer be requested in-app, send the user to the app settings
                        new MaterialDialog.Builder(this)
                                .title(R.string.permission_dialog_title)
                                .content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(i);
                                    }
                                }).show();
                    } else {
                        // The explanation dialog appears only when write storage is the first or
                        // second requested permission.
                        if (permissions != null && permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0]) || (permissions.length > 1 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[1])))) {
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
                                            // The non-cancelable dialog's OK goes back through the
                                            // utility's permission check to ask again.
                                            Utils.isStoragePermissionGranted(mContext);
                                        }
                                    }).show();
                        }
                    }
                    // Logged for every denial, whichever dialog was chosen.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());
                }
                break;
        }

    }

    /**
     * Reapplies orientation margins for the current configuration before taking the wake lock
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        onConfigurationChanged(getResources().getConfiguration());
        if (wl != null)
            wl.acquire();
    }

    /**
     * A tap toggles full screen. With the toolbar hidden, the bars come back; otherwise an
     * expanded sheet is collapsed first and the bars are hidden. Returning true marks the tap as
     * handled.
     */
    @Override
    public boolean onTap(MotionEvent e) {
        // The toolbar's visibility mirrors the full-screen flag through the decor listener, so it
        // reflects the current mode.
        if (binding.toolbar.getVisibility() == View.GONE) {
            showSystemUI();
        } else {
            if (behavior != null && behavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            }
            hideSystemUI();
        }
        return true;
    }

    /**
     * Only defers to the superclass; full-screen state is not restored on focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Top-level outline entries (isChild false) are appended to mContentList; nested ones are
     * returned and become their parent's children. sep gains one '-' per nesting level and is
     * used only in the log line.
     */
    public ArrayList<Content> printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep, boolean isChild) {
        // Collects the entries of a nested level, to be returned to the caller.
        ArrayList<Content> mInternalContentList = new ArrayList<>();
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            ArrayList<Content> mChildContentList = new ArrayList<>();
            if (b.hasChildren()) {
                // Children are converted first, so each Content is built already holding its
                // subtree; for outline "A" with child "A1", then "B", mContentList ends as A
                // holding A1, then B with an empty list.
                mChildContentList = printBookmarksTree(b.getChildren(), sep + "-", true);
                // Leaf and parent entries are stored the same way; a leaf just gets an empty child
                // list.
                if (!isChild)
                    mContentList.add(new Content(b.getPageIdx(), b.getTitle(), mChildContentList));
                else
                    mInternalContentList.add(new Content(b.getPageIdx(), b.getTitle(), mChildContentList));
            } else {
                if (!isChild)
                    mContentList.add(new Content(b.getPageIdx(), b.getTitle(), mChildContentList));
                else
                    mInternalContentList.add(new Content(b.getPageIdx(), b.getTitle(), mChildContentList));
            }
        }
        // Only the outermost call builds the sheet, once, after the whole outline is in
        // mContentList, even when the outline list is empty.
        if (!isChild)
            setupBottomSheet(mContentList);
        // Empty for the top-level call, whose entries went into mContentList instead.
        return mInternalContentList;
    }

    /**
     * Adds or refreshes the document's row in the recent list off the main thread. Parameters are
     * the file name then the path, and an existing row is matched on both.
     */
    private class SaveToRecentTask extends AsyncTask<String, Void, Void> {

        public SaveToRecentTask() {

        }

        @Override
        protected Void doInBackground(String... params) {
            // Fills the size from the file on disk when the name lookup gave none; File.length is
            // 0 for a path that is not a file.
            if (mFileSize == 0)
                mFileSize = new File(mFileUri.getPath()).length();

            /*To check if entry already exist*/
            RecentFavouritedEntity recentFavouritedEntity = AppDatabaseClient.getInstance(getApplicationContext())
                    .getAppDatabase()
                    .recentFavouritesDao()
                    .loadRecentFavouriteSync(params[0], params[1]);

            // A new row is stored as recent and not favourite, with size and current time; an
            // existing row only has its recent flag set to 1.
            if (recentFavouritedEntity == null) {
                // insert
                RecentFavouritedEntity recentFavouritedEntity1 = new RecentFavouritedEntity();
                recentFavouritedEntity1.setFilesize(mFileSize);
                recentFavouritedEntity1.setFileName(params[0]);
                recentFavouritedEntity1.setFilePath(params[1]);
                recentFavouritedEntity1.setIsRecent(1);
                recentFavouritedEntity1.setIsFavourite(0);
                recentFavouritedEntity1.setInsertedDate(Calendar.getInstance().getTime());
                AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .recentFavouritesDao()
                        .insert(recentFavouritedEntity1);
            } else {
                //update
                AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .recentFavouritesDao()
                        .updateRecent(recentFavouritedEntity.getFileName(), recentFavouritedEntity.getFilePath(), 1);

            }
            return null;
        }

        /**
         * Nothing happens on the main thread after saving.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Writes a bookmark off the main thread and then refreshes the pager. With no constructor
     * arguments it builds a new entity from four String parameters: text, file name, path and
     * page. With an entity and the update flag it writes that entity as it is.
     */
    private class SaveBookmarkTask extends AsyncTask<String, Void, Void> {
        private BookmarksEntity bookmarksEntity;
        /**
         * True only when built for a rename, where the given entity is passed to the same insert
         * call.
         */
        private boolean isUpdate = false;

        public SaveBookmarkTask() {

        }

        public SaveBookmarkTask(BookmarksEntity bookmarksEntity, boolean isUpdate) {
            this.bookmarksEntity = bookmarksEntity;
            this.isUpdate = isUpdate;
        }

        @Override
        protected Void doInBackground(String... params) {
            if (isUpdate) {
                AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .bookmarksDao()
                        .insert(bookmarksEntity);
            } else {
                // Local entity shadows the field; the field is used only in update mode.
                BookmarksEntity bookmarksEntity = new BookmarksEntity();
                bookmarksEntity.setBookmarkContent(params[0]);
                bookmarksEntity.setFileName(params[1]);
                bookmarksEntity.setFilePath(params[2]);
                // The page came in as String.valueOf(defaultpage), so it is zero-based and parses
                // back exactly.
                bookmarksEntity.setPageNo(Integer.parseInt(params[3]));
                bookmarksEntity.setInsertedDate(Calendar.getInstance().getTime());
                AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .bookmarksDao()
                        .insert(bookmarksEntity);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Marks the bookmarks as changed so the next opening of the sheet also refreshes the
            // pager, in case the adapter was not yet created here.
            isBookmarkModified = true;
            if (mContentBookmarkPagerAdapter != null)
                mContentBookmarkPagerAdapter.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_bookmark_saved), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes bookmarks off the main thread; the first parameter is the option, where 1 means all,
     * and the second is the bookmark id.
     */
    private class DeleteBookmarkTask extends AsyncTask<Integer, Void, Void> {

        public DeleteBookmarkTask() {

        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Any option other than 1 reads the id, so both parameters must be given, as
            // OnDeleteBookmark does.
            if (params[0] == 1) {
                AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .bookmarksDao()
                        .deleteAllBookmark();
            } else {
                AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase()
                        .bookmarksDao()
                        .deleteBookmark(params[1]);
            }

            return null;
        }

        /**
         * Refreshes the pager so deleted bookmarks disappear, then confirms with a long toast.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mContentBookmarkPagerAdapter != null)
                mContentBookmarkPagerAdapter.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.message_bookmark_deleted), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves bookmarks stored under a fixed "/external/PDF Utility/" path to the real path of the
     * open file, when that path is the same name inside a "PDF Utility" folder.
     */
    private class CorrectBookmarkDataFilePathTask extends AsyncTask<String, Void, Void> {
        /**
         * Written in the background and read in onPostExecute, so the pager refreshes only when
         * rows were rewritten.
         */
        private boolean isPathUpdated = false;

        public CorrectBookmarkDataFilePathTask() {

        }

        @Override
        protected Void doInBackground(String... strings) {
            // strings[0] is the file name; for "a.pdf" the check passes for a path like "/x/PDF
            // Utility/a.pdf".
            if (strSelectedPDF != null && !strSelectedPDF.equals("") && strSelectedPDF.endsWith("PDF Utility/" + strings[0])) {
                // Loads the file's bookmarks saved under "/external/PDF Utility/a.pdf", using the
                // same name.
                List<BookmarksEntity> bookmarksEntityList = AppDatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase().bookmarksDao()
                        .loadBookmark(strings[0], "/external/PDF Utility/" + strings[0]);
                if (bookmarksEntityList != null && bookmarksEntityList.size() > 0) {
                    for (int i = 0; i < bookmarksEntityList.size(); i++) {
                        BookmarksEntity bookmarkedEntityInstance = bookmarksEntityList.get(i);
                        // Each entry gets the current strSelectedPDF, and insertAll writes the
                        // whole list back in one call.
                        bookmarkedEntityInstance.setFilePath(strSelectedPDF);
                        bookmarksEntityList.set(i, bookmarkedEntityInstance);
                    }
                    AppDatabaseClient.getInstance(getApplicationContext())
                            .getAppDatabase().bookmarksDao().insertAll(bookmarksEntityList);
                    isPathUpdated = true;
                }
            }
            return null;
        }

        /**
         * The adapter may not exist yet, so the refresh is skipped when it is null.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isPathUpdated) {
                if (mContentBookmarkPagerAdapter != null)
                    mContentBookmarkPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Keeps the bottom-sheet behavior tracking the scrolling content of whichever pager page is
     * selected, so that dragging works on every tab.
     */
    private class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {
        private final WrappingViewPagerNew mViewPager;
        private final ViewPagerBottomSheetBehavior<View> mBehavior;

        private BottomSheetViewPagerListener(WrappingViewPagerNew viewPager,
                                             View bottomSheet) {
            mViewPager = viewPager;
            // Looks up the behavior already attached to the sheet rather than creating one, so it
            // acts on the instance setupBottomSheet installed.
            mBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        }

        @Override
        public void onPageSelected(int position) {
            // Posted so the update runs after the newly selected page has been laid out and its
            // scrolling view exists.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (mBehavior != null) {
                        mBehavior.updateScrollingChild();
                    }
                }
            });
        }
    }
}
