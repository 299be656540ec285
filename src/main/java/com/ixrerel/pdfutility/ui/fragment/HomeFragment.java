/*
 * Builds the home screen's grid of PDF tools and passes taps on it to the hosting activity.
 * onCreate fills menulist with 22 entries, each pairing a label string, a resolved background
 * color and an icon. onCreateView inflates the layout through data binding and gives that same
 * list to a GridMenuAdapter, with the fragment itself as click listener. onItemClick sends only
 * the tapped position to the host, which must implement OnPDFToolsClickListener; onAttach stores
 * that host and onDetach clears it.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.adapter.GridMenuAdapter;
import com.ixrerel.pdfutility.databinding.FragmentHomeBinding;
import com.ixrerel.pdfutility.ui.MainActivity;
import com.ixrerel.pdfutility.utils.Log;

import java.util.ArrayList;

/**
 * Implements the grid's item click callback itself, so onCreateView can register the fragment
 * directly instead of an inner listener.
 */
public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Non-null only while attached to a host that implements OnPDFToolsClickListener; when null,
     * taps on the grid are dropped.
     */
    private OnPDFToolsClickListener mListener;
    private FragmentHomeBinding binding;
    private GridView gvMenu;
    /**
     * Set in onAttach only for an Activity that is not a listener, then overwritten with
     * getActivity() on every onCreateView and cleared in onDetach.
     */
    private Context mContext;
    /**
     * Root of the current binding; null before the first onCreateView and again after each
     * onDestroyView.
     */
    private View fragmentView;

    /**
     * Filled once per instance in onCreate and handed, as the same list object, to every adapter
     * made in onCreateView.
     */
    private ArrayList<MainActivity.PDFUtilityMenu> menulist = new ArrayList<>();

    public HomeFragment() {
    }

    /**
     * The arguments bundle is empty, so the fragment takes no parameters and builds its menu from
     * resources alone.
     */
    public static HomeFragment newInstance() {
        final HomeFragment fragment = new HomeFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        // The instance is retained across configuration changes, so menulist outlives the
        // activity and onCreate is not run again for that instance.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host implementing the callback becomes mListener. Any other Activity is kept only as
        // mContext, and taps then reach no listener.
        if (context instanceof OnPDFToolsClickListener) {
            mListener = (OnPDFToolsClickListener) context;
        } else {
            if (context instanceof Activity) {
                this.mContext = context;
            }
        }
    }

    private class LoadmenuinArrayTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            return null;
        }
    }

    /**
     * Resolves every color with getResources(), so this needs the fragment attached, which holds
     * once onAttach has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first means a second call on the same instance rebuilds the list instead of
        // appending 22 more entries.
        menulist.clear();

        // Order here sets each tool's index in menulist, for example split at 0, merge at 1 and
        // add blank pages at 21. Inserting or moving an entry shifts the indexes after it.
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_split, ResourcesCompat.getColor(getResources(), R.color.color_splitpdf_bg, null), R.drawable.ic_call_split_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_merge, ResourcesCompat.getColor(getResources(), R.color.color_mergepdf_bg, null), R.drawable.ic_call_merge_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_images_to_pdf, ResourcesCompat.getColor(getResources(), R.color.color_imagestopdf_bg, null), R.drawable.ic_photo_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_password_protected, ResourcesCompat.getColor(getResources(), R.color.color_passwordprotected_bg, null), R.drawable.ic_lock_outline_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_unlock_pdf, ResourcesCompat.getColor(getResources(), R.color.color_unlockpasswordpdf_bg, null), R.drawable.ic_lock_open_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_pdfcompress, ResourcesCompat.getColor(getResources(), R.color.color_compresspdf, null), R.drawable.ic_compress));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_pdftoimage, ResourcesCompat.getColor(getResources(), R.color.color_pdftoimage, null), R.drawable.ic_collections_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_extract_pages, ResourcesCompat.getColor(getResources(), R.color.color_extractpages_bg, null), R.drawable.ic_extract_pages_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_extract_images, ResourcesCompat.getColor(getResources(), R.color.color_extractimage_bg, null), R.drawable.ic_collections_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_add_images_to_pdf, ResourcesCompat.getColor(getResources(), R.color.color_addimagetopdf_bg, null), R.drawable.ic_photo_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_rotate_pages, ResourcesCompat.getColor(getResources(), R.color.color_rotatepage_bg, null), R.drawable.ic_rotate_left_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_reorder_pages, ResourcesCompat.getColor(getResources(), R.color.color_reorderpage_bg, null), R.drawable.ic_reorder_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_extract_text, ResourcesCompat.getColor(getResources(), R.color.color_extracttext, null), R.drawable.ic_pdftotext));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_twoside_page_to_pdf, ResourcesCompat.getColor(getResources(), R.color.color_twosidepage_bg, null), R.drawable.ic_twoside_page));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_delete_pages, ResourcesCompat.getColor(getResources(), R.color.color_deletepage_bg, null), R.drawable.ic_highlight_off_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_add_backgroundcolor, ResourcesCompat.getColor(getResources(), R.color.color_backgroundcolor_bg, null), R.drawable.ic_backgroundpaint_white_48));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_edit_metadata, ResourcesCompat.getColor(getResources(), R.color.color_editmetadata_bg, null), R.drawable.ic_metainfo_white_48));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_add_text_watermark, ResourcesCompat.getColor(getResources(), R.color.color_addtextwatermark_bg, null), R.drawable.ic_textwatermark_white_48));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_add_image_watermark, ResourcesCompat.getColor(getResources(), R.color.color_addimagewatermark_bg, null), R.drawable.ic_imagewatermark_white_48));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_add_pagenumber, ResourcesCompat.getColor(getResources(), R.color.color_addpagenumber_bg, null), R.drawable.ic_pagenumber_white_48));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_remove_blank_pages, ResourcesCompat.getColor(getResources(), R.color.color_deleteemptypage_bg, null), R.drawable.ic_filter_none_white_48dp));
        menulist.add(new MainActivity.PDFUtilityMenu(R.string.menu_add_blank_pages, ResourcesCompat.getColor(getResources(), R.color.color_addblankpage_bg, null), R.drawable.ic_addblankpage_white_48));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each call inflates a new view, and binding keeps pointing at it until onDestroyView
        // releases both.
        Log.e("Home", "Home");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        fragmentView = binding.getRoot();
        this.mContext = getActivity();
        // The adapter receives the same menulist object, not a copy made here.
        binding.gvMenu.setAdapter(new GridMenuAdapter(getContext(), menulist));
        binding.gvMenu.setOnItemClickListener(this);

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // Only logs whether the view is still attached. Nothing is released here.
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                Log.e("Home fragment ", "ondestroy called");
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (fragmentView != null) {
            // Logs, then drops fragmentView and binding so the next onCreateView inflates anew.
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                Log.e("Home fragment ", "ondestroyview called");
            }
        }
        fragmentView = null;
        binding = null;
        super.onDestroyView();
    }

    /**
     * Clearing mListener makes onItemClick do nothing until a later onAttach supplies a new host.
     * Clearing mContext stops the fragment from keeping a reference to the old activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mContext = null;
    }

    /**
     * Forwards only the position. The clicked view and row id are ignored, and nothing happens
     * when no listener is attached.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            mListener.onPDFToolItemClick(position);
        }
    }

    /**
     * Implemented by the hosting activity, which receives the zero-based grid position and must
     * map it to a tool itself.
     */
    public interface OnPDFToolsClickListener {
        void onPDFToolItemClick(int position);
    }
}
