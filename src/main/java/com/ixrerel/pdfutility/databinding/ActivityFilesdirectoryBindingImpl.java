/*
 * Maps the files directory layout onto its base class and keeps the click listeners of the four
 * sheet rows in step with the handler. Two dirty bits drive this: setHandler sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits under the lock. If either bit
 * was set, it builds or reuses one OnClickListenerImpl aimed at the handler and places that same
 * listener on all four rows. Each click is forwarded, with its view, to the handler's
 * OnClickListener method.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Binding for the files directory layout. The four sheet rows (slots 1 to 4) follow the handler's
 * OnClickListener; the other views are found by id.
 */
public class ActivityFilesdirectoryBindingImpl extends ActivityFilesdirectoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-listed views start at slot 5; slots 1 to 4 are the sheet rows, which mapBindings
        // finds by the binding tags they carry rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 5);
        sViewsWithIds.put(R.id.viewBackground, 6);
        sViewsWithIds.put(R.id.llBottomSheet, 7);
        sViewsWithIds.put(R.id.tvPDFTitle, 8);
        sViewsWithIds.put(R.id.tvPDFInfo, 9);
        sViewsWithIds.put(R.id.ivAddToFavourite, 10);
        sViewsWithIds.put(R.id.tvAddToFavourite, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private com.ixrerel.pdfutility.databinding.ActivityFilesdirectoryBindingImpl.OnClickListenerImpl mHandlerOnClickListenerAndroidViewViewOnClickListener;

    public ActivityFilesdirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the four tagged rows and the seven id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFilesdirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 1 becomes rlAddToFavourite, slot
        // 4 rlDelete, slot 3 rlRename and slot 2 rlShare.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , bindings[5] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the four rows now that mapBindings has found them.
        this.rlAddToFavourite.setTag(null);
        this.rlDelete.setTag(null);
        this.rlRename.setTag(null);
        this.rlShare.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, but executeBindings tests 0x3, so a full invalidation
                // still reapplies the listeners.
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
        // Id 1 is the handler's variable id, the same one that setHandler raises; a value of
        // another type fails the cast.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.FilesDirectoryActivity) variable);
        }
        else {
            // Any other id is refused with false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.FilesDirectoryActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Setting 0x1 under the lock makes the next pass rebuild the listeners for the new
            // handler.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that the handler has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setHandler call that arrives
            // during the pass sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.FilesDirectoryActivity handler = mHandler;
        com.ixrerel.pdfutility.databinding.ActivityFilesdirectoryBindingImpl.OnClickListenerImpl handlerOnClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local listener stays null and the rows lose their listeners.
            // Example: setHandler(null) sets 0x1, the 0x3 test passes, and
            // setOnClickListener(null) runs on all four rows.
            if (handler != null) {
                // read handler::OnClickListener
                if (mHandlerOnClickListenerAndroidViewViewOnClickListener == null) {
                    // Created once and reused on later passes; only its target changes.
                    mHandlerOnClickListenerAndroidViewViewOnClickListener = new com.ixrerel.pdfutility.databinding.ActivityFilesdirectoryBindingImpl.OnClickListenerImpl();
                }
                // setValue returns the same instance here, because handler is not null.
                handlerOnClickListenerAndroidViewViewOnClickListener = mHandlerOnClickListenerAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves all four rows.
            this.rlAddToFavourite.setOnClickListener(handlerOnClickListenerAndroidViewViewOnClickListener);
            this.rlDelete.setOnClickListener(handlerOnClickListenerAndroidViewViewOnClickListener);
            this.rlRename.setOnClickListener(handlerOnClickListenerAndroidViewViewOnClickListener);
            this.rlShare.setOnClickListener(handlerOnClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.FilesDirectoryActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.FilesDirectoryActivity value) {
            this.value = value;
            // Returns null for a null value, so the result can be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is passed on, which lets a single handler method serve all four
            // rows.
            this.value.OnClickListener(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
