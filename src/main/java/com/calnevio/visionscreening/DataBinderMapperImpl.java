/*
 * Turns Android layout resource ids and root-view tag strings into concrete ViewDataBinding
 * objects for the 40 layouts listed here. It also answers reverse lookups: from a tag string to a
 * layout id, and from a binding-variable id to its name. A static SparseIntArray first maps a
 * layout resource id to an internal number from 1 to 40. getDataBinder switches on that number,
 * checks the root view's tag string, and constructs the matching BindingImpl class. Two nested
 * holder classes keep the other two lookup tables, which their static initialisers fill on first
 * use. collectDependencies hands back three further mapper instances from other packages.
 */
package com.calnevio.visionscreening;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.databinding.ActivityBioMeasureBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityCariesBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityCariesBindingLandImpl;
import com.calnevio.visionscreening.databinding.ActivityConnectBleBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityConnectIpBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityConnectWsrmkBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityDiopterBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityEyesResultWebBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityGuideBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityHeightWeightBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityLoginBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityMainBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityMedicalHistoryBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityPhysiqueBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityScanBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityScreeningProgressBindingImpl;
import com.calnevio.visionscreening.databinding.ActivitySelectScanBindingImpl;
import com.calnevio.visionscreening.databinding.ActivitySettingBindingImpl;
import com.calnevio.visionscreening.databinding.ActivitySettingModelBindingImpl;
import com.calnevio.visionscreening.databinding.ActivitySettingVisBindingImpl;
import com.calnevio.visionscreening.databinding.ActivitySpinalBindingImpl;
import com.calnevio.visionscreening.databinding.ActivityVisionResultBindingImpl;
import com.calnevio.visionscreening.databinding.FragmentHomeBindingImpl;
import com.calnevio.visionscreening.databinding.FragmentMineBindingImpl;
import com.calnevio.visionscreening.databinding.IncludeUserMsgBindingImpl;
import com.calnevio.visionscreening.databinding.ItemBioMeasureBindingImpl;
import com.calnevio.visionscreening.databinding.ItemBioMeasureHeadBindingImpl;
import com.calnevio.visionscreening.databinding.ItemGradeProgressBindingImpl;
import com.calnevio.visionscreening.databinding.ItemGradeProgressBottomBindingImpl;
import com.calnevio.visionscreening.databinding.ItemGradeProgressHeadBindingImpl;
import com.calnevio.visionscreening.databinding.ItemGradeProgressOneBindingImpl;
import com.calnevio.visionscreening.databinding.ItemGradeProgressTopBindingImpl;
import com.calnevio.visionscreening.databinding.ItemRvHeadMine1BindingImpl;
import com.calnevio.visionscreening.databinding.ItemRvHeadMine2BindingImpl;
import com.calnevio.visionscreening.databinding.ItemRvHeadMine3BindingImpl;
import com.calnevio.visionscreening.databinding.ItemScaBindingImpl;
import com.calnevio.visionscreening.databinding.ItemScaHeaderBindingImpl;
import com.calnevio.visionscreening.databinding.ItemStudentDataBindingImpl;
import com.calnevio.visionscreening.databinding.ItemStudentDataMine3BindingImpl;
import com.calnevio.visionscreening.databinding.ItemStudentDataMineBindingImpl;
import com.calnevio.visionscreening.databinding.ItemStudentDataTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper. Instances hold no fields of their own, so all
 * instances read the same static tables and behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal layout numbers 1 to 40 appear only as switch labels and as values in
   * INTERNAL_LAYOUT_ID_LOOKUP. They start at 1 because SparseIntArray.get returns 0 for an absent
   * key, so 0 has to mean "not one of these layouts". Adding a layout needs a fresh number here, a
   * put in the static block and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBIOMEASURE = 1;

  private static final int LAYOUT_ACTIVITYCARIES = 2;

  private static final int LAYOUT_ACTIVITYCONNECTBLE = 3;

  private static final int LAYOUT_ACTIVITYCONNECTIP = 4;

  private static final int LAYOUT_ACTIVITYCONNECTWSRMK = 5;

  private static final int LAYOUT_ACTIVITYDIOPTER = 6;

  private static final int LAYOUT_ACTIVITYEYESRESULTWEB = 7;

  private static final int LAYOUT_ACTIVITYGUIDE = 8;

  private static final int LAYOUT_ACTIVITYHEIGHTWEIGHT = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMEDICALHISTORY = 12;

  private static final int LAYOUT_ACTIVITYPHYSIQUE = 13;

  private static final int LAYOUT_ACTIVITYSCAN = 14;

  private static final int LAYOUT_ACTIVITYSCREENINGPROGRESS = 15;

  private static final int LAYOUT_ACTIVITYSELECTSCAN = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSETTINGMODEL = 18;

  private static final int LAYOUT_ACTIVITYSETTINGVIS = 19;

  private static final int LAYOUT_ACTIVITYSPINAL = 20;

  private static final int LAYOUT_ACTIVITYVISIONRESULT = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_INCLUDEUSERMSG = 24;

  private static final int LAYOUT_ITEMBIOMEASURE = 25;

  private static final int LAYOUT_ITEMBIOMEASUREHEAD = 26;

  private static final int LAYOUT_ITEMGRADEPROGRESS = 27;

  private static final int LAYOUT_ITEMGRADEPROGRESSBOTTOM = 28;

  private static final int LAYOUT_ITEMGRADEPROGRESSHEAD = 29;

  private static final int LAYOUT_ITEMGRADEPROGRESSONE = 30;

  private static final int LAYOUT_ITEMGRADEPROGRESSTOP = 31;

  private static final int LAYOUT_ITEMRVHEADMINE1 = 32;

  private static final int LAYOUT_ITEMRVHEADMINE2 = 33;

  private static final int LAYOUT_ITEMRVHEADMINE3 = 34;

  private static final int LAYOUT_ITEMSCA = 35;

  private static final int LAYOUT_ITEMSCAHEADER = 36;

  private static final int LAYOUT_ITEMSTUDENTDATA = 37;

  private static final int LAYOUT_ITEMSTUDENTDATAMINE = 38;

  private static final int LAYOUT_ITEMSTUDENTDATAMINE3 = 39;

  private static final int LAYOUT_ITEMSTUDENTDATATWO = 40;

  /**
   * Keyed by R.layout resource id and valued by an internal number. The initial capacity of 40
   * equals the number of puts below. Resource ids are large, scattered ints, so a sparse array
   * stands in for a table indexed directly by id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs one layout resource with its own internal number. A repeated resource key
    // would overwrite the earlier value. Two resources sharing one number would both reach the
    // same case and be judged by the same tag test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bio_measure, LAYOUT_ACTIVITYBIOMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_caries, LAYOUT_ACTIVITYCARIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_ble, LAYOUT_ACTIVITYCONNECTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_ip, LAYOUT_ACTIVITYCONNECTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_wsrmk, LAYOUT_ACTIVITYCONNECTWSRMK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diopter, LAYOUT_ACTIVITYDIOPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eyes_result_web, LAYOUT_ACTIVITYEYESRESULTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_height_weight, LAYOUT_ACTIVITYHEIGHTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_history, LAYOUT_ACTIVITYMEDICALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_physique, LAYOUT_ACTIVITYPHYSIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screening_progress, LAYOUT_ACTIVITYSCREENINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_scan, LAYOUT_ACTIVITYSELECTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_model, LAYOUT_ACTIVITYSETTINGMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_vis, LAYOUT_ACTIVITYSETTINGVIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spinal, LAYOUT_ACTIVITYSPINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vision_result, LAYOUT_ACTIVITYVISIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_user_msg, LAYOUT_INCLUDEUSERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bio_measure, LAYOUT_ITEMBIOMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bio_measure_head, LAYOUT_ITEMBIOMEASUREHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress, LAYOUT_ITEMGRADEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_bottom, LAYOUT_ITEMGRADEPROGRESSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_head, LAYOUT_ITEMGRADEPROGRESSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_one, LAYOUT_ITEMGRADEPROGRESSONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_top, LAYOUT_ITEMGRADEPROGRESSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_head_mine_1, LAYOUT_ITEMRVHEADMINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_head_mine_2, LAYOUT_ITEMRVHEADMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_head_mine_3, LAYOUT_ITEMRVHEADMINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sca, LAYOUT_ITEMSCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sca_header, LAYOUT_ITEMSCAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_data, LAYOUT_ITEMSTUDENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_data_mine, LAYOUT_ITEMSTUDENTDATAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_data_mine_3, LAYOUT_ITEMSTUDENTDATAMINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_data_two, LAYOUT_ITEMSTUDENTDATATWO);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the root view
   * has no tag, and IllegalArgumentException when the tag matches none of the strings expected for
   * that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id absent from the table gives 0, so the test below fails and control drops
    // to the final return null. R.layout.activity_login gives 10, and the switch reaches the
    // LAYOUT_ACTIVITYLOGIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of unknown layouts
      // are returned null without needing a tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls into the next one and
      // no matched case reaches the return null at the end.
      switch(localizedLayoutId) {
        // Each expected tag names the resource folder, the layout file name and a trailing _0.
        // equals is called on the string literal, so a tag object that is not a String simply
        // fails the match and leads to the exception below rather than a cast error.
        case  LAYOUT_ACTIVITYBIOMEASURE: {
          if ("layout/activity_bio_measure_0".equals(tag)) {
            return new ActivityBioMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bio_measure is invalid. Received: " + tag);
        }
        // activity_caries is the only layout here with two tag variants, and they share one
        // R.layout id, so the id alone cannot tell them apart. The layout-land tag is tested first
        // and yields ActivityCariesBindingLandImpl; otherwise the default layout tag yields
        // ActivityCariesBindingImpl.
        case  LAYOUT_ACTIVITYCARIES: {
          if ("layout-land/activity_caries_0".equals(tag)) {
            return new ActivityCariesBindingLandImpl(component, view);
          }
          if ("layout/activity_caries_0".equals(tag)) {
            return new ActivityCariesBindingImpl(component, view);
          }
          // A tag matching neither caries variant is reported with the value actually received, so
          // a view inflated from some other file can be traced from the message.
          throw new IllegalArgumentException("The tag for activity_caries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTBLE: {
          if ("layout/activity_connect_ble_0".equals(tag)) {
            return new ActivityConnectBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTIP: {
          if ("layout/activity_connect_ip_0".equals(tag)) {
            return new ActivityConnectIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTWSRMK: {
          if ("layout/activity_connect_wsrmk_0".equals(tag)) {
            return new ActivityConnectWsrmkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_wsrmk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIOPTER: {
          if ("layout/activity_diopter_0".equals(tag)) {
            return new ActivityDiopterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diopter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEYESRESULTWEB: {
          if ("layout/activity_eyes_result_web_0".equals(tag)) {
            return new ActivityEyesResultWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eyes_result_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEIGHTWEIGHT: {
          if ("layout/activity_height_weight_0".equals(tag)) {
            return new ActivityHeightWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_height_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALHISTORY: {
          if ("layout/activity_medical_history_0".equals(tag)) {
            return new ActivityMedicalHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHYSIQUE: {
          if ("layout/activity_physique_0".equals(tag)) {
            return new ActivityPhysiqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_physique is invalid. Received: " + tag);
        }
        // activity_scan and activity_select_scan have separate cases and tags. Because the test is
        // exact string equality, names that overlap as substrings can never be confused with each
        // other.
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENINGPROGRESS: {
          if ("layout/activity_screening_progress_0".equals(tag)) {
            return new ActivityScreeningProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screening_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSCAN: {
          if ("layout/activity_select_scan_0".equals(tag)) {
            return new ActivitySelectScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGMODEL: {
          if ("layout/activity_setting_model_0".equals(tag)) {
            return new ActivitySettingModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGVIS: {
          if ("layout/activity_setting_vis_0".equals(tag)) {
            return new ActivitySettingVisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_vis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPINAL: {
          if ("layout/activity_spinal_0".equals(tag)) {
            return new ActivitySpinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spinal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISIONRESULT: {
          if ("layout/activity_vision_result_0".equals(tag)) {
            return new ActivityVisionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vision_result is invalid. Received: " + tag);
        }
        // Fragment and include layouts follow the same single-tag rule as the activity layouts.
        // The kind of screen that owns the root view plays no part in the lookup, only the tag
        // string does.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUSERMSG: {
          if ("layout/include_user_msg_0".equals(tag)) {
            return new IncludeUserMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_user_msg is invalid. Received: " + tag);
        }
        // The remaining cases, 25 to 40, each accept exactly one tag under the default layout
        // folder. Any other tag, including a layout-land one, throws.
        case  LAYOUT_ITEMBIOMEASURE: {
          if ("layout/item_bio_measure_0".equals(tag)) {
            return new ItemBioMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bio_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIOMEASUREHEAD: {
          if ("layout/item_bio_measure_head_0".equals(tag)) {
            return new ItemBioMeasureHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bio_measure_head is invalid. Received: " + tag);
        }
        // item_grade_progress and its bottom, head, one and top siblings are five distinct
        // resources with five distinct internal numbers. Each case accepts only its own tag, so a
        // bottom row view arriving with layoutId of the plain progress layout throws.
        case  LAYOUT_ITEMGRADEPROGRESS: {
          if ("layout/item_grade_progress_0".equals(tag)) {
            return new ItemGradeProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSBOTTOM: {
          if ("layout/item_grade_progress_bottom_0".equals(tag)) {
            return new ItemGradeProgressBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSHEAD: {
          if ("layout/item_grade_progress_head_0".equals(tag)) {
            return new ItemGradeProgressHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSONE: {
          if ("layout/item_grade_progress_one_0".equals(tag)) {
            return new ItemGradeProgressOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSTOP: {
          if ("layout/item_grade_progress_top_0".equals(tag)) {
            return new ItemGradeProgressTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHEADMINE1: {
          if ("layout/item_rv_head_mine_1_0".equals(tag)) {
            return new ItemRvHeadMine1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_head_mine_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHEADMINE2: {
          if ("layout/item_rv_head_mine_2_0".equals(tag)) {
            return new ItemRvHeadMine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_head_mine_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHEADMINE3: {
          if ("layout/item_rv_head_mine_3_0".equals(tag)) {
            return new ItemRvHeadMine3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_head_mine_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCA: {
          if ("layout/item_sca_0".equals(tag)) {
            return new ItemScaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sca is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCAHEADER: {
          if ("layout/item_sca_header_0".equals(tag)) {
            return new ItemScaHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sca_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTDATA: {
          if ("layout/item_student_data_0".equals(tag)) {
            return new ItemStudentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTDATAMINE: {
          if ("layout/item_student_data_mine_0".equals(tag)) {
            return new ItemStudentDataMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_data_mine is invalid. Received: " + tag);
        }
        // Here the tag ends in 3_0: the file name's own digit followed by the _0 suffix. Both
        // parts must be present for equals to succeed, and the same holds for the three
        // item_rv_head_mine cases above.
        case  LAYOUT_ITEMSTUDENTDATAMINE3: {
          if ("layout/item_student_data_mine_3_0".equals(tag)) {
            return new ItemStudentDataMine3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_data_mine_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTDATATWO: {
          if ("layout/item_student_data_two_0".equals(tag)) {
            return new ItemStudentDataTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_data_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case that
    // matches an internal number returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It returns null for a null
   * or empty array and for an unknown layout id. For a known id it only requires the first view to
   * carry a tag. It has no per-layout cases, so after that check it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, which would otherwise throw on an empty array or a
    // null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: 0 from the sparse array means the id is not
    // one of this class's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, so it never produces a
    // binding.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id through InnerLayoutIdLookup. It returns
   * 0 for a null or unknown tag. For example, both "layout-land/activity_caries_0" and
   * "layout/activity_caries_0" return R.layout.activity_caries.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered here with 0, so the map is only ever queried with a real string and 0
    // stays the single "not found" result.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first active use of InnerLayoutIdLookup, so its table is built on the
    // first such call rather than when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. It is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Any id other than 0 to 6 gives
   * null, because SparseArray.get returns null for an absent key. Like getLayoutId, the first call
   * triggers loading of the holder's table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call, so callers may keep or change the
   * returned list without affecting later calls. Its order is fixed: the data binding library's
   * base-adapters mapper first, then the two other packages' mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnevio.base.DataBinderMapperImpl());
    result.add(new com.caesarlib.brvahbinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. Being a separate static nested class, it loads only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 equals the seven puts in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all" and ids 1 to 6 follow the variable names in alphabetical order, from
      // "action" to "viewModel". Inserting a name in the middle would shift every later id by one.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "bean");
      sKeys.put(3, "data");
      sKeys.put(4, "flag");
      sKeys.put(5, "studentData");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id table that getLayoutId reads. It loads on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 41 is one more than the 40 layouts, because activity_caries is
     * listed under two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Every key here must match a literal tested in getDataBinder character for character.
      // Otherwise getLayoutId would return a layout id whose tag getDataBinder then rejects.
      sKeys.put("layout/activity_bio_measure_0", com.calnevio.visionscreening.R.layout.activity_bio_measure);
      // Both caries tags map to the same resource id. That id leads back to one
      // LAYOUT_ACTIVITYCARIES case, where the tag picks the binding class.
      sKeys.put("layout-land/activity_caries_0", com.calnevio.visionscreening.R.layout.activity_caries);
      sKeys.put("layout/activity_caries_0", com.calnevio.visionscreening.R.layout.activity_caries);
      sKeys.put("layout/activity_connect_ble_0", com.calnevio.visionscreening.R.layout.activity_connect_ble);
      sKeys.put("layout/activity_connect_ip_0", com.calnevio.visionscreening.R.layout.activity_connect_ip);
      sKeys.put("layout/activity_connect_wsrmk_0", com.calnevio.visionscreening.R.layout.activity_connect_wsrmk);
      sKeys.put("layout/activity_diopter_0", com.calnevio.visionscreening.R.layout.activity_diopter);
      sKeys.put("layout/activity_eyes_result_web_0", com.calnevio.visionscreening.R.layout.activity_eyes_result_web);
      sKeys.put("layout/activity_guide_0", com.calnevio.visionscreening.R.layout.activity_guide);
      sKeys.put("layout/activity_height_weight_0", com.calnevio.visionscreening.R.layout.activity_height_weight);
      sKeys.put("layout/activity_login_0", com.calnevio.visionscreening.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.calnevio.visionscreening.R.layout.activity_main);
      sKeys.put("layout/activity_medical_history_0", com.calnevio.visionscreening.R.layout.activity_medical_history);
      sKeys.put("layout/activity_physique_0", com.calnevio.visionscreening.R.layout.activity_physique);
      sKeys.put("layout/activity_scan_0", com.calnevio.visionscreening.R.layout.activity_scan);
      sKeys.put("layout/activity_screening_progress_0", com.calnevio.visionscreening.R.layout.activity_screening_progress);
      sKeys.put("layout/activity_select_scan_0", com.calnevio.visionscreening.R.layout.activity_select_scan);
      sKeys.put("layout/activity_setting_0", com.calnevio.visionscreening.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_model_0", com.calnevio.visionscreening.R.layout.activity_setting_model);
      sKeys.put("layout/activity_setting_vis_0", com.calnevio.visionscreening.R.layout.activity_setting_vis);
      sKeys.put("layout/activity_spinal_0", com.calnevio.visionscreening.R.layout.activity_spinal);
      sKeys.put("layout/activity_vision_result_0", com.calnevio.visionscreening.R.layout.activity_vision_result);
      sKeys.put("layout/fragment_home_0", com.calnevio.visionscreening.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.calnevio.visionscreening.R.layout.fragment_mine);
      sKeys.put("layout/include_user_msg_0", com.calnevio.visionscreening.R.layout.include_user_msg);
      sKeys.put("layout/item_bio_measure_0", com.calnevio.visionscreening.R.layout.item_bio_measure);
      sKeys.put("layout/item_bio_measure_head_0", com.calnevio.visionscreening.R.layout.item_bio_measure_head);
      sKeys.put("layout/item_grade_progress_0", com.calnevio.visionscreening.R.layout.item_grade_progress);
      sKeys.put("layout/item_grade_progress_bottom_0", com.calnevio.visionscreening.R.layout.item_grade_progress_bottom);
      sKeys.put("layout/item_grade_progress_head_0", com.calnevio.visionscreening.R.layout.item_grade_progress_head);
      sKeys.put("layout/item_grade_progress_one_0", com.calnevio.visionscreening.R.layout.item_grade_progress_one);
      sKeys.put("layout/item_grade_progress_top_0", com.calnevio.visionscreening.R.layout.item_grade_progress_top);
      sKeys.put("layout/item_rv_head_mine_1_0", com.calnevio.visionscreening.R.layout.item_rv_head_mine_1);
      sKeys.put("layout/item_rv_head_mine_2_0", com.calnevio.visionscreening.R.layout.item_rv_head_mine_2);
      sKeys.put("layout/item_rv_head_mine_3_0", com.calnevio.visionscreening.R.layout.item_rv_head_mine_3);
      sKeys.put("layout/item_sca_0", com.calnevio.visionscreening.R.layout.item_sca);
      sKeys.put("layout/item_sca_header_0", com.calnevio.visionscreening.R.layout.item_sca_header);
      sKeys.put("layout/item_student_data_0", com.calnevio.visionscreening.R.layout.item_student_data);
      sKeys.put("layout/item_student_data_mine_0", com.calnevio.visionscreening.R.layout.item_student_data_mine);
      sKeys.put("layout/item_student_data_mine_3_0", com.calnevio.visionscreening.R.layout.item_student_data_mine_3);
      // This is the last of the 41 entries. Its resource id maps to internal number 40 in
      // INTERNAL_LAYOUT_ID_LOOKUP, which closes the loop from tag to id to binding class.
      sKeys.put("layout/item_student_data_two_0", com.calnevio.visionscreening.R.layout.item_student_data_two);
    }
  }
}
