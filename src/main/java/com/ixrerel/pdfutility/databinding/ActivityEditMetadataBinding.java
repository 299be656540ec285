/*
 * Holds a typed field for each indexed view of the edit-metadata layout. There is an EditText and
 * an AppCompatImageView for each of the eight metadata entries (title, subject, author, creator,
 * producer, keywords, created and modified date), plus the file-selection button, ad view and
 * toolbar. The class also provides the static factories: inflate inflates
 * R.layout.activity_edit_metadata, and bind attaches to an existing view. Both return a concrete
 * subclass that fills these fields through the protected constructor. The handler activity is kept
 * in mHandler, and the subclass sets it.
 */
package com.ixrerel.pdfutility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.ui.EditMetadataActivity;

public abstract class ActivityEditMetadataBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etCreatedDate;

  @NonNull
  public final EditText etCreator;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final EditText etModifiedDate;

  @NonNull
  public final EditText etProducer;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatImageView ivAuthor;

  @NonNull
  public final AppCompatImageView ivCreatedDate;

  @NonNull
  public final AppCompatImageView ivCreator;

  @NonNull
  public final AppCompatImageView ivKeywords;

  @NonNull
  public final AppCompatImageView ivModifiedDate;

  @NonNull
  public final AppCompatImageView ivProducer;

  @NonNull
  public final AppCompatImageView ivSubject;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayout llMetaInfo;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ToolBarBinding toolbarview;

  @NonNull
  public final TextView tvSelectedFileLocation;

  @Bindable
  protected EditMetadataActivity mHandler;

  /**
   * Views arrive in the same order as the fields are assigned below, so the subclass must pass
   * them in exactly this order; swapping two EditTexts would compile and silently cross the
   * fields.
   */
  protected ActivityEditMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnSelectFile, EditText etAuthor, EditText etCreatedDate,
      EditText etCreator, EditText etKeywords, EditText etModifiedDate, EditText etProducer,
      EditText etSubject, EditText etTitle, AppCompatImageView ivAuthor,
      AppCompatImageView ivCreatedDate, AppCompatImageView ivCreator, AppCompatImageView ivKeywords,
      AppCompatImageView ivModifiedDate, AppCompatImageView ivProducer,
      AppCompatImageView ivSubject, AppCompatImageView ivTitle, LinearLayout llMetaInfo,
      CoordinatorLayout mainContent, ToolBarBinding toolbarview, TextView tvSelectedFileLocation) {
    // The base class receives the root view and the number of observable fields that the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectFile = btnSelectFile;
    this.etAuthor = etAuthor;
    this.etCreatedDate = etCreatedDate;
    this.etCreator = etCreator;
    this.etKeywords = etKeywords;
    this.etModifiedDate = etModifiedDate;
    this.etProducer = etProducer;
    this.etSubject = etSubject;
    this.etTitle = etTitle;
    this.ivAuthor = ivAuthor;
    this.ivCreatedDate = ivCreatedDate;
    this.ivCreator = ivCreator;
    this.ivKeywords = ivKeywords;
    this.ivModifiedDate = ivModifiedDate;
    this.ivProducer = ivProducer;
    this.ivSubject = ivSubject;
    this.ivTitle = ivTitle;
    this.llMetaInfo = llMetaInfo;
    this.mainContent = mainContent;
    this.toolbarview = toolbarview;
    this.tvSelectedFileLocation = tvSelectedFileLocation;
  }

  public abstract void setHandler(@Nullable EditMetadataActivity handler);

  @Nullable
  public EditMetadataActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityEditMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot true adds the inflated view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by resource ID and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityEditMetadataBinding>inflateInternal(inflater, R.layout.activity_edit_metadata, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view comes back unattached for callers that add it themselves.
    return ViewDataBinding.<ActivityEditMetadataBinding>inflateInternal(inflater, R.layout.activity_edit_metadata, null, false, bindingComponent);
  }

  public static ActivityEditMetadataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMetadataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so view must be the root of an activity_edit_metadata
    // layout.
    return (ActivityEditMetadataBinding)bind(bindingComponent, view, R.layout.activity_edit_metadata);
  }
}
