/*
 * Concrete binding for activity_reorder_pages that sends clicks to a ReorderPagesActivity handler.
 * Taps on the floating action button go to OnReOrderPageClick, and taps on the add-PDF label go to
 * OnSelectFileClick. The constructor maps the inflated tree into nine slots, hands the views to
 * the parent and marks everything dirty. setHandler, or setVariable with id 1, stores the handler,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * object lock and, when either bit is set, installs cached listeners bound to the handler, or null
 * ones if it is absent.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityReorderPagesBindingImpl extends ActivityReorderPagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are views found by id. Slots 0 to 2 hold the root, the floating action
        // button and the add-PDF label, located through tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.tvReorderInstruction, 5);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 6);
        sViewsWithIds.put(R.id.rvSelectedFileList, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first rebind with a handler and reused afterwards, with setValue swapping
     * only the target.
     */
    private ActivityReorderPagesBindingImpl.OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private ActivityReorderPagesBindingImpl.OnClickListenerImpl1 mHandlerOnReOrderPageClickAndroidViewViewOnClickListener;

    public ActivityReorderPagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count for indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReorderPagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the ad view, 1 the floating action button, 4 the coordinator and 7 the
        // RecyclerView. Slot 3 is the toolbar root, wrapped in its own binding, 2 is the add-PDF
        // label, and 5 and 6 are the instruction and location labels.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.fabReorderPages.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddPdf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. The 0x3 mask below still matches it, so a
                // full invalidation rewires both clickable views.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "handler" variable
        if (1 == variableId) {
            // Any id other than 1 makes setVariable return false; a value that is not a
            // ReorderPagesActivity fails this cast.
            setHandler((com.ixrerel.pdfutility.ui.ReorderPagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ReorderPagesActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no field id to handle and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setHandler during this pass sets its
            // bit again and triggers a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.ReorderPagesActivity handler = mHandler;
        ActivityReorderPagesBindingImpl.OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        ActivityReorderPagesBindingImpl.OnClickListenerImpl1 handlerOnReOrderPageClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler both locals stay null, which the next block uses to remove the
            // listeners.
            if (handler != null) {
                // read (handler::OnSelectFileClick)::(OnClickListener::onClick(v))
                if (mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new ActivityReorderPagesBindingImpl.OnClickListenerImpl();
                }
                handlerOnSelectFileClickAndroidViewViewOnClickListener = mHandlerOnSelectFileClickAndroidViewViewOnClickListener.setValue(handler);
                // read (handler::OnReOrderPageClick)::(OnClickListener::onClick(v));
                if (mHandlerOnReOrderPageClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnReOrderPageClickAndroidViewViewOnClickListener = new ActivityReorderPagesBindingImpl.OnClickListenerImpl1();
                }
                handlerOnReOrderPageClickAndroidViewViewOnClickListener = mHandlerOnReOrderPageClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setHandler after an earlier bind gives dirtyFlags 0x1, and 0x1 & 0x3 = 0x1,
            // so both views are rewired to the new handler.
            this.fabReorderPages.setOnClickListener(handlerOnReOrderPageClickAndroidViewViewOnClickListener);
            this.tvAddPdf.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ReorderPagesActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.ReorderPagesActivity value) {
            this.value = value;
            // Null in gives null out, so a missing handler means no listener rather than one
            // calling through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnSelectFileClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ReorderPagesActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.ReorderPagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnReOrderPageClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
