/*
 * Lists either recent or favourite PDF entries, chosen by a file-type argument (1 for recent, 2
 * for favourite), using LiveData from a RecentFilesViewModel. On each resume it drops the previous
 * observer and observes fresh data from the view model. Each emission replaces the shared list,
 * creates or refreshes the inner adapter, and shows or hides an empty-state panel. An options menu
 * sorts that same list by name, date modified or size, with the direction read from the ascending
 * menu item. Row and more-option clicks go to the host through OnPDFClickListener, and
 * reloadPDFList and clearRecentFiles push edited lists back into the view model.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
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
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.ixrerel.pdfutility.OnPDFClickListener;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.database.entity.RecentFavouritedEntity;
import com.ixrerel.pdfutility.databinding.FragmentRecentFavouritesFilesBinding;
import com.ixrerel.pdfutility.utils.Log;
import com.ixrerel.pdfutility.utils.RecentFileComparatorUtils;
import com.ixrerel.pdfutility.utils.Utils;
import com.ixrerel.pdfutility.viewmodel.RecentFilesViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentFavouritesFilesFragment extends Fragment {

    private FragmentRecentFavouritesFilesBinding binding;
    private View fragmentView;
    private Context mContext;
    private Menu mOptionMenu;
    private OnPDFClickListener mListener;
    private RecentFavouritesPDFFilesAdapter mRecentFavouritesFileAdapter;
    /**
     * The one list shared by the observer, the sorter and reloadPDFList. Each LiveData emission
     * replaces it rather than mutating it, so it always points at the latest data.
     */
    private List<RecentFavouritedEntity> recentFavouritedEntityList = new ArrayList<>();
    private static final String ARG_FILETYPE = "filetype";

    static {
        // Runs once when the class loads. It lets AppCompat load vector drawables from resource
        // references for every instance.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Criterion codes: 1 is name, 2 is date modified and 3 is size, matching the menu handlers.
     * Starting at 2 means the first menu creation sorts by date modified.
     */
    private int mSortBy = 2;
    /**
     * Stays 0 until onCreate reads the argument. Any value other than 1 or 2 makes onResume
     * observe nothing.
     */
    private int mFileType = 0;
    private RecentFilesViewModel model;
    private LiveData<List<RecentFavouritedEntity>> mPdfLiveData;

    /**
     * Picks the unit by comparing against powers of 1024 and divides in float. For example, 500
     * gives "500 B", 1536 gives 1536/1024 = 1.5 and "1.5 KB", and 3221225472 gives "3.0 GB".
     * String.format uses the default locale, so the decimal separator can differ.
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return String.format("%d B", size);
        }
        if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024f);
        }
        if (size < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", size / 1024f / 1024f);
        }
        return String.format("%.1f GB", size / 1024f / 1024f / 1024f);
    }

    /**
     * The file type goes into the arguments Bundle so it survives recreation. onCreate reads it
     * back.
     */
    public static RecentFavouritesFilesFragment newInstance(int filetype) {
        RecentFavouritesFilesFragment fragment = new RecentFavouritesFilesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FILETYPE, filetype);
        fragment.setArguments(args);
        // The retained instance keeps the list and adapter across configuration changes; the view
        // is inflated again for each new activity.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * mContext is set here only when the host is an Activity that does not implement the listener.
     * onCreateView later overwrites it with getActivity() in every case.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPDFClickListener) {
            mListener = (OnPDFClickListener) context;
        } else if (context instanceof Activity) {
            mContext = context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            mFileType = getArguments().getInt(ARG_FILETYPE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sortby_submenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The menu must be stored before sortFileList runs, because that method returns early
        // while mOptionMenu is null. The sort then reapplies the remembered criterion to the
        // current list.
        mOptionMenu = menu;
        sortFileList(mSortBy);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.e("RecentFavo", "RecentFavo");
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_recent_favourites_files, container, false);
        View view = binding.getRoot();
        fragmentView = view;
        // The view model is scoped to this fragment, and onResume uses it to fetch the list.
        model = ViewModelProviders.of(this).get(RecentFilesViewModel.class);
        mContext = getActivity();
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvPDFList.setLayoutManager(layoutManager);
        // On first creation the adapter is still null and is created in the observer once data
        // arrives. After a configuration change, the retained adapter is attached to the new
        // RecyclerView here.
        binding.rvPDFList.setAdapter(mRecentFavouritesFileAdapter);
        binding.rvPDFList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        binding.srRefreshPDFList.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.e("onRefresh", "Its change");
                        // Pull-to-refresh reruns onResume, which shows the loading bar and
                        // re-registers the observer. The refresh spinner is stopped inside the
                        // observer callbacks.
                        onResume();
                    }
                }
        );

        return view;
    }


    @Override
    public void onDestroy() {
        if (fragmentView != null && fragmentView.getParent() != null) {
            Log.e("Recent Favourite fragment ", "ondestroy called filetype " + mFileType);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (fragmentView != null && fragmentView.getParent() != null) {
            Log.e("Recent Favourite fragment ", "ondestroyview called filetype " + mFileType);
        }
        // Detaches the retained adapter from the RecyclerView being destroyed, so a later view can
        // attach it again.
        if (binding != null)
            binding.rvPDFList.setAdapter(null);
        fragmentView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host references so they are not held while the fragment is detached.
        mListener=null;
        mContext=null;
    }

    /**
     * The icon and the visible more-option button are set once when the holder is created. Binding
     * then only fills in the two texts.
     */
    private class FilesViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent, tvPageNo;
        ImageView ivContentIcon, ivMoreOption;

        FilesViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvPageNo = (TextView) view.findViewById(R.id.tvPageNo);
            ivContentIcon = (ImageView) view.findViewById(R.id.ivContentIcon);
            ivMoreOption = (ImageView) view.findViewById(R.id.ivMoreOption);
            ivContentIcon.setImageResource(R.mipmap.ic_launcher);
            ivMoreOption.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Criterion items pass 1, 2 or 3. Both direction items pass 0, which keeps the checked
        // criterion and re-sorts using the direction read from the ascending item. Items are
        // checked before sorting because sortFileList reads the checked state. Every item,
        // including unknown ones, is reported as handled.
        switch (item.getItemId()) {
            case R.id.sortby_name:
                item.setChecked(true);
                sortFileList(1);
                return true;
            case R.id.sortby_datemodified:
                item.setChecked(true);
                sortFileList(2);
                return true;
            case R.id.sortby_size:
                item.setChecked(true);
                sortFileList(3);
                return true;
            case R.id.sorttype_ascending:
                item.setChecked(true);
                sortFileList(0);
                return true;
            case R.id.sorttype_descending:
                item.setChecked(true);
                sortFileList(0);
                return true;
            case R.id.menu_clearrecent:
                mListener.onClearRecentClick();
                return true;
            default:
                return true;

        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sorts the shared list in place with RecentFileComparatorUtils, passing direction 1 when
     * ascending is checked and -1 otherwise. Example: with descending checked, choosing name calls
     * sortFileList(1), which builds the comparator with 1 and -1 and stores mSortBy = 1.
     */
    public void sortFileList(int sortby) {

        if (mOptionMenu == null)
            return;

        MenuItem sortTypeAsMenuItem = mOptionMenu.findItem(R.id.sorttype_ascending);
        boolean asc = sortTypeAsMenuItem.isChecked();
        if (sortby > 0) {
            mSortBy = sortby;
            Collections.sort(recentFavouritedEntityList, new RecentFileComparatorUtils(sortby, asc?1:-1));
        } else {
            // Only the sort direction changed: re-sort by the currently checked criterion
            if (mOptionMenu.findItem(R.id.sortby_name).isChecked()) {
                mSortBy = 1;
                Collections.sort(recentFavouritedEntityList, new RecentFileComparatorUtils(1, asc?1:-1));
            } else if (mOptionMenu.findItem(R.id.sortby_datemodified).isChecked()) {
                mSortBy = 2;
                Collections.sort(recentFavouritedEntityList, new RecentFileComparatorUtils(2, asc?1:-1));
            } else if (mOptionMenu.findItem(R.id.sortby_size).isChecked()) {
                mSortBy = 3;
                Collections.sort(recentFavouritedEntityList, new RecentFileComparatorUtils(3, asc?1:-1));
            }
        }

        // Hands the sorted list to the adapter so it redraws.
        if (mRecentFavouritesFileAdapter != null && (recentFavouritedEntityList != null || recentFavouritedEntityList.size() > 0)) {
            mRecentFavouritesFileAdapter.refreshData(recentFavouritedEntityList);
        }
    }

    /**
     * Fills the empty-state panel for the favourites tab: a favourite icon tinted with
     * list_item_background and the favourite-file message. It needs a live binding and context.
     */
    public void updateFavouriteFileInfoDetails() {
        final VectorDrawableCompat vectorDrawable =
                VectorDrawableCompat.create(getResources(), R.drawable.ic_favorited, null);
        binding.ivRecentFavouriteFileInfo.setImageDrawable(vectorDrawable);
        ImageViewCompat.setImageTintList(binding.ivRecentFavouriteFileInfo, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.list_item_background)));

        binding.tvRecentFavouriteFileInfo.setText(getResources().getString(R.string.message_favouritefile_info));

        binding.rlRecentFavouriteFileInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Only the recent tab clears; other types ignore the call. A new empty list goes to the view
     * model through refreshData.
     */
    public void clearRecentFiles() {
        if (mFileType == 1) {
            Log.e("clear recent", "clear recent called");
            recentFavouritedEntityList = new ArrayList<>();
            model.refreshData(recentFavouritedEntityList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading bar is hidden again in the observer, so it stays visible until the first
        // emission.
        binding.pbLoading.setVisibility(View.VISIBLE);
        // Removing the earlier LiveData's observers keeps repeated resumes or refreshes from
        // stacking callbacks on top of each other.
        if (mPdfLiveData != null)
            mPdfLiveData.removeObservers(this);
        if (mFileType == 1) {
            // true asks the view model for recent entries, and false (below) asks for favourites.
            mPdfLiveData = model.getRecentPDF(mContext, true);
            mPdfLiveData.observe(this, new Observer<List<RecentFavouritedEntity>>() {
                @Override
                public void onChanged(@Nullable List<RecentFavouritedEntity> recentFavouritedEntityList1) {
                    recentFavouritedEntityList = recentFavouritedEntityList1;
                    Log.e("Recent files onChnage", "Its change "+recentFavouritedEntityList1.size());
                    // The panel is hidden first and shown again only in the two empty-list
                    // branches.
                    binding.rlRecentFavouriteFileInfo.setVisibility(View.GONE);
                    // The first non-empty result creates and attaches the adapter, and later
                    // non-empty results refresh it. An empty result with an adapter swaps in a
                    // fresh empty list and shows the panel. An empty result with no adapter only
                    // shows the panel.
                    if (mRecentFavouritesFileAdapter == null && recentFavouritedEntityList1.size()>0) {
                        mRecentFavouritesFileAdapter = new RecentFavouritesPDFFilesAdapter(recentFavouritedEntityList);
                        binding.rvPDFList.setAdapter(mRecentFavouritesFileAdapter);
                    } else if(recentFavouritedEntityList1.size()>0){
                        mRecentFavouritesFileAdapter.refreshData(recentFavouritedEntityList1);
                    }else if (mRecentFavouritesFileAdapter != null  && recentFavouritedEntityList1.size()==0) {
                        recentFavouritedEntityList = new ArrayList<>();
                        mRecentFavouritesFileAdapter.refreshData(recentFavouritedEntityList);
                        binding.rlRecentFavouriteFileInfo.setVisibility(View.VISIBLE);
                    }else{
                        binding.rlRecentFavouriteFileInfo.setVisibility(View.VISIBLE);
                    }
                    // Both the swipe spinner and the loading bar are stopped on every emission,
                    // whichever branch ran.
                    binding.srRefreshPDFList.setRefreshing(false);
                    binding.pbLoading.setVisibility(View.GONE);
                }
            });
        } else if (mFileType == 2) {
            mPdfLiveData = model.getRecentPDF(mContext, false);
            mPdfLiveData.observe(this, new Observer<List<RecentFavouritedEntity>>() {
                @Override
                public void onChanged(@Nullable List<RecentFavouritedEntity> recentFavouritedEntityList1) {
                    recentFavouritedEntityList = recentFavouritedEntityList1;
                    Log.e("files favourite onChnage", "Its change "+recentFavouritedEntityList1.size());
                    binding.rlRecentFavouriteFileInfo.setVisibility(View.GONE);
                    // Same branching as the recent tab, but the empty cases call
                    // updateFavouriteFileInfoDetails to fill in the favourites icon and message.
                    if (mRecentFavouritesFileAdapter == null && recentFavouritedEntityList1.size()>0) {
                        mRecentFavouritesFileAdapter = new RecentFavouritesPDFFilesAdapter(recentFavouritedEntityList1);
                        binding.rvPDFList.setAdapter(mRecentFavouritesFileAdapter);
                    } else if(recentFavouritedEntityList1.size()>0){
                        mRecentFavouritesFileAdapter.refreshData(recentFavouritedEntityList1);
                    }else if (mRecentFavouritesFileAdapter != null  && recentFavouritedEntityList1.size()==0) {
                        recentFavouritedEntityList = new ArrayList<>();
                        mRecentFavouritesFileAdapter.refreshData(recentFavouritedEntityList);
                        updateFavouriteFileInfoDetails();
                    }else{
                        updateFavouriteFileInfoDetails();
                    }
                    binding.srRefreshPDFList.setRefreshing(false);
                    binding.pbLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Keeps a reference to the list it is given, not a copy. It acts as the click listener for
     * both whole rows and more-option icons.
     */
    private class RecentFavouritesPDFFilesAdapter extends RecyclerView.Adapter<FilesViewHolder>
            implements View.OnClickListener  {

        private List<RecentFavouritedEntity> pdfList = new ArrayList<>();


        public RecentFavouritesPDFFilesAdapter(List<RecentFavouritedEntity> recentFavouritedEntityList1) {
            this.pdfList = recentFavouritedEntityList1;

        }

        @Override
        public int getItemCount() {
            return pdfList.size();
        }

        @Override
        public void onBindViewHolder(FilesViewHolder holder, int position) {
            RecentFavouritedEntity pdfFiles = pdfList.get(position);
            Log.e("path ", "path reent "+pdfFiles.getFilePath());
            holder.tvContent.setText(pdfFiles.getFileName());
            // The inserted date is converted from milliseconds to seconds before formatting. For
            // example, a 1536-byte file shows its date, six spaces and "1.5 KB".
            holder.tvPageNo.setText(Utils.getFormattedDate(pdfFiles.getInsertedDate().getTime() / 1000) + "      " + formatFileSize(pdfFiles.getFilesize()));
            holder.ivMoreOption.setOnClickListener(this);
            // The tag carries the entity, so the click handler can recover it without a holder
            // position.
            holder.ivMoreOption.setTag(pdfFiles);
        }

        @Override
        public void onClick(View v) {
            // The view id tells the more-option icon apart from a whole row, whose listener is set
            // in onCreateViewHolder. indexOf finds the first equal entry, and the file type tells
            // the host which tab sent the click.
            if(v.getId()==R.id.ivMoreOption){
                RecentFavouritedEntity recentFavouritedEntity=(RecentFavouritedEntity)v.getTag();
                mListener.onMoreOptionClick((RecentFavouritedEntity)v.getTag(),pdfList.indexOf(recentFavouritedEntity), mFileType);
            }else{
                // A row click maps the row view back to its adapter position to pick the entry.
                final int position = RecentFavouritesFilesFragment.this.binding.rvPDFList.getChildAdapterPosition(v);
                RecentFavouritedEntity item = pdfList.get(position);
                mListener.onPDFClick(item.getFilePath(), item.getFileName(), item.getFilesize());
            }
        }

        @Override
        public FilesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_content_list, viewGroup, false);

            itemView.setOnClickListener(this);
            return new FilesViewHolder(itemView);
        }

        /**
         * Replaces the list reference and redraws every row, since no finer change notification is
         * sent.
         */
        public void refreshData(List<RecentFavouritedEntity> recentFavouritedEntityList) {
            this.pdfList = recentFavouritedEntityList;

            notifyDataSetChanged();
        }
    }

    /**
     * Edits the shared list after a change made elsewhere. The recent tab, or any call with
     * removeRow false, replaces the entry at that position; the favourites tab with removeRow true
     * removes it. Example: favourites, size 5, position 2, removeRow true leaves 4 entries. An
     * out-of-range position skips the edit, but the list is still sent to the view model.
     */
    public void reloadPDFList(int position, RecentFavouritedEntity recentFavouritedEntity, boolean removeRow) {
        if (recentFavouritedEntityList != null && recentFavouritedEntityList.size() > position)
             if (mFileType == 1 || !removeRow) {
                 Log.e("reloadPDFList", "reloadPDFList " + mFileType + " " + removeRow + " position " + position + " size " + recentFavouritedEntityList.size());
                 recentFavouritedEntityList.set(position,recentFavouritedEntity);
             }
             else
                 recentFavouritedEntityList.remove(position);
        model.refreshData(recentFavouritedEntityList);

    }



}
