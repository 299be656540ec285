/*
 * Wires the image-to-PDF layout to an ImagesToPdfActivityOld handler by routing two clicks to it:
 * the floating action button calls OnGeneratePDFClick and the add-images text calls
 * OnSelectFileClick. The constructor fills an 8-slot bindings array, where slots 0 to 3 are tagged
 * views and slots 4 to 7 come from sViewsWithIds, then calls invalidateAll. setHandler records bit
 * 0x1 in mDirtyFlags and requests a rebind. executeBindings then reads and clears the flags under
 * the lock, and when bit 0x1 or 0x2 is set it installs listeners backed by the handler, or clears
 * them if there is none.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityImagetopdfBindingImpl extends ActivityImagetopdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are looked up by id; slots 1 to 3 (the inner
        // LinearLayout, the button and the text view) are found through their tags instead.
        sViewsWithIds.put(R.id.toolbarview, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.rvSelectedFileList, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private com.ixrerel.pdfutility.databinding.ActivityImagetopdfBindingImpl.OnClickListenerImpl1 selectFileClickListener;
    private com.ixrerel.pdfutility.databinding.ActivityImagetopdfBindingImpl.OnClickListenerImpl generatePdfClickListener;

    public ActivityImagetopdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityImagetopdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (bindings[4] != null) ? ToolBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that located the tagged views during mapBindings; afterwards setRootTag
        // attaches this binding to the root only.
        this.fabCreatePdfFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAddImages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the invalidate bit 0x2 makes the next executeBindings pass rebuild
                // both click listeners.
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
        // variable id of "handler"
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORs in the handler bit so that a pending invalidate bit is kept; requestRebind then
            // schedules executeBindings rather than running it immediately.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property id 1, the handler.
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
            // Copying and then zeroing under the lock means a setHandler that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that both listeners use the same handler even if setHandler runs at the
        // same time.
        com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld handler = mHandler;
        OnClickListenerImpl generatePdfClick = null;
        OnClickListenerImpl1 selectFileClick = null;

        // 0x3 covers the handler bit 0x1 and the invalidate bit 0x2. For example, right after
        // construction the flags are 0x2, so 0x2 & 0x3 is non-zero and the listeners are set up;
        // if the handler is still null, both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // listener instances are created once and reused with the current handler
                    if (generatePdfClickListener == null) {
                        generatePdfClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself when the handler is non-null, so the
                    // cached object is pointed at the new handler rather than replaced.
                    generatePdfClick = generatePdfClickListener.setValue(handler);
                    if (selectFileClickListener == null) {
                        selectFileClickListener = new OnClickListenerImpl1();
                    }
                    selectFileClick = selectFileClickListener.setValue(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clearing the handler disables both
            // clicks.
            this.fabCreatePdfFile.setOnClickListener(generatePdfClick);
            this.tvAddImages.setOnClickListener(selectFileClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld value;
        public com.ixrerel.pdfutility.databinding.ActivityImagetopdfBindingImpl.OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's select-file method, using the handler
            // from the most recent setValue.
            this.value.OnSelectFileClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld value;
        public com.ixrerel.pdfutility.databinding.ActivityImagetopdfBindingImpl.OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.ImagesToPdfActivityOld value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's generate method; this listener is
            // attached to the floating action button.
            this.value.OnGeneratePDFClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
