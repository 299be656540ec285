/*
 * Binds the page-number screen's layout to an AddPageNumberActivity handler, wiring three click
 * targets to its OnSelectFileClick, OnApplyPageNumberClick and OnFontColorClick methods. The
 * constructor resolves the views into an 18-slot array through the static ID table, hands them to
 * the superclass and calls invalidateAll. setHandler and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock and re-attaches the listeners. Each listener is a reusable holder that forwards one
 * click to the handler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityAddPageNumberBindingImpl extends ActivityAddPageNumberBinding  {

    /**
     * Null, so mapBindings gets no include descriptors; the toolbar is found through the ID table
     * instead and wrapped with ToolBarBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings builds. Slots 0 to 3 are
        // absent: slot 0 is the root layout, and slots 1 to 3 are the two Buttons and the floating
        // action button whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 6);
        sViewsWithIds.put(R.id.llPageNumberStart, 7);
        sViewsWithIds.put(R.id.etFirstPageNumber, 8);
        sViewsWithIds.put(R.id.llPageNumberPosition, 9);
        sViewsWithIds.put(R.id.spPageNumberPosition, 10);
        sViewsWithIds.put(R.id.llPageNumberFormat, 11);
        sViewsWithIds.put(R.id.spPageNumberFormat, 12);
        sViewsWithIds.put(R.id.llFontStyle, 13);
        sViewsWithIds.put(R.id.spPageNumberFontStyle, 14);
        sViewsWithIds.put(R.id.llFontSize, 15);
        sViewsWithIds.put(R.id.spPageNumberFontSize, 16);
        sViewsWithIds.put(R.id.llFontColor, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    /**
     * Holders are created on first use and kept, so a later handler reuses them instead of
     * allocating new ones.
     */
    private OnClickListenerImpl1 mHandlerOnApplyPageNumberClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnFontColorClickAndroidViewViewOnClickListener;

    public ActivityAddPageNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: one more than the highest slot, 17, in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddPageNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false. Slot 4 holds the included toolbar root, which is wrapped
        // only when present and passed as null otherwise.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[10]
            , (bindings[4] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[6]
            );
        this.btnPageNumberFontColor.setTag(null);
        this.btnSelectFile.setTag(null);
        this.fabApplyPageNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned. It also replaces the all-ones starting value of
        // mDirtyFlags with 0x2, so the first pass sees one full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 is the full-refresh bit and executeBindings tests
                // the mask 0x3, so this bit alone re-attaches every listener and any pending 0x1
                // adds nothing.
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
        // Only id 1, the handler, is recognised; any other id changes nothing and returns false.
        // For id 1, a value that is not an AddPageNumberActivity makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the handler variable
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.AddPageNumberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.AddPageNumberActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; notifyPropertyChanged(1) informs observers of
            // that property before a rebind is scheduled.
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
        // Copying and clearing the flags in one locked step means a setHandler arriving during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.AddPageNumberActivity Handler = mHandler;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnApplyPageNumberClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnFontColorClickAndroidViewViewOnClickListener = null;

        // Either bit selects this branch. With a null handler the three locals stay null and the
        // calls below detach the listeners: setHandler(null) sets 0x1, no holder is read, and each
        // button gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Handler != null) {
                // read Handler::OnSelectFileClick
                handlerOnSelectFileClickAndroidViewViewOnClickListener = ((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(Handler);
                // read Handler::OnApplyPageNumberClick
                handlerOnApplyPageNumberClickAndroidViewViewOnClickListener = ((mHandlerOnApplyPageNumberClickAndroidViewViewOnClickListener == null) ? (mHandlerOnApplyPageNumberClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnApplyPageNumberClickAndroidViewViewOnClickListener).setValue(Handler);
                // read Handler::OnFontColorClick
                handlerOnFontColorClickAndroidViewViewOnClickListener = ((mHandlerOnFontColorClickAndroidViewViewOnClickListener == null) ? (mHandlerOnFontColorClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnFontColorClickAndroidViewViewOnClickListener).setValue(Handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPageNumberFontColor.setOnClickListener(handlerOnFontColorClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
            this.fabApplyPageNumber.setOnClickListener(handlerOnApplyPageNumberClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddPageNumberActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.AddPageNumberActivity value) {
            this.value = value;
            // Returns null for a null value, so the result can go straight to setOnClickListener
            // to detach; executeBindings only calls this with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this holder only after setValue has received a non-null
            // handler, so value is set when the button is clicked.
            value.OnSelectFileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddPageNumberActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.AddPageNumberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnApplyPageNumberClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.AddPageNumberActivity value;
        public OnClickListenerImpl2 setValue(com.ixrerel.pdfutility.ui.AddPageNumberActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnFontColorClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
