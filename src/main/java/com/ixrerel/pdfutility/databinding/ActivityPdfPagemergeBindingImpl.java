/*
 * Concrete binding for activity_pdf_pagemerge. The constructor gathers the layout's views into a
 * 7-slot array, passes them to the base class and marks everything dirty. Bit 0 (0x1) records a
 * new handler and bit 1 (0x2) records a full invalidation; executeBindings sets up the listeners
 * when either bit is set. Each run reads the handler once and wraps it in two cached click
 * listeners for the select-file and generate buttons. When the handler is null, it clears those
 * listeners instead.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

public class ActivityPdfPagemergeBindingImpl extends ActivityPdfPagemergeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 3 to 6 of the bindings array. Slots 0 to 2 (root, select button,
     * generate button) are found by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.tvNotesForPDFPageMerge, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl1 mHandlerOnGenerateClickAndroidViewViewOnClickListener;
    /**
     * Both listener wrappers are kept and reused across rebinds; only the handler they point at
     * changes.
     */
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;

    public ActivityPdfPagemergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, one for each index the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPdfPagemergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so onFieldChange below never reports a change. The toolbar
        // argument is null if slot 3 was not found.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (bindings[3] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[3]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that were used only to locate these views.
        this.btn2SidePagePDF.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of the root's binding return
        // it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing into them. The value 0x2 alone
                // still passes the 0x3 mask in executeBindings, which reads the current handler
                // anyway.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Only variable id 1, the handler, is accepted; other ids return false.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.PdfPageMergeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.PdfPageMergeActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Uses the same lock that executeBindings takes to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that the handler, variable 1, has changed.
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setHandler call arriving mid-run
            // sets its bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        // The handler is read once so that both listeners target the same handler.
        com.ixrerel.pdfutility.ui.PdfPageMergeActivity Handler = mHandler;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnGenerateClickAndroidViewViewOnClickListener = null;

        // For example, after setHandler the flags are 0x1, and 0x1 & 0x3 = 0x1, so the block runs.
        // After construction they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // The wrapper is created on first use; setValue then retargets it and returns the
                // wrapper.
                if (Handler != null) {
                    // read (Handler) == null ? null : Handler::OnSelectFileClick
                    handlerOnSelectFileClickAndroidViewViewOnClickListener = (((((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(Handler))));
                }


                if (Handler != null) {
                    // read Handler::OnGenerateClick
                    handlerOnGenerateClickAndroidViewViewOnClickListener = (((((mHandlerOnGenerateClickAndroidViewViewOnClickListener == null) ? (mHandlerOnGenerateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnGenerateClickAndroidViewViewOnClickListener).setValue(Handler))));
                }
        }
        // If the handler was null, both locals are still null here, and setting null removes the
        // buttons' listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btn2SidePagePDF.setOnClickListener(handlerOnGenerateClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.PdfPageMergeActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.PdfPageMergeActivity value) {
            this.value = value;
            // Returns null for a null handler, so the button gets no listener rather than one with
            // no target.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the generate button to the handler.
            this.value.OnGenerateClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.PdfPageMergeActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.PdfPageMergeActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the select-file button to the handler.
            this.value.OnSelectFileClick(arg0);
        }
    }

}
