/*
 * Concrete binding for the watermark screen. A static table maps view ids to slots of a 29-entry
 * array filled by mapBindings; the constructor casts those slots into the base fields, clears
 * binding tags and forces a first bind. Shared state is a dirty-flag word guarded by
 * synchronized(this): setHandler ORs in 0x1, invalidateAll sets it to 0x2, and executeBindings
 * consumes it. When either bit is set, executeBindings wraps the handler in cached listener stubs
 * and attaches them to three clickable views and two RadioGroups. Each stub forwards one callback
 * to one handler method.
 */
package com.ixrerel.pdfutility.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.TextWaterMarkActivity;

public class ActivityWatermarkPagesBindingImpl extends ActivityWatermarkPagesBinding {

  /**
   * Null because no included layouts are mapped here; the toolbar in slot 6 is turned into a
   * ToolBarBinding by the constructor instead.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view's resource id to its slot in the bindings array. Slots 0 to 5 are not listed here;
   * they hold the views the constructor later untags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: the toolbar's id maps to 6, so mapBindings stores that view in bindings[6], which
    // the constructor hands to ToolBarBinding.bind.
    sViewsWithIds.put(R.id.toolbarview, 6);
    sViewsWithIds.put(R.id.adView, 7);
    sViewsWithIds.put(R.id.tvSelectedFileLocation, 8);
    sViewsWithIds.put(R.id.llWatermarkText, 9);
    sViewsWithIds.put(R.id.etWatermarkText, 10);
    sViewsWithIds.put(R.id.llWatermarkPageAt, 11);
    sViewsWithIds.put(R.id.rbAllPages, 12);
    sViewsWithIds.put(R.id.rbSpecificPages, 13);
    sViewsWithIds.put(R.id.textInputLayoutWatermarkAt, 14);
    sViewsWithIds.put(R.id.etWatermarkAt, 15);
    sViewsWithIds.put(R.id.llWatermarkPosition, 16);
    sViewsWithIds.put(R.id.rbWatermarkPositionTop, 17);
    sViewsWithIds.put(R.id.rbWatermarkPositionCenter, 18);
    sViewsWithIds.put(R.id.rbWatermarkPositionBottom, 19);
    sViewsWithIds.put(R.id.llWatermarkAngle, 20);
    sViewsWithIds.put(R.id.spWatermarkAngle, 21);
    sViewsWithIds.put(R.id.llWatermarkType, 22);
    sViewsWithIds.put(R.id.spWatermarkType, 23);
    sViewsWithIds.put(R.id.llFontStyle, 24);
    sViewsWithIds.put(R.id.spWatermarkFontStyle, 25);
    sViewsWithIds.put(R.id.llFontSize, 26);
    sViewsWithIds.put(R.id.spWatermarkFontSize, 27);
    sViewsWithIds.put(R.id.llFontColor, 28);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Slots 2 and 3 are the page-choice group and the position group. They are kept as private
   * fields because only this class sets their listeners.
   */
  @NonNull
  private final RadioGroup mboundView2;
  @NonNull
  private final RadioGroup mboundView3;
  // variables
  @Nullable
  private OnCheckedChangeListenerImpl mHandlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;
  /**
   * These listener stub fields are created on the first bind that has a non-null handler. Later
   * binds reuse them, and setValue points each one at the current handler.
   */
  @Nullable
  private OnCheckedChangeListenerImpl1 mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener;
  @Nullable
  private OnClickListenerImpl mHandlerOnSelectFileClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mHandlerOnFontColorClickAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl2 mHandlerOnApplyWatermarkClickAndroidViewViewOnClickListener;

