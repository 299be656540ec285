/*
 * Implements the blank-page binding: it resolves the layout's views into a ten-slot array, passes
 * them to ActivityAddblankPagesBinding, and keeps the two buttons' click listeners in step with
 * the AddBlankPagesActivity handler. setHandler and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits under the object's lock. It
 * attaches or removes listeners that forward to OnSelectFileClick and OnAddBlankPageClick.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityAddblankPagesBindingImpl extends ActivityAddblankPagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to array slots 3 to 9. Slot 0 is the root layout, and by the superclass
        // argument order slot 1 is btnSelectFile and slot 2 is btnAddBlankPage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.llAddBlankPageAt, 5);
        sViewsWithIds.put(R.id.textInputLayoutAddBlankPageAt, 6);
        sViewsWithIds.put(R.id.etAddBlankPageAt, 7);
        sViewsWithIds.put(R.id.cbSaveNewFile, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnAddBlankPageClickAndroidViewViewOnClickListener;

    public ActivityAddblankPagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, one past the highest mapped slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddblankPagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order; swapping bindings[1]
        // and bindings[2] would attach each handler method to the wrong button. Slot 3 is the
        // included toolbar root, wrapped only when present.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.btnAddBlankPage.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, and replaces the all-ones initial flags with 0x2 so
        // the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing is enough because executeBindings tests 0x3, so
                // the full-refresh bit covers the handler bit too.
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
        // Recognises only id 1; other ids return false without effect, and a value of the wrong
        // type for id 1 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the id of the handler variable
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.AddBlankPagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.AddBlankPagesActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler as changed before observers of property 1 are told and a rebind is
            // requested.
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
        // Taking and clearing the flags together means changes made during this pass raise new
        // bits and cause another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.AddBlankPagesActivity Handler = mHandler;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnAddBlankPageClickAndroidViewViewOnClickListener = null;

        // Runs on a handler change or a full refresh. If Handler is null both locals stay null, so
        // setHandler(null) leaves each button with a null listener and clicks stop reaching the
        // old activity.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Handler != null) {
                // read Handler::OnSelectFileClick
                handlerOnSelectFileClickAndroidViewViewOnClickListener = ((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(Handler);
                // read Handler::OnAddBlankPageClick
                handlerOnAddBlankPageClickAndroidViewViewOnClickListener = ((mHandlerOnAddBlankPageClickAndroidViewViewOnClickListener == null) ? (mHandlerOnAddBlankPageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnAddBlankPageClickAndroidViewViewOnClickListener).setValue(Handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddBlankPage.setOnClickListener(handlerOnAddBlankPageClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddBlankPagesActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.AddBlankPagesActivity value) {
            this.value = value;
            // Returns null for a null handler, so the result can detach the listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached after a non-null setValue, so value is set when a click arrives.
            value.OnSelectFileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddBlankPagesActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.AddBlankPagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnAddBlankPageClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
