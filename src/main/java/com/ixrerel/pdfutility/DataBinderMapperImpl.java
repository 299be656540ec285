/*
 * Routes Android data-binding requests for this app's layouts to the generated binding classes
 * that match them. A layout resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then checks the root view's tag against
 * the one expected "layout/..._0" string and builds that layout's binding. getLayoutId goes the
 * other way, from such a tag string back to the resource id, and convertBrIdToString names the two
 * binding-variable ids this module defines. All tables are static, filled once in static
 * initializers and only read afterwards, and layouts not listed here get null, with
 * collectDependencies naming the library mappers to consult.
 */
package com.ixrerel.pdfutility;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerel.pdfutility.databinding.ActivityAddBackgroundColorBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityAddPageNumberBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityAddblankPagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityAddimagetopdfBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityConvertedImagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityDeletePagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityDownloadFileBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityEditMetadataBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityExtractImagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityExtractPagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityExtractTextBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityFilepickerBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityFilesdirectoryBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityImagePagerviewBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityImagePickerBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityImageWaterMarkBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityMain2BindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityMain3BindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityMainBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityMergePdfBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityPdfCompressBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityPdfPagemergeBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityPdftoimageBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityProtectPdfBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityRemoveBlankPageBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityReorderPagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityRotatePagesBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivitySplitPdf2BindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityTextviewerBindingImpl;
import com.ixrerel.pdfutility.databinding.ActivityWatermarkPagesBindingImpl;
import com.ixrerel.pdfutility.databinding.DocumentSelectLayoutBindingImpl;
import com.ixrerel.pdfutility.databinding.FragmentAllfilessourceBindingImpl;
import com.ixrerel.pdfutility.databinding.FragmentHomeBindingImpl;
import com.ixrerel.pdfutility.databinding.FragmentRecentFavouritesFilesBindingImpl;
import com.ixrerel.pdfutility.databinding.ItemFileBrowserBindingImpl;
import com.ixrerel.pdfutility.databinding.ListItemImageDraggableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime calls this DataBinderMapper with a layout id and the inflated view or
 * views. It builds bindings only for the 36 layouts registered in INTERNAL_LAYOUT_ID_LOOKUP and
 * answers null for everything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers that select a case in getDataBinder. Each must be positive: SparseIntArray.get
   * reads a miss as 0 and the lookup treats 0 as not found, so a constant of 0 could never reach
   * its own case.
   */
  private static final int LAYOUT_ACTIVITYADDBACKGROUNDCOLOR = 1;

  private static final int LAYOUT_ACTIVITYADDPAGENUMBER = 2;

  private static final int LAYOUT_ACTIVITYADDBLANKPAGES = 3;

  private static final int LAYOUT_ACTIVITYADDIMAGETOPDF = 4;

  /**
   * The numbering skips 5 here, and later 15, 19, 20 and 33. The switch only needs each value to
   * be unique and positive, so the gaps change nothing at run time.
   */
  private static final int LAYOUT_ACTIVITYCONVERTEDIMAGES = 6;

  private static final int LAYOUT_ACTIVITYDELETEPAGES = 7;

  private static final int LAYOUT_ACTIVITYDOWNLOADFILE = 8;

  private static final int LAYOUT_ACTIVITYEDITMETADATA = 9;

  private static final int LAYOUT_ACTIVITYEXTRACTIMAGES = 10;

  private static final int LAYOUT_ACTIVITYEXTRACTPAGES = 11;

  private static final int LAYOUT_ACTIVITYEXTRACTTEXT = 12;

  private static final int LAYOUT_ACTIVITYFILEPICKER = 13;

  private static final int LAYOUT_ACTIVITYFILESDIRECTORY = 14;

  private static final int LAYOUT_ACTIVITYIMAGEPAGERVIEW = 16;

  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 17;

  private static final int LAYOUT_ACTIVITYIMAGEWATERMARK = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  /**
   * ACTIVITYMAIN, MAIN2 and MAIN3 are three separate layouts, each with its own tag string and
   * binding class; they share no lookup entry or case.
   */
  private static final int LAYOUT_ACTIVITYMAIN2 = 22;

  private static final int LAYOUT_ACTIVITYMAIN3 = 23;

  private static final int LAYOUT_ACTIVITYMERGEPDF = 24;

  private static final int LAYOUT_ACTIVITYPDFCOMPRESS = 25;

  private static final int LAYOUT_ACTIVITYPDFPAGEMERGE = 26;

  private static final int LAYOUT_ACTIVITYPDFTOIMAGE = 27;

  private static final int LAYOUT_ACTIVITYPROTECTPDF = 28;

  private static final int LAYOUT_ACTIVITYREMOVEBLANKPAGE = 29;

  private static final int LAYOUT_ACTIVITYREORDERPAGES = 30;

  private static final int LAYOUT_ACTIVITYROTATEPAGES = 31;

  private static final int LAYOUT_ACTIVITYSPLITPDF2 = 32;

  private static final int LAYOUT_ACTIVITYTEXTVIEWER = 34;

  private static final int LAYOUT_ACTIVITYWATERMARKPAGES = 35;

  private static final int LAYOUT_DOCUMENTSELECTLAYOUT = 36;

  private static final int LAYOUT_FRAGMENTALLFILESSOURCE = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTRECENTFAVOURITESFILES = 39;

  private static final int LAYOUT_ITEMFILEBROWSER = 40;

  private static final int LAYOUT_LISTITEMIMAGEDRAGGABLE = 41;

  /**
   * Maps R.layout resource ids to the dense ids 1..41 used by the switch in getDataBinder. The
   * capacity of 41 covers the entries put below, so the array does not need to grow
   * while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Keys are R.layout field values and values are the local constants, with each put using a
    // different R.layout field. Example: after these puts, get(R.layout.fragment_home) reads back
    // 38, which is LAYOUT_FRAGMENTHOME, and getDataBinder lands in that case. A second put with an
    // existing key would replace the earlier value and send that layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_background_color, LAYOUT_ACTIVITYADDBACKGROUNDCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_page_number, LAYOUT_ACTIVITYADDPAGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addblank_pages, LAYOUT_ACTIVITYADDBLANKPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addimagetopdf, LAYOUT_ACTIVITYADDIMAGETOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_converted_images, LAYOUT_ACTIVITYCONVERTEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_pages, LAYOUT_ACTIVITYDELETEPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_file, LAYOUT_ACTIVITYDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_metadata, LAYOUT_ACTIVITYEDITMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_images, LAYOUT_ACTIVITYEXTRACTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_pages, LAYOUT_ACTIVITYEXTRACTPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_text, LAYOUT_ACTIVITYEXTRACTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filepicker, LAYOUT_ACTIVITYFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filesdirectory, LAYOUT_ACTIVITYFILESDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_pagerview, LAYOUT_ACTIVITYIMAGEPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_water_mark, LAYOUT_ACTIVITYIMAGEWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main3, LAYOUT_ACTIVITYMAIN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merge_pdf, LAYOUT_ACTIVITYMERGEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_compress, LAYOUT_ACTIVITYPDFCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_pagemerge, LAYOUT_ACTIVITYPDFPAGEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdftoimage, LAYOUT_ACTIVITYPDFTOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protect_pdf, LAYOUT_ACTIVITYPROTECTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_blank_page, LAYOUT_ACTIVITYREMOVEBLANKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reorder_pages, LAYOUT_ACTIVITYREORDERPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rotate_pages, LAYOUT_ACTIVITYROTATEPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_pdf2, LAYOUT_ACTIVITYSPLITPDF2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_textviewer, LAYOUT_ACTIVITYTEXTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_pages, LAYOUT_ACTIVITYWATERMARKPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_select_layout, LAYOUT_DOCUMENTSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allfilessource, LAYOUT_FRAGMENTALLFILESSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_favourites_files, LAYOUT_FRAGMENTRECENTFAVOURITESFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_browser, LAYOUT_ITEMFILEBROWSER);
    // These 36 puts have to stay in step with the switch cases and with InnerLayoutIdLookup. A
    // layout added to the switch but not here would get null from getDataBinder, and one missing
    // from InnerLayoutIdLookup would get 0 from getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_draggable, LAYOUT_LISTITEMIMAGEDRAGGABLE);
  }

  /**
   * Names the mappers of other modules: the androidx base-adapters mapper and the signature-pad
   * library's mapper. The data binding runtime consults them for layouts and ids that this class
   * does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on every call. The capacity of 2 matches the
    // two adds, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a layout whose root is a single view. A layoutId that is not registered
   * falls through to null. For a registered layout, each case either returns a new binding or
   * throws, so this method never returns null for one of the 36 registered layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, for example a layout id that belongs to
    // another module. So 0 here means "not this module's layout".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views of other layouts
      // are never inspected or rejected here.
      final Object tag = view.getTag();
      // A registered layout with no tag throws a RuntimeException instead of returning null. The
      // caller gets an error and does not receive a null binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: localizedLayoutId can only be a value taken from
      // INTERNAL_LAYOUT_ID_LOOKUP, and every such value has a case below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBACKGROUNDCOLOR: {
          // equals is called on the literal, not on the tag. A tag of a non-String type is
          // therefore simply unequal and reaches the throw below; it does not cause a cast error,
          // and it does not cause a NullPointerException either.
          if ("layout/activity_add_background_color_0".equals(tag)) {
            return new ActivityAddBackgroundColorBindingImpl(component, view);
          }
          // Any other tag throws here, for example "layout/activity_add_page_number_0" on this
          // layout's root. The message carries the tag actually received, which shows which layout
          // the view really came from.
          throw new IllegalArgumentException("The tag for activity_add_background_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPAGENUMBER: {
          if ("layout/activity_add_page_number_0".equals(tag)) {
            return new ActivityAddPageNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_page_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBLANKPAGES: {
          if ("layout/activity_addblank_pages_0".equals(tag)) {
            return new ActivityAddblankPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addblank_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDIMAGETOPDF: {
          if ("layout/activity_addimagetopdf_0".equals(tag)) {
            return new ActivityAddimagetopdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addimagetopdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTEDIMAGES: {
          if ("layout/activity_converted_images_0".equals(tag)) {
            return new ActivityConvertedImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_converted_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEPAGES: {
          if ("layout/activity_delete_pages_0".equals(tag)) {
            return new ActivityDeletePagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADFILE: {
          if ("layout/activity_download_file_0".equals(tag)) {
            return new ActivityDownloadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMETADATA: {
          if ("layout/activity_edit_metadata_0".equals(tag)) {
            return new ActivityEditMetadataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_metadata is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTIMAGES: {
          if ("layout/activity_extract_images_0".equals(tag)) {
            return new ActivityExtractImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTPAGES: {
          if ("layout/activity_extract_pages_0".equals(tag)) {
            return new ActivityExtractPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTTEXT: {
          if ("layout/activity_extract_text_0".equals(tag)) {
            return new ActivityExtractTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEPICKER: {
          if ("layout/activity_filepicker_0".equals(tag)) {
            return new ActivityFilepickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filepicker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILESDIRECTORY: {
          if ("layout/activity_filesdirectory_0".equals(tag)) {
            return new ActivityFilesdirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filesdirectory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPAGERVIEW: {
          if ("layout/activity_image_pagerview_0".equals(tag)) {
            return new ActivityImagePagerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_pagerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          if ("layout/activity_image_picker_0".equals(tag)) {
            return new ActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEWATERMARK: {
          if ("layout/activity_image_water_mark_0".equals(tag)) {
            return new ActivityImageWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_water_mark is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_main looks up 21 and lands in this case. The tag
        // "layout/activity_main_0" returns a new ActivityMainBindingImpl; any other non-null tag
        // throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN3: {
          if ("layout/activity_main3_0".equals(tag)) {
            return new ActivityMain3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERGEPDF: {
          if ("layout/activity_merge_pdf_0".equals(tag)) {
            return new ActivityMergePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merge_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFCOMPRESS: {
          if ("layout/activity_pdf_compress_0".equals(tag)) {
            return new ActivityPdfCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPAGEMERGE: {
          if ("layout/activity_pdf_pagemerge_0".equals(tag)) {
            return new ActivityPdfPagemergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_pagemerge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFTOIMAGE: {
          if ("layout/activity_pdftoimage_0".equals(tag)) {
            return new ActivityPdftoimageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdftoimage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTECTPDF: {
          if ("layout/activity_protect_pdf_0".equals(tag)) {
            return new ActivityProtectPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protect_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEBLANKPAGE: {
          if ("layout/activity_remove_blank_page_0".equals(tag)) {
            return new ActivityRemoveBlankPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_blank_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREORDERPAGES: {
          if ("layout/activity_reorder_pages_0".equals(tag)) {
            return new ActivityReorderPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reorder_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROTATEPAGES: {
          if ("layout/activity_rotate_pages_0".equals(tag)) {
            return new ActivityRotatePagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rotate_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLITPDF2: {
          if ("layout/activity_split_pdf2_0".equals(tag)) {
            return new ActivitySplitPdf2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_split_pdf2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTVIEWER: {
          if ("layout/activity_textviewer_0".equals(tag)) {
            return new ActivityTextviewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_textviewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKPAGES: {
          if ("layout/activity_watermark_pages_0".equals(tag)) {
            return new ActivityWatermarkPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTSELECTLAYOUT: {
          if ("layout/document_select_layout_0".equals(tag)) {
            return new DocumentSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLFILESSOURCE: {
          if ("layout/fragment_allfilessource_0".equals(tag)) {
            return new FragmentAllfilessourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allfilessource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Like every case, this builds a new binding object on each call. The class keeps no
        // reference to the bindings it returns, so repeated calls with the same view give distinct
        // objects.
        case  LAYOUT_FRAGMENTRECENTFAVOURITESFILES: {
          if ("layout/fragment_recent_favourites_files_0".equals(tag)) {
            return new FragmentRecentFavouritesFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_favourites_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILEBROWSER: {
          if ("layout/item_file_browser_0".equals(tag)) {
            return new ItemFileBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_browser is invalid. Received: " + tag);
        }
        // Last case; after it the switch is done. Every registered local number from 1 to 41 that
        // has a constant has exactly one case with one accepted tag.
        case  LAYOUT_LISTITEMIMAGEDRAGGABLE: {
          if ("layout/list_item_image_draggable_0".equals(tag)) {
            return new ListItemImageDraggableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_draggable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Registered layouts never get
    // here, because each of their cases returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root consists of several views. It has no cases, so it returns
   * null for every layout, registered or not. The only way it can throw is the null-tag check on
   * the first view of a registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, which would otherwise throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string back into its R.layout id.
   * Example: "layout/fragment_home_0" returns R.layout.fragment_home, while
   * "layout/fragment_home_1" or any unlisted string returns 0. A caller cannot tell a null tag
   * from an unknown one, since both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null for it, so the result, 0, would be the same
    // without this check. The check only skips the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. Returning it directly as an int would unbox it and
    // throw NullPointerException, so the conditional maps the null to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a binding-variable id up in InnerBrLookup. Only 0 and 1 are known; SparseArray.get gives
   * null for any other id, for example 2, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table, filled in its own static block rather than in
   * DataBinderMapperImpl's. Id 0 is "_all" and id 1 is "handler"; these two names are all the
   * names convertBrIdToString can return.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts below, so the array does not grow while it is filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
    }
  }

  /**
   * Static holder class, so the JVM builds the HashMap on the first getLayoutId call with
   * a non-null tag and not when DataBinderMapperImpl is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 41 up to a table of 64. With the default load
     * factor of 0.75, it resizes only past 48 entries (64 × 0.75), so the entries below fit
     * without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is exactly the literal compared in the matching getDataBinder case, and each
      // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number. So passing
      // getLayoutId(tag) back into getDataBinder reaches the case that accepts that same tag.
      sKeys.put("layout/activity_add_background_color_0", R.layout.activity_add_background_color);
      sKeys.put("layout/activity_add_page_number_0", R.layout.activity_add_page_number);
      sKeys.put("layout/activity_addblank_pages_0", R.layout.activity_addblank_pages);
      sKeys.put("layout/activity_addimagetopdf_0", R.layout.activity_addimagetopdf);
      sKeys.put("layout/activity_converted_images_0", R.layout.activity_converted_images);
      sKeys.put("layout/activity_delete_pages_0", R.layout.activity_delete_pages);
      sKeys.put("layout/activity_download_file_0", R.layout.activity_download_file);
      sKeys.put("layout/activity_edit_metadata_0", R.layout.activity_edit_metadata);
      sKeys.put("layout/activity_extract_images_0", R.layout.activity_extract_images);
      sKeys.put("layout/activity_extract_pages_0", R.layout.activity_extract_pages);
      sKeys.put("layout/activity_extract_text_0", R.layout.activity_extract_text);
      sKeys.put("layout/activity_filepicker_0", R.layout.activity_filepicker);
      sKeys.put("layout/activity_filesdirectory_0", R.layout.activity_filesdirectory);
      sKeys.put("layout/activity_image_pagerview_0", R.layout.activity_image_pagerview);
      sKeys.put("layout/activity_image_picker_0", R.layout.activity_image_picker);
      sKeys.put("layout/activity_image_water_mark_0", R.layout.activity_image_water_mark);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_main3_0", R.layout.activity_main3);
      sKeys.put("layout/activity_merge_pdf_0", R.layout.activity_merge_pdf);
      sKeys.put("layout/activity_pdf_compress_0", R.layout.activity_pdf_compress);
      sKeys.put("layout/activity_pdf_pagemerge_0", R.layout.activity_pdf_pagemerge);
      sKeys.put("layout/activity_pdftoimage_0", R.layout.activity_pdftoimage);
      sKeys.put("layout/activity_protect_pdf_0", R.layout.activity_protect_pdf);
      sKeys.put("layout/activity_remove_blank_page_0", R.layout.activity_remove_blank_page);
      sKeys.put("layout/activity_reorder_pages_0", R.layout.activity_reorder_pages);
      sKeys.put("layout/activity_rotate_pages_0", R.layout.activity_rotate_pages);
      sKeys.put("layout/activity_split_pdf2_0", R.layout.activity_split_pdf2);
      sKeys.put("layout/activity_textviewer_0", R.layout.activity_textviewer);
      sKeys.put("layout/activity_watermark_pages_0", R.layout.activity_watermark_pages);
      sKeys.put("layout/document_select_layout_0", R.layout.document_select_layout);
      sKeys.put("layout/fragment_allfilessource_0", R.layout.fragment_allfilessource);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_recent_favourites_files_0", R.layout.fragment_recent_favourites_files);
      sKeys.put("layout/item_file_browser_0", R.layout.item_file_browser);
      // Last of 36 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so both directions of the
      // mapping cover the same set of layouts.
      sKeys.put("layout/list_item_image_draggable_0", R.layout.list_item_image_draggable);
    }
  }
}
