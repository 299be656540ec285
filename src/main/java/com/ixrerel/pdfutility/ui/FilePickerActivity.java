/*
 * Hosts a retained folder-browsing fragment and turns its callbacks into an activity result. The
 * caller's extras become the fragment's arguments. The fragment then drives the toolbar path and
 * the done button through a delegate, and reports a pick through one of two select callbacks, each
 * of which sets RESULT_OK and finishes. Back steps up through folders until the fragment lets the
 * picker close.
 */
package com.ixrerel.pdfutility.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityFilepickerBinding;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.ui.fragment.OutputDirectoryFragment;

import java.util.ArrayList;

/**
 * Picks a PDF from the device's storage through OutputDirectoryFragment. Reads "isrequiredpdf",
 * "multiselect" and the already chosen "selected_pdf" list; returns RESULT_OK with the picked path
 * (a String) under "selected_pdf", or with multiselect the ticked files as an
 * ArrayList&lt;PDFSelected&gt;. Back at the top folder and the close icon cancel.
 */
public class FilePickerActivity extends BaseActivity {
    public static final String INTENT_EXTRA_ISREQUIREDPDF = "isrequiredpdf";
    public static final String INTENT_EXTRA_ISREQUIRED_MULTISELECT = "multiselect";
    public static final String INTENT_EXTRA_SELECTED_PDF = "selected_pdf";
    /**
     * Looked up on every onCreate to find a fragment that survived a restart, so it must match the
     * tag given to add() below.
     */
    private static final String FRAGMENT_TAG = "OutputDirectoryFragment";

    ActivityFilepickerBinding binding;
    private OutputDirectoryFragment mDirectoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filepicker);
        binding.toolbarview.toolbarTitle.setText(getResources().getString(R.string.activity_file_picker));

        // The retained fragment keeps the folder shown and the ticked files across a restart.
        mDirectoryFragment = (OutputDirectoryFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (mDirectoryFragment == null) {
            mDirectoryFragment = new OutputDirectoryFragment();
            // Only a new fragment receives the caller's extras; a retained one keeps the arguments
            // it got first.
            mDirectoryFragment.setArguments(getIntent().getExtras());
            mDirectoryFragment.setRetainInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mDirectoryFragment, FRAGMENT_TAG).commit();
        }
        // Set on every onCreate, even for a retained fragment, because the anonymous delegate
        // holds this activity and its binding; the old activity's delegate would write to views
        // that are gone.
        mDirectoryFragment.setDelegate(new OutputDirectoryFragment.DocumentSelectActivityDelegate() {
            @Override
            public void didSelectFiles(OutputDirectoryFragment activity, ArrayList<String> files) {
                // Only the first path goes back, as a single String under the key the caller used
                // for its input.
                setResult(RESULT_OK, new Intent().putExtra(INTENT_EXTRA_SELECTED_PDF, files.get(0)));
                finish();
            }

            @Override
            public void didMultiSelectFiles(OutputDirectoryFragment activity, ArrayList<PDFSelected> files) {
                // Uses the same key as the single pick but holds a parcelable list, so a
                // multiselect caller must read it with getParcelableArrayListExtra.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_EXTRA_SELECTED_PDF, files));
                finish();
            }

            @Override
            public void startDocumentSelectActivity() {

            }

            @Override
            public void updateToolBarName(String path) {
                binding.toolbarview.tvStoragePath.setText(path);
            }

            @Override
            public void showDoneButton(Boolean show) {
                binding.fab.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment decides what done means; a result only comes back through the
                // select callbacks above.
                mDirectoryFragment.onDoneClick();
            }
        });
        binding.toolbarview.ivFolderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar arrow through onBackPressed, so it steps up folders exactly
                // as the system back does.
                onBackPressed();
            }
        });
        binding.toolbarview.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the result as RESULT_CANCELED.
                finish();
            }
        });
    }

    /**
     * Steps up one folder; only at the top folder does back close the picker (cancelled).
     */
    @Override
    public void onBackPressed() {
        if (mDirectoryFragment.onBackPressed_())
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, configuration changes included, while the retained fragment
        // itself lives on.
        mDirectoryFragment.onFragmentDestroy();
        super.onDestroy();
    }
}