  public ActivityWatermarkPagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 is the bindings array size: slots 0 to 28 cover the tagged views 0 to 5 plus every entry
    // of sViewsWithIds (6 to 28).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ActivityWatermarkPagesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observed local fields, matching onFieldChange ignoring all changes. Slot 6 is
    // wrapped with ToolBarBinding.bind; the other slots are cast to the field types in the order
    // the base constructor declares.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[7]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[10]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.Spinner) bindings[21]
        , (android.widget.Spinner) bindings[27]
        , (android.widget.Spinner) bindings[25]
        , (android.widget.Spinner) bindings[23]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (bindings[6] != null) ? com.ixrerel.pdfutility.databinding.ToolBarBinding.bind((android.view.View) bindings[6]) : null
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tags that mapBindings used to locate these views; setRootTag then ties this
    // binding to the root view.
    this.btnSelectFile.setTag(null);
    this.btnWatermarkFontColor.setTag(null);
    this.fabApplyWatermark.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.RadioGroup) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.RadioGroup) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules executeBindings, so the listeners are attached once
    // even before setHandler is called (as null listeners while no handler is set).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 alone passes the 0x3 mask in executeBindings, so any
        // pending 0x1 is covered.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A non-zero value means setHandler or invalidateAll has marked work that executeBindings
        // has not yet consumed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable this binding accepts. Any other id returns false, so the caller
    // can tell the variable was not applied.
    if (1 == variableId) {
      setHandler((com.ixrerel.pdfutility.ui.TextWaterMarkActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable TextWaterMarkActivity Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // OR keeps any 0x2 that invalidateAll has already left pending.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 1 before scheduling the rebind that reattaches the listeners.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no field change to
    // act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock. A setHandler call that runs during this
      // bind then sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixrerel.pdfutility.ui.TextWaterMarkActivity handler = mHandler;
    OnCheckedChangeListenerImpl handlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;
    OnCheckedChangeListenerImpl1 handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = null;
    OnClickListenerImpl handlerOnSelectFileClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 handlerOnFontColorClickAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 handlerOnApplyWatermarkClickAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers both the handler bit and the invalidate-all bit. With a null handler, every
    // listener local stays null.
    if ((dirtyFlags & 0x3L) != 0) {



            // Each stub is built on first use and then reused; setValue returns the stub itself
            // because the handler here is non-null.
            if (handler != null) {
                // read handler::OnWatermarkPositionSelectionCheckedListener
                handlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mHandlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
                // read handler::OnPageSelectionCheckedListener
                handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = (((mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mHandlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(handler));
                // read handler::OnSelectFileClick
                handlerOnSelectFileClickAndroidViewViewOnClickListener = (((mHandlerOnSelectFileClickAndroidViewViewOnClickListener == null) ? (mHandlerOnSelectFileClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnSelectFileClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::OnFontColorClick
                handlerOnFontColorClickAndroidViewViewOnClickListener = (((mHandlerOnFontColorClickAndroidViewViewOnClickListener == null) ? (mHandlerOnFontColorClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnFontColorClickAndroidViewViewOnClickListener).setValue(handler));
                // read handler::OnApplyWatermarkClick
                handlerOnApplyWatermarkClickAndroidViewViewOnClickListener = (((mHandlerOnApplyWatermarkClickAndroidViewViewOnClickListener == null) ? (mHandlerOnApplyWatermarkClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnApplyWatermarkClickAndroidViewViewOnClickListener).setValue(handler));
            }
    }
    // Example: after setHandler(null) the flags hold 0x1, so this block runs with every local null
    // and removes all five listeners.
    if ((dirtyFlags & 0x3L) != 0) {

            this.btnSelectFile.setOnClickListener(handlerOnSelectFileClickAndroidViewViewOnClickListener);
            this.btnWatermarkFontColor.setOnClickListener(handlerOnFontColorClickAndroidViewViewOnClickListener);
            this.fabApplyWatermark.setOnClickListener(handlerOnApplyWatermarkClickAndroidViewViewOnClickListener);
            // No InverseBindingListener is passed, so the checked button is reported only to the
            // handler and nothing is written back to a variable.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView2, handlerOnPageSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView3, handlerOnWatermarkPositionSelectionCheckedListenerAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // Listener Stub Implementations
  public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
    /**
     * Each stub holds one handler reference and forwards one callback to it. This one relays the
     * group and checked id from mboundView3 to OnWatermarkPositionSelectionCheckedListener.
     */
    private TextWaterMarkActivity value;
    public OnCheckedChangeListenerImpl setValue(TextWaterMarkActivity value) {
      this.value = value;
      // Returning null for a null handler lets a caller clear the listener in the same expression.
      return value == null ? null : this;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
      value.OnWatermarkPositionSelectionCheckedListener(arg0, arg1);
    }
}
  public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
    /**
     * Attached to mboundView2; relays the group and the newly checked id to
     * OnPageSelectionCheckedListener.
     */
    private TextWaterMarkActivity value;
    public OnCheckedChangeListenerImpl1 setValue(TextWaterMarkActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
      value.OnPageSelectionCheckedListener(arg0, arg1);
    }
}
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Attached to btnSelectFile; passes the clicked view to OnSelectFileClick.
     */
    private TextWaterMarkActivity value;
    public OnClickListenerImpl setValue(TextWaterMarkActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.OnSelectFileClick(arg0);
    }
}
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    /**
     * Attached to btnWatermarkFontColor; passes the clicked view to OnFontColorClick.
     */
    private TextWaterMarkActivity value;
    public OnClickListenerImpl1 setValue(TextWaterMarkActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.OnFontColorClick(arg0);
    }
}
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    /**
     * Attached to fabApplyWatermark; passes the clicked view to OnApplyWatermarkClick.
     */
    private TextWaterMarkActivity value;
    public OnClickListenerImpl2 setValue(TextWaterMarkActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Runs only while this stub is the button's click listener; a bind with a null handler
      // detaches it.
      value.OnApplyWatermarkClick(arg0);
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
