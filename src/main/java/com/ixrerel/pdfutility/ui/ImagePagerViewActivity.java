/*
 * Takes a list of image file paths and a start index from the intent and pages through them in a
 * ViewPager. The adapter reads the activity's list directly, so the list is filled before the
 * adapter is attached. It builds one ImageView for each page the pager keeps and removes it when
 * the pager drops that page. The up arrow closes the screen.
 */
package com.ixrerel.pdfutility.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityImagePagerviewBinding;

import java.util.ArrayList;

/**
 * Shows the images ConvertedImagesActivity passes in "imagelist", one image a page, starting at
 * "position". The user swipes between them.
 */
public class ImagePagerViewActivity extends BaseActivity {
    public static final String INTENT_EXTRA_POSITION = "position";
    public static final String INTENT_EXTRA_IMAGELIST = "imagelist";
    ActivityImagePagerviewBinding binding;
    /**
     * Starts empty, so the pager has no pages when the intent carries no extras.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_pagerview);
        binding.setHandler(this);
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.converted_images));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();

        // Page 0 is used when there are no extras, and Bundle.getInt also returns 0 for a missing
        // key.
        int position = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mImageList = bundle.getStringArrayList(INTENT_EXTRA_IMAGELIST);
            position = bundle.getInt(INTENT_EXTRA_POSITION);
        }
        binding.viewPager.setAdapter(new ImagePagerAdapter());
        // Called after setAdapter so the pager knows the page count. False jumps straight to the
        // page with no scroll animation, and an index past the end is clamped to the last page.
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes on the up arrow but still passes the item to super and returns super's
            // result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One ImageView a page, filled by Glide from the image path.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing identity
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePagerViewActivity.this).load(Uri.parse("file://" + mImageList.get(position))).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, once the page leaves the range the
            // pager keeps.
            container.removeView((View) object);
        }
    }
}
