/*
 * Fills the image pager binding from an inflated view tree. A static table maps view ids to array
 * slots; the public constructor gathers the views with mapBindings, and the private constructor
 * hands the slots to the base class. No fields are observed and executeBindings writes nothing to
 * any view, so a rebind only clears the dirty flags. setHandler stores the handler without
 * applying it to a view.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Binding for the image pager layout. The handler binds no listener here.
 */
public class ActivityImagePagerviewBindingImpl extends ActivityImagePagerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to an index in the bindings array. Slot 0 is the root, so the slots run 0
        // to 3.
        sViewsWithIds.put(R.id.toolbarview, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityImagePagerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImagePagerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the toolbar's root view, which ToolBarBinding.bind wraps; when mapBindings
        // found no view there, toolbarview is passed null. The 0 is the count of observed local
        // fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , bindings[1] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[1]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag, and setRootTag then stores this binding on the root view,
        // where later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2L) is set here; the handler flag 0x1L is left clear.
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
        // Id 1 is the only variable this binding accepts. The object is cast to
        // ImagePagerViewActivity, so an object of another type throws ClassCastException, and any
        // other id returns false.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.ImagePagerViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ImagePagerViewActivity Handler) {
        // Only stores the reference: no dirty flag is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use,
            // so they never see a half-finished update.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
