/*
 * Concrete binding for activity_pdf_compress. The constructor collects the layout's views into an
 * indexed array, passes them to the base class and marks everything dirty. Two dirty bits drive
 * rebinding: setHandler sets bit 0 (0x1) and invalidateAll sets bit 1 (0x2), and executeBindings
 * does its work only when either bit is set. On each run it reads the handler once, wraps it in
 * three cached listener objects and sets them on the select button, the compress button and the
 * compression-type radio group. A null handler leaves all three listeners null, which removes them
 * from the views.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

public class ActivityPdfCompressBindingImpl extends ActivityPdfCompressBinding {

    /**
     * No included layouts are recorded here; the toolbar is instead reached through slot 4 of the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 4 to 10 of the bindings array. Slots 0 to 3 (root, select button,
     * radio group, compress button) are found by their layout tags instead, as the casts in the
     * constructor show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarview, 4);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 5);
        sViewsWithIds.put(R.id.llCompressionType, 6);
        sViewsWithIds.put(R.id.rbLowCompression, 7);
        sViewsWithIds.put(R.id.rbMediumCompression, 8);
        sViewsWithIds.put(R.id.rbHighCompression, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RadioGroup mboundView2;
    // listeners
    private OnCheckedChangeListenerImpl mHandlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * The listener wrappers are created on first use and reused on later rebinds; only the handler
     * they point at is replaced.
     */
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnCompressFileClickAndroidViewViewOnClickListener;

    public ActivityPdfCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 11 slots, one for each index used
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPdfCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable fields are tracked and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (bindings[4] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags these views carried in the layout, since they were needed only to locate
        // the views.
        this.btnPDFCompress.setTag(null);
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that later lookups of the root's binding find
        // it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing into them. The value 0x2 alone
                // still passes the 0x3 mask in executeBindings, which then reads the current
                // handler anyway.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from either setHandler or invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.PdfCompresseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.PdfCompresseActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 1, the handler, has changed.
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
            // Because the flags are read and cleared under the lock, a setHandler call during this
            // run sets its bit again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The handler is read once so that all three listeners point at the same handler even if
        // it changes mid-run.
        com.ixrerel.pdfutility.ui.PdfCompresseActivity Handler = mHandler;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnCompressFileClickAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl handlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // The 0x3 mask covers both bits. After construction dirtyFlags is 0x2, and 0x2 & 0x3 =
        // 0x2, so the block runs; after setHandler it is 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each cached wrapper is created on first use; setValue then points it at the
                // handler and returns the wrapper itself.
                if (Handler != null) {
                    // read (Handler) == null ? null : Handler::OnCompressionTypeCheckedListener
                    handlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = (((((mHandlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(Handler))));
                }

                if (Handler != null) {
                    // read (Handler) == null ? null : Handler::OnSelectFileClick
                    handlerOnSelectFileClickAndroidViewViewOnClickListener = (((((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(Handler))));
                }

                if(Handler != null){
                    // read Handler::OnCompressFileClick
                    handlerOnCompressFileClickAndroidViewViewOnClickListener = (((((mHandlerOnCompressFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnCompressFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnCompressFileClickAndroidViewViewOnClickListener).setValue(Handler))));
                }
        }
        // With a null handler all three locals are still null here, and passing null removes any
        // existing listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPDFCompress.setOnClickListener(handlerOnCompressFileClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
            // With a null third argument, the adapter sets the checked-change listener directly on
            // the group without an attribute-change wrapper.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView2, handlerOnCompressionTypeCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The target handler. setValue is called only with a non-null handler before the wrapper
         * is attached, so the forwarding call below has a target.
         */
        private com.ixrerel.pdfutility.ui.PdfCompresseActivity value;
        public OnCheckedChangeListenerImpl setValue(com.ixrerel.pdfutility.ui.PdfCompresseActivity value) {
            this.value = value;
            // Returns null for a null handler, so the caller ends up with no listener rather than
            // one with no target.
            return value == null ? null : this;}
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the ID of the newly checked button to the handler.
            this.value.OnCompressionTypeCheckedListener(arg0, arg1);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.PdfCompresseActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.PdfCompresseActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the select-file button to the handler.
            this.value.OnSelectFileClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.PdfCompresseActivity value;
        public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.PdfCompresseActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the compress button to the handler.
            this.value.OnCompressFileClick(arg0);
        }
    }

}
