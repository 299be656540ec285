/*
 * Concrete binding for activity_remove_blank_page that routes the two button clicks to a
 * RemoveBlankPageActivity handler. The constructor maps the inflated tree into a slot array, gives
 * the views to the parent and marks everything dirty. setHandler, or setVariable with id 1, stores
 * the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * bits under the object lock. When either bit is set, it gives each button a cached listener bound
 * to the handler, or null when there is none, and the nested listener classes forward clicks to
 * OnSelectFileClick and OnDeleteBlankPageClick.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityRemoveBlankPageBindingImpl extends ActivityRemoveBlankPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views found by id are listed here, in slots 3 to 5. The root and both buttons fill
        // slots 0 to 2 through their tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept across rebinds, so one listener object is created per button and only its handler is
     * swapped.
     */
    private ActivityRemoveBlankPageBindingImpl.OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private ActivityRemoveBlankPageBindingImpl.OnClickListenerImpl1 mHandlerOnDeleteBlankPageClickAndroidViewViewOnClickListener;

    public ActivityRemoveBlankPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRemoveBlankPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the ad view, 2 the delete button, 1 the select button, 4 the label and 3 the
        // toolbar root, wrapped in its own binding. A tree without that toolbar view gives a null
        // toolbarview.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.btnDeleteBlankPages.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listeners reach a defined state even if no
        // handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. Because the 0x3 mask in executeBindings
                // covers both bits, a full invalidation still rewires both buttons.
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
            // setVariable reports false only for ids other than 1; a variable of another type
            // fails this cast.
            setHandler((com.ixrerel.pdfutility.ui.RemoveBlankPageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.RemoveBlankPageActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setHandler that runs during
        // this pass sets its bit afresh. That causes another rebind instead of the change being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.RemoveBlankPageActivity handler = mHandler;
        ActivityRemoveBlankPageBindingImpl.OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        ActivityRemoveBlankPageBindingImpl.OnClickListenerImpl1 handlerOnDeleteBlankPageClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read (handler::OnSelectFileClick)::(OnClickListener::onClick(v))
                if (mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new ActivityRemoveBlankPageBindingImpl.OnClickListenerImpl();
                }
                handlerOnSelectFileClickAndroidViewViewOnClickListener = mHandlerOnSelectFileClickAndroidViewViewOnClickListener.setValue(handler);
                // read (handler::OnDeleteBlankPageClick)::(OnClickListener::onClick(v));
                if (mHandlerOnDeleteBlankPageClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnDeleteBlankPageClickAndroidViewViewOnClickListener = new ActivityRemoveBlankPageBindingImpl.OnClickListenerImpl1();
                }
                handlerOnDeleteBlankPageClickAndroidViewViewOnClickListener = mHandlerOnDeleteBlankPageClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so with no
            // handler both buttons get a null listener.
            this.btnDeleteBlankPages.setOnClickListener(handlerOnDeleteBlankPageClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.RemoveBlankPageActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.RemoveBlankPageActivity value) {
            this.value = value;
            // Returning null for a null handler makes the caller install no listener, rather than
            // one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnSelectFileClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.RemoveBlankPageActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.RemoveBlankPageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnDeleteBlankPageClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
