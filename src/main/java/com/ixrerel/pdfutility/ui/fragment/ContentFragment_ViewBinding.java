/*
 * Looks up three required views by id in the source and stores them on the fragment; unbind later
 * nulls those fields to drop the fragment's references.
 */
package com.ixrerel.pdfutility.ui.fragment;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.ixrerel.pdfutility.R;

public class ContentFragment_ViewBinding<T extends ContentFragment> implements Unbinder {
  protected T target;

  public ContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the id is missing from the source; the string names the field in that error.
    target.vpContents = finder.findRequiredViewAsType(source, R.id.vpContents, "field 'vpContents'", ViewPager.class);
    target.tlbottom_sheet_tabs = finder.findRequiredViewAsType(source, R.id.bottom_sheet_tabs, "field 'tlbottom_sheet_tabs'", TabLayout.class);
    target.llBottomSheet = finder.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContents = null;
    target.tlbottom_sheet_tabs = null;
    target.llBottomSheet = null;
  }
}
