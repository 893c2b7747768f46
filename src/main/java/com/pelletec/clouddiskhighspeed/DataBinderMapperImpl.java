/*
 * Builds data binding objects for this module's layouts by turning a layout resource id and an
 * inflated root view into the matching generated binding class. Two tables work together for this:
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local index that picks a switch case,
 * and that case then checks the root view's tag string before it constructs the binding.
 * InnerLayoutIdLookup runs the other way, from tag string to resource id, and InnerBrLookup turns
 * binding property ids into their names. collectDependencies returns mappers from other modules,
 * which cover layouts these tables do not list. Every table is filled once in a static
 * initializer, and nothing in this class writes to it afterwards.
 */
package com.pelletec.clouddiskhighspeed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelletec.clouddiskhighspeed.databinding.ActivityCollectFileListBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ActivityDiskFileListBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ActivityDownloafListBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ActivityMoveCopyFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ActivityRecycleListBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ActivitySearchFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ActivitySearchResultBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.BaseFragmentListBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.BaseItemRecyclerBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogAddFileFolderBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogBaseLayoutBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogDateSelectBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogDeleteFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogDeleteSearchHistoryBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogEtLayoutBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogHintLayoutBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogListLayoutBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogMakeFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogRecyleFileMoreBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.DialogUploadFileProgerssBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.EmptyListLayoutBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.FragmentHomeListBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.FragmentHomePageBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.FragmentMiddlePageBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.FragmentMineBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.FragmentTabHomeBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.FragmentVipBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemCollectGridFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemCollectLinearFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemCommonGridFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemCommonLinearFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemDialogBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemGoodBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemHomeFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemHomeRecentlyFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemRecycleFileBindingImpl;
import com.pelletec.clouddiskhighspeed.databinding.ItemTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three tables and the switch in getDataBinder must list the same 39 layouts and stay in step.
 * If a layout is in INTERNAL_LAYOUT_ID_LOOKUP but has no case, the switch falls through and the
 * call returns null. If it is in InnerLayoutIdLookup but not in INTERNAL_LAYOUT_ID_LOOKUP,
 * getLayoutId returns its id while getDataBinder still returns null for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 39 with no gaps, and 0 is never used. SparseIntArray.get returns 0
   * for an absent key, and getDataBinder reads that 0 as "not a layout of this module". Each value
   * must also be unique, because the values are used as switch case labels.
   */
  private static final int LAYOUT_ACTIVITYCOLLECTFILELIST = 1;

  private static final int LAYOUT_ACTIVITYDISKFILELIST = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOAFLIST = 3;

  private static final int LAYOUT_ACTIVITYMOVECOPYFILE = 4;

  private static final int LAYOUT_ACTIVITYRECYCLELIST = 5;

  private static final int LAYOUT_ACTIVITYSEARCHFILE = 6;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 7;

  /**
   * Indices 8 and 9 belong to the two base_ layouts, and their cases are handled the same way as
   * the activity layouts before them.
   */
  private static final int LAYOUT_BASEFRAGMENTLIST = 8;

  private static final int LAYOUT_BASEITEMRECYCLER = 9;

  /**
   * Indices 10 to 22 cover the dialog_ layouts. Their order here only has to match the put calls
   * and switch cases below, not any order in the resources.
   */
  private static final int LAYOUT_DIALOGADDFILEFOLDER = 10;

  private static final int LAYOUT_DIALOGBASELAYOUT = 11;

  private static final int LAYOUT_DIALOGDATESELECT = 12;

  private static final int LAYOUT_DIALOGDELETEFILE = 13;

  private static final int LAYOUT_DIALOGDELETESEARCHHISTORY = 14;

  private static final int LAYOUT_DIALOGETLAYOUT = 15;

  private static final int LAYOUT_DIALOGFILEMORE = 16;

  private static final int LAYOUT_DIALOGHINTLAYOUT = 17;

  private static final int LAYOUT_DIALOGLISTLAYOUT = 18;

  private static final int LAYOUT_DIALOGMAKEFILE = 19;

  private static final int LAYOUT_DIALOGRECYLEFILEMORE = 20;

  private static final int LAYOUT_DIALOGRENAMEFILE = 21;

  private static final int LAYOUT_DIALOGUPLOADFILEPROGERSS = 22;

  /**
   * Index 23 is the only empty_ layout, and it sits between the dialog and fragment groups.
   */
  private static final int LAYOUT_EMPTYLISTLAYOUT = 23;

  /**
   * Indices 24 to 29 are the fragment_ layouts.
   */
  private static final int LAYOUT_FRAGMENTHOMELIST = 24;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 25;

  private static final int LAYOUT_FRAGMENTMIDDLEPAGE = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTTABHOME = 28;

  private static final int LAYOUT_FRAGMENTVIP = 29;

  /**
   * Indices 30 to 39 are the item_ layouts, which are probably used for list rows. Nothing in this
   * class depends on that grouping, though.
   */
  private static final int LAYOUT_ITEMCOLLECTGRIDFILE = 30;

  private static final int LAYOUT_ITEMCOLLECTLINEARFILE = 31;

  private static final int LAYOUT_ITEMCOMMONGRIDFILE = 32;

  private static final int LAYOUT_ITEMCOMMONLINEARFILE = 33;

  private static final int LAYOUT_ITEMDIALOG = 34;

  private static final int LAYOUT_ITEMGOOD = 35;

  private static final int LAYOUT_ITEMHOMEFILE = 36;

  private static final int LAYOUT_ITEMHOMERECENTLYFILE = 37;

  private static final int LAYOUT_ITEMRECYCLEFILE = 38;

  /**
   * The highest index, 39, equals the entry count of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys, and also the initial capacity given to both. A new layout needs
   * index 40, a put in each of those tables, and a new switch case.
   */
  private static final int LAYOUT_ITEMTEST = 39;

  // Maps a resource layout id to this module's local layout index.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs a generated R.layout id with its local index. The numeric value of an R id is
    // set when resources are built and is not visible here; the code only relies on each id
    // mapping to exactly one index. SparseIntArray.put replaces an existing key, so a repeated R
    // id would silently keep only the last index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_collect_file_list, LAYOUT_ACTIVITYCOLLECTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_disk_file_list, LAYOUT_ACTIVITYDISKFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_downloaf_list, LAYOUT_ACTIVITYDOWNLOAFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_move_copy_file, LAYOUT_ACTIVITYMOVECOPYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_recycle_list, LAYOUT_ACTIVITYRECYCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_search_file, LAYOUT_ACTIVITYSEARCHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_add_file_folder, LAYOUT_DIALOGADDFILEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_delete_file, LAYOUT_DIALOGDELETEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_delete_search_history, LAYOUT_DIALOGDELETESEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_et_layout, LAYOUT_DIALOGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_file_more, LAYOUT_DIALOGFILEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_hint_layout, LAYOUT_DIALOGHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_list_layout, LAYOUT_DIALOGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_make_file, LAYOUT_DIALOGMAKEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_recyle_file_more, LAYOUT_DIALOGRECYLEFILEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_rename_file, LAYOUT_DIALOGRENAMEFILE);
    // The resource name dialog_upload_file_progerss must be written the same way here, in the tag
    // literal of its case, and in InnerLayoutIdLookup. Any mismatch makes the lookup or the tag
    // check fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.dialog_upload_file_progerss, LAYOUT_DIALOGUPLOADFILEPROGERSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.fragment_middle_page, LAYOUT_FRAGMENTMIDDLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_collect_grid_file, LAYOUT_ITEMCOLLECTGRIDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_collect_linear_file, LAYOUT_ITEMCOLLECTLINEARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_common_grid_file, LAYOUT_ITEMCOMMONGRIDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_common_linear_file, LAYOUT_ITEMCOMMONLINEARFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_home_file, LAYOUT_ITEMHOMEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_home_recently_file, LAYOUT_ITEMHOMERECENTLYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_recycle_file, LAYOUT_ITEMRECYCLEFILE);
    // After this last put, the table holds 39 entries, one for each local index from 1 to 39.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelletec.clouddiskhighspeed.R.layout.item_test, LAYOUT_ITEMTEST);
  }

  /**
   * Handles the single-root case. It returns a new binding, throws when the root's tag is missing
   * or does not match, and returns null when the layout id does not belong to this module.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, the SparseIntArray default. For example, a layout from another
    // module yields 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on, and those always have an index between 1 and 39.
    if(localizedLayoutId > 0) {
      // The root view's tag tells which layout variant was inflated. Here every layout accepts
      // only the exact string "layout/<name>_0".
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, so the caller sees an error rather than a
      // quiet absence of a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has a case for each index from 1 to 39. Any index that passed the check above
      // therefore reaches a case, and no default branch is needed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLLECTFILELIST: {
          // The literal's equals takes any Object. A tag that is not a String, such as an Integer,
          // compares false and falls to the throw below instead of failing on a cast.
          if ("layout/activity_collect_file_list_0".equals(tag)) {
            // The binding is given the same DataBindingComponent and root view that the caller
            // passed in, and a new instance is made on every call.
            return new ActivityCollectFileListBindingImpl(component, view);
          }
          // The message contains the tag that was received, so a wrong variant can be identified
          // from the exception text.
          throw new IllegalArgumentException("The tag for activity_collect_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISKFILELIST: {
          if ("layout/activity_disk_file_list_0".equals(tag)) {
            return new ActivityDiskFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disk_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAFLIST: {
          if ("layout/activity_downloaf_list_0".equals(tag)) {
            return new ActivityDownloafListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloaf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVECOPYFILE: {
          if ("layout/activity_move_copy_file_0".equals(tag)) {
            return new ActivityMoveCopyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_copy_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLELIST: {
          if ("layout/activity_recycle_list_0".equals(tag)) {
            return new ActivityRecycleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFILE: {
          if ("layout/activity_search_file_0".equals(tag)) {
            return new ActivitySearchFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        // For base_fragment_list, the tag must be "layout/base_fragment_list_0". Any other tag
        // throws, even though the id itself was found in the lookup.
        case  LAYOUT_BASEFRAGMENTLIST: {
          if ("layout/base_fragment_list_0".equals(tag)) {
            return new BaseFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMRECYCLER: {
          if ("layout/base_item_recycler_0".equals(tag)) {
            return new BaseItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFILEFOLDER: {
          if ("layout/dialog_add_file_folder_0".equals(tag)) {
            return new DialogAddFileFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_file_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASELAYOUT: {
          if ("layout/dialog_base_layout_0".equals(tag)) {
            return new DialogBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEFILE: {
          if ("layout/dialog_delete_file_0".equals(tag)) {
            return new DialogDeleteFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETESEARCHHISTORY: {
          if ("layout/dialog_delete_search_history_0".equals(tag)) {
            return new DialogDeleteSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGETLAYOUT: {
          if ("layout/dialog_et_layout_0".equals(tag)) {
            return new DialogEtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_et_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILEMORE: {
          if ("layout/dialog_file_more_0".equals(tag)) {
            return new DialogFileMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTLAYOUT: {
          if ("layout/dialog_hint_layout_0".equals(tag)) {
            return new DialogHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTLAYOUT: {
          if ("layout/dialog_list_layout_0".equals(tag)) {
            return new DialogListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEFILE: {
          if ("layout/dialog_make_file_0".equals(tag)) {
            return new DialogMakeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECYLEFILEMORE: {
          if ("layout/dialog_recyle_file_more_0".equals(tag)) {
            return new DialogRecyleFileMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recyle_file_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMEFILE: {
          if ("layout/dialog_rename_file_0".equals(tag)) {
            return new DialogRenameFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADFILEPROGERSS: {
          if ("layout/dialog_upload_file_progerss_0".equals(tag)) {
            return new DialogUploadFileProgerssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_file_progerss is invalid. Received: " + tag);
        }
        // empty_list_layout resolves the same way: index 23 leads here, and only the tag
        // "layout/empty_list_layout_0" produces a binding.
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/empty_list_layout_0".equals(tag)) {
            return new EmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIST: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new FragmentHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIDDLEPAGE: {
          if ("layout/fragment_middle_page_0".equals(tag)) {
            return new FragmentMiddlePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_middle_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTGRIDFILE: {
          if ("layout/item_collect_grid_file_0".equals(tag)) {
            return new ItemCollectGridFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_grid_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTLINEARFILE: {
          if ("layout/item_collect_linear_file_0".equals(tag)) {
            return new ItemCollectLinearFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_linear_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONGRIDFILE: {
          if ("layout/item_common_grid_file_0".equals(tag)) {
            return new ItemCommonGridFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_grid_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLINEARFILE: {
          if ("layout/item_common_linear_file_0".equals(tag)) {
            return new ItemCommonLinearFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_linear_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        // Worked example: layoutId R.layout.item_good becomes index 35 and lands in this case. A
        // root tagged "layout/item_good_0" gives an ItemGoodBindingImpl, and a root with any other
        // non-null tag throws IllegalArgumentException.
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFILE: {
          if ("layout/item_home_file_0".equals(tag)) {
            return new ItemHomeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECENTLYFILE: {
          if ("layout/item_home_recently_file_0".equals(tag)) {
            return new ItemHomeRecentlyFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recently_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEFILE: {
          if ("layout/item_recycle_file_0".equals(tag)) {
            return new ItemRecycleFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_file is invalid. Received: " + tag);
        }
        // Index 39 is the last case, and its check works the same way as in every case before it.
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, which means layoutId is not one of this module's 39
    // layouts. The null result tells the caller that this mapper does not handle the id.
    return null;
  }

  /**
   * Handles the multiple-root case, where the binding would be built from several views at once.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The id is turned into a local index through the same table and the same 0 default as in the
    // single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of the other views in the array are never
      // looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a missing tag on views[0] throws for any layout of this
        // module.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every layout in this module, the method therefore returns
      // null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method either throws on a null tag or ends here with null.
    return null;
  }

  /**
   * Maps a layout tag string back to its resource layout id, using 0 for "not found". This matches
   * the 0 default used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null check returns 0 before the map is consulted. HashMap would accept a null key, but
    // no null key is ever stored in it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is full before get runs. For example, "layout/fragment_vip_0" gives
    // R.layout.fragment_vip, and a string not in the map gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null value becomes 0. Any other value is unboxed to the stored resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name by reading InnerBrLookup, which is loaded on first
   * use.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed to the caller
    // unchanged. For example, 13 gives "viewModel", 0 gives "_all", and 14 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules, so that layouts not listed here can still be resolved.
   * Each call builds a new list and creates ten new mapper objects; nothing is cached.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 equals the number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The first entry is the base adapters mapper from the data binding library. The entries after
    // it are mappers from other modules, in the order they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each dependency is found through its own package's DataBinderMapperImpl. A module left out
    // of this list would have its layouts resolved by none of these mappers.
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    // This is the tenth and last dependency added, so the list holds exactly ten mappers.
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    // The list is an ordinary ArrayList, so a caller can change it without affecting later calls,
    // because each call builds a new list.
    return result;
  }

  // Binding resource ids to their property names.
  public static final class InnerBrLookup {
    /**
     * There are 14 entries with keys 0 to 13 and no gaps, and the initial capacity matches that
     * count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is the "_all" entry, which data binding uses to stand for every property at once. The
      // named properties start at id 1.
      sKeys.put(0, "_all");
      // After "_all", the names run in alphabetical order, so ids 1 to 13 follow their spelling. A
      // new name placed in that order would move the ids of the names after it.
      sKeys.put(1, "imgRs");
      sKeys.put(2, "loadMoreState");
      sKeys.put(3, "onClickBack");
      sKeys.put(4, "onClickCancel");
      sKeys.put(5, "onClickClose");
      sKeys.put(6, "onClickConfirm");
      sKeys.put(7, "onClickJump");
      // onItemClickListener comes right after onClickJump because "onC" sorts before "onI".
      sKeys.put(8, "onItemClickListener");
      sKeys.put(9, "page");
      sKeys.put(10, "position");
      sKeys.put(11, "title");
      sKeys.put(12, "url");
      // Id 13, "viewModel", is the last entry, which makes 13 the largest id that
      // convertBrIdToString can resolve.
      sKeys.put(13, "viewModel");
    }
  }

  // Layout tags to their resource layout ids.
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids. The map holds 39 entries and is the inverse of the tag check together with
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must match the literal in the corresponding switch case character for character.
      // Otherwise getLayoutId and getDataBinder would disagree about the same layout.
      sKeys.put("layout/activity_collect_file_list_0", com.pelletec.clouddiskhighspeed.R.layout.activity_collect_file_list);
      sKeys.put("layout/activity_disk_file_list_0", com.pelletec.clouddiskhighspeed.R.layout.activity_disk_file_list);
      // The key keeps the resource name activity_downloaf_list exactly as it is spelled, matching
      // R.layout.activity_downloaf_list and its switch case.
      sKeys.put("layout/activity_downloaf_list_0", com.pelletec.clouddiskhighspeed.R.layout.activity_downloaf_list);
      sKeys.put("layout/activity_move_copy_file_0", com.pelletec.clouddiskhighspeed.R.layout.activity_move_copy_file);
      sKeys.put("layout/activity_recycle_list_0", com.pelletec.clouddiskhighspeed.R.layout.activity_recycle_list);
      sKeys.put("layout/activity_search_file_0", com.pelletec.clouddiskhighspeed.R.layout.activity_search_file);
      sKeys.put("layout/activity_search_result_0", com.pelletec.clouddiskhighspeed.R.layout.activity_search_result);
      sKeys.put("layout/base_fragment_list_0", com.pelletec.clouddiskhighspeed.R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", com.pelletec.clouddiskhighspeed.R.layout.base_item_recycler);
      sKeys.put("layout/dialog_add_file_folder_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_add_file_folder);
      sKeys.put("layout/dialog_base_layout_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_date_select_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_date_select);
      sKeys.put("layout/dialog_delete_file_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_delete_file);
      sKeys.put("layout/dialog_delete_search_history_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_delete_search_history);
      sKeys.put("layout/dialog_et_layout_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_et_layout);
      sKeys.put("layout/dialog_file_more_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_file_more);
      sKeys.put("layout/dialog_hint_layout_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_hint_layout);
      sKeys.put("layout/dialog_list_layout_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_list_layout);
      sKeys.put("layout/dialog_make_file_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_make_file);
      sKeys.put("layout/dialog_recyle_file_more_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_recyle_file_more);
      sKeys.put("layout/dialog_rename_file_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_rename_file);
      sKeys.put("layout/dialog_upload_file_progerss_0", com.pelletec.clouddiskhighspeed.R.layout.dialog_upload_file_progerss);
      sKeys.put("layout/empty_list_layout_0", com.pelletec.clouddiskhighspeed.R.layout.empty_list_layout);
      sKeys.put("layout/fragment_home_list_0", com.pelletec.clouddiskhighspeed.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_home_page_0", com.pelletec.clouddiskhighspeed.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_middle_page_0", com.pelletec.clouddiskhighspeed.R.layout.fragment_middle_page);
      sKeys.put("layout/fragment_mine_0", com.pelletec.clouddiskhighspeed.R.layout.fragment_mine);
      sKeys.put("layout/fragment_tab_home_0", com.pelletec.clouddiskhighspeed.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_vip_0", com.pelletec.clouddiskhighspeed.R.layout.fragment_vip);
      sKeys.put("layout/item_collect_grid_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_collect_grid_file);
      sKeys.put("layout/item_collect_linear_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_collect_linear_file);
      sKeys.put("layout/item_common_grid_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_common_grid_file);
      sKeys.put("layout/item_common_linear_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_common_linear_file);
      sKeys.put("layout/item_dialog_0", com.pelletec.clouddiskhighspeed.R.layout.item_dialog);
      sKeys.put("layout/item_good_0", com.pelletec.clouddiskhighspeed.R.layout.item_good);
      sKeys.put("layout/item_home_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_home_file);
      sKeys.put("layout/item_home_recently_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_home_recently_file);
      sKeys.put("layout/item_recycle_file_0", com.pelletec.clouddiskhighspeed.R.layout.item_recycle_file);
      // This last put brings the map to 39 entries, one for each layout in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_test_0", com.pelletec.clouddiskhighspeed.R.layout.item_test);
    }
  }
}
