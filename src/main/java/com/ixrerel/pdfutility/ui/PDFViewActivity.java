/*
 * Shows a PDF from the launching intent in a PDFView, and handles the page counter, password
 * prompts, page jumps, scroll direction, night mode and link taps. onCreate makes sure the session
 * has a storage folder path when none is set, then calls loadPDF. loadPDF resolves the uri, builds
 * a PDFView.Configurator, keeps it in a field and loads it; the page style toggle later reuses
 * that configurator to reload. The activity passes itself as every viewer listener, so
 * loadComplete and onPageChanged keep defaultpage and tvPageNo in step, and onError reloads with a
 * typed password.
 */
package com.ixrerel.pdfutility.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.utils.AnalyticsEvents;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;
import java.util.List;

/**
 * Implements each viewer callback interface so that this one instance can be handed to every
 * configurator hook in loadPDF.
 */
public class PDFViewActivity extends BaseActivity implements LinkHandler, OnDrawListener, OnErrorListener, OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener, OnPageScrollListener, OnRenderListener, OnTapListener {

    /**
     * Extras key under which another screen passes the PDF uri as a Parcelable; loadPDF reads it
     * only when the intent is neither a PDF view nor a PDF send.
     */
    private String EXTRA_FILE_PATH = "file_path";
    private String TAG = "PDFViewActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tvPageNo)
    TextView tvPageNo;

    private String strPassword = null;
    /**
     * Scroll direction given to every loadPDF call; the page style button flips it right after
     * reloading.
     */
    private boolean isHorizontalSwipe = true;
    /**
     * Night mode state baked into each new configurator in loadPDF and flipped by the night mode
     * button.
     */
    private boolean isNightmode = false;
    private String strSelectedPDF;
    /**
     * Zero-based index of the page on screen, set by onPageChanged and used as the start page of
     * every reload, so a password retry or direction switch stays on the same page.
     */
    private int defaultpage = 0;
    /**
     * Configurator from the latest loadPDF call; the page style toggle reuses it, so the password
     * and other settings given there carry over to that reload.
     */
    private PDFView.Configurator configurator;
    /**
     * Launching intent, kept so that every loadPDF call, including the password retry and the
     * permission callback, resolves the same uri.
     */
    private Intent mExternalFileIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mExternalFileIntent = getIntent();

