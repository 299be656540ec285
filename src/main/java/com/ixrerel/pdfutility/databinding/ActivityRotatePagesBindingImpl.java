/*
 * Connects the rotate-pages layout to a RotatePagesActivity handler, so that two button clicks and
 * the page-selection radio group's checked changes become calls on the handler. The constructor
 * gathers the views with mapBindings, passes typed views to the superclass, keeps the root and
 * radio group in its own fields and schedules a first bind. setHandler and setVariable record the
 * handler, set a dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the lock and attaches cached listeners. The other views, such as the spinner, check box and
 * rotate-at field, get no bindings here.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Binds the rotate-pages screen. The select-file and rotate buttons and the page-selection radio
 * group call into the RotatePagesActivity set as the handler.
 */
public class ActivityRotatePagesBindingImpl extends ActivityRotatePagesBinding  {

    /**
     * Null: no included layout is bound through this table, since the toolbar is found by id and
     * wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that are located by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 are the tagged select button, radio group and rotate
        // button, so id-based views start at slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 4);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 5);
        sViewsWithIds.put(R.id.llRotatePageAt, 6);
        sViewsWithIds.put(R.id.rbAllPages, 7);
        sViewsWithIds.put(R.id.rbSpecificPages, 8);
        sViewsWithIds.put(R.id.textInputLayoutRotateAt, 9);
        sViewsWithIds.put(R.id.etRotateAt, 10);
        sViewsWithIds.put(R.id.llSetAngle, 11);
        sViewsWithIds.put(R.id.spSetAngle, 12);
        sViewsWithIds.put(R.id.cbSaveNewFile, 13);
        sViewsWithIds.put(R.id.adView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The radio group has no field in the superclass; it is kept here to receive the
     * checked-change listener.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView2;
    // listeners
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnRotatePageClickAndroidViewViewOnClickListener;
    /**
     * The three listener objects are created on first use and reused on later binds; setValue only
     * swaps the handler they call.
     */
    private OnCheckedChangeListenerImpl mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;

    public ActivityRotatePagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRotatePagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 3 (the rotate
        // button) is passed before slot 1 (the select button); 0 means no observed fields, and a
        // missing toolbar view leaves toolbarview null.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (bindings[4] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            );
        // These views were found by layout tag. The tag is cleared once they are held.
        this.btnRotatePage.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first bind; without it no listener is attached until setHandler is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 suffices because executeBindings tests 0x3 and 0x2
                // & 0x3 = 2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the handler variable
        if (1 == variableId) {
            // Throws ClassCastException for a variable of another type; null clears the handler.
            setHandler((com.ixrerel.pdfutility.ui.RotatePagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.RotatePagesActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 to change listeners before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setHandler during this bind
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.RotatePagesActivity Handler = mHandler;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnRotatePageClickAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // 0x3 selects both the handler bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null handler every listener remains null and the views lose them below.
            if (Handler != null) {
                // read Handler::OnSelectFileClick
                handlerOnSelectFileClickAndroidViewViewOnClickListener = ((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(Handler);
                // read Handler::OnRotatePageClick
                handlerOnRotatePageClickAndroidViewViewOnClickListener = ((mHandlerOnRotatePageClickAndroidViewViewOnClickListener == null) ? (mHandlerOnRotatePageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnRotatePageClickAndroidViewViewOnClickListener).setValue(Handler);
                // read Handler::OnPageSelectionCheckedListener
                handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = ((mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(Handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier click listener.
            this.btnRotatePage.setOnClickListener(handlerOnRotatePageClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
            // With a null InverseBindingListener the adapter installs the checked-change listener
            // directly, so the checked state is not written back to any binding variable.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView2, handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.RotatePagesActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.RotatePagesActivity value) {
            this.value = value;
            // Returns null for a null handler so that no listener is installed that would fail on
            // use.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // handler before attaching this object.
            value.OnSelectFileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.RotatePagesActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.RotatePagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnRotatePageClick(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.ixrerel.pdfutility.ui.RotatePagesActivity value;
        public OnCheckedChangeListenerImpl setValue(com.ixrerel.pdfutility.ui.RotatePagesActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // arg1 is the id of the newly checked radio button, or -1 when the group's check is
            // cleared.
            value.OnPageSelectionCheckedListener(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
