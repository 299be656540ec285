/*
 * Shows one page of a bottom-sheet pager: at position 0 a table of contents passed in through the
 * arguments, at position 1 the bookmarks stored for the file picked out by name and path.
 * Bookmarks reload on each onResume through the GetBookmarks AsyncTask, which queries bookmarksDao
 * off the main thread and fills the list in onPostExecute. Taps and long-press choices are not
 * acted on here. They are forwarded to the host activity as OnContentBookmarkClickListener calls:
 * change page, rename a bookmark, delete one or delete all. The list's margins leave room for the
 * navigation bar; onCreateView sets them and onConfigurationChanged sets them again.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrerel.pdfutility.OnContentBookmarkClickListener;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.database.AppDatabaseClient;
import com.ixrerel.pdfutility.database.entity.BookmarksEntity;
import com.ixrerel.pdfutility.model.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentBookmarkFragment extends Fragment {
    private static String EXTRA_PAGER_POSITION = "pager_position";
    private static String EXTRA_FILENAME = "filename";
    private static String EXTRA_FILEPATH = "filepath";
    /**
     * Present only when the four-argument newInstance was used.
     */
    private static String EXTRA_CONTENTLIST = "content_list";

    private Context mContext;
    private int mPagerPosition = 0;
    private String mFilename, mFilepath;
    private ArrayList<Content> mContentList = new ArrayList<>();
    /**
     * GetBookmarks replaces this list from a background thread. The bookmark click handlers index
     * into it by adapter position, and it is the same list the adapter shows.
     */
    private List<BookmarksEntity> bookmarksEntityList = new ArrayList<>();
    private BookmarksAdapter mBookmarksAdapter;


    private View fragmentView;

    private RecyclerView rvContentAndBookmark;
    private RelativeLayout rlContentInfo, rlContent;
    private TextView tvContentInfo;
    private ImageView ivContentInfo;

    private OnContentBookmarkClickListener mOnContentBookmarkClickListener;

    public ContentBookmarkFragment() {

    }

    /**
     * Deletion is left to the host: OnDeleteBookmark(1, -1) is sent only from the positive button,
     * while a single delete from the long-press menu sends (0, id).
     */
    private void deleteAllBookmarks() {

        String strMessage;
        strMessage = mContext.getResources().getString(R.string.dialog_deletebookmark_confirmation_message);

        new MaterialDialog.Builder(mContext)
                .content(strMessage).negativeText(R.string.dialog_button_cancel)
                .positiveText(R.string.dialog_button_yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        dialog.dismiss();
                        mOnContentBookmarkClickListener.OnDeleteBookmark(1, -1);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * No content list is stored, so onCreate sets mContentList to null and position 0 shows the
     * info panel.
     */
    public static ContentBookmarkFragment newInstance(int pagerPosition, String filename, String filepath) {
        ContentBookmarkFragment fragment = new ContentBookmarkFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PAGER_POSITION, pagerPosition);
        args.putString(EXTRA_FILENAME, filename);
        args.putString(EXTRA_FILEPATH, filepath);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    public static ContentBookmarkFragment newInstance(int pagerPosition, String filename, String filepath, List<Content> contentlist) {
        ContentBookmarkFragment fragment = new ContentBookmarkFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PAGER_POSITION, pagerPosition);
        args.putString(EXTRA_FILENAME, filename);
        args.putString(EXTRA_FILEPATH, filepath);
        // The cast needs an ArrayList at runtime; any other List type throws ClassCastException
        // here.
        args.putParcelableArrayList(EXTRA_CONTENTLIST, (ArrayList<? extends Parcelable>) contentlist);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Each call builds a new task, because an AsyncTask instance can be executed only once.
     */
    public void GetBookmarks() {
        GetBookmarks getBookmarks = new GetBookmarks();
        getBookmarks.execute();
    }

    class GetBookmarks extends AsyncTask<Void, Void, List<BookmarksEntity>> {

        @Override
        protected List<BookmarksEntity> doInBackground(Void... voids) {
            // Runs off the main thread and also assigns the fragment's field, which the click
            // handlers later index. Name and path together select the rows.
            bookmarksEntityList = AppDatabaseClient.getInstance(mContext).getAppDatabase().bookmarksDao().loadBookmark((mFilename), mFilepath);

            return bookmarksEntityList;
        }

        @Override
        protected void onPostExecute(List<BookmarksEntity> bookmarksEntityList) {
            super.onPostExecute(bookmarksEntityList);

            // A result that arrives after the fragment was detached is dropped: getResources
            // would throw there. With no bookmarks the info message is shown and the list set
            // INVISIBLE, so it keeps its layout space.
            if (!isAdded()) {
                return;
            }
            if (bookmarksEntityList != null && bookmarksEntityList.size() > 0) {
                rlContentInfo.setVisibility(View.GONE);
                // A list hidden by an earlier empty result is shown again.
                if (rvContentAndBookmark.getVisibility() == View.INVISIBLE) {
                    rvContentAndBookmark.setVisibility(View.VISIBLE);
                }
                // A new adapter is made for each load, so rows always match the latest query.
                mBookmarksAdapter = new BookmarksAdapter(mPagerPosition, bookmarksEntityList);
                rvContentAndBookmark.setAdapter(mBookmarksAdapter);
            } else {
                try {
                    tvContentInfo.setText(getResources().getString(R.string.bookmark_info));
                    ivContentInfo.setImageResource(R.drawable.ic_bookmark_36);
                    rlContentInfo.setVisibility(View.VISIBLE);
                    rvContentAndBookmark.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Rows show a title and a 1-based page number: page index 4 is shown as the page label
     * followed by 5.
     */
    private class ContentsAdapter extends RecyclerView.Adapter<ContentsViewHolder> implements View.OnClickListener {
        private int pagerposition;
        private String mPageTitle;

        public ContentsAdapter(int pagerposition) {
            this.pagerposition = pagerposition;
            // The page label is read once here instead of on every bind.
            mPageTitle = getResources().getString(R.string.page) ;
        }

        @Override
        public int getItemCount() {
            return mContentList.size();
        }

        @Override
        public void onBindViewHolder(ContentsViewHolder holder, int position) {
            Content content = mContentList.get(position);
            holder.tvContent.setText(content.getTitle());
            holder.tvPageNo.setText(mPageTitle + " " + (content.getPageIdx() + 1));

        }

        @Override
        public void onClick(View v) {
            // Maps the tapped row view to its index in mContentList.
            int itemPosition = rvContentAndBookmark.getChildAdapterPosition(v);
            Content content = mContentList.get(itemPosition);
            // Sends the zero-based page index, not the number shown.
            mOnContentBookmarkClickListener.OnPageChange(content.getPageIdx());
        }


        @Override
        public ContentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_content_list, parent, false);
            // One listener serves every row; onClick finds the row from the view.
            v.setOnClickListener(this);


            ContentsViewHolder holder = new ContentsViewHolder(v);
            return holder;
        }


    }

    private class ContentsViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvPageNo;

        ContentsViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvPageNo = (TextView) view.findViewById(R.id.tvPageNo);
        }
    }

    private class BookmarksAdapter extends RecyclerView.Adapter<BookmarksViewHolder> implements View.OnClickListener, View.OnLongClickListener {
        private ArrayList<BookmarksEntity> mBookmarkList;
        private int pagerposition;
        private String mPageTitle;

        public BookmarksAdapter(int pagerposition, List<BookmarksEntity> bookmarkEntityList) {
            (mBookmarkList = new ArrayList<BookmarksEntity>()).clear();
            mBookmarkList = (ArrayList) bookmarkEntityList;
            this.pagerposition = pagerposition;
            mPageTitle = getResources().getString(R.string.page) ;
        }

        @Override
        public int getItemCount() {
            return mBookmarkList.size();
        }

        @Override
        public void onBindViewHolder(BookmarksViewHolder holder, int position) {
            BookmarksEntity entity = mBookmarkList.get(position);
            // A null or empty bookmark text falls back to the generic bookmark string.
            holder.tvBookmark.setText(entity.getBookmarkContent() != null && !entity.getBookmarkContent().equals("") ? entity.getBookmarkContent() : getResources().getString(R.string.bookmark));
            holder.tvPageNo.setText(mPageTitle + " " + (entity.getPageNo() + 1));

        }

        @Override
        public void onClick(View v) {
            int itemPosition = rvContentAndBookmark.getChildAdapterPosition(v);

            // Indexes the fragment's field, which GetBookmarks set to the same list it gave this
            // adapter.
            BookmarksEntity entity = bookmarksEntityList.get(itemPosition);
            mOnContentBookmarkClickListener.OnPageChange(entity.getPageNo());
        }

        @Override
        public BookmarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_item_list_dialog_item, parent, false);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            BookmarksViewHolder holder = new BookmarksViewHolder(v);
            return holder;
        }

        @Override
        public boolean onLongClick(final View v) {

            // Choice positions map to actions: 0 renames this bookmark, 1 deletes it by id, 2 asks
            // to delete all of them.
            new MaterialDialog.Builder(mContext)
                    .title(R.string.dialog_title_select_option)
                    .items(R.array.bookmark_option_array)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                // v is the long-pressed row; its position is looked up when the
                                // choice is made, not when the menu opens.
                                int itemPosition = rvContentAndBookmark.getChildAdapterPosition(v);
                                BookmarksEntity entity = bookmarksEntityList.get(itemPosition);
                                mOnContentBookmarkClickListener.OnBookmarkRename(entity);
                            } else if(position==1){
                                mOnContentBookmarkClickListener.OnDeleteBookmark(0, bookmarksEntityList.get(rvContentAndBookmark.getChildAdapterPosition(v)).getId());
                            } else if(position==2){
                                deleteAllBookmarks();
                            }
                        }
                    })
                    .show();
            // Returning true consumes the long press, so no click fires as well.
            return true;
        }
    }

    private class BookmarksViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookmark, tvPageNo;

        BookmarksViewHolder(View view) {
            super(view);
            tvBookmark = (TextView) view.findViewById(R.id.tvBookmark);
            tvPageNo = (TextView) view.findViewById(R.id.tvPageNo);
        }
    }

    /**
     * Looks up the platform's navigation_bar_height dimen by name; if it does not exist the id is
     * 0 and the method returns 0, so no margin is added.
     */
    public int getNavigationBarHeight(){
        int resourceId = getResources().getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface leaves the listener null.
            mOnContentBookmarkClickListener = (OnContentBookmarkClickListener) context;
        } catch (ClassCastException ex) {
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(rvContentAndBookmark!=null) {
                ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams)rvContentAndBookmark.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                rvContentAndBookmark.setLayoutParams(params);
            }
        } else {
            if(rvContentAndBookmark!=null){

                ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams)rvContentAndBookmark.getLayoutParams();
                params.setMargins(0, 0, 0, getNavigationBarHeight());
                rvContentAndBookmark.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();

        if (extras != null) {
            mPagerPosition = extras.getInt(EXTRA_PAGER_POSITION, 0);
            mFilename = extras.getString(EXTRA_FILENAME);
            mFilepath = extras.getString(EXTRA_FILEPATH);
            // Null when the arguments carry no content list.
            mContentList = extras.getParcelableArrayList(EXTRA_CONTENTLIST);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call inflates a new view; onDestroyView releases it, so a new activity never gets
        // the old one.
        fragmentView = inflater.inflate(R.layout.item_fragment_bottomsheetpager, container, false);
        mContext = getActivity();
        rvContentAndBookmark = (RecyclerView) fragmentView.findViewById(R.id.rvContentAndBookmark);
        rlContentInfo = (RelativeLayout) fragmentView.findViewById(R.id.rlContentInfo);
        tvContentInfo = (TextView) fragmentView.findViewById(R.id.tvContentInfo);
        ivContentInfo = (ImageView) fragmentView.findViewById(R.id.ivContentInfoIcon);
        rlContent = (RelativeLayout) fragmentView.findViewById(R.id.rlContent);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rvContentAndBookmark.getLayoutParams();

        Configuration config = getResources().getConfiguration();

        // In landscape the bar height becomes a right margin, in portrait a bottom margin.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.setMargins(0, 0, getNavigationBarHeight(), 0);
        } else {
            lp.setMargins(0, 0, 0, getNavigationBarHeight());
        }
        rvContentAndBookmark.setLayoutParams(lp);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContentAndBookmark.setLayoutManager(mLinearLayoutManager);
        rvContentAndBookmark.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // Position 0 uses the passed contents. Position 1 shows the bookmark info panel until
        // GetBookmarks, run from onResume, replaces it.
        if (mPagerPosition == 0) {
            if (mContentList != null && mContentList.size() > 0) {
                rlContentInfo.setVisibility(View.GONE);
                rvContentAndBookmark.setAdapter(new ContentsAdapter(mPagerPosition));
            } else {
                rlContentInfo.setVisibility(View.VISIBLE);
            }

        } else if (mPagerPosition == 1) {
            tvContentInfo.setText(getResources().getString(R.string.bookmark_info));
            ivContentInfo.setImageResource(R.drawable.ic_bookmark_36);
            rlContentInfo.setVisibility(View.VISIBLE);

        }

        return fragmentView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        fragmentView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mOnContentBookmarkClickListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so renames and deletes done by the host show when the page
        // returns.
        if (mPagerPosition == 1) {
            GetBookmarks();
        }

    }
}
