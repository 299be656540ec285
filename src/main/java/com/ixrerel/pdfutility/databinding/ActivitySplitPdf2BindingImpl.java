/*
 * Connects the split layout to a SplitPdfActivity handler through three cached listener objects.
 * The constructor collects the views into a 13-slot array with mapBindings, passes typed views to
 * the base class, keeps the root and radio group itself, clears their lookup tags and requests a
 * first bind. setHandler and setVariable record the handler, set dirty bit 0x1 and ask for a
 * rebind. executeBindings takes and clears the bits under the lock, then attaches listeners for a
 * non-null handler and null listeners otherwise. The from/to fields, hint and radio buttons get no
 * bindings here.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

/**
 * Binding for the split layout. It sends the two button clicks and the split-type radio group's
 * checked changes to the handler.
 */
public class ActivitySplitPdf2BindingImpl extends ActivitySplitPdf2Binding {

    /**
     * Null: no included layout is bound through this table; the toolbar is found by id and wrapped
     * in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are the root, btnSelectFile, the radio group and btnSplitFile (by tag).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 4);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 5);
        sViewsWithIds.put(R.id.rbNumberofPage, 6);
        sViewsWithIds.put(R.id.rbNumberofFile, 7);
        sViewsWithIds.put(R.id.rbSpecificRange, 8);
        sViewsWithIds.put(R.id.tvSplitHint, 9);
        sViewsWithIds.put(R.id.etSplitFrom, 10);
        sViewsWithIds.put(R.id.etSplitTo, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The split-type radio group has no field in the base class; it is kept here to take the
     * checked-change listener.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView2;
    // variables
    private OnCheckedChangeListenerImpl mHandlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and reused on later binds; setValue only swaps
     * the handler it calls.
     */
    private OnClickListenerImpl1 mHandlerOnSplitFileClickAndroidViewViewOnClickListener;

    public ActivitySplitPdf2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 to 12, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySplitPdf2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so
        // rbNumberofFile receives slot 7 and rbNumberofPage slot 6; a missing toolbar view leaves
        // toolbarview null.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (bindings[4] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // These views were located by layout tag; the tags are reset to null once the references
        // are held.
        this.btnSelectFile.setTag(null);
        this.btnSplitFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so later lookups on it return this object.
        setRootTag(root);
        // Schedules the first bind; without it no listener is set until setHandler runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone passes the 0x3 test in executeBindings
                // (0x2 & 0x3 = 2).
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
        // 1 identifies the handler variable; any other id returns false to show the variable is
        // not part of this binding.
        if (1 == variableId) {
            // Throws ClassCastException for a value that is not a SplitPdfActivity; null clears
            // the handler.
            setHandler((com.ixrerel.pdfutility.ui.SplitPdfActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.SplitPdfActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields watched, field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step lets a setHandler made during this bind set
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.SplitPdfActivity handler = mHandler;
        OnCheckedChangeListenerImpl handlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnSplitFileClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves all three listeners null, and the block below then detaches
            // the old ones.
            if (handler != null) {
                // read handler::OnSplitTypeCheckedListener
                handlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
                // read handler::OnSelectFileClick
                handlerOnSelectFileClickAndroidViewViewOnClickListener = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::OnSplitFileClick
                handlerOnSplitFileClickAndroidViewViewOnClickListener = (((mHandlerOnSplitFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSplitFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnSplitFileClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
            this.btnSplitFile.setOnClickListener(handlerOnSplitFileClickAndroidViewViewOnClickListener);
            // A null InverseBindingListener makes the adapter install the checked-change listener
            // directly, with no write-back of the checked state.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView2, handlerOnSplitTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, null);
        }
    }
    // callback impls
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.ixrerel.pdfutility.ui.SplitPdfActivity value;
        public OnCheckedChangeListenerImpl setValue(com.ixrerel.pdfutility.ui.SplitPdfActivity value) {
            this.value = value;
            // Returns null for a null handler, so no listener that would throw gets installed.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // value is non-null here because setValue is only called with a non-null handler
            // before this object is attached; arg1 is the checked button's id, or -1 after the
            // check is cleared.
            this.value.OnSplitTypeCheckedListener(arg0, arg1);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.SplitPdfActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.SplitPdfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSelectFileClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.SplitPdfActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.SplitPdfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSplitFileClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
