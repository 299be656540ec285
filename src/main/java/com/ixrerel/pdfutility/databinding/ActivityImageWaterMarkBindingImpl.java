/*
 * Binds the image watermark screen's layout to typed view references and an optional
 * ImageWatermarkActivity handler. The constructor has mapBindings walk the root view into a
 * 25-slot array, with sViewsWithIds giving each id'd view a fixed index. It then casts the slots
 * to their widget types and hands them to the superclass fields. Dirty flags follow the usual
 * ViewDataBinding cycle of invalidateAll, requestRebind and executeBindings. No view here reads
 * the handler, so executeBindings only clears the flags, and setHandler stores the reference
 * without scheduling a rebind.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;

public class ActivityImageWaterMarkBindingImpl extends ActivityImageWaterMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // RelativeLayout, so the ids fill slots 1 through 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 3);
        sViewsWithIds.put(R.id.btnSelectFile, 4);
        sViewsWithIds.put(R.id.llWatermarkPageAt, 5);
        sViewsWithIds.put(R.id.rgPageseletionType, 6);
        sViewsWithIds.put(R.id.rbAllPages, 7);
        sViewsWithIds.put(R.id.rbSpecificPages, 8);
        sViewsWithIds.put(R.id.textInputLayoutWatermarkAt, 9);
        sViewsWithIds.put(R.id.etWatermarkAt, 10);
        sViewsWithIds.put(R.id.llWatermarkType, 11);
        sViewsWithIds.put(R.id.spWatermarkType, 12);
        sViewsWithIds.put(R.id.llWatermarkImage, 13);
        sViewsWithIds.put(R.id.flSelectWatermarkImage, 14);
        sViewsWithIds.put(R.id.tvBrowseImage, 15);
        sViewsWithIds.put(R.id.ivWatermarkImage, 16);
        sViewsWithIds.put(R.id.llWatermarkOpacity, 17);
        sViewsWithIds.put(R.id.spWatermarkOpacity, 18);
        sViewsWithIds.put(R.id.rgWatermarkSizeSelection, 19);
        sViewsWithIds.put(R.id.rbWatermarkSizeFitScreen, 20);
        sViewsWithIds.put(R.id.rbWatermarkCustomSize, 21);
        sViewsWithIds.put(R.id.llWatermarkSize, 22);
        sViewsWithIds.put(R.id.spWatermarkImageSize, 23);
        sViewsWithIds.put(R.id.fabApplyWatermark, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityImageWaterMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root at index 0 plus the 24 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityImageWaterMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which matches onFieldChange always returning
        // false. The toolbar slot holds the root of an included layout, so it is wrapped in its
        // own ToolBarBinding, and the field is null if mapBindings found nothing at index 1.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (bindings[1] != null) ? ToolBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then ties this binding to root so that a later
        // bind on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, replacing the all-ones initial flag value with the single
        // invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and it is assigned rather than ORed into the
                // flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll runs.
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
            // A value of another type fails the cast with ClassCastException, and any other id
            // returns false so the caller can tell the variable was not applied.
            setHandler((com.ixrerel.pdfutility.ui.ImageWatermarkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ImageWatermarkActivity Handler) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads any variable, so a pass only clears the flags, and
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
