/*
 * Concrete binding for the PDF-to-image layout: it locates each view once, then keeps the two
 * buttons' click listeners in step with the handler activity. Setting the handler or invalidating
 * marks bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock. If either bit is set, it points cached listener objects at the
 * handler and installs them. The select-file button ends in OnSelectFileClick and the save button
 * in OnExtractPageClick, and with no handler both buttons get a null listener.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityPdftoimageBindingImpl extends ActivityPdftoimageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 2
        // are not listed here; the constructor reads them by position as the root layout and the
        // two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.llConversionSetting, 5);
        sViewsWithIds.put(R.id.rbAllPages, 6);
        sViewsWithIds.put(R.id.rbSpecificPages, 7);
        sViewsWithIds.put(R.id.textInputLayoutNoOfPages, 8);
        sViewsWithIds.put(R.id.etPageNo, 9);
        sViewsWithIds.put(R.id.spImageQuality, 10);
        sViewsWithIds.put(R.id.spImageType, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnExtractPageClickAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 handler, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ActivityPdftoimageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one more than the highest slot, 12, which holds
        // the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPdftoimageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding observes no fields, which is why
        // onFieldChange returns false. Slot 3 is wrapped in a ToolBarBinding only when a view was
        // found there.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        // Tags on the two buttons and the root are cleared once their views are captured, and
        // setRootTag then records this binding on the root view.
        this.btnSavePageAsImage.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings pass installs listeners even if
        // setHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which can drop a pending handler bit. This does no harm
                // because the 0x3 mask in executeBindings treats either bit the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.PDFToImageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.PDFToImageActivity Handler) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new handler. notifyPropertyChanged(1) informs observers, and requestRebind schedules
        // executeBindings rather than running it now.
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
            // Taking the flags and zeroing them in one locked step means a setHandler that lands
            // during this pass sets a fresh bit for another pass. Example: after construction and
            // setHandler the flags are 0x2 | 0x1 = 0x3. This pass sees 0x3, resets the field to 0
            // and installs both listeners.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerOnExtractPageClickAndroidViewViewOnClickListener = null;
        com.ixrerel.pdfutility.ui.PDFToImageActivity handler = null;
        OnClickListenerImpl handlerOnSelectFileClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read handler
                handler = mHandler;


                if((dirtyFlags & 0x3L) != 0) {
                    // Each listener object is created once and then retargeted by setValue, so
                    // rebinding with a new handler reuses the same instances. With a null handler
                    // both locals stay null.
                    if(handler != null) {
                        // read handler::OnSelectFileClick
                        handlerOnSelectFileClick = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                        // read handler::OnExtractPageClick
                        handlerOnExtractPageClickAndroidViewViewOnClickListener = (((mHandlerOnExtractPageClickAndroidViewViewOnClickListener == null) ? (mHandlerOnExtractPageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnExtractPageClickAndroidViewViewOnClickListener).setValue(handler));
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for the same flags as the block above. A null handler therefore replaces any
            // earlier listener with null, and the buttons stop responding.
            this.btnSavePageAsImage.setOnClickListener(handlerOnExtractPageClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.PDFToImageActivity value;
        /**
         * Returns null for a null target, so the caller installs no listener rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.PDFToImageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler unchanged.
            this.value.OnSelectFileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.PDFToImageActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.PDFToImageActivity value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl.setValue: a null target yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnExtractPageClick(arg0); 
        }
    }
}
