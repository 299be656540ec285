/*
 * Binds the extract-images screen's views and routes its two buttons, select file and extract
 * images, to the handler activity. mapBindings collects six views into an array: slots 0 to 2 are
 * found by binding tag and slots 3 to 5 by id. setHandler sets a dirty bit. executeBindings then
 * reads and clears the bits under the lock, builds or reuses one cached listener per button, and
 * installs both listeners, or removes both when the handler is null. Two listener classes exist
 * because each forwards to a different handler method.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerel.pdfutility.R;

public class ActivityExtractImagesBindingImpl extends ActivityExtractImagesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only slots 3 to 5 need ids. The array size of 6 in the constructor is one more than the
    // highest slot.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbarview, 3);
    sViewsWithIds.put(R.id.tvSelectedFileLocation, 4);
    sViewsWithIds.put(R.id.adView, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
  /**
   * Cached across binds, like the select-file listener, so a handler change re-points it instead
   * of allocating a new one.
   */
  private OnClickListenerImpl1 mHandlerOnExtractImagesClickAndroidViewViewOnClickListener;

  public ActivityExtractImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityExtractImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the extract button and slot 1 the select-file button, matching the superclass
    // parameter order. The toolbar is bound only when slot 3 holds a view.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , bindings[3] != null ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags on the tag-located views now that they are mapped.
    this.btnExtractImages.setTag(null);
    this.btnSelectFile.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first bind so both buttons get their listener state before any handler arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 0x2, which the 0x3 mask in executeBindings accepts like the handler bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1, the handler, is accepted; any other id returns false.
    if (1 == variableId) {
      setHandler((com.ixrerel.pdfutility.ui.ExtractImagesActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHandler(@Nullable com.ixrerel.pdfutility.ui.ExtractImagesActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 records a handler change for the next executeBindings pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps a concurrent setHandler's bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixrerel.pdfutility.ui.ExtractImagesActivity handler = mHandler;
    android.view.View.OnClickListener HandlerOnSelectFileClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener HandlerOnExtractImagesClickAndroidViewViewOnClickListener = null;

    // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 0x2, so both listeners are computed
    // in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {



      // Both listeners stay null without a handler, so both buttons lose their click listeners
      // below.
      if (handler != null) {
        // read handler::OnSelectFileClick
        HandlerOnSelectFileClickAndroidViewViewOnClickListener = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
        // read handler::OnExtractImagesClick
        HandlerOnExtractImagesClickAndroidViewViewOnClickListener = (((mHandlerOnExtractImagesClickAndroidViewViewOnClickListener == null) ? (mHandlerOnExtractImagesClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnExtractImagesClickAndroidViewViewOnClickListener).setValue(handler));
      }
    }
    // Both buttons are updated under the same mask, so they always change together.
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnExtractImages.setOnClickListener(HandlerOnExtractImagesClickAndroidViewViewOnClickListener);
      this.btnSelectFile.setOnClickListener(HandlerOnSelectFileClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ixrerel.pdfutility.ui.ExtractImagesActivity value;
    public OnClickListenerImpl setValue(com.ixrerel.pdfutility.ui.ExtractImagesActivity value) {
      this.value = value;
      // A null value yields a null listener rather than one with nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards a select-file click to the stored handler.
      this.value.OnSelectFileClick(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.ixrerel.pdfutility.ui.ExtractImagesActivity value;
    public OnClickListenerImpl1 setValue(com.ixrerel.pdfutility.ui.ExtractImagesActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards an extract-images click to the stored handler.
      this.value.OnExtractImagesClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
  flag mapping end*/
}
