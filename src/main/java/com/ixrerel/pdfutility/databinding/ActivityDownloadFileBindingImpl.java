/*
 * Resolves the download-file layout's views into the parent's fields but binds no expressions.
 * setHandler only stores the handler, and executeBindings only clears the dirty flags. The flags
 * keep hasPendingBindings true from construction until the first executeBindings pass.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.cloud.dropbox.DownloadFileActivity;

public class ActivityDownloadFileBindingImpl extends ActivityDownloadFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are not listed here; they hold the root CoordinatorLayout and an inner
        // LinearLayout, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbarview, 2);
        sViewsWithIds.put(R.id.rlDownloadingPDFInfo, 3);
        sViewsWithIds.put(R.id.tvDownloadingPDFInfo, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityDownloadFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included toolbar's root, which is wrapped with ToolBarBinding.bind, or
        // null when that view is missing.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (bindings[2] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.mainContent.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which keeps hasPendingBindings true until executeBindings resets
                // the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((DownloadFileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DownloadFileActivity Handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind; executeBindings
        // reads nothing from it.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole pass, since there are no listeners or
        // values to push into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