        // From Android M on, the permission check only decides whether the folder path setup runs
        // first; the PDF is loaded in both outcomes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isGranted = Utils.isStoragePermissionGranted(this);
            if (isGranted) {
                loadPDF(null, isHorizontalSwipe, defaultpage);
            } else {
                // With no stored path (null or empty), a folder named by R.string.folder_name
                // under external storage is created if missing; its absolute path is saved whether
                // or not it already existed.
                if (session.getStoragePath() == null || session.getStoragePath().equals("")) {
                    File appPath = new File(Environment.getExternalStorageDirectory(),
                            this.getResources().getString(R.string.folder_name));
                    if (!appPath.exists()) {
                        appPath.mkdirs();
                        session.saveStoragePath(appPath.getAbsolutePath());
                    } else {
                        session.saveStoragePath(appPath.getAbsolutePath());
                    }
                }
                loadPDF(null, isHorizontalSwipe, defaultpage);
            }
        } else {
            // Runtime permissions start at Android M, so below it the folder path setup runs
            // unconditionally before loading.
            if (session.getStoragePath() == null || session.getStoragePath().equals("")) {
                File appPath = new File(Environment.getExternalStorageDirectory(),
                        this.getResources().getString(R.string.folder_name));
                if (!appPath.exists()) {
                    appPath.mkdirs();
                    session.saveStoragePath(appPath.getAbsolutePath());
                } else {
                    session.saveStoragePath(appPath.getAbsolutePath());
                }
            }

            loadPDF(null, isHorizontalSwipe, defaultpage);
        }

    }

    /**
     * Tries three uri sources in order: ACTION_VIEW with a type ending in "pdf" uses the intent
     * data, ACTION_SEND with such a type uses EXTRA_STREAM, and otherwise the EXTRA_FILE_PATH
     * extra. For example, a SEND intent typed application/pdf takes the stream extra.
     */
    private void loadPDF(String protected_password, boolean horizontalSwipe, int defaultPage) {
        // Resolve the PDF uri from the launching intent (view, send or internal extra)

        if (mExternalFileIntent != null) {

            String action = mExternalFileIntent.getAction();
            String mimetype = mExternalFileIntent.getType();
            Bundle bundle = mExternalFileIntent.getExtras();
            Uri data = null;

            // endsWith("pdf") matches "application/pdf"; a null type skips this branch and the
            // SEND branch.
            if (Intent.ACTION_VIEW.equals(action) && mimetype != null && mimetype.endsWith("pdf")) {
                data = mExternalFileIntent.getData();
                // The alert only informs the user; execution still goes on to build the
                // configurator below.
                if (data == null)
                    new AlertDialog.Builder(PDFViewActivity.this).setTitle(getResources().getString(R.string.app_name))
                            .setMessage(getResources().getString(R.string.error_unabletoload_pdf))
                            .setPositiveButton("OK", null).show();

            } else if (Intent.ACTION_SEND.equals(action) && mimetype != null && mimetype.endsWith("pdf")) {

                data = mExternalFileIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else if (bundle != null && bundle.getParcelable(EXTRA_FILE_PATH) != null) {
                data = bundle.getParcelable(EXTRA_FILE_PATH);
            }

            // Each call builds a fresh configurator and replaces the field, so later toggles
            // reload with this call's password and settings.
            configurator = pdfView.fromUri(data);
            configurator.enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(horizontalSwipe) // change pagescrolling from vertical to horizontal
                    .enableDoubletap(true) // enable zoom on double tap
                    .defaultPage(defaultPage) // set the default page.
                    .onDraw(this) // allows to draw something on the current page, usually visible in the middle
                    .onDrawAll(this) // allows to draw something on all pages, separately for every page. Called only for visible pages
                    .onLoad(this) // calls after document init phase
                    .onPageChange(this)
                    .onPageScroll(this)
                    .onError(this)
                    .onPageError(this)
                    .onRender(this) // called after document is rendered for the first time.
                    .onTap(this)
                    .enableAnnotationRendering(true)
                    .password(protected_password)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    .spacing(2) // space between pages
                    .linkHandler(this)
                    .pageFitPolicy(FitPolicy.HEIGHT) // fit only height.
                    .pageSnap(false)
                    .pageFling(false)
                    .nightMode(isNightmode) // Allow night mode for pdfview
                    .load(); // it is must for load the current configuration of pdfview
        }

    }


    @Override
    public void onInitiallyRendered(int nbPages) {
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }

    @Override
    public void loadComplete(int nbPages) {
        // defaultpage is zero-based, hence the +1: a first load at index 0 of a 12-page file shows
        // "1/12", while a password reload shows the page it was on.
        tvPageNo.setText(defaultpage + 1 + "/" + nbPages);
        tvPageNo.setVisibility(View.VISIBLE);
        // The metadata and the bookmark tree are only written to the log; nothing else in the
        // activity reads them.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        // getTableOfContents is checked for null before size() and the tree walk.
        if (pdfView.getTableOfContents() != null) {
            Log.e(TAG, "getTableOfContents = not null" + pdfView.getTableOfContents().size());
            printBookmarksTree(pdfView.getTableOfContents(), "-");
        } else {
            Log.e(TAG, "getTableOfContents = null");
        }

    }

    /**
     * Logs bookmarks depth-first, adding one dash per nesting level: a top entry logs "- Intro, p
     * 0" and its child "-- Part, p 2", with page indices as getPageIdx returns them.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so that any later reload starts from this page.
        this.defaultpage = page;
        tvPageNo.setText(defaultpage + 1 + "/" + pageCount);

    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Errors on a single page are only logged; the rest of the document stays open.
        Log.e("onPageError", " " + t.getMessage());
    }

    @Override
    public void onError(Throwable t) {
        Log.e("Eroro", " " + t.getMessage());
        // Only password errors get a dialog; every other load error is only logged. The dialog
        // ignores outside taps and back, so the user must either enter a password or cancel, which
        // finishes the activity.
        if (t instanceof PdfPasswordException) {
            t.printStackTrace();
            new MaterialDialog.Builder(this).title(R.string.dialog_pdf_protected_title)
                    .content(R.string.message_dialog_pdf_protected)
                    .canceledOnTouchOutside(false).cancelable(false)
                    .negativeText(android.R.string.cancel)
                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input(R.string.password_hint, R.string.password_prefill, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Non-null input reloads through loadPDF with the typed text as the
                            // password, keeping the current page and scroll direction.
                            if (input != null) {
                                dialog.dismiss();
                                loadPDF(input.toString(), isHorizontalSwipe, defaultpage);
                            } else {
                                dialog.show();
                            }

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled; other codes fall through.
        switch (requestCode) {
            case Utils.REQUEST_CODE_STORAGE_PERMISSION:
                // The folder setup and load run only when the first two results are both granted;
                // anything else takes the denied branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Same folder path setup as in onCreate; loadPDF runs whether or not a path
                    // was already stored.
                    if (session.getStoragePath() == null || session.getStoragePath().equals("")) {
                        File appPath = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(R.string.folder_name));
                        if (!appPath.exists()) {
                            appPath.mkdirs();
                            session.saveStoragePath(appPath.getAbsolutePath());
                        } else {
                            session.saveStoragePath(appPath.getAbsolutePath());
                        }

                        loadPDF(null, isHorizontalSwipe, defaultpage);
                    } else {
                        loadPDF(null, isHorizontalSwipe, defaultpage);
                    }


                } else {
                    Log.e("Permission denied", "Denied");
                    // When no rationale should be shown, as after the user chose not to be asked
                    // again, the OK button opens this app's details page in system settings so the
                    // permission can be granted there.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new MaterialDialog.Builder(this).title(R.string.permission_dialog_title).content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);

                            }
                        }).show();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                        new MaterialDialog.Builder(this).title(R.string.permission_dialog_title).content(getResources().getString(R.string.error_msg_storagepermission))
                                .positiveText(R.string.dialog_button_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Utils.isStoragePermissionGranted(mContext);
                            }
                        }).show();
                    }

                    // The denial is tracked with an empty bundle, whichever dialog was shown.
                    trackEvents(AnalyticsEvents.PERMISSION_DENIED, new Bundle());

                }
                break;

        }
    }

    /**
     * One handler serves all six option buttons; the branches below are chosen by view id.
     */
    @OnClick({R.id.ivPageStyle, R.id.ivJumpPage, R.id.ivContent, R.id.ivBookmark, R.id.ivNightMode, R.id.ivPDFTools})
    public void OnClickListener(View view) {
        if (view.getId() == R.id.ivPageStyle) {
            // Toggle between horizontal and vertical page scrolling
            configurator.swipeHorizontal(isHorizontalSwipe ? false : true).defaultPage(defaultpage).load();
            isHorizontalSwipe = isHorizontalSwipe ? false : true;
        } else if (view.getId() == R.id.ivJumpPage) {
            // Typed page numbers are one-based and may be signed.
            new MaterialDialog.Builder(this).title(R.string.dialog_pdf_jump_page).canceledOnTouchOutside(false)
                    .cancelable(false)
                    .negativeText(android.R.string.cancel)
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                    .input(R.string.jump_page_hint, R.string.password_prefill, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Empty input, or text that Integer.parseInt rejects, shows the dialog
                            // again instead of jumping.
                            if (input != null && !input.toString().equals("")) {
                                dialog.dismiss();
                                int page;
                                try {
                                    page = Integer.parseInt(input.toString());
                                } catch (NumberFormatException e) {
                                    dialog.show();
                                    return;
                                }
                                // Converts to a zero-based index and sends zero or negative
                                // numbers to the first page: "5" becomes index 4 and "-3" becomes
                                // 0. Numbers past the last page reach jumpTo as they are.
                                pdfView.jumpTo(page > 0 ? page - 1 : 0);
                            } else {
                                dialog.show();
                            }

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();

        } else if (view.getId() == R.id.ivContent) {

        } else if (view.getId() == R.id.ivBookmark) {

        } else if (view.getId() == R.id.ivNightMode) {
            // Applied to the current view without a reload; invalidate forces the redraw, and the
            // flag flips after so that it matches the view.
            pdfView.setNightMode(isNightmode ? false : true);
            pdfView.invalidate();
            isNightmode = isNightmode ? false : true;
        } else if (view.getId() == R.id.ivPDFTools) {
            // Sends the formatted share message as plain text, with no chooser.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/*");
            share.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.message_share_app), "https://goo.gl/q1nPWX"));
            startActivity(share);
        }
    }

    @Override
    public boolean onTap(MotionEvent e) {
        // A tap shows the toolbar and the options bar again if the toolbar is GONE; false reports
        // the tap as unhandled to PDFView.
        if (toolbar.getVisibility() == View.GONE) {
            toolbar.setVisibility(View.VISIBLE);
            llOption.setVisibility(View.VISIBLE);
        }
        return false;

    }

    /**
     * Filled by ButterKnife.bind in onCreate, like the fields above; onTap uses llOption.
     */
    @BindView(R.id.ivPageStyle)
    ImageView ivPageStyle;
    @BindView(R.id.ivJumpPage)
    ImageView ivJumpPage;
    @BindView(R.id.ivContent)
    ImageView ivContent;
    @BindView(R.id.ivBookmark)
    ImageView ivBookmark;
    @BindView(R.id.ivNightMode)
    ImageView ivNightMode;
    @BindView(R.id.ivPDFTools)
    ImageView ivPDFTools;
    @BindView(R.id.llOption)
    LinearLayout llOption;

    /**
     * {@link LinkHandler#handleLinkEvent(LinkTapEvent)}
     */
    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        // A link with a non-empty uri opens externally even if it also has a destination page; a
        // link with neither does nothing.
        String uri = event.getLink().getUri();
        Integer page = event.getLink().getDestPageIdx();
        if (uri != null && !uri.isEmpty()) {
            handleUri(uri);
        } else if (page != null) {
            handlePage(page);
        }
    }


    /**
     * Handle the URI case.
     * {@link Intent#ACTION_VIEW} action will be triggered to view the URI.
     */
    private void handleUri(String uriString) {
        // The chooser starts only if some activity resolves the ACTION_VIEW intent; otherwise the
        // uri is only logged.
        Uri parsedUri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, getResources().getString(R.string.open_with));
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooser);
        } else {
            Log.e(TAG, "No activity found for URI: " + uriString);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy ");
    }


    /**
     * Handle the page case. The document will decide what to do with page index.
     */
    private void handlePage(int page) {
        // The link's page index is passed to jumpTo as given, with no one-based conversion as in
        // the jump dialog.
        pdfView.jumpTo(page);
    }

}
