/*
 * Binds the activity_main2 views to a Main2Activity handler. Five image views share one click
 * listener, which forwards each click to the handler's OnClickListener method along with the
 * clicked view. The constructor resolves the views into a fifteen-slot array and passes them to
 * the parent binding. setHandler sets a dirty bit under the lock and requests a rebind.
 * executeBindings then consumes the bits and reattaches the shared listener.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.Main2Activity;

public class ActivityMain2BindingImpl extends ActivityMain2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids occupy slots 6 to 14. Slots 0 to 5 hold the root and the five image views, whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.rlPDFViewParent, 7);
        sViewsWithIds.put(R.id.pdfView, 8);
        sViewsWithIds.put(R.id.tvPageNo, 9);
        sViewsWithIds.put(R.id.llOption, 10);
        sViewsWithIds.put(R.id.llBottomSheet, 11);
        sViewsWithIds.put(R.id.bottom_sheet_appbar, 12);
        sViewsWithIds.put(R.id.bottom_sheet_tabs, 13);
        sViewsWithIds.put(R.id.vpContents, 14);
    }
    /**
     * A single instance, created on the first binding pass and reused afterwards, serves all five
     * image views.
     */
    private OnClickListenerImpl clickListener;

    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation. The value starts with every bit
     * set.
     */
    private long mDirtyFlags = -1L;

    public ActivityMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow argument order: ivPageStyle is slot 1 and ivBookmark is slot
        // 4, for example, while the root CoordinatorLayout is slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.ixrerel.pdfutility.customview.WrappingViewPagerNew) bindings[14]
            );
        this.clPDFReaderMainParent.setTag(null);
        this.ivJumpPage.setTag(null);
        this.ivContent.setTag(null);
        this.ivBookmark.setTag(null);
        this.ivNightMode.setTag(null);
        this.ivPageStyle.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that the listeners get applied, as null if no handler has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 selects the handler, and other ids return false. A value of another type makes the
        // cast throw ClassCastException.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.Main2Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.Main2Activity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: after setHandler the flags are 0x3. executeBindings masks them with 0x3, gets a
        // nonzero result, wires all five views and clears the flags to 0.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step preserves the bit from a concurrent
        // setHandler for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.Main2Activity handler = mHandler;
        OnClickListenerImpl handlerClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listener null, which removes click handling from all five
            // views.
            if (handler != null) {
                // the cached listener is re-pointed at the current handler
                handlerClickListenerAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Because every view gets the same listener, the handler can tell the clicks apart
            // only by the View argument.
            this.ivJumpPage.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.ivContent.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.ivBookmark.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.ivNightMode.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.ivPageStyle.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Main2Activity value;
        /**
         * A null handler returns null, so no listener is attached that would dereference null on
         * click.
         */
        public OnClickListenerImpl setValue(Main2Activity value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnClickListener(arg0); 
        }
    }
}
