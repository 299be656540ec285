/*
 * Wires the merge layout's two clickable views to a MergePdfActivity handler through cached
 * listener objects. The constructor collects the views into a six-slot array with mapBindings,
 * hands typed views to the base class, clears the lookup tags and requests a first bind.
 * setHandler and setVariable store the handler, set a dirty bit and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, then installs listeners for a
 * non-null handler or null listeners otherwise. mDirtyFlags is the state these methods share, and
 * every method touches it inside synchronized(this).
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

/**
 * Binding for the merge layout. tvAddPdf runs OnSelectFileClick and fabMergeFile runs
 * OnMergeFileClick.
 */
public class ActivityMergePdfBindingImpl extends ActivityMergePdfBinding {

    /**
     * Null because no included layout is bound through this table; the toolbar gets its slot from
     * sViewsWithIds and is wrapped in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are the root, tvAddPdf and fabMergeFile (by tag).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.rvSelectedFileList, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first need and reused on later binds; only the handler
     * they hold changes.
     */
    private OnClickListenerImpl1 mHandlerOnMergeFileClickAndroidViewViewOnClickListener;

    public ActivityMergePdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, 0 to 5, matching the highest slot given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMergePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; slot 3 holds the toolbar's root view, which is wrapped with
        // ToolBarBinding.bind, and a missing view leaves toolbarview null.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[1]
            );
        this.fabMergeFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddPdf.setTag(null);
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        // Without this first invalidation no bind would be scheduled until setHandler is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because executeBindings tests 0x3,
                // and 0x2 & 0x3 = 2 is nonzero, so every binding is redone.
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
            // The cast throws ClassCastException if variable is not a MergePdfActivity; null
            // passes through as a null handler.
            setHandler((com.ixrerel.pdfutility.ui.MergePdfActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.MergePdfActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this reports no change and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setHandler made during this
            // bind sets new bits and schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.MergePdfActivity handler = mHandler;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnMergeFileClickAndroidViewViewOnClickListener = null;

        // Both the handler bit 0x1 and the full-rebind bit 0x2 lead here.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::OnSelectFileClick
                handlerOnSelectFileClickAndroidViewViewOnClickListener = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::OnMergeFileClick
                handlerOnMergeFileClickAndroidViewViewOnClickListener = (((mHandlerOnMergeFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnMergeFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnMergeFileClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fabMergeFile.setOnClickListener(handlerOnMergeFileClickAndroidViewViewOnClickListener);
            // Calling setOnClickListener with null also detaches an earlier listener, so a cleared
            // handler stops both clicks.
            this.tvAddPdf.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.MergePdfActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.MergePdfActivity value) {
            this.value = value;
            // A null return for a null handler gives the view no listener rather than one that
            // would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since setValue is only called with a non-null handler before
            // this object is installed.
            this.value.OnSelectFileClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.MergePdfActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.MergePdfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnMergeFileClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
