/*
 * Binds the extract-text layout's views to an ExtractTextActivity so that the select-file and
 * extract-text buttons forward their clicks to it. The constructor collects six views into an
 * array, hands them to ActivityExtractTextBinding and marks the binding dirty. setHandler stores
 * the activity and raises bit 0x1. executeBindings takes and clears the dirty bits under a lock
 * and then sets or removes both listeners. The two listener objects are created on first use and
 * then reused, with their target activity replaced on each pass.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityExtractTextBindingImpl extends ActivityExtractTextBinding {

    /**
     * No include table is used; the toolbar is reached through its id entry and
     * ToolBarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is given a fixed slot in the mapBindings array. Slots 0 to 2, holding the root
        // and the two buttons, are filled without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl.OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners persist across rebinds so that executeBindings only retargets them.
     */
    private com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl.OnClickListenerImpl1 mHandlerOnExtractTextClickAndroidViewViewOnClickListener;

    public ActivityExtractTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 is btnSelectFile, 2 is btnExtractText, 3 is the toolbar, 4
        // is the file-location text and 5 is the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityExtractTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false. Slot 3 becomes a
        // ToolBarBinding only if that view is present; otherwise the toolbar binding is null.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , bindings[3] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.btnExtractText.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the captured views' tags are cleared, the root is tagged so it can be linked to
        // this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so listeners
        // are set even while no handler exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because the value is assigned, any pending 0x1 is dropped. executeBindings tests
                // 0x3, so the same listener work still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means listener assignment is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the handler, is accepted. Any other id leaves the binding untouched and
        // returns false.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.ExtractTextActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ExtractTextActivity Handler) {
        // The field is stored before the flag is set, so the pass that sees 0x1 also reads this
        // activity.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share the setters' lock. A handler set during binding raises
            // a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.ExtractTextActivity handler = mHandler;
        com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl.OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl.OnClickListenerImpl1 handlerOnExtractTextClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 (handler changed) or 0x2 (invalidated) triggers listener work. With a null
        // handler both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::OnSelectFileClick
                if (mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl.OnClickListenerImpl();
                }
                // For a non-null activity, setValue returns the cached listener itself. For
                // example, after setHandler(activity) the select-file button calls
                // activity.OnSelectFileClick.
                handlerOnSelectFileClickAndroidViewViewOnClickListener = mHandlerOnSelectFileClickAndroidViewViewOnClickListener.setValue(handler);
                // read handler::OnExtractTextClick
                if (mHandlerOnExtractTextClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnExtractTextClickAndroidViewViewOnClickListener = new com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl.OnClickListenerImpl1();
                }
                handlerOnExtractTextClickAndroidViewViewOnClickListener = mHandlerOnExtractTextClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes the previous click callback, so clearing the handler detaches
            // both buttons from the old activity.
            this.btnExtractText.setOnClickListener(handlerOnExtractTextClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose OnSelectFileClick receives the clicked view.
         */
        private com.ixrerel.pdfutility.ui.ExtractTextActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.ExtractTextActivity value) {
            this.value = value;
            // Returning null for a null activity leaves the button without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSelectFileClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but routes clicks to OnExtractTextClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ExtractTextActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.ExtractTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnExtractTextClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
