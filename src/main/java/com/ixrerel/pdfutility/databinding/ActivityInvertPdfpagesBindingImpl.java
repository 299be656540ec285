/*
 * Connects the invert-pages screen's views to an InvertPDFPagesActivity handler, so that its two
 * buttons call that handler's click methods. The constructor resolves the views into a ten-slot
 * array, passes them to the parent binding and marks everything dirty. setHandler or setVariable
 * stores the handler and sets a dirty bit. executeBindings later consumes the bits and attaches
 * the listeners. mDirtyFlags is the only shared state, and every read and write of it happens
 * under synchronized(this).
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.InvertPDFPagesActivity;

public class ActivityInvertPdfpagesBindingImpl extends ActivityInvertPdfpagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent here; they
        // hold the root and the two buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.llDeletePageAt, 5);
        sViewsWithIds.put(R.id.textInputLayoutInvertAt, 6);
        sViewsWithIds.put(R.id.etInvertAt, 7);
        sViewsWithIds.put(R.id.cbSaveNewFile, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private OnClickListenerImpl1 invertPageClickListener;
    private OnClickListenerImpl selectFileClickListener;

    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidation. The starting value -1 has
     * every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityInvertPdfpagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest index used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInvertPdfpagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the toolbar's root view, which is wrapped in its own ToolBarBinding; if
        // that view is absent, the parent receives null.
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
        // The tags are cleared only after mapBindings has read them into the bindings array.
        this.btnInvertPage.setTag(null);
        this.btnSelectFile.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass even if no handler is ever set, so both buttons get a
        // listener value, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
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
        // Id 1 is the handler variable; any other id returns false, telling the caller the
        // variable was not accepted. A value that is not an InvertPDFPagesActivity makes the cast
        // throw ClassCastException.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.InvertPDFPagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.InvertPDFPagesActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: after setHandler on a fresh binding, the flags are 0x2 | 0x1 = 0x3. The next
        // executeBindings sees 0x3 & 0x3 nonzero, wires both buttons and leaves the flags at 0.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setHandler racing with this pass sets a
        // fresh bit that the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.InvertPDFPagesActivity handler = mHandler;
        OnClickListenerImpl1 handlerOnInvertPageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler both listeners stay null, and the buttons lose any click
            // listener they had.
            if (handler != null) {
                // cached listeners are re-pointed at the current handler
                handlerOnSelectFileClickAndroidViewViewOnClickListener = (((selectFileClickListener == null) ? (selectFileClickListener = new OnClickListenerImpl()) : selectFileClickListener).setValue(handler));
                handlerOnInvertPageClickAndroidViewViewOnClickListener = (((invertPageClickListener == null) ? (invertPageClickListener = new OnClickListenerImpl1()) : invertPageClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnInvertPage.setOnClickListener(handlerOnInvertPageClickAndroidViewViewOnClickListener);
            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private InvertPDFPagesActivity value;
        /**
         * Returns null for a null handler, so executeBindings attaches no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(InvertPDFPagesActivity value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnSelectFileClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private InvertPDFPagesActivity value;
        public OnClickListenerImpl1 setValue(InvertPDFPagesActivity value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnInvertPageClick(arg0); 
        }
    }
}
