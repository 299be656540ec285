/*
 * Connects the edit-metadata screen's inflated views to typed fields and wires its select-file
 * button to the handler activity. The constructor gathers 24 views into an array with mapBindings,
 * hands them to the superclass, clears the tags on the three tag-located views and calls
 * invalidateAll to schedule a first bind. setHandler and setVariable store the handler and set a
 * dirty bit. executeBindings later reads and clears the bits under the instance lock and installs
 * or removes the click listener. One cached OnClickListenerImpl is re-pointed at each new handler.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

public class ActivityEditMetadataBindingImpl extends ActivityEditMetadataBinding  {

    /**
     * Left null, so mapBindings treats no view as an included layout; the toolbar view in slot 3
     * is wrapped with ToolBarBinding.bind in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are missing here
        // because those views are located by their binding tags. The highest slot, 23, sets the
        // array size of 24 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarview, 3);
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.tvSelectedFileLocation, 5);
        sViewsWithIds.put(R.id.llMetaInfo, 6);
        sViewsWithIds.put(R.id.ivTitle, 7);
        sViewsWithIds.put(R.id.etTitle, 8);
        sViewsWithIds.put(R.id.ivAuthor, 9);
        sViewsWithIds.put(R.id.etAuthor, 10);
        sViewsWithIds.put(R.id.ivCreator, 11);
        sViewsWithIds.put(R.id.etCreator, 12);
        sViewsWithIds.put(R.id.ivProducer, 13);
        sViewsWithIds.put(R.id.etProducer, 14);
        sViewsWithIds.put(R.id.ivSubject, 15);
        sViewsWithIds.put(R.id.etSubject, 16);
        sViewsWithIds.put(R.id.ivKeywords, 17);
        sViewsWithIds.put(R.id.etKeywords, 18);
        sViewsWithIds.put(R.id.ivCreatedDate, 19);
        sViewsWithIds.put(R.id.etCreatedDate, 20);
        sViewsWithIds.put(R.id.ivModifiedDate, 21);
        sViewsWithIds.put(R.id.etModifiedDate, 22);
        sViewsWithIds.put(R.id.adView, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept only so its tag can be cleared; no binding in executeBindings targets it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;

    public ActivityEditMetadataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot index, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEditMetadataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[23]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , bindings[3] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[5]
            );
        // The tag-located views (slots 0 to 2) have their tags reset to null once they sit in the
        // bindings array.
        this.btnSelectFile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so later lookups from that view can find it.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass runs even before any
        // handler has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only bit 0x2 remains, and executeBindings treats it
                // like the handler bit because both fall inside mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the handler; any other id is ignored and reported by returning false.
        if (1 == variableId) {
            setHandler((com.ixrerel.pdfutility.ui.EditMetadataActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixrerel.pdfutility.ui.EditMetadataActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rebuild the listener; the lock pairs with the
            // read-and-clear there.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts.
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
        // Copying and clearing under the lock means a setHandler made during this pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerel.pdfutility.ui.EditMetadataActivity handler = mHandler;
        android.view.View.OnClickListener HandlerOnSelectFileClickAndroidViewViewOnClickListener = null;

        // Example: after setHandler the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the
        // listener is rebuilt. With flags 0 the button is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the line below removes the
                // button's click listener.
                if (handler != null) {
                    // read handler::OnSelectFileClick
                    HandlerOnSelectFileClickAndroidViewViewOnClickListener = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSelectFile.setOnClickListener(HandlerOnSelectFileClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrerel.pdfutility.ui.EditMetadataActivity value;
        public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.EditMetadataActivity value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever handler the latest setValue stored.
            this.value.OnSelectFileClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
