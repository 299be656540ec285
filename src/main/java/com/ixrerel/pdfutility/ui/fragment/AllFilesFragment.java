/*
 * Lists the PDF files that AllFilesViewModel returns for an optional storage directory, and lets
 * the user sort and open them. Each onResume or swipe-to-refresh calls fetchPDFFile, which
 * re-observes the view model's LiveData; the observer stores the list in pdfList, sorts it and
 * hands it to the inner PDFFilesAdapter. Sorting is driven by the options menu: sortFileList reads
 * which sort-by and ascending items are checked, and it does nothing until onCreateOptionsMenu has
 * stored the menu. Row and more-option clicks go to the host through OnPDFClickListener, and
 * reloadPDFList writes an edited entry back by its bound position.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerel.pdfutility.OnPDFClickListener;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.FragmentRecentFavouritesFilesBinding;
import com.ixrerel.pdfutility.model.PDFSelected;
import com.ixrerel.pdfutility.utils.ComparatorUtils;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.Utils;
import com.ixrerel.pdfutility.viewmodel.AllFilesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllFilesFragment extends Fragment {
    private static final String ARG_FILETYPE = "filetype";
    private static final String ARG_FILEDIRECTORY = "filedirectory";

    private int mFileType = 0;
    private OnPDFClickListener mListener;
    private FragmentRecentFavouritesFilesBinding binding;
    private View fragmentView;
    private PDFFilesAdapter mAllFileAdapter;
    /**
     * Sorted in place by sortFileList and replaced by each LiveData update; the adapter's item
     * count is also read from this field.
     */
    private List<PDFSelected> pdfList = new ArrayList<>();
    private Context mContext;
    private AllFilesViewModel model;
    /**
     * Kept so that the next fetchPDFFile can detach its observer before asking for a new LiveData.
     */
    private LiveData<List<PDFSelected>> mPdfLiveData;
    private Menu mOptionMenu;
    /**
     * Null when the one-argument newInstance was used, and in that case passed to getAllPDF as
     * null.
     */
    private String mStorageDirectory;
    /**
     * Sort key code passed to ComparatorUtils: 1 is name, 2 is date modified and 3 is size, as
     * mapped in onOptionsItemSelected; it starts at date modified.
     */
    private int mSortBy = 2;

    public AllFilesFragment() {
        // Required empty public constructor
    }


    /**
     * Runs from onResume and from swipe-to-refresh. Each call removes the previous observer and
     * adds one, owned by this fragment, to whatever getAllPDF returns.
     */
    private void fetchPDFFile() {
        binding.pbLoading.setVisibility(View.VISIBLE);
        try {

            // Repeated resumes and refreshes would otherwise leave earlier observers attached to
            // the old LiveData.
            if (mPdfLiveData != null) {
                mPdfLiveData.removeObservers(this);
            }
            mPdfLiveData = model.getAllPDF(mContext.getContentResolver(), mStorageDirectory);
            mPdfLiveData.observe(this, new Observer<List<PDFSelected>>() {
                @Override
                public void onChanged(@Nullable List<PDFSelected> allpdf_list) {
                    // A null update is treated as an empty list, so the size logging and sorting
                    // below never see null.
                    pdfList = allpdf_list != null ? allpdf_list : new ArrayList<PDFSelected>();
                    Log.e("mOptionMenu","null "+pdfList.size());
                    if(mOptionMenu!=null) {
                        Log.e("mOptionMenu", "not null " + pdfList.size());
                    }else {
                        Log.e("mOptionMenu", "null " + pdfList.size());
                    }
                    Log.e("onChanged All PDF", "Its change " + pdfList.size());
                    // The first non-empty list, say 5 files, builds the adapter; a later non-empty
                    // list re-sorts and refreshes the existing adapter; an empty or null list
                    // clears an existing adapter. sortFileList returns early while the menu is
                    // null, so the list may be shown unsorted until onCreateOptionsMenu sorts it.
                    if (mAllFileAdapter == null && allpdf_list!=null && allpdf_list.size() > 0) {
                        sortFileList(mSortBy);
                        mAllFileAdapter = new PDFFilesAdapter(pdfList);
                        binding.rvPDFList.setAdapter(mAllFileAdapter);
                    } else if (allpdf_list != null && allpdf_list.size() > 0) {
                        sortFileList(mSortBy);

                        mAllFileAdapter.refreshData(pdfList);
                    } else if (mAllFileAdapter != null && (allpdf_list==null || allpdf_list.size()==0)) {
                        pdfList = new ArrayList<>();
                        mAllFileAdapter.refreshData(pdfList);
                    }
                    // Runs for every update, including an empty list with no adapter, so both the
                    // refresh indicator and the progress bar are hidden.
                    binding.srRefreshPDFList.setRefreshing(false);
                    binding.pbLoading.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AllFilesFragment newInstance(int fileType) {
        AllFilesFragment fragment = new AllFilesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FILETYPE, fileType);
        fragment.setArguments(args);
        // The instance is retained across configuration changes, so fields such as pdfList and
        // mSortBy keep their values.
        fragment.setRetainInstance(true);
        return fragment;
    }
    /**
     * Same as the one-argument form, but it also stores the directory that is later passed to
     * getAllPDF.
     */
    public static AllFilesFragment newInstance(int fileType, String fileDirectory) {
        AllFilesFragment fragment = new AllFilesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FILETYPE, fileType);
        args.putString(ARG_FILEDIRECTORY, fileDirectory);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Clicks are forwarded only if the host implements OnPDFClickListener.
        if (context instanceof OnPDFClickListener) {
            mListener = (OnPDFClickListener) context;
        }
        if (context instanceof Activity) {
            mContext = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu runs and the sort menu exists; sortFileList does
        // nothing before then.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mFileType = getArguments().getInt(ARG_FILETYPE);
            mStorageDirectory = getArguments().getString(ARG_FILEDIRECTORY);
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.sortby_submenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        mOptionMenu = menu;
        // sortFileList reads the direction only from the ascending item's checked state.
        mOptionMenu.findItem(R.id.sorttype_descending).setChecked(true);
        // The clear-recent item from the shared sort menu is hidden in this list.
        mOptionMenu.findItem(R.id.menu_clearrecent).setVisible(false);
        // Applies the remembered mSortBy now that the menu exists, because earlier calls returned
        // before sorting.
        sortFileList(mSortBy);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_favourites_files, container, false);
        fragmentView = binding.getRoot();

        // The view model is scoped to this fragment rather than to the host activity.
        model = ViewModelProviders.of(this).get(AllFilesViewModel.class);
        mContext = getActivity();
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(RecyclerView.VERTICAL);
        binding.rvPDFList.setLayoutManager(llm);
        binding.rvPDFList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        binding.srRefreshPDFList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("onRefresh", "Its change");
                fetchPDFFile();
            }
        });
        return fragmentView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view gets a new RecyclerView, and fetchPDFFile's observer builds a fresh
        // adapter for it only when mAllFileAdapter is null.
        fragmentView = null;
        binding = null;
        mAllFileAdapter = null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mContext = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Direction items pass 0 after being checked, so the list is re-sorted by the
            // currently checked sort-by item with the new direction.
            case R.id.sorttype_ascending:
                item.setChecked(true);
                sortFileList(0);
                return true;
            case R.id.sorttype_descending:
                item.setChecked(true);
                sortFileList(0);
                return true;
            // Codes 1, 3 and 2 become the new mSortBy inside sortFileList.
            case R.id.sortby_name:
                item.setChecked(true);
                sortFileList(1);
                return true;
            case R.id.sortby_size:
                item.setChecked(true);
                sortFileList(3);
                return true;
            case R.id.sortby_datemodified:
                item.setChecked(true);
                sortFileList(2);
                return true;
            case R.id.menu_clearrecent:
                mListener.onClearRecentClick();
                return true;
            default:
                return true;
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again each time the fragment resumes.
        fetchPDFFile();
    }



    /**
     * Replaces the entry at the position that onBindViewHolder stored on the item, then passes the
     * whole list to the view model; for example, an item last bound at row 4 overwrites pdfList
     * index 4.
     */
    public void reloadPDFList(PDFSelected pdf)
    {
        pdfList.set(pdf.getPosition(),pdf);
        model.refreshData(pdfList);
    }

    // A sort type of 0 re-sorts by whichever "sort by" item is currently checked
    public void sortFileList(int sortByType)
    {
        // Before onCreateOptionsMenu there are no items to read, so nothing is sorted and mSortBy
        // keeps its value.
        if(mOptionMenu==null)
            return;

        boolean isAscending = true;
        MenuItem mnuItem = mOptionMenu.findItem(R.id.sorttype_ascending);
        // A positive code sorts by that key and remembers it; for example, 3 with ascending
        // unchecked gives ComparatorUtils(3, -1), where the second argument is 1 for ascending and
        // -1 otherwise.
        if(sortByType > 0)
        {
            mSortBy = sortByType;
            isAscending = mnuItem.isChecked();
            Collections.sort(pdfList, new ComparatorUtils(sortByType, isAscending ?1:-1));
        }
        else if(mOptionMenu.findItem(R.id.sortby_name).isChecked())
        {
            mSortBy = 1;
            isAscending = mnuItem.isChecked();
            Collections.sort(pdfList, new ComparatorUtils(1, (isAscending ?1:-1)));
        }
        else if(mOptionMenu.findItem(R.id.sortby_datemodified).isChecked())
        {
            mSortBy = 2;
            isAscending = mnuItem.isChecked();
            Collections.sort(pdfList, new ComparatorUtils(2, (isAscending ?1:-1)));
        }
        else if(mOptionMenu.findItem(R.id.sortby_size).isChecked())
        {
            mSortBy = 3;
            isAscending = mnuItem.isChecked();
            Collections.sort(pdfList, new ComparatorUtils(3, (isAscending ?1:-1)));
        }

        // The adapter receives the same list reference, so the sorted order is shown.
        if(mAllFileAdapter!=null) {
            if (pdfList != null || pdfList.size() > 0)
                mAllFileAdapter.refreshData(pdfList);
        }
    }
    /**
     * Binds pdfList rows and routes clicks back through mListener; this one adapter instance is
     * the click listener for every row and its more-option icon.
     */
    private class PDFFilesAdapter extends RecyclerView.Adapter<FilesViewHolder> implements View.OnClickListener
    {
        List<PDFSelected> allpdfList = new ArrayList<>();
        public PDFFilesAdapter(List<PDFSelected> pdfList) {
            this.allpdfList = pdfList;
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's pdfList; every refreshData call and the constructor in this
            // fragment receive that same list.
            return pdfList.size();
        }

        @Override
        public void onBindViewHolder(FilesViewHolder holder, int position) {
            PDFSelected pdf = allpdfList.get(position);
            holder.tvContent.setText(pdf.getName());
            holder.tvPageNo.setText(Utils.getFormattedDate(pdf.getDatetime())+"      "+Utils.formatFileSize(pdf.getFilesize()));
            // Stores the bind position on the item for reloadPDFList, so the position follows the
            // sort order current at bind time.
            pdf.setPositon(position);
            holder.ivMoreOption.setOnClickListener(this);
            holder.itemView.setOnClickListener(this);
            // Both views carry the PDFSelected as their tag, so onClick can read it without a
            // lookup.
            holder.itemView.setTag(pdf);
            holder.ivMoreOption.setTag(pdf);
        }

        @Override
        public void onClick(View v) {
            // The more-option icon is recognised by its id; any other clicked view is a row, which
            // opens the file by path, name and size.
            if(v.getId()==R.id.ivMoreOption)
                mListener.onMoreOptionClick((PDFSelected) v.getTag());
            else {
                PDFSelected pdfSelected = (PDFSelected) v.getTag();
                mListener.onPDFClick(pdfSelected.getPath(), pdfSelected.getName(), pdfSelected.getFilesize());
            }
        }

        @Override
        public FilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_list, parent, false);
            return new FilesViewHolder(itemView);
        }
        /**
         * Swaps the list reference and redraws every row without computing a diff.
         */
        public void refreshData(List<PDFSelected> pdfList){
            this.allpdfList=pdfList;
            notifyDataSetChanged();
        }
    }
    /**
     * Looks up the row views once per inflated row; the icon is fixed to the launcher image and
     * the more-option icon is always shown.
     */
    private class FilesViewHolder extends RecyclerView.ViewHolder{
        TextView tvContent;
        TextView tvPageNo;
        ImageView ivPDFIcon;
        ImageView ivMoreOption;
        FilesViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvPageNo = (TextView) itemView.findViewById(R.id.tvPageNo);
            ivPDFIcon = (ImageView) itemView.findViewById(R.id.ivContentIcon);
            ivMoreOption = (ImageView) itemView.findViewById(R.id.ivMoreOption);
            ivPDFIcon.setImageResource(R.mipmap.ic_launcher);
            ivMoreOption.setVisibility(View.VISIBLE);
        }
    }
}
