/*
 * Fills the activity_main binding: two ids are mapped to slots, mapBindings collects three views,
 * and the private constructor passes the root drawer, the wrapped app bar binding and the
 * navigation view to the base class. setHandler and setVariable store the handler, but
 * executeBindings applies nothing to the views and only clears the dirty flags that invalidateAll
 * sets.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Binding for activity_main. MainActivity has no data-bound handlers, so the handler binds no
 * listener here.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root drawer, so the two mapped ids take slots 1 and 2.
        sViewsWithIds.put(R.id.maincontainer, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included app bar's root, which AppBarMainBinding.bind wraps; if the
        // slot is empty, maincontainer is passed null. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , bindings[1] != null ? com.ixrerel.pdfutility.databinding.AppBarMainBinding.bind((View) bindings[1]) : null
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // The drawer is the root view, so its tag is cleared before setRootTag stores this binding
        // there.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L); the handler flag 0x1L stays clear, and a rebind is
                // scheduled.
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
        // Id 1 is the only variable accepted. The object is cast to MainActivity, so an object of
        // another type throws ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.MainActivity Handler) {
        // Only keeps the reference: no dirty flag is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock as invalidateAll; no view is updated in the
            // pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
