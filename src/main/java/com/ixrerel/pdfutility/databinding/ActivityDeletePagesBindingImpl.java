/*
 * Connects the delete-pages layout to a DeletePagesActivity handler. The constructors resolve the
 * layout's views into typed fields. setHandler records the handler and sets a dirty bit, and
 * executeBindings turns that bit into click listeners on btnDeletePage and btnSelectFile.
 * mDirtyFlags is the state shared between the setters and executeBindings, and it is read or
 * written only under the instance lock.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityDeletePagesBindingImpl extends ActivityDeletePagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills; slots 0 to 2 are not
        // listed here, and those views have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.llDeletePageAt, 5);
        sViewsWithIds.put(R.id.textInputLayoutDeleteAt, 6);
        sViewsWithIds.put(R.id.etDeleteAt, 7);
        sViewsWithIds.put(R.id.cbSaveNewFile, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // OnClickListener
    private com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl.OnClickListenerImpl deletePageClickListener;
    private com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl.OnClickListenerImpl1 selectFileClickListener;

    public ActivityDeletePagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array, one slot per
        // indexed view, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeletePagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: R.id.etDeleteAt was put at 7, so bindings[7] is
        // cast to EditText; slot 3 holds the included toolbar's root, wrapped with
        // ToolBarBinding.bind or passed as null when absent.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.btnDeletePage.setTag(null);
        this.btnSelectFile.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs even before a handler is
        // set; with no handler, the listeners are installed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 means a handler change; assigning
                // instead of OR-ing drops other bits, which does no harm because 0x2 alone
                // triggers every binding.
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
        // ID 1 is the handler variable and any other ID returns false; the value is cast
        // unchecked, so a wrong type throws ClassCastException.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.DeletePagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.DeletePagesActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // For example, flags 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass rebinds
            // both listeners.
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
        // Copies and clears the flags in one locked step, so a concurrent setHandler leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.DeletePagesActivity mHandler = this.mHandler;
        com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl.OnClickListenerImpl handlerOnDeletePageAndroidViewViewOnClickListener = null;
        com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl.OnClickListenerImpl1 handlerOnSelectFileAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both locals stay null, so the setOnClickListener calls below
                // remove click handling from the buttons.
                if (mHandler != null) {
                    // read handler::OnDeletePageClick(it)
                    handlerOnDeletePageAndroidViewViewOnClickListener = (((deletePageClickListener == null) ? (deletePageClickListener = new com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl.OnClickListenerImpl()) : deletePageClickListener).setValue(mHandler));
                    // read handler::OnSelectFileClick(it)
                    handlerOnSelectFileAndroidViewViewOnClickListener = (((selectFileClickListener == null) ? (selectFileClickListener = new com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl.OnClickListenerImpl1()) : selectFileClickListener).setValue(mHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDeletePage.setOnClickListener(handlerOnDeletePageAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.DeletePagesActivity value;
        /**
         * Returns null for a null target so the result can go straight to setOnClickListener; each
         * listener object is created once and re-pointed here on later passes.
         */
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.DeletePagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnDeletePageClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.DeletePagesActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.DeletePagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSelectFileClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
