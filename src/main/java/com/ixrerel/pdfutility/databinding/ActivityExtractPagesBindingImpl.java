/*
 * Binds the extract-pages layout's views to an ExtractPagesActivity so that the select-file and
 * extract-page buttons forward their clicks to it. The constructor collects the layout's views
 * into a nine-slot array, passes them to the parent binding and marks the binding dirty.
 * setHandler, or setVariable with id 1, stores the activity and raises a dirty bit.
 * executeBindings later reads and clears those bits under a lock, then attaches or removes the two
 * click listeners. The listener objects are created once and reused, and each rebind only swaps
 * the activity they call.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityExtractPagesBindingImpl extends ActivityExtractPagesBinding {

    /**
     * There is no include table; the toolbar is found through its entry in sViewsWithIds and
     * wrapped with ToolBarBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array built by mapBindings. Slots 0 to 2
        // are not listed here; the constructor reads the root layout and the two buttons from
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.llExtractPageAt, 5);
        sViewsWithIds.put(R.id.textInputLayoutExtractAt, 6);
        sViewsWithIds.put(R.id.etExtractAt, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl.OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners persist across rebinds, so executeBindings reuses them and only points
     * them at the current handler.
     */
    private com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl.OnClickListenerImpl1 mHandlerOnExtractPageClickAndroidViewViewOnClickListener;

    public ActivityExtractPagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 and 2 are the buttons, and 3 to 8 are the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExtractPagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slot 3 becomes a ToolBarBinding only when that view exists;
        // otherwise the toolbar binding is null.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , bindings[3] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.btnExtractPage.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the captured views and set on the root, so the root can be matched
        // back to this binding.
        setRootTag(root);
        // Runs while mDirtyFlags still holds its all-ones initial value, replaces it with 0x2 and
        // schedules the first pass. Listeners are therefore assigned even before any handler is
        // set, and they are null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings tests 0x3, so this value alone makes
                // both listeners be reassigned. Assigning rather than OR-ing drops a pending 0x1,
                // but the same work still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has listener work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler variable, the same id that setHandler passes to
        // notifyPropertyChanged. Any other id returns false to signal that the value was not
        // taken.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.ExtractPagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ExtractPagesActivity Handler) {
        // The field is written before the dirty bit is raised, so the next executeBindings, which
        // reads mHandler after taking the flags, sees the new activity.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A setHandler
            // that arrives during this pass sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.ExtractPagesActivity handler = mHandler;
        com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl.OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl.OnClickListenerImpl1 handlerOnExtractPageClickAndroidViewViewOnClickListener = null;

        // Either the handler bit 0x1 or the invalidate bit 0x2 triggers listener work. With a null
        // handler both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::OnSelectFileClick
                if (mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl.OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null activity. For example, after
                // setHandler(activity), both buttons receive the cached listeners, now pointing at
                // that activity.
                handlerOnSelectFileClickAndroidViewViewOnClickListener = mHandlerOnSelectFileClickAndroidViewViewOnClickListener.setValue(handler);
                // read handler::OnExtractPageClick
                if (mHandlerOnExtractPageClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnExtractPageClickAndroidViewViewOnClickListener = new com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl.OnClickListenerImpl1();
                }
                handlerOnExtractPageClickAndroidViewViewOnClickListener = mHandlerOnExtractPageClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes any earlier click callback, so clearing the handler stops
            // both buttons from reaching the old activity.
            this.btnExtractPage.setOnClickListener(handlerOnExtractPageClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose OnSelectFileClick receives the clicked view; it is replaced on every
         * rebind.
         */
        private com.ixrerel.pdfutility.ui.ExtractPagesActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.ExtractPagesActivity value) {
            this.value = value;
            // Returning null for a null activity means the button is given no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSelectFileClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but routes clicks to OnExtractPageClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ExtractPagesActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.ExtractPagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnExtractPageClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
