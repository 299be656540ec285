// Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker (nguyenhoanglam
// ImagePicker 1.3.x, not served): the builder that opens ImagePickerActivity for a result. The
// chosen images come back as an ArrayList<Image> under EXTRA_IMAGES ("ImagePickerImages").
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final String EXTRA_IMAGES = "ImagePickerImages";
    static final String EXTRA_TOOLBAR_COLOR = "toolbarColor";
    static final String EXTRA_TOOLBAR_TEXT_COLOR = "toolbarTextColor";
    static final String EXTRA_FOLDER_MODE = "folderMode";
    static final String EXTRA_FOLDER_TITLE = "folderTitle";
    static final String EXTRA_MULTIPLE_MODE = "multipleMode";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;
        private int requestCode;

        Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, ImagePickerActivity.class);
        }

        /**
         * Toolbar colour as "#RRGGBB".
         */
        public Builder setToolbarColor(String color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            intent.putExtra(EXTRA_TOOLBAR_TEXT_COLOR, color);
            return this;
        }

        /**
         * With folder mode the picker first lists the image folders, then the images of the one
         * tapped.
         */
        public Builder setFolderMode(boolean folderMode) {
            intent.putExtra(EXTRA_FOLDER_MODE, folderMode);
            return this;
        }

        public Builder setFolderTitle(String title) {
            intent.putExtra(EXTRA_FOLDER_TITLE, title);
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            intent.putExtra(EXTRA_MULTIPLE_MODE, multipleMode);
            return this;
        }

        /**
         * The camera tile cannot be offered by this stand-in; only false is accepted.
         */
        public Builder setShowCamera(boolean showCamera) {
            if (showCamera) {
                throw new UnsupportedOperationException("The camera is not offered by this picker");
            }
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
