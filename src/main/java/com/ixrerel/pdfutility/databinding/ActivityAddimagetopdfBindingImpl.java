/*
 * Turns the inflated add-images layout into the base binding's fields and tracks one dirty bit.
 * The public constructor walks the view tree once into a ten-slot array, with the root in slot 0
 * and each id-listed view in its own slot. The private constructor hands those slots to the base
 * class and binds the toolbar include from slot 1. invalidateAll sets the bit and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

/**
 * Binding for the add-images-to-PDF layout. The layout declares no variable and no expression,
 * so every view is found by id and the activity wires the clicks itself.
 */
public class ActivityAddimagetopdfBindingImpl extends ActivityAddimagetopdfBinding  {

    /**
     * No layout is registered as an include; the toolbar is bound from its own root view in the
     * constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the array that mapBindings fills; slot 9 is the highest,
        // which is why the constructor asks for 10.
        sViewsWithIds.put(R.id.toolbarview, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.btnSelectFile, 3);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
        sViewsWithIds.put(R.id.tvNotesForAddImagetoPDF, 5);
        sViewsWithIds.put(R.id.tvAddImages, 6);
        sViewsWithIds.put(R.id.rvSelectedImages, 7);
        sViewsWithIds.put(R.id.fabCreatePdfFile, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddimagetopdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddimagetopdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange. Slot 1
        // becomes a ToolBarBinding, or null when that view was not found.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (bindings[1] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that data binding placed on the root for lookup, now that the root has
        // been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        // Sets the bit so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables: nothing is set, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only clears the bit, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
