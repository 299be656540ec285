/*
 * Binds the activity_main3 layout by mapping 26 view ids to slots and passing all 27 slots,
 * including the root drawer, to the base class constructor. The binding has no variables and
 * observes no fields. invalidateAll sets the single dirty flag and schedules a rebind, and
 * executeBindings only clears that flag again, so after construction the views are left exactly as
 * inflated.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Binding for activity_main3. The layout has no variables: Main3Activity sets its listeners in
 * code.
 */
public class ActivityMain3BindingImpl extends ActivityMain3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include-with-binding table, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the 26 ids take slots 1 to 26, and the order here fixes each
        // view's index in the bindings array.
        sViewsWithIds.put(R.id.clAllFiles, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.fabOpenFileManager, 5);
        sViewsWithIds.put(R.id.viewBackground, 6);
        sViewsWithIds.put(R.id.llBottomSheet, 7);
        sViewsWithIds.put(R.id.ivPDFIcon, 8);
        sViewsWithIds.put(R.id.tvPDFTitle, 9);
        sViewsWithIds.put(R.id.tvPDFInfo, 10);
        sViewsWithIds.put(R.id.rlAddToFavourite, 11);
        sViewsWithIds.put(R.id.ivAddToFavourite, 12);
        sViewsWithIds.put(R.id.tvAddToFavourite, 13);
        sViewsWithIds.put(R.id.rlShare, 14);
        sViewsWithIds.put(R.id.ivShare, 15);
        sViewsWithIds.put(R.id.tvShare, 16);
        sViewsWithIds.put(R.id.rlRename, 17);
        sViewsWithIds.put(R.id.ivRename, 18);
        sViewsWithIds.put(R.id.tvRename, 19);
        sViewsWithIds.put(R.id.rlDelete, 20);
        sViewsWithIds.put(R.id.ivDelete, 21);
        sViewsWithIds.put(R.id.tvDelete, 22);
        sViewsWithIds.put(R.id.rlRemoveFromRecent, 23);
        sViewsWithIds.put(R.id.ivRemoveFromRecent, 24);
        sViewsWithIds.put(R.id.tvRemoveFromRecent, 25);
        sViewsWithIds.put(R.id.nav_view, 26);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMain3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 27: the root in slot 0 plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMain3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not the slot numbers. For
        // example, slot 1 (the coordinator layout) comes first, the root DrawerLayout from slot 0
        // second, and slot 6, a plain View, comes last.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[26]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[6]
            );
        // The root view is the DrawerLayout stored as drawerLayout, so its tag is cleared before
        // setRootTag stores this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, per the mapping below; setting it makes hasPendingBindings
                // true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
            // No variables are declared, yet every variableId gets true back and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock that invalidateAll takes; no view is written during
            // the pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
