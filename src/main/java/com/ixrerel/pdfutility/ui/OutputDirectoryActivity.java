/*
 * Hosts an OutputDirectoryFragment for browsing folders and shows the fragment's current path in
 * the toolbar. onCreate wires the toolbar views, then adds the fragment with a delegate whose only
 * active callback, updateToolBarName, copies the path into tvStoragePath; the other callbacks do
 * nothing. Back presses from the system or the folder-back icon go to the fragment first, and the
 * close icon or home item finishes at once. checkFolder decides whether a folder is writable,
 * asking for Storage Access Framework permission or showing an error dialog when it is not.
 */
package com.ixrerel.pdfutility.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.BidiFormatter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.ui.fragment.OutputDirectoryFragment;
import com.ixrerel.pdfutility.utils.FileUtil;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.ixrerel.pdfutility.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;

public class OutputDirectoryActivity extends BaseActivity {
    private TextView tvToolbarTitle, tvStoragePath;
    private ImageView ivFolderBack, ivClose;
    SessionManager session;
    private Toolbar toolbar;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private OutputDirectoryFragment mDirectoryFragment;
    private boolean isMultiSelect = false;
    /**
     * Request code for the document-tree picker started by triggerStorageAccessFramework, so its
     * result can be told apart from other activity results.
     */
    private static final int REQUEST_CODE_STORAGEACCESSFRAMEWORK = 2;
    /**
     * Returns true only when the folder can be written now; every false path either fails silently
     * for a missing folder or shows a dialog, so callers should not show their own message.
     */
    private boolean checkFolder(@NonNull final File f) {
        if (SystemUtil.isAndroid5() && FileUtil.isOnExtSdCard(f)) {
            // On the Android 5 SD-card path, a missing folder or a plain file is rejected before
            // any permission prompt.
            if (!f.exists() || !f.isDirectory()) {
                return false;
            }

            // on Android 5, trigger storage access framework.
            if (!FileUtil.isWritableNormalOrSaf(f)) {
                // The dialog explains the needed access, with the folder path placed between two
                // string resources; Open dismisses it and launches the tree picker.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title(R.string.needsaccess);
                LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.lexadrawer, null);
                builder.customView(view, true);
                TextView textView = view.findViewById(R.id.description);
                textView.setText(getResources().getString(R.string.needsaccesssummary)+f.getAbsolutePath()+getResources().getString(R.string.needsaccesssummary1));
                ((ImageView)view.findViewById(R.id.icon)).setImageResource(R.drawable.sd_operate_step);
                builder.positiveText(R.string.open);
                builder.negativeText(R.string.cancel);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        triggerStorageAccessFramework();
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                MaterialDialog dialog = builder.build();
                dialog.show();
                // False is returned as soon as the dialog shows, without waiting for the user, so
                // the caller must ask again after access is granted.
                return false;
            } else return true;
        } else if (SystemUtil.isKitkat() && FileUtil.isOnExtSdCard(f)) {
            // Assume that Kitkat workaround works
            return true;
        } else if (FileUtil.isWritable(new File(f, "DummyFile"))) {
            return true;
        } else {
            // Show error dialog
            String wrappedPath = BidiFormatter.getInstance().unicodeWrap(f.getAbsolutePath());
            String message = String.format(getResources().getString(R.string.message_dialog_cannot_write_to_folder), wrappedPath);
            MaterialDialog dialog = new MaterialDialog.Builder(this).title(R.string.error).content(message).negativeText(R.string.dialog_button_close).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    onBackPressed();
                    dialog.dismiss();
                }
            }).build();

            dialog.show();
            return false;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void triggerStorageAccessFramework() {
        // ACTION_OPEN_DOCUMENT_TREE lets the user pick a directory tree, such as the SD card root,
        // to grant write access to.
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        startActivityForResult(intent, REQUEST_CODE_STORAGEACCESSFRAMEWORK);
    }
    /**
     * The activity closes only when the fragment's onBackPressed_ returns true; on false the press
     * goes no further than the fragment.
     */
    public void onBackPressed() {
            if ( mDirectoryFragment.onBackPressed_())
                super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outputdirectory);
        session = new SessionManager(mContext);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getResources().getString(R.string.navigation_drawer_output_directory));
        setSupportActionBar(toolbar);

        tvStoragePath = (TextView) toolbar.findViewById(R.id.tvStoragePath);
        tvToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        ivFolderBack = (ImageView) toolbar.findViewById(R.id.ivFolderBack);
        ivClose = (ImageView) toolbar.findViewById(R.id.ivClose);

        tvToolbarTitle.setText(getResources().getString(R.string.navigation_drawer_output_directory));
        // Shows the stored path before the fragment reports its own through updateToolBarName.
        tvStoragePath.setText(session.getStoragePath());

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        mDirectoryFragment = new OutputDirectoryFragment();
        // A retained fragment keeps its state across configuration changes instead of being
        // rebuilt with the activity.
        mDirectoryFragment.setRetainInstance(true);
        mDirectoryFragment.setDelegate(new OutputDirectoryFragment.DocumentSelectActivityDelegate() {
            @Override
            public void didSelectFiles(OutputDirectoryFragment activity, ArrayList<String> files) {

            }

            @Override
            public void didMultiSelectFiles(OutputDirectoryFragment activity, ArrayList<PDFSelected> files) {

            }

            @Override
            public void startDocumentSelectActivity() {

            }

            @Override
            public void updateToolBarName( String path) {
                tvStoragePath.setText(path);
            }

            @Override
            public void showDoneButton(Boolean show) {
            }
        });
        // The fragment's toString() serves as its tag, so the tag is unique to this instance.
        fragmentTransaction.add(R.id.fragment_container, mDirectoryFragment, "" + mDirectoryFragment.toString());
        fragmentTransaction.commit();
        // The folder-back icon behaves like the system back button and goes through the fragment
        // first, while the close icon finishes without asking the fragment.
        ivFolderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The fragment is told to clean up before the activity's own teardown runs.
        mDirectoryFragment.onFragmentDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Home finishes the activity directly instead of stepping back through folders, and
            // the item is still passed on to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
