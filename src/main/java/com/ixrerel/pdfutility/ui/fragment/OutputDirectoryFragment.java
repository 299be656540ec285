package com.ixrerel.pdfutility.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.DocumentSelectLayoutBinding;
import com.ixrerel.pdfutility.databinding.ItemFileBrowserBinding;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.utils.SessionManager;
import com.ixrerel.pdfutility.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Folder browser on the device's storage, starting at the external storage folder. Without
 * arguments it lists folders only and saves the folder shown as the output folder when the user
 * asks; with "isrequiredpdf" it also lists PDF files and hands the picked one, or with
 * "multiselect" the ticked ones (starting from the "selected_pdf" list), to the delegate.
 */
public class OutputDirectoryFragment extends Fragment {
    private static final String ARG_ISREQUIREDPDF = "isrequiredpdf";
    private static final String ARG_MULTISELECT = "multiselect";
    private static final String ARG_SELECTED_PDF = "selected_pdf";

    public interface DocumentSelectActivityDelegate {
        void didSelectFiles(OutputDirectoryFragment activity, ArrayList<String> files);

        void didMultiSelectFiles(OutputDirectoryFragment activity, ArrayList<PDFSelected> files);

        void startDocumentSelectActivity();

        void updateToolBarName(String path);

        void showDoneButton(Boolean show);
    }

    private DocumentSelectActivityDelegate delegate;
    private DocumentSelectLayoutBinding binding;
    private View fragmentView;
    private FilesAdapter mAdapter;
    private final List<File> fileList = new ArrayList<>();
    private File rootDir;
    private File currentDir;
    private boolean isRequiredPdf = false;
    private boolean isMultiSelect = false;
    /**
     * Paths of the ticked PDFs in the order they were ticked; kept while the user moves between
     * folders.
     */
    private final LinkedHashSet<String> selectedPaths = new LinkedHashSet<>();

    public OutputDirectoryFragment() {
        // Required empty public constructor
    }

    public void setDelegate(DocumentSelectActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootDir = Environment.getExternalStorageDirectory();
        currentDir = rootDir;
        Bundle args = getArguments();
        if (args != null) {
            isRequiredPdf = args.getBoolean(ARG_ISREQUIREDPDF);
            isMultiSelect = args.getBoolean(ARG_MULTISELECT);
            ArrayList<PDFSelected> selected = args.getParcelableArrayList(ARG_SELECTED_PDF);
            if (selected != null) {
                for (PDFSelected pdf : selected) {
                    selectedPaths.add(pdf.getPath());
                }
            }
        }
        if (!isRequiredPdf) {
            // The folder browser opens on the output folder in use, when it lies under the root.
            File storageDir = new File(new SessionManager(getActivity()).getStoragePath());
            if (storageDir.isDirectory()
                    && (storageDir.getAbsolutePath() + File.separator).startsWith(rootDir.getAbsolutePath() + File.separator)) {
                currentDir = storageDir;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (delegate == null) {
            // Retained past a host that let go of it (the host is made again, e.g. on turning the
            // device, and adds a fragment of its own): this one leaves.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return null;
        }
        if (fragmentView == null) {
            binding = DocumentSelectLayoutBinding.inflate(inflater, container, false);
            fragmentView = binding.getRoot();
            binding.rvFileList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvFileList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mAdapter = new FilesAdapter();
            binding.rvFileList.setAdapter(mAdapter);
            binding.btSelectFolder.setVisibility(isRequiredPdf ? View.GONE : View.VISIBLE);
            binding.btSelectFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = currentDir.getAbsolutePath();
                    new SessionManager(getActivity()).saveStoragePath(path);
                    Toast.makeText(getActivity(), getString(R.string.file_browser_folder_saved, path), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The retained view must leave its old parent before it is added again.
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
        }
        delegate.showDoneButton(isMultiSelect);
        listFiles(currentDir);
        return fragmentView;
    }

    /**
     * Shows the folders of dir, and its PDF files when PDFs are asked for, folders first, each
     * group by name; hidden entries are left out.
     */
    private void listFiles(File dir) {
        currentDir = dir;
        fileList.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(".")) {
                    continue;
                }
                if (file.isDirectory() || (isRequiredPdf && file.getName().toLowerCase(Locale.US).endsWith(".pdf"))) {
                    fileList.add(file);
                }
            }
        }
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                if (f1.isDirectory() != f2.isDirectory()) {
                    return f1.isDirectory() ? -1 : 1;
                }
                return f1.getName().compareToIgnoreCase(f2.getName());
            }
        });
        mAdapter.notifyDataSetChanged();
        binding.tvEmptyView.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
        delegate.updateToolBarName(dir.getAbsolutePath());
    }

    /**
     * One folder up. Returns true when the root is shown, so the host may close.
     */
    public boolean onBackPressed_() {
        File parent = currentDir.getParentFile();
        if (currentDir.equals(rootDir) || parent == null) {
            return true;
        }
        listFiles(parent);
        return false;
    }

    /**
     * Multi-select done: hands the ticked PDFs to the delegate, numbered from 0 in the order they
     * were ticked, with their sizes in KB.
     */
    public void onDoneClick() {
        ArrayList<PDFSelected> files = new ArrayList<>();
        for (String path : selectedPaths) {
            File file = new File(path);
            files.add(new PDFSelected(files.size(), path, true, file.length() / 1024, file.lastModified() / 1000));
        }
        delegate.didMultiSelectFiles(this, files);
    }

    /**
     * Called by the host while it is destroyed: the retained fragment lets go of its delegate.
     */
    public void onFragmentDestroy() {
        delegate = null;
    }

    private class FilesAdapter extends RecyclerView.Adapter<FileViewHolder> implements View.OnClickListener {

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(ItemFileBrowserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            File file = fileList.get(position);
            holder.binding.tvFileName.setText(file.getName());
            if (file.isDirectory()) {
                holder.binding.ivFileIcon.setImageResource(R.drawable.ic_file_browser_folder);
                holder.binding.tvFileInfo.setText("");
                holder.binding.cbSelectFile.setVisibility(View.GONE);
            } else {
                holder.binding.ivFileIcon.setImageResource(R.drawable.ic_file_browser_pdf);
                holder.binding.tvFileInfo.setText(Utils.getFormattedDate(file.lastModified() / 1000) + "      " + Utils.formatFileSize(file.length()));
                holder.binding.cbSelectFile.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
                holder.binding.cbSelectFile.setChecked(selectedPaths.contains(file.getAbsolutePath()));
            }
            holder.itemView.setTag(file);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return fileList.size();
        }

        @Override
        public void onClick(View v) {
            File file = (File) v.getTag();
            if (file.isDirectory()) {
                listFiles(file);
            } else if (isMultiSelect) {
                String path = file.getAbsolutePath();
                if (!selectedPaths.remove(path)) {
                    selectedPaths.add(path);
                }
                notifyItemChanged(fileList.indexOf(file));
            } else {
                ArrayList<String> files = new ArrayList<>();
                files.add(file.getAbsolutePath());
                delegate.didSelectFiles(OutputDirectoryFragment.this, files);
            }
        }
    }

    private static class FileViewHolder extends RecyclerView.ViewHolder {
        final ItemFileBrowserBinding binding;

        FileViewHolder(ItemFileBrowserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
