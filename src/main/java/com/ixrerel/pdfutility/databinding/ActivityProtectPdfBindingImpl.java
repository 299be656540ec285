/*
 * Concrete binding for the protect-PDF layout that finds each view once and keeps the select-file
 * and protect buttons wired to the handler activity. setHandler and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later swaps the flags out under the lock, and
 * when either bit is set it retargets two cached listener objects at the handler. The protect
 * button ends in OnEncryptFileClick and the select-file button in OnSelectFileClick, and a null
 * handler leaves both buttons with no listener.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityProtectPdfBindingImpl extends ActivityProtectPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view with an id its slot in the bindings array. Slots 0 to 2, the root layout
        // and the two buttons, are not listed here and are read by position in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.llAddFileOwnerPassword, 5);
        sViewsWithIds.put(R.id.etAddFileOwnerPassword, 6);
        sViewsWithIds.put(R.id.llAddFileUserPassword, 7);
        sViewsWithIds.put(R.id.etAddFileUserPassword, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnEncryptFileClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 handler, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityProtectPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9, and the ad view takes the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProtectPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes no fields, hence the 0 here and an onFieldChange that returns false
        // unconditionally. The toolbar binding is created only when slot 3 holds a view.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.btnProtectFile.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind runs with flag 0x2, so the buttons' listeners are set even before any
        // handler arrives; they are null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. Nothing is lost because the 0x3 mask later treats
                // 0x1 and 0x2 alike.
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
        // The handler is the only variable, under id 1, and other ids return false.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.ProtectPdfActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ProtectPdfActivity Handler) {
        // Stores the handler, sets bit 0x1 under the lock and notifies property 1. It then
        // schedules executeBindings for later instead of running it now.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a handler set during this pass leaves a new
            // bit for the next one. Example: a lone setHandler leaves 0x1, 0x1 & 0x3 = 1, and the
            // listeners are refreshed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.ProtectPdfActivity handler = null;
        OnClickListenerImpl handlerOnSelectFileClick = null;
        OnClickListenerImpl1 handlerOnEncryptFileClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read handler
                handler = mHandler;


                if((dirtyFlags & 0x3L) != 0) {
                    // A non-null handler retargets the cached listeners, creating each one on
                    // first use. Otherwise both locals remain null.
                    if(handler != null) {
                        // read handler::OnSelectFileClick
                        handlerOnSelectFileClick = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                        // read handler::OnEncryptFileClick
                        handlerOnEncryptFileClick = (((mHandlerOnEncryptFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnEncryptFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnEncryptFileClickAndroidViewViewOnClickListener).setValue(handler));
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Installing null clears any listener left from an earlier handler.
            this.btnProtectFile.setOnClickListener(handlerOnEncryptFileClick);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ProtectPdfActivity value;
        /**
         * A null target yields null, so no forwarding listener gets installed.
         */
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.ProtectPdfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSelectFileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ProtectPdfActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.ProtectPdfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's OnEncryptFileClick callback.
            this.value.OnEncryptFileClick(arg0); 
        }
    }
}
