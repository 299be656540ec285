/*
 * Binds the add-background-color screen's layout to an AddBackgroundColorActivity handler. Clicks
 * on the file, color, image and apply controls, and checked changes on two radio groups, are
 * routed to handler methods. The constructor collects views from the inflated tree into an indexed
 * array, hands them to the base binding, and then marks everything dirty. setHandler and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later consumes
 * those bits under a lock and attaches listeners. Each listener is a small cached stub that holds
 * the current handler and forwards one callback to it, so a rebind swaps the handler instead of
 * allocating new listeners.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

public class ActivityAddBackgroundColorBindingImpl extends ActivityAddBackgroundColorBinding {

    /**
     * Null because no included layout is registered by index here; the toolbar is found by its id
     * through sViewsWithIds instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array. Slots 0 to 6 hold the views whose
        // binding tags the constructor clears, so id-mapped views start at slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 holds the included toolbar's view, which the constructor wraps with
        // ToolBarBinding.bind.
        sViewsWithIds.put(R.id.toolbarview, 7);
        sViewsWithIds.put(R.id.adView, 8);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 9);
        sViewsWithIds.put(R.id.llWatermarkPageAt, 10);
        sViewsWithIds.put(R.id.rbAllPages, 11);
        sViewsWithIds.put(R.id.rbSpecificPages, 12);
        sViewsWithIds.put(R.id.textInputLayoutWatermarkAt, 13);
        sViewsWithIds.put(R.id.etWatermarkAt, 14);
        sViewsWithIds.put(R.id.rbBackgroundTypeColor, 15);
        sViewsWithIds.put(R.id.rbBackgroundTypeImage, 16);
        sViewsWithIds.put(R.id.llBackgroundImage, 17);
        sViewsWithIds.put(R.id.tvBrowseImage, 18);
        sViewsWithIds.put(R.id.ivBackgroundImage, 19);
        sViewsWithIds.put(R.id.llBackgroundColor, 20);
        sViewsWithIds.put(R.id.tvBrowseColor, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the page-selection checked listener in executeBindings.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView2;
    /**
     * Receives the background-type checked listener in executeBindings.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView3;
    // variables
    private OnCheckedChangeListenerImpl mHandlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * Each cached stub is created on the first executeBindings that sees a non-null handler, and
     * later passes reuse it with setValue.
     */
    private OnCheckedChangeListenerImpl1 mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnClickListenerImpl mHandlerOnSelectColorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnSelectImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnApplyBackgroundClickAndroidViewViewOnClickListener;

    /**
     * Public entry used after inflation. The array size of 22 covers slots 0 through 21.
     */
    public ActivityAddBackgroundColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled, indexed as in sViewsWithIds plus the tagged
     * slots 0 to 6.
     */
    private ActivityAddBackgroundColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast follows its slot number. Slot 7 is
        // wrapped only when present, so toolbarview can be null.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , bindings[7] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // These views were located by their binding tags during mapBindings; the tags are cleared
        // once the views are held in fields.
        this.btnSelectFile.setTag(null);
        this.fabApplyBackground.setTag(null);
        this.flSelectBackgroundColor.setTag(null);
        this.flSelectBackgroundImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        // Associates this binding with the root view so that later lookups on the root find it.
        setRootTag(root);
        // Schedules a first executeBindings even before any handler is set; with no handler, that
        // pass sets every listener to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Plain assignment drops a pending 0x1, but
                // executeBindings tests the mask 0x3, so either bit causes a full listener rebind.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; nothing is bound synchronously here.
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
        // 1 is the id of the "handler" variable
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.AddBackgroundColorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.AddBackgroundColorActivity Handler) {
        // The handler is stored before the dirty bit is set, so the pass triggered below reads the
        // new value.
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending invalidate bit. After construction, mDirtyFlags is 0x2, and
            // setHandler makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags atomically, so a setHandler arriving during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read the handler once so that all six listeners forward to the same instance.
        com.ixrerel.pdfutility.ui.AddBackgroundColorActivity handler = mHandler;
        android.widget.RadioGroup.OnCheckedChangeListener handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener handlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.view.View.OnClickListener handlerOnSelectColorClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerOnApplyBackgroundClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnSelectImageClickAndroidViewViewOnClickListener = null;

        // For example, dirtyFlags of 0x1 gives 0x1 & 0x3 = 0x1, which is non-zero, so the
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler, all six locals stay null, and the block below detaches
                // every listener.
                if (handler != null) {
                    // read handler::OnBackgroundTypeSelectionCheckedListener
                    handlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
                    // read handler::OnPageSelectionCheckedListener
                    handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
                    // read handler::OnSelectColorClick
                    handlerOnSelectColorClickAndroidViewViewOnClickListener = (((mHandlerOnSelectColorClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectColorClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectColorClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::OnSelectFileClick
                    handlerOnSelectFileClickAndroidViewViewOnClickListener = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::OnSelectImageClick
                    handlerOnSelectImageClickAndroidViewViewOnClickListener = (((mHandlerOnSelectImageClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnSelectImageClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::OnApplyBackgroundClick
                    handlerOnApplyBackgroundClickAndroidViewViewOnClickListener = (((mHandlerOnApplyBackgroundClickAndroidViewViewOnClickListener == null) ? (mHandlerOnApplyBackgroundClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnApplyBackgroundClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The same mask is tested again, so views are updated whether the handler is null or not.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
            this.fabApplyBackground.setOnClickListener(handlerOnApplyBackgroundClickAndroidViewViewOnClickListener);
            this.flSelectBackgroundColor.setOnClickListener(handlerOnSelectColorClickAndroidViewViewOnClickListener);
            this.flSelectBackgroundImage.setOnClickListener(handlerOnSelectImageClickAndroidViewViewOnClickListener);
            // mboundView2 carries page selection and mboundView3 carries background type. The null
            // inverse listener means the checked id is not written back into any bound value.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView2, handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView3, handlerOnBackgroundTypeSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value;
        public OnCheckedChangeListenerImpl setValue(com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value) {
            this.value = value;
            // Returns this so the stub can be used directly as the view's listener, or null for a
            // null handler so the view gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // value is non-null here, because a stub is attached only after setValue received a
            // non-null handler.
            this.value.OnBackgroundTypeSelectionCheckedListener(group, checkedId); 
        }
    }
    /**
     * Forwards checked changes on mboundView2 to OnPageSelectionCheckedListener. setValue follows
     * the same null rule as the stub above.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value;
        public OnCheckedChangeListenerImpl1 setValue(com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            this.value.OnPageSelectionCheckedListener(group, checkedId); 
        }
    }
    /**
     * Attached to flSelectBackgroundColor.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnSelectColorClick(view); 
        }
    }
    /**
     * Attached to btnSelectFile.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnSelectFileClick(view); 
        }
    }
    /**
     * Attached to flSelectBackgroundImage.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value;
        public OnClickListenerImpl2 setValue(com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnSelectImageClick(view); 
        }
    }
    /**
     * Attached to fabApplyBackground.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value;
        public OnClickListenerImpl3 setValue(com.ixrerel.pdfutility.ui.AddBackgroundColorActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.OnApplyBackgroundClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
