/*
 * Turns the root view of any of 120 inflated layouts into its typed binding object, and answers
 * the reverse and auxiliary lookups that the androidx DataBinderMapper contract defines. A static
 * SparseIntArray first converts an R.layout resource id into a dense internal number from 1 to
 * 120. getDataBinder then uses that number to pick one of three private helpers in blocks of 50,
 * and the helper's switch checks the root view's tag string before constructing the matching
 * BindingImpl. getLayoutId goes the other way, from that same tag string back to the R.layout id,
 * through InnerLayoutIdLookup, while convertBrIdToString reads two names from InnerBrLookup.
 * collectDependencies hands back one further mapper from the androidx base adapters package.
 */
package com.telribex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telribex.android.databinding.ActivityAboutUsBindingImpl;
import com.telribex.android.databinding.ActivityAddAddressBindingImpl;
import com.telribex.android.databinding.ActivityAfterSaleApplyBindingImpl;
import com.telribex.android.databinding.ActivityAfterSaleDetailBindingImpl;
import com.telribex.android.databinding.ActivityAfterSaleMoneyBindingImpl;
import com.telribex.android.databinding.ActivityAfterSaleTypeBindingImpl;
import com.telribex.android.databinding.ActivityAnalysisPayBindingImpl;
import com.telribex.android.databinding.ActivityAnswerSheetBindingImpl;
import com.telribex.android.databinding.ActivityChangeNameBindingImpl;
import com.telribex.android.databinding.ActivityChangePasswordBindingImpl;
import com.telribex.android.databinding.ActivityChangePhoneBindingImpl;
import com.telribex.android.databinding.ActivityCheckReportBindingImpl;
import com.telribex.android.databinding.ActivityClassVideoBindingImpl;
import com.telribex.android.databinding.ActivityCourseApplyBindingImpl;
import com.telribex.android.databinding.ActivityCourseApplyTicketBindingImpl;
import com.telribex.android.databinding.ActivityCourseCalendarBindingImpl;
import com.telribex.android.databinding.ActivityCourseCommentBindingImpl;
import com.telribex.android.databinding.ActivityCourseDetailBindingImpl;
import com.telribex.android.databinding.ActivityDetailMessageBindingImpl;
import com.telribex.android.databinding.ActivityDeviceListBindingImpl;
import com.telribex.android.databinding.ActivityDoExercisesBindingImpl;
import com.telribex.android.databinding.ActivityExercisesAnalysisBindingImpl;
import com.telribex.android.databinding.ActivityExportAddressBindingImpl;
import com.telribex.android.databinding.ActivityExportCourseBindingImpl;
import com.telribex.android.databinding.ActivityFirstBindingImpl;
import com.telribex.android.databinding.ActivityForgetBindingImpl;
import com.telribex.android.databinding.ActivityIntegralRecordBindingImpl;
import com.telribex.android.databinding.ActivityIssueBindingImpl;
import com.telribex.android.databinding.ActivityLiveIntroduceBindingImpl;
import com.telribex.android.databinding.ActivityLoginBindingImpl;
import com.telribex.android.databinding.ActivityMainBindingImpl;
import com.telribex.android.databinding.ActivityMessageListBindingImpl;
import com.telribex.android.databinding.ActivityMonthCardBindingImpl;
import com.telribex.android.databinding.ActivityMyAddressBindingImpl;
import com.telribex.android.databinding.ActivityMyCacheBindingImpl;
import com.telribex.android.databinding.ActivityMyCollectBindingImpl;
import com.telribex.android.databinding.ActivityMyCourseBindingImpl;
import com.telribex.android.databinding.ActivityMyDeviceBindingImpl;
import com.telribex.android.databinding.ActivityMyDeviceLoginHistoryBindingImpl;
import com.telribex.android.databinding.ActivityNewsDetailsBindingImpl;
import com.telribex.android.databinding.ActivityOpenClassBindingImpl;
import com.telribex.android.databinding.ActivityOpenClassLandscapeBindingImpl;
import com.telribex.android.databinding.ActivityPayBindingImpl;
import com.telribex.android.databinding.ActivityPdfViewBindingImpl;
import com.telribex.android.databinding.ActivityPracticeHistoryBindingImpl;
import com.telribex.android.databinding.ActivityPracticeHomeCategoryDetailsBindingImpl;
import com.telribex.android.databinding.ActivityQuestionBankManagerBindingImpl;
import com.telribex.android.databinding.ActivityRegisterBindingImpl;
import com.telribex.android.databinding.ActivityRegisterProtocolBindingImpl;
import com.telribex.android.databinding.ActivitySearchBindingImpl;
import com.telribex.android.databinding.ActivityServiceBindingImpl;
import com.telribex.android.databinding.ActivityServiceOnLineBindingImpl;
import com.telribex.android.databinding.ActivitySettingBindingImpl;
import com.telribex.android.databinding.ActivityUserInfoBindingImpl;
import com.telribex.android.databinding.ActivityUserPrivacyBindingImpl;
import com.telribex.android.databinding.DialogLoadingViewBindingImpl;
import com.telribex.android.databinding.FragmentCollectCourseBindingImpl;
import com.telribex.android.databinding.FragmentCollectExercisesBindingImpl;
import com.telribex.android.databinding.FragmentCommentBindingImpl;
import com.telribex.android.databinding.FragmentCourseBindingImpl;
import com.telribex.android.databinding.FragmentDownedBindingImpl;
import com.telribex.android.databinding.FragmentDowningBindingImpl;
import com.telribex.android.databinding.FragmentIntroduceBindingImpl;
import com.telribex.android.databinding.FragmentMyBindingImpl;
import com.telribex.android.databinding.FragmentNewsBindingImpl;
import com.telribex.android.databinding.FragmentOpenClassBindingImpl;
import com.telribex.android.databinding.FragmentPlanBindingImpl;
import com.telribex.android.databinding.FragmentPracticeBindingImpl;
import com.telribex.android.databinding.FragmentPracticeHomeBindingImpl;
import com.telribex.android.databinding.FragmentPracticeRootViewpageBindingImpl;
import com.telribex.android.databinding.FragmentQuestionBankBindingImpl;
import com.telribex.android.databinding.FragmentTeacherBindingImpl;
import com.telribex.android.databinding.FragmentTestQuestionBankBindingImpl;
import com.telribex.android.databinding.FrgmentQuestionBankModelBindingImpl;
import com.telribex.android.databinding.ItemAddressControlBindingImpl;
import com.telribex.android.databinding.ItemCourseLevelThirdBindingImpl;
import com.telribex.android.databinding.ItemCourseLevelTwoBindingImpl;
import com.telribex.android.databinding.ItemIntegralRecordBindingImpl;
import com.telribex.android.databinding.ItemOfAnalysisAnswerBindingImpl;
import com.telribex.android.databinding.ItemOfAnswerSheetBindingImpl;
import com.telribex.android.databinding.ItemOfAnswerSheetTitleBindingImpl;
import com.telribex.android.databinding.ItemOfCheckReportBindingImpl;
import com.telribex.android.databinding.ItemOfCollectCourseBindingImpl;
import com.telribex.android.databinding.ItemOfCollectExercisesBindingImpl;
import com.telribex.android.databinding.ItemOfCourseBindingImpl;
import com.telribex.android.databinding.ItemOfCourseCalendarBindingImpl;
import com.telribex.android.databinding.ItemOfCourseCommentBindingImpl;
import com.telribex.android.databinding.ItemOfCourseDetailBindingImpl;
import com.telribex.android.databinding.ItemOfCourseDownBindingImpl;
import com.telribex.android.databinding.ItemOfCourseLiveBindingImpl;
import com.telribex.android.databinding.ItemOfCoursePlanBindingImpl;
import com.telribex.android.databinding.ItemOfCourseSortTypeBindingImpl;
import com.telribex.android.databinding.ItemOfCourseTeacherBindingImpl;
import com.telribex.android.databinding.ItemOfCourseTypeFirstBindingImpl;
import com.telribex.android.databinding.ItemOfDoExercisesBindingImpl;
import com.telribex.android.databinding.ItemOfDownBindingImpl;
import com.telribex.android.databinding.ItemOfExercisesAnalysisBindingImpl;
import com.telribex.android.databinding.ItemOfExercisesAnswerBindingImpl;
import com.telribex.android.databinding.ItemOfHandsOutBindingImpl;
import com.telribex.android.databinding.ItemOfHandsOutDownloadBindingImpl;
import com.telribex.android.databinding.ItemOfImBindingImpl;
import com.telribex.android.databinding.ItemOfMessageBindingImpl;
import com.telribex.android.databinding.ItemOfMyCurseBindingImpl;
import com.telribex.android.databinding.ItemOfMyDeviceBindingImpl;
import com.telribex.android.databinding.ItemOfMyDeviceLoginInfoBindingImpl;
import com.telribex.android.databinding.ItemOfNewsBindingImpl;
import com.telribex.android.databinding.ItemOfPracticeCategoryBindingImpl;
import com.telribex.android.databinding.ItemOfSearchCourseBindingImpl;
import com.telribex.android.databinding.ItemOfSelectAddressBindingImpl;
import com.telribex.android.databinding.ItemOfServiceBindingImpl;
import com.telribex.android.databinding.ItemOfVideoRecordBindingImpl;
import com.telribex.android.databinding.ItemUserAddressBindingImpl;
import com.telribex.android.databinding.LayoutFloatVideoBindingImpl;
import com.telribex.android.databinding.LayoutOfAfterSaleOrderInfoBindingImpl;
import com.telribex.android.databinding.LayoutOfLiveNotificationBindingImpl;
import com.telribex.android.databinding.LayoutTopBarMyCourseRightTextAndImageBindingImpl;
import com.telribex.android.databinding.LayoutTopBarRightImageBindingImpl;
import com.telribex.android.databinding.LayoutTopBarRightTextAndImageBindingImpl;
import com.telribex.android.databinding.LayoutTopBarRightTextBindingImpl;
import com.telribex.android.databinding.LayoutTopBarRightTwoImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled by static initializers, so instances hold no fields and every
 * instance answers the same way. The three private helpers can be reached only through the
 * single-view getDataBinder, which has already checked that the layout is known and that the tag
 * is non-null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 120, in the sorted order of the layout names. Zero is
   * left unused because SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder
   * can read 0 as "not one of these layouts". A layout given 0 would never be bound. The block a
   * number falls in is (n - 1) / 50, so 1 gives 0 and is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYAFTERSALEAPPLY = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAFTERSALEMONEY = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALETYPE = 6;

  private static final int LAYOUT_ACTIVITYANALYSISPAY = 7;

  private static final int LAYOUT_ACTIVITYANSWERSHEET = 8;

  private static final int LAYOUT_ACTIVITYCHANGENAME = 9;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 11;

  private static final int LAYOUT_ACTIVITYCHECKREPORT = 12;

  private static final int LAYOUT_ACTIVITYCLASSVIDEO = 13;

  private static final int LAYOUT_ACTIVITYCOURSEAPPLY = 14;

  private static final int LAYOUT_ACTIVITYCOURSEAPPLYTICKET = 15;

  private static final int LAYOUT_ACTIVITYCOURSECALENDAR = 16;

  private static final int LAYOUT_ACTIVITYCOURSECOMMENT = 17;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYDETAILMESSAGE = 19;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 20;

  private static final int LAYOUT_ACTIVITYDOEXERCISES = 21;

  private static final int LAYOUT_ACTIVITYEXERCISESANALYSIS = 22;

  private static final int LAYOUT_ACTIVITYEXPORTADDRESS = 23;

  private static final int LAYOUT_ACTIVITYEXPORTCOURSE = 24;

  /**
   * Number 25 shows how the block rule works in the middle of a range: (25 - 1) / 50 = 0, so its
   * case must live in the first helper together with every number up to 50.
   */
  private static final int LAYOUT_ACTIVITYFIRST = 25;

  private static final int LAYOUT_ACTIVITYFORGET = 26;

  private static final int LAYOUT_ACTIVITYINTEGRALRECORD = 27;

  private static final int LAYOUT_ACTIVITYISSUE = 28;

  private static final int LAYOUT_ACTIVITYLIVEINTRODUCE = 29;

  private static final int LAYOUT_ACTIVITYLOGIN = 30;

  private static final int LAYOUT_ACTIVITYMAIN = 31;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 32;

  private static final int LAYOUT_ACTIVITYMONTHCARD = 33;

  private static final int LAYOUT_ACTIVITYMYADDRESS = 34;

  private static final int LAYOUT_ACTIVITYMYCACHE = 35;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 36;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 37;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 38;

  private static final int LAYOUT_ACTIVITYMYDEVICELOGINHISTORY = 39;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 40;

  private static final int LAYOUT_ACTIVITYOPENCLASS = 41;

  private static final int LAYOUT_ACTIVITYOPENCLASSLANDSCAPE = 42;

  private static final int LAYOUT_ACTIVITYPAY = 43;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 44;

  private static final int LAYOUT_ACTIVITYPRACTICEHISTORY = 45;

  private static final int LAYOUT_ACTIVITYPRACTICEHOMECATEGORYDETAILS = 46;

  private static final int LAYOUT_ACTIVITYQUESTIONBANKMANAGER = 47;

  private static final int LAYOUT_ACTIVITYREGISTER = 48;

  private static final int LAYOUT_ACTIVITYREGISTERPROTOCOL = 49;

  /**
   * (50 - 1) / 50 = 0, so 50 is the last number handled by internalGetViewDataBinding0. Inserting
   * a layout before it in the numbering pushes this layout to 51, and its case would then have to
   * move to the second helper to stay reachable.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 50;

  /**
   * (51 - 1) / 50 = 1 opens the second block. This number and every number through 100 must have
   * its case in internalGetViewDataBinding1, because getDataBinder never looks for them in the
   * first helper.
   */
  private static final int LAYOUT_ACTIVITYSERVICE = 51;

  private static final int LAYOUT_ACTIVITYSERVICEONLINE = 52;

  private static final int LAYOUT_ACTIVITYSETTING = 53;

  private static final int LAYOUT_ACTIVITYUSERINFO = 54;

  private static final int LAYOUT_ACTIVITYUSERPRIVACY = 55;

  /**
   * Number 56 is the first layout whose name does not start with activity_. Numbering follows the
   * layout names and not their kind, so activity, dialog, fragment, item and layout entries share
   * blocks freely.
   */
  private static final int LAYOUT_DIALOGLOADINGVIEW = 56;

  private static final int LAYOUT_FRAGMENTCOLLECTCOURSE = 57;

  private static final int LAYOUT_FRAGMENTCOLLECTEXERCISES = 58;

  private static final int LAYOUT_FRAGMENTCOMMENT = 59;

  private static final int LAYOUT_FRAGMENTCOURSE = 60;

  private static final int LAYOUT_FRAGMENTDOWNED = 61;

  private static final int LAYOUT_FRAGMENTDOWNING = 62;

  private static final int LAYOUT_FRAGMENTINTRODUCE = 63;

  private static final int LAYOUT_FRAGMENTMY = 64;

  private static final int LAYOUT_FRAGMENTNEWS = 65;

  private static final int LAYOUT_FRAGMENTOPENCLASS = 66;

  private static final int LAYOUT_FRAGMENTPLAN = 67;

  private static final int LAYOUT_FRAGMENTPRACTICE = 68;

  private static final int LAYOUT_FRAGMENTPRACTICEHOME = 69;

  private static final int LAYOUT_FRAGMENTPRACTICEROOTVIEWPAGE = 70;

  private static final int LAYOUT_FRAGMENTQUESTIONBANK = 71;

  private static final int LAYOUT_FRAGMENTTEACHER = 72;

  private static final int LAYOUT_FRAGMENTTESTQUESTIONBANK = 73;

  /**
   * Number 74 sits after 73 because its name sorts after every fragment_ name. Its spelling is
   * kept as it stands in the constant, the layout, the tag string and the binding class.
   */
  private static final int LAYOUT_FRGMENTQUESTIONBANKMODEL = 74;

  private static final int LAYOUT_ITEMADDRESSCONTROL = 75;

  private static final int LAYOUT_ITEMCOURSELEVELTHIRD = 76;

  private static final int LAYOUT_ITEMCOURSELEVELTWO = 77;

  private static final int LAYOUT_ITEMINTEGRALRECORD = 78;

  private static final int LAYOUT_ITEMOFANALYSISANSWER = 79;

  private static final int LAYOUT_ITEMOFANSWERSHEET = 80;

  private static final int LAYOUT_ITEMOFANSWERSHEETTITLE = 81;

  private static final int LAYOUT_ITEMOFCHECKREPORT = 82;

  private static final int LAYOUT_ITEMOFCOLLECTCOURSE = 83;

  private static final int LAYOUT_ITEMOFCOLLECTEXERCISES = 84;

  private static final int LAYOUT_ITEMOFCOURSE = 85;

  private static final int LAYOUT_ITEMOFCOURSECALENDAR = 86;

  private static final int LAYOUT_ITEMOFCOURSECOMMENT = 87;

  private static final int LAYOUT_ITEMOFCOURSEDETAIL = 88;

  private static final int LAYOUT_ITEMOFCOURSEDOWN = 89;

  private static final int LAYOUT_ITEMOFCOURSELIVE = 90;

  private static final int LAYOUT_ITEMOFCOURSEPLAN = 91;

  private static final int LAYOUT_ITEMOFCOURSESORTTYPE = 92;

  private static final int LAYOUT_ITEMOFCOURSETEACHER = 93;

  private static final int LAYOUT_ITEMOFCOURSETYPEFIRST = 94;

  private static final int LAYOUT_ITEMOFDOEXERCISES = 95;

  private static final int LAYOUT_ITEMOFDOWN = 96;

  private static final int LAYOUT_ITEMOFEXERCISESANALYSIS = 97;

  private static final int LAYOUT_ITEMOFEXERCISESANSWER = 98;

  private static final int LAYOUT_ITEMOFHANDSOUT = 99;

  /**
   * (100 - 1) / 50 = 1 keeps 100 in the second block. The next number, 101, computes (101 - 1) /
   * 50 = 2 and starts the third.
   */
  private static final int LAYOUT_ITEMOFHANDSOUTDOWNLOAD = 100;

  /**
   * First number of the third block. The third block's switch lives in
   * internalGetViewDataBinding2, and getDataBinder reaches it through case 2.
   */
  private static final int LAYOUT_ITEMOFIM = 101;

  private static final int LAYOUT_ITEMOFMESSAGE = 102;

  private static final int LAYOUT_ITEMOFMYCURSE = 103;

  private static final int LAYOUT_ITEMOFMYDEVICE = 104;

  private static final int LAYOUT_ITEMOFMYDEVICELOGININFO = 105;

  private static final int LAYOUT_ITEMOFNEWS = 106;

  private static final int LAYOUT_ITEMOFPRACTICECATEGORY = 107;

  private static final int LAYOUT_ITEMOFSEARCHCOURSE = 108;

  private static final int LAYOUT_ITEMOFSELECTADDRESS = 109;

  private static final int LAYOUT_ITEMOFSERVICE = 110;

  private static final int LAYOUT_ITEMOFVIDEORECORD = 111;

  private static final int LAYOUT_ITEMUSERADDRESS = 112;

  private static final int LAYOUT_LAYOUTFLOATVIDEO = 113;

  private static final int LAYOUT_LAYOUTOFAFTERSALEORDERINFO = 114;

  private static final int LAYOUT_LAYOUTOFLIVENOTIFICATION = 115;

  private static final int LAYOUT_LAYOUTTOPBARMYCOURSERIGHTTEXTANDIMAGE = 116;

  private static final int LAYOUT_LAYOUTTOPBARRIGHTIMAGE = 117;

  private static final int LAYOUT_LAYOUTTOPBARRIGHTTEXT = 118;

  private static final int LAYOUT_LAYOUTTOPBARRIGHTTEXTANDIMAGE = 119;

  /**
   * Highest internal number. (120 - 1) / 50 = 2, so the third helper covers 101 to 120. Numbers up
   * to 150 would still fit that block, while 151 would produce quotient 3, which getDataBinder's
   * switch has no case for.
   */
  private static final int LAYOUT_LAYOUTTOPBARRIGHTTWOIMAGE = 120;

  /**
   * The initial capacity of 120 equals the number of puts below, so filling the array does not
   * grow it. Keys are R.layout resource ids and values are internal numbers. SparseIntArray keeps
   * its keys sorted and finds them by binary search on primitive ints, with no boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the array.
    // If a layout had a case in a helper but no put here, getDataBinder would read 0 for its id
    // and return null without ever reaching that case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_apply, LAYOUT_ACTIVITYAFTERSALEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_detail, LAYOUT_ACTIVITYAFTERSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_money, LAYOUT_ACTIVITYAFTERSALEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sale_type, LAYOUT_ACTIVITYAFTERSALETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analysis_pay, LAYOUT_ACTIVITYANALYSISPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_sheet, LAYOUT_ACTIVITYANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_report, LAYOUT_ACTIVITYCHECKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_video, LAYOUT_ACTIVITYCLASSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_apply, LAYOUT_ACTIVITYCOURSEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_apply_ticket, LAYOUT_ACTIVITYCOURSEAPPLYTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_calendar, LAYOUT_ACTIVITYCOURSECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_comment, LAYOUT_ACTIVITYCOURSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_message, LAYOUT_ACTIVITYDETAILMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_exercises, LAYOUT_ACTIVITYDOEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercises_analysis, LAYOUT_ACTIVITYEXERCISESANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_address, LAYOUT_ACTIVITYEXPORTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_course, LAYOUT_ACTIVITYEXPORTCOURSE);
    // Each put pairs one R.layout id with its internal number. The pairing, and not the order of
    // the puts, is what matters, because SparseIntArray sorts keys by the id value itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_record, LAYOUT_ACTIVITYINTEGRALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_issue, LAYOUT_ACTIVITYISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_introduce, LAYOUT_ACTIVITYLIVEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_month_card, LAYOUT_ACTIVITYMONTHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address, LAYOUT_ACTIVITYMYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cache, LAYOUT_ACTIVITYMYCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device_login_history, LAYOUT_ACTIVITYMYDEVICELOGINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_class, LAYOUT_ACTIVITYOPENCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_class_landscape, LAYOUT_ACTIVITYOPENCLASSLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_history, LAYOUT_ACTIVITYPRACTICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_home_category_details, LAYOUT_ACTIVITYPRACTICEHOMECATEGORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_bank_manager, LAYOUT_ACTIVITYQUESTIONBANKMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_protocol, LAYOUT_ACTIVITYREGISTERPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_on_line, LAYOUT_ACTIVITYSERVICEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_privacy, LAYOUT_ACTIVITYUSERPRIVACY);
    // put replaces the value of a key that is already present. If the same R.layout id were put
    // twice, only the later internal number would survive, and the earlier layout's case would
    // become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_view, LAYOUT_DIALOGLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_course, LAYOUT_FRAGMENTCOLLECTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_exercises, LAYOUT_FRAGMENTCOLLECTEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downed, LAYOUT_FRAGMENTDOWNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downing, LAYOUT_FRAGMENTDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce, LAYOUT_FRAGMENTINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_class, LAYOUT_FRAGMENTOPENCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice, LAYOUT_FRAGMENTPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_home, LAYOUT_FRAGMENTPRACTICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_root_viewpage, LAYOUT_FRAGMENTPRACTICEROOTVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_bank, LAYOUT_FRAGMENTQUESTIONBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher, LAYOUT_FRAGMENTTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_question_bank, LAYOUT_FRAGMENTTESTQUESTIONBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgment_question_bank_model, LAYOUT_FRGMENTQUESTIONBANKMODEL);
    // From here the item_ layouts begin at 75. They are spread over the second block (75 to 100)
    // and the third (101 to 112), so item cases appear in two different helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_control, LAYOUT_ITEMADDRESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_level_third, LAYOUT_ITEMCOURSELEVELTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_level_two, LAYOUT_ITEMCOURSELEVELTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_record, LAYOUT_ITEMINTEGRALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_analysis_answer, LAYOUT_ITEMOFANALYSISANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_answer_sheet, LAYOUT_ITEMOFANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_answer_sheet_title, LAYOUT_ITEMOFANSWERSHEETTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_check_report, LAYOUT_ITEMOFCHECKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_collect_course, LAYOUT_ITEMOFCOLLECTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_collect_exercises, LAYOUT_ITEMOFCOLLECTEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course, LAYOUT_ITEMOFCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_calendar, LAYOUT_ITEMOFCOURSECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_comment, LAYOUT_ITEMOFCOURSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_detail, LAYOUT_ITEMOFCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_down, LAYOUT_ITEMOFCOURSEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_live, LAYOUT_ITEMOFCOURSELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_plan, LAYOUT_ITEMOFCOURSEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_sort_type, LAYOUT_ITEMOFCOURSESORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_teacher, LAYOUT_ITEMOFCOURSETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_course_type_first, LAYOUT_ITEMOFCOURSETYPEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_do_exercises, LAYOUT_ITEMOFDOEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_down, LAYOUT_ITEMOFDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_exercises_analysis, LAYOUT_ITEMOFEXERCISESANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_exercises_answer, LAYOUT_ITEMOFEXERCISESANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_hands_out, LAYOUT_ITEMOFHANDSOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_hands_out_download, LAYOUT_ITEMOFHANDSOUTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_im, LAYOUT_ITEMOFIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_message, LAYOUT_ITEMOFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_my_curse, LAYOUT_ITEMOFMYCURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_my_device, LAYOUT_ITEMOFMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_my_device_login_info, LAYOUT_ITEMOFMYDEVICELOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_news, LAYOUT_ITEMOFNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_practice_category, LAYOUT_ITEMOFPRACTICECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_search_course, LAYOUT_ITEMOFSEARCHCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_select_address, LAYOUT_ITEMOFSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_service, LAYOUT_ITEMOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_video_record, LAYOUT_ITEMOFVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_address, LAYOUT_ITEMUSERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_video, LAYOUT_LAYOUTFLOATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_of_after_sale_order_info, LAYOUT_LAYOUTOFAFTERSALEORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_of_live_notification, LAYOUT_LAYOUTOFLIVENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar_my_course_right_text_and_image, LAYOUT_LAYOUTTOPBARMYCOURSERIGHTTEXTANDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar_right_image, LAYOUT_LAYOUTTOPBARRIGHTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar_right_text, LAYOUT_LAYOUTTOPBARRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar_right_text_and_image, LAYOUT_LAYOUTTOPBARRIGHTTEXTANDIMAGE);
    // Last of the 120 entries. This table, the 120 string keys of InnerLayoutIdLookup and the 120
    // switch cases have to describe the same layouts. A layout present in only some of them is
    // found by getLayoutId yet yields null from getDataBinder, or the reverse.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar_right_two_image, LAYOUT_LAYOUTTOPBARRIGHTTWOIMAGE);
  }

  /**
   * Builds the binding for internal numbers 1 to 50, which getDataBinder routes here because (n -
   * 1) / 50 == 0. Each case compares the view tag with the single tag string accepted for that
   * layout, then constructs the matching BindingImpl over component and view. Any other tag throws
   * IllegalArgumentException naming the layout and the received tag, so a view from a different
   * layout cannot silently get the wrong binding.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case body ends in either return or throw, so no case falls through into the next one.
    // Only a number outside 1 to 50 leaves the switch.
    switch(internalId) {
      // Internal number 1. The string literal sits on the left of equals, so a tag that is not a
      // String, such as an Integer, simply fails the comparison and reaches the throw. String
      // concatenation then shows that value in the message.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // Worked example: a root view tagged "layout/activity_add_address_0" and inflated from
      // R.layout.activity_add_address maps to 2 in INTERNAL_LAYOUT_ID_LOOKUP. (2 - 1) / 50 = 0
      // routes it to this helper, the tag matches, and the new ActivityAddAddressBindingImpl is
      // returned to getDataBinder's caller.
      case  LAYOUT_ACTIVITYADDADDRESS: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      // String.equals is exact and case-sensitive. A tag differing by letter case, by extra
      // whitespace or by a different trailing number after the underscore does not match, and ends
      // in the IllegalArgumentException below.
      case  LAYOUT_ACTIVITYAFTERSALEAPPLY: {
        if ("layout/activity_after_sale_apply_0".equals(tag)) {
          return new ActivityAfterSaleApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEDETAIL: {
        if ("layout/activity_after_sale_detail_0".equals(tag)) {
          return new ActivityAfterSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALEMONEY: {
        if ("layout/activity_after_sale_money_0".equals(tag)) {
          return new ActivityAfterSaleMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALETYPE: {
        if ("layout/activity_after_sale_type_0".equals(tag)) {
          return new ActivityAfterSaleTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sale_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANALYSISPAY: {
        if ("layout/activity_analysis_pay_0".equals(tag)) {
          return new ActivityAnalysisPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_analysis_pay is invalid. Received: " + tag);
      }
      // Number 8. Each case constructs a fresh binding object on each call; nothing is cached in
      // this mapper, so binding the same view twice gives two distinct objects.
      case  LAYOUT_ACTIVITYANSWERSHEET: {
        if ("layout/activity_answer_sheet_0".equals(tag)) {
          return new ActivityAnswerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENAME: {
        if ("layout/activity_change_name_0".equals(tag)) {
          return new ActivityChangeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      // Numbers 9, 10 and 11 belong to layouts whose names share the activity_change_ prefix. Each
      // still has its own full tag string, so a view tagged for one of them is rejected by the
      // other two cases.
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKREPORT: {
        if ("layout/activity_check_report_0".equals(tag)) {
          return new ActivityCheckReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSVIDEO: {
        if ("layout/activity_class_video_0".equals(tag)) {
          return new ActivityClassVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEAPPLY: {
        if ("layout/activity_course_apply_0".equals(tag)) {
          return new ActivityCourseApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_apply is invalid. Received: " + tag);
      }
      // Number 15 comes right after 14 because activity_course_apply sorts before
      // activity_course_apply_ticket. The two tags differ only in the _ticket part, and since
      // equals compares whole strings, neither case accepts the other's view.
      case  LAYOUT_ACTIVITYCOURSEAPPLYTICKET: {
        if ("layout/activity_course_apply_ticket_0".equals(tag)) {
          return new ActivityCourseApplyTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_apply_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECALENDAR: {
        if ("layout/activity_course_calendar_0".equals(tag)) {
          return new ActivityCourseCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECOMMENT: {
        if ("layout/activity_course_comment_0".equals(tag)) {
          return new ActivityCourseCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILMESSAGE: {
        if ("layout/activity_detail_message_0".equals(tag)) {
          return new ActivityDetailMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICELIST: {
        if ("layout/activity_device_list_0".equals(tag)) {
          return new ActivityDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
      }
      // Number 21, where (21 - 1) / 50 = 0. The component argument is passed to the constructor
      // unchanged, so whatever DataBindingComponent the caller supplied, null included, reaches
      // the binding as is.
      case  LAYOUT_ACTIVITYDOEXERCISES: {
        if ("layout/activity_do_exercises_0".equals(tag)) {
          return new ActivityDoExercisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_do_exercises is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISESANALYSIS: {
        if ("layout/activity_exercises_analysis_0".equals(tag)) {
          return new ActivityExercisesAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercises_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTADDRESS: {
        if ("layout/activity_export_address_0".equals(tag)) {
          return new ActivityExportAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORTCOURSE: {
        if ("layout/activity_export_course_0".equals(tag)) {
          return new ActivityExportCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRST: {
        if ("layout/activity_first_0".equals(tag)) {
          return new ActivityFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGET: {
        if ("layout/activity_forget_0".equals(tag)) {
          return new ActivityForgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALRECORD: {
        if ("layout/activity_integral_record_0".equals(tag)) {
          return new ActivityIntegralRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYISSUE: {
        if ("layout/activity_issue_0".equals(tag)) {
          return new ActivityIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEINTRODUCE: {
        if ("layout/activity_live_introduce_0".equals(tag)) {
          return new ActivityLiveIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_introduce is invalid. Received: " + tag);
      }
      // Number 30, where (30 - 1) / 50 = 0. A view inflated from activity_login but carrying some
      // other tag throws here instead of returning null, so the caller sees the mismatch at once.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Round trip for number 31: getLayoutId("layout/activity_main_0") returns
      // R.layout.activity_main. Passing that id to getDataBinder reads 31, picks block 0 and lands
      // here. The view's tag must then be that same string for ActivityMainBindingImpl to be
      // built.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHCARD: {
        if ("layout/activity_month_card_0".equals(tag)) {
          return new ActivityMonthCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_month_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYADDRESS: {
        if ("layout/activity_my_address_0".equals(tag)) {
          return new ActivityMyAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCACHE: {
        if ("layout/activity_my_cache_0".equals(tag)) {
          return new ActivityMyCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECT: {
        if ("layout/activity_my_collect_0".equals(tag)) {
          return new ActivityMyCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSE: {
        if ("layout/activity_my_course_0".equals(tag)) {
          return new ActivityMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDEVICE: {
        if ("layout/activity_my_device_0".equals(tag)) {
          return new ActivityMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDEVICELOGINHISTORY: {
        if ("layout/activity_my_device_login_history_0".equals(tag)) {
          return new ActivityMyDeviceLoginHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device_login_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAILS: {
        if ("layout/activity_news_details_0".equals(tag)) {
          return new ActivityNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCLASS: {
        if ("layout/activity_open_class_0".equals(tag)) {
          return new ActivityOpenClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_class is invalid. Received: " + tag);
      }
      // Number 42 has its own tag string and binding class, separate from number 41 above. Views
      // from the two layouts are therefore bound through different cases and never share a binding
      // type.
      case  LAYOUT_ACTIVITYOPENCLASSLANDSCAPE: {
        if ("layout/activity_open_class_landscape_0".equals(tag)) {
          return new ActivityOpenClassLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_class_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFVIEW: {
        if ("layout/activity_pdf_view_0".equals(tag)) {
          return new ActivityPdfViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRACTICEHISTORY: {
        if ("layout/activity_practice_history_0".equals(tag)) {
          return new ActivityPracticeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practice_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRACTICEHOMECATEGORYDETAILS: {
        if ("layout/activity_practice_home_category_details_0".equals(tag)) {
          return new ActivityPracticeHomeCategoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practice_home_category_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONBANKMANAGER: {
        if ("layout/activity_question_bank_manager_0".equals(tag)) {
          return new ActivityQuestionBankManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_bank_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERPROTOCOL: {
        if ("layout/activity_register_protocol_0".equals(tag)) {
          return new ActivityRegisterProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_protocol is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this helper, since (50 - 1) / 50 = 0 and (51 - 1) / 50 = 1.
      // A case for 51 or higher placed here would never run.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the 50 cases, that is, when the method is
    // called with a number outside 1 to 50. getDataBinder never does that, because it picks this
    // helper only for those numbers.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100, which getDataBinder routes here because (n
   * - 1) / 50 == 1. It follows the same check-tag-then-construct pattern as the first helper, with
   * the same exception on a mismatched tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1. The tag is known to be non-null
      // because getDataBinder threw before calling here if it was null.
      case  LAYOUT_ACTIVITYSERVICE: {
        if ("layout/activity_service_0".equals(tag)) {
          return new ActivityServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEONLINE: {
        if ("layout/activity_service_on_line_0".equals(tag)) {
          return new ActivityServiceOnLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_on_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPRIVACY: {
        if ("layout/activity_user_privacy_0".equals(tag)) {
          return new ActivityUserPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_privacy is invalid. Received: " + tag);
      }
      // Number 56. The tag check is the same whether the layout is later shown as an activity, a
      // fragment or a dialog; this helper only looks at the number and the tag string.
      case  LAYOUT_DIALOGLOADINGVIEW: {
        if ("layout/dialog_loading_view_0".equals(tag)) {
          return new DialogLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_view is invalid. Received: " + tag);
      }
      // Number 57 starts the fragment_ layouts, which run to 73. With 74 they all fall in this
      // block, since (57 - 1) / 50 and (74 - 1) / 50 both equal 1.
      case  LAYOUT_FRAGMENTCOLLECTCOURSE: {
        if ("layout/fragment_collect_course_0".equals(tag)) {
          return new FragmentCollectCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTEXERCISES: {
        if ("layout/fragment_collect_exercises_0".equals(tag)) {
          return new FragmentCollectExercisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_exercises is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSE: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNED: {
        if ("layout/fragment_downed_0".equals(tag)) {
          return new FragmentDownedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downed is invalid. Received: " + tag);
      }
      // Numbers 61 and 62 have names that differ only after the shared downe/downi stem. Each has
      // a distinct tag string, so the exact equals keeps their bindings apart.
      case  LAYOUT_FRAGMENTDOWNING: {
        if ("layout/fragment_downing_0".equals(tag)) {
          return new FragmentDowningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRODUCE: {
        if ("layout/fragment_introduce_0".equals(tag)) {
          return new FragmentIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENCLASS: {
        if ("layout/fragment_open_class_0".equals(tag)) {
          return new FragmentOpenClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_class is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAN: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICE: {
        if ("layout/fragment_practice_0".equals(tag)) {
          return new FragmentPracticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICEHOME: {
        if ("layout/fragment_practice_home_0".equals(tag)) {
          return new FragmentPracticeHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICEROOTVIEWPAGE: {
        if ("layout/fragment_practice_root_viewpage_0".equals(tag)) {
          return new FragmentPracticeRootViewpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_root_viewpage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONBANK: {
        if ("layout/fragment_question_bank_0".equals(tag)) {
          return new FragmentQuestionBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHER: {
        if ("layout/fragment_teacher_0".equals(tag)) {
          return new FragmentTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTQUESTIONBANK: {
        if ("layout/fragment_test_question_bank_0".equals(tag)) {
          return new FragmentTestQuestionBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_question_bank is invalid. Received: " + tag);
      }
      // Number 74. The tag string, the constant and the binding class all carry the same frgment_
      // prefix as the layout. Because the comparison is exact, those characters must stay
      // identical here and in InnerLayoutIdLookup.
      case  LAYOUT_FRGMENTQUESTIONBANKMODEL: {
        if ("layout/frgment_question_bank_model_0".equals(tag)) {
          return new FrgmentQuestionBankModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frgment_question_bank_model is invalid. Received: " + tag);
      }
      // Number 75 is the first item_ layout. It is bound here rather than in the third helper
      // because (75 - 1) / 50 = 1.
      case  LAYOUT_ITEMADDRESSCONTROL: {
        if ("layout/item_address_control_0".equals(tag)) {
          return new ItemAddressControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSELEVELTHIRD: {
        if ("layout/item_course_level_third_0".equals(tag)) {
          return new ItemCourseLevelThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_level_third is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSELEVELTWO: {
        if ("layout/item_course_level_two_0".equals(tag)) {
          return new ItemCourseLevelTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_level_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTEGRALRECORD: {
        if ("layout/item_integral_record_0".equals(tag)) {
          return new ItemIntegralRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_integral_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFANALYSISANSWER: {
        if ("layout/item_of_analysis_answer_0".equals(tag)) {
          return new ItemOfAnalysisAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_analysis_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFANSWERSHEET: {
        if ("layout/item_of_answer_sheet_0".equals(tag)) {
          return new ItemOfAnswerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_answer_sheet is invalid. Received: " + tag);
      }
      // Number 81 is a separate layout from number 80, although its name extends 80's name. A view
      // tagged "layout/item_of_answer_sheet_0" is rejected here and accepted only by case 80.
      case  LAYOUT_ITEMOFANSWERSHEETTITLE: {
        if ("layout/item_of_answer_sheet_title_0".equals(tag)) {
          return new ItemOfAnswerSheetTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_answer_sheet_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCHECKREPORT: {
        if ("layout/item_of_check_report_0".equals(tag)) {
          return new ItemOfCheckReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_check_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOLLECTCOURSE: {
        if ("layout/item_of_collect_course_0".equals(tag)) {
          return new ItemOfCollectCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_collect_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOLLECTEXERCISES: {
        if ("layout/item_of_collect_exercises_0".equals(tag)) {
          return new ItemOfCollectExercisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_collect_exercises is invalid. Received: " + tag);
      }
      // Number 85 opens a run of item_of_course entries, 85 to 94. Each has its own exact tag, so
      // the shared name prefix never lets one case accept a view of another.
      case  LAYOUT_ITEMOFCOURSE: {
        if ("layout/item_of_course_0".equals(tag)) {
          return new ItemOfCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSECALENDAR: {
        if ("layout/item_of_course_calendar_0".equals(tag)) {
          return new ItemOfCourseCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSECOMMENT: {
        if ("layout/item_of_course_comment_0".equals(tag)) {
          return new ItemOfCourseCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSEDETAIL: {
        if ("layout/item_of_course_detail_0".equals(tag)) {
          return new ItemOfCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSEDOWN: {
        if ("layout/item_of_course_down_0".equals(tag)) {
          return new ItemOfCourseDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_down is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSELIVE: {
        if ("layout/item_of_course_live_0".equals(tag)) {
          return new ItemOfCourseLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSEPLAN: {
        if ("layout/item_of_course_plan_0".equals(tag)) {
          return new ItemOfCoursePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSESORTTYPE: {
        if ("layout/item_of_course_sort_type_0".equals(tag)) {
          return new ItemOfCourseSortTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_sort_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSETEACHER: {
        if ("layout/item_of_course_teacher_0".equals(tag)) {
          return new ItemOfCourseTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFCOURSETYPEFIRST: {
        if ("layout/item_of_course_type_first_0".equals(tag)) {
          return new ItemOfCourseTypeFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_course_type_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFDOEXERCISES: {
        if ("layout/item_of_do_exercises_0".equals(tag)) {
          return new ItemOfDoExercisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_do_exercises is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFDOWN: {
        if ("layout/item_of_down_0".equals(tag)) {
          return new ItemOfDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_down is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFEXERCISESANALYSIS: {
        if ("layout/item_of_exercises_analysis_0".equals(tag)) {
          return new ItemOfExercisesAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_exercises_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFEXERCISESANSWER: {
        if ("layout/item_of_exercises_answer_0".equals(tag)) {
          return new ItemOfExercisesAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_exercises_answer is invalid. Received: " + tag);
      }
      // Number 99. Together with 100 below it closes this helper's range, since (99 - 1) / 50 and
      // (100 - 1) / 50 are both 1.
      case  LAYOUT_ITEMOFHANDSOUT: {
        if ("layout/item_of_hands_out_0".equals(tag)) {
          return new ItemOfHandsOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_hands_out is invalid. Received: " + tag);
      }
      // Number 100, the last case of this helper. The next layout, 101, computes (101 - 1) / 50 =
      // 2 and is handled by internalGetViewDataBinding2.
      case  LAYOUT_ITEMOFHANDSOUTDOWNLOAD: {
        if ("layout/item_of_hands_out_download_0".equals(tag)) {
          return new ItemOfHandsOutDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_hands_out_download is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100, which getDataBinder never passes here, so in
    // practice every call from there returns a binding or throws.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 120, which getDataBinder routes here because (n
   * - 1) / 50 == 2. This block holds 20 cases against 50 in each of the others, because the
   * numbering ends at 120.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101, the first of the third block. The pattern matches the other helpers: an exact
      // tag comparison, then construction, or IllegalArgumentException naming item_of_im.
      case  LAYOUT_ITEMOFIM: {
        if ("layout/item_of_im_0".equals(tag)) {
          return new ItemOfImBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_im is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFMESSAGE: {
        if ("layout/item_of_message_0".equals(tag)) {
          return new ItemOfMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFMYCURSE: {
        if ("layout/item_of_my_curse_0".equals(tag)) {
          return new ItemOfMyCurseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_my_curse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFMYDEVICE: {
        if ("layout/item_of_my_device_0".equals(tag)) {
          return new ItemOfMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFMYDEVICELOGININFO: {
        if ("layout/item_of_my_device_login_info_0".equals(tag)) {
          return new ItemOfMyDeviceLoginInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_my_device_login_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFNEWS: {
        if ("layout/item_of_news_0".equals(tag)) {
          return new ItemOfNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFPRACTICECATEGORY: {
        if ("layout/item_of_practice_category_0".equals(tag)) {
          return new ItemOfPracticeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_practice_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFSEARCHCOURSE: {
        if ("layout/item_of_search_course_0".equals(tag)) {
          return new ItemOfSearchCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_search_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFSELECTADDRESS: {
        if ("layout/item_of_select_address_0".equals(tag)) {
          return new ItemOfSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_select_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFSERVICE: {
        if ("layout/item_of_service_0".equals(tag)) {
          return new ItemOfServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFVIDEORECORD: {
        if ("layout/item_of_video_record_0".equals(tag)) {
          return new ItemOfVideoRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_of_video_record is invalid. Received: " + tag);
      }
      // Number 112, the last item_ layout. It sorts after every item_of_ name because "item_u"
      // comes after "item_o".
      case  LAYOUT_ITEMUSERADDRESS: {
        if ("layout/item_user_address_0".equals(tag)) {
          return new ItemUserAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_address is invalid. Received: " + tag);
      }
      // Numbers 113 to 120 cover the layout_ names. The resource name here begins with layout_, so
      // its tag string reads "layout/layout_...": the first part is shared by every tag, and the
      // second is the resource name.
      case  LAYOUT_LAYOUTFLOATVIDEO: {
        if ("layout/layout_float_video_0".equals(tag)) {
          return new LayoutFloatVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_float_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFAFTERSALEORDERINFO: {
        if ("layout/layout_of_after_sale_order_info_0".equals(tag)) {
          return new LayoutOfAfterSaleOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_of_after_sale_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOFLIVENOTIFICATION: {
        if ("layout/layout_of_live_notification_0".equals(tag)) {
          return new LayoutOfLiveNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_of_live_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPBARMYCOURSERIGHTTEXTANDIMAGE: {
        if ("layout/layout_top_bar_my_course_right_text_and_image_0".equals(tag)) {
          return new LayoutTopBarMyCourseRightTextAndImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar_my_course_right_text_and_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPBARRIGHTIMAGE: {
        if ("layout/layout_top_bar_right_image_0".equals(tag)) {
          return new LayoutTopBarRightImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar_right_image is invalid. Received: " + tag);
      }
      // Numbers 118 and 119 have layout names where one begins with the other. equals compares
      // whole strings, so "layout/layout_top_bar_right_text_and_image_0" fails this case and
      // succeeds only in case 119.
      case  LAYOUT_LAYOUTTOPBARRIGHTTEXT: {
        if ("layout/layout_top_bar_right_text_0".equals(tag)) {
          return new LayoutTopBarRightTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar_right_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPBARRIGHTTEXTANDIMAGE: {
        if ("layout/layout_top_bar_right_text_and_image_0".equals(tag)) {
          return new LayoutTopBarRightTextAndImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar_right_text_and_image is invalid. Received: " + tag);
      }
      // Number 120, the last internal number. Any layout added after it would need a new constant,
      // a put in INTERNAL_LAYOUT_ID_LOOKUP, a key in InnerLayoutIdLookup and a case here.
      case  LAYOUT_LAYOUTTOPBARRIGHTTWOIMAGE: {
        if ("layout/layout_top_bar_right_two_image_0".equals(tag)) {
          return new LayoutTopBarRightTwoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar_right_two_image is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 120. That cannot come from getDataBinder, because
    // the largest stored number is 120 and block 2 starts at 101.
    return null;
  }

  /**
   * Single-root entry point. Worked example: layoutId = R.layout.item_of_news reads 106 from the
   * lookup, the tag must be non-null, and (106 - 1) / 50 = 2 selects internalGetViewDataBinding2,
   * whose case accepts only "layout/item_of_news_0". An id that was never put in the static table
   * reads 0, skips every check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent. That is why no layout uses 0 as
    // its internal number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 120 were stored, so a positive value doubles as the membership test.
    // Unknown ids return null below without reading the tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the block is chosen. A null tag then fails with the same
      // message for every known layout, and the helpers can compare it without their own null
      // check.
      final Object tag = view.getTag();
      if(tag == null) {
        // RuntimeException is unchecked, so it propagates straight to whoever asked for the
        // binding. A view that carries no tag gets no binding, even when its layout id is known.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1 to 120 into the blocks 1 to 50, 51 to 100 and 101 to 120, with
      // quotients 0, 1 and 2. Each helper therefore holds at most 50 cases.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers numbers 1 to 50. The helper's return value, a binding or null, is
        // passed straight back; an exception from a tag mismatch is not caught.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers numbers 51 to 100, for example 75 with (75 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers numbers 101 to 120, for example 120 with (120 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. It would also be reached for a quotient of 3 or more, which
    // cannot occur while the largest internal number is 120.
    return null;
  }

  /**
   * Overload for several root views of one layout. Null or empty arrays return null before any
   * lookup. For a known layout, the first view's tag must be non-null, or a RuntimeException
   * follows. The switch below has no cases, so once that check passes the method returns null for
   * every layoutId, and only the tag check can change the outcome, by throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before the table lookup, so an empty array gives null even for a known
    // layout id, and views[0] is read only when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the id is not one of the 120 layouts, and
    // the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; tags on the other views in the array play no part in
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The block is computed exactly as in the single-view overload, but with no case labels
      // nothing matches, and control always continues to the return below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Inverse of the helpers' tag check: it maps a root-view tag string back to its R.layout id.
   * Worked example: "layout/item_of_im_0" returns R.layout.item_of_im, which getDataBinder turns
   * into 101 and routes to the third helper. Null or unrecognized tags return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null matches the value returned for unknown tags below, so callers treat 0
    // as "not found" in both cases.
    if (tag == null) {
      return 0;
    }
    // The first call here reads InnerLayoutIdLookup.sKeys, which runs that class's static
    // initializer. The 120-entry map is therefore built on first use of this method, not when the
    // outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids auto-unboxing a missing Integer, which would throw
    // NullPointerException. A found value unboxes to the stored R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small int to a name through InnerBrLookup: 0 gives "_all" and 1 gives "model". Every
   * other value, negatives included, gives null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first call initializes the nested holder class, so the two-entry
    // array exists from then on and is shared by all calls.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, so callers receive their own list and may modify it without
   * affecting later calls. The list always holds exactly one mapper, and that mapper is also a new
   * instance on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it has the same simple name as this class. Writing
    // DataBinderMapperImpl alone would refer to this class, not to the androidx base adapters one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static array is created on first access rather than with the outer class.
   * It is read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two puts below. Keys are ints, so lookups use SparseArray's
     * binary search with no boxing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 maps to the string "_all". It is one of only two names convertBrIdToString can
      // return.
      sKeys.put(0, "_all");
      // Key 1 maps to the string "model". Any key other than 0 or 1 has no entry and reads back as
      // null.
      sKeys.put(1, "model");
    }
  }

  /**
   * Holder class for the map from tag string to R.layout id, read only by getLayoutId. Its keys
   * are exactly the strings the helpers' cases compare against, so a tag that getLayoutId resolves
   * is also a tag that getDataBinder accepts for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 120 is passed as the initial capacity; it matches the number of puts below. Keys are the
     * full tag strings, and values box the R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key is "layout/" followed by the resource name and "_0". The value is that layout's
      // R.layout id, written with the full package name of the R class that the static
      // SparseIntArray also uses.
      sKeys.put("layout/activity_about_us_0", com.telribex.android.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_address_0", com.telribex.android.R.layout.activity_add_address);
      sKeys.put("layout/activity_after_sale_apply_0", com.telribex.android.R.layout.activity_after_sale_apply);
      sKeys.put("layout/activity_after_sale_detail_0", com.telribex.android.R.layout.activity_after_sale_detail);
      sKeys.put("layout/activity_after_sale_money_0", com.telribex.android.R.layout.activity_after_sale_money);
      sKeys.put("layout/activity_after_sale_type_0", com.telribex.android.R.layout.activity_after_sale_type);
      sKeys.put("layout/activity_analysis_pay_0", com.telribex.android.R.layout.activity_analysis_pay);
      sKeys.put("layout/activity_answer_sheet_0", com.telribex.android.R.layout.activity_answer_sheet);
      sKeys.put("layout/activity_change_name_0", com.telribex.android.R.layout.activity_change_name);
      sKeys.put("layout/activity_change_password_0", com.telribex.android.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_0", com.telribex.android.R.layout.activity_change_phone);
      sKeys.put("layout/activity_check_report_0", com.telribex.android.R.layout.activity_check_report);
      sKeys.put("layout/activity_class_video_0", com.telribex.android.R.layout.activity_class_video);
      sKeys.put("layout/activity_course_apply_0", com.telribex.android.R.layout.activity_course_apply);
      sKeys.put("layout/activity_course_apply_ticket_0", com.telribex.android.R.layout.activity_course_apply_ticket);
      sKeys.put("layout/activity_course_calendar_0", com.telribex.android.R.layout.activity_course_calendar);
      sKeys.put("layout/activity_course_comment_0", com.telribex.android.R.layout.activity_course_comment);
      sKeys.put("layout/activity_course_detail_0", com.telribex.android.R.layout.activity_course_detail);
      sKeys.put("layout/activity_detail_message_0", com.telribex.android.R.layout.activity_detail_message);
      sKeys.put("layout/activity_device_list_0", com.telribex.android.R.layout.activity_device_list);
      sKeys.put("layout/activity_do_exercises_0", com.telribex.android.R.layout.activity_do_exercises);
      sKeys.put("layout/activity_exercises_analysis_0", com.telribex.android.R.layout.activity_exercises_analysis);
      sKeys.put("layout/activity_export_address_0", com.telribex.android.R.layout.activity_export_address);
      sKeys.put("layout/activity_export_course_0", com.telribex.android.R.layout.activity_export_course);
      sKeys.put("layout/activity_first_0", com.telribex.android.R.layout.activity_first);
      sKeys.put("layout/activity_forget_0", com.telribex.android.R.layout.activity_forget);
      sKeys.put("layout/activity_integral_record_0", com.telribex.android.R.layout.activity_integral_record);
      sKeys.put("layout/activity_issue_0", com.telribex.android.R.layout.activity_issue);
      sKeys.put("layout/activity_live_introduce_0", com.telribex.android.R.layout.activity_live_introduce);
      sKeys.put("layout/activity_login_0", com.telribex.android.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.telribex.android.R.layout.activity_main);
      sKeys.put("layout/activity_message_list_0", com.telribex.android.R.layout.activity_message_list);
      sKeys.put("layout/activity_month_card_0", com.telribex.android.R.layout.activity_month_card);
      sKeys.put("layout/activity_my_address_0", com.telribex.android.R.layout.activity_my_address);
      sKeys.put("layout/activity_my_cache_0", com.telribex.android.R.layout.activity_my_cache);
      sKeys.put("layout/activity_my_collect_0", com.telribex.android.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_course_0", com.telribex.android.R.layout.activity_my_course);
      sKeys.put("layout/activity_my_device_0", com.telribex.android.R.layout.activity_my_device);
      sKeys.put("layout/activity_my_device_login_history_0", com.telribex.android.R.layout.activity_my_device_login_history);
      sKeys.put("layout/activity_news_details_0", com.telribex.android.R.layout.activity_news_details);
      sKeys.put("layout/activity_open_class_0", com.telribex.android.R.layout.activity_open_class);
      sKeys.put("layout/activity_open_class_landscape_0", com.telribex.android.R.layout.activity_open_class_landscape);
      sKeys.put("layout/activity_pay_0", com.telribex.android.R.layout.activity_pay);
      sKeys.put("layout/activity_pdf_view_0", com.telribex.android.R.layout.activity_pdf_view);
      sKeys.put("layout/activity_practice_history_0", com.telribex.android.R.layout.activity_practice_history);
      // The longest activity key. Lookups hash the whole string, so an exact match of every
      // character is needed, as in the helper's equals check for number 46.
      sKeys.put("layout/activity_practice_home_category_details_0", com.telribex.android.R.layout.activity_practice_home_category_details);
      sKeys.put("layout/activity_question_bank_manager_0", com.telribex.android.R.layout.activity_question_bank_manager);
      sKeys.put("layout/activity_register_0", com.telribex.android.R.layout.activity_register);
      sKeys.put("layout/activity_register_protocol_0", com.telribex.android.R.layout.activity_register_protocol);
      sKeys.put("layout/activity_search_0", com.telribex.android.R.layout.activity_search);
      sKeys.put("layout/activity_service_0", com.telribex.android.R.layout.activity_service);
      sKeys.put("layout/activity_service_on_line_0", com.telribex.android.R.layout.activity_service_on_line);
      sKeys.put("layout/activity_setting_0", com.telribex.android.R.layout.activity_setting);
      sKeys.put("layout/activity_user_info_0", com.telribex.android.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_privacy_0", com.telribex.android.R.layout.activity_user_privacy);
      sKeys.put("layout/dialog_loading_view_0", com.telribex.android.R.layout.dialog_loading_view);
      sKeys.put("layout/fragment_collect_course_0", com.telribex.android.R.layout.fragment_collect_course);
      sKeys.put("layout/fragment_collect_exercises_0", com.telribex.android.R.layout.fragment_collect_exercises);
      sKeys.put("layout/fragment_comment_0", com.telribex.android.R.layout.fragment_comment);
      sKeys.put("layout/fragment_course_0", com.telribex.android.R.layout.fragment_course);
      sKeys.put("layout/fragment_downed_0", com.telribex.android.R.layout.fragment_downed);
      sKeys.put("layout/fragment_downing_0", com.telribex.android.R.layout.fragment_downing);
      sKeys.put("layout/fragment_introduce_0", com.telribex.android.R.layout.fragment_introduce);
      sKeys.put("layout/fragment_my_0", com.telribex.android.R.layout.fragment_my);
      sKeys.put("layout/fragment_news_0", com.telribex.android.R.layout.fragment_news);
      sKeys.put("layout/fragment_open_class_0", com.telribex.android.R.layout.fragment_open_class);
      sKeys.put("layout/fragment_plan_0", com.telribex.android.R.layout.fragment_plan);
      sKeys.put("layout/fragment_practice_0", com.telribex.android.R.layout.fragment_practice);
      sKeys.put("layout/fragment_practice_home_0", com.telribex.android.R.layout.fragment_practice_home);
      sKeys.put("layout/fragment_practice_root_viewpage_0", com.telribex.android.R.layout.fragment_practice_root_viewpage);
      sKeys.put("layout/fragment_question_bank_0", com.telribex.android.R.layout.fragment_question_bank);
      sKeys.put("layout/fragment_teacher_0", com.telribex.android.R.layout.fragment_teacher);
      sKeys.put("layout/fragment_test_question_bank_0", com.telribex.android.R.layout.fragment_test_question_bank);
      // The key keeps the frgment_ spelling of the layout. A tag spelled any other way finds
      // nothing here and makes getLayoutId return 0.
      sKeys.put("layout/frgment_question_bank_model_0", com.telribex.android.R.layout.frgment_question_bank_model);
      sKeys.put("layout/item_address_control_0", com.telribex.android.R.layout.item_address_control);
      sKeys.put("layout/item_course_level_third_0", com.telribex.android.R.layout.item_course_level_third);
      sKeys.put("layout/item_course_level_two_0", com.telribex.android.R.layout.item_course_level_two);
      sKeys.put("layout/item_integral_record_0", com.telribex.android.R.layout.item_integral_record);
      sKeys.put("layout/item_of_analysis_answer_0", com.telribex.android.R.layout.item_of_analysis_answer);
      sKeys.put("layout/item_of_answer_sheet_0", com.telribex.android.R.layout.item_of_answer_sheet);
      sKeys.put("layout/item_of_answer_sheet_title_0", com.telribex.android.R.layout.item_of_answer_sheet_title);
      sKeys.put("layout/item_of_check_report_0", com.telribex.android.R.layout.item_of_check_report);
      sKeys.put("layout/item_of_collect_course_0", com.telribex.android.R.layout.item_of_collect_course);
      sKeys.put("layout/item_of_collect_exercises_0", com.telribex.android.R.layout.item_of_collect_exercises);
      sKeys.put("layout/item_of_course_0", com.telribex.android.R.layout.item_of_course);
      sKeys.put("layout/item_of_course_calendar_0", com.telribex.android.R.layout.item_of_course_calendar);
      sKeys.put("layout/item_of_course_comment_0", com.telribex.android.R.layout.item_of_course_comment);
      sKeys.put("layout/item_of_course_detail_0", com.telribex.android.R.layout.item_of_course_detail);
      sKeys.put("layout/item_of_course_down_0", com.telribex.android.R.layout.item_of_course_down);
      sKeys.put("layout/item_of_course_live_0", com.telribex.android.R.layout.item_of_course_live);
      sKeys.put("layout/item_of_course_plan_0", com.telribex.android.R.layout.item_of_course_plan);
      sKeys.put("layout/item_of_course_sort_type_0", com.telribex.android.R.layout.item_of_course_sort_type);
      sKeys.put("layout/item_of_course_teacher_0", com.telribex.android.R.layout.item_of_course_teacher);
      sKeys.put("layout/item_of_course_type_first_0", com.telribex.android.R.layout.item_of_course_type_first);
      sKeys.put("layout/item_of_do_exercises_0", com.telribex.android.R.layout.item_of_do_exercises);
      sKeys.put("layout/item_of_down_0", com.telribex.android.R.layout.item_of_down);
      sKeys.put("layout/item_of_exercises_analysis_0", com.telribex.android.R.layout.item_of_exercises_analysis);
      sKeys.put("layout/item_of_exercises_answer_0", com.telribex.android.R.layout.item_of_exercises_answer);
      sKeys.put("layout/item_of_hands_out_0", com.telribex.android.R.layout.item_of_hands_out);
      sKeys.put("layout/item_of_hands_out_download_0", com.telribex.android.R.layout.item_of_hands_out_download);
      // Keys from here on belong to layouts numbered 101 and above. The map itself has no notion
      // of blocks; only getDataBinder splits by number.
      sKeys.put("layout/item_of_im_0", com.telribex.android.R.layout.item_of_im);
      sKeys.put("layout/item_of_message_0", com.telribex.android.R.layout.item_of_message);
      sKeys.put("layout/item_of_my_curse_0", com.telribex.android.R.layout.item_of_my_curse);
      sKeys.put("layout/item_of_my_device_0", com.telribex.android.R.layout.item_of_my_device);
      sKeys.put("layout/item_of_my_device_login_info_0", com.telribex.android.R.layout.item_of_my_device_login_info);
      sKeys.put("layout/item_of_news_0", com.telribex.android.R.layout.item_of_news);
      sKeys.put("layout/item_of_practice_category_0", com.telribex.android.R.layout.item_of_practice_category);
      sKeys.put("layout/item_of_search_course_0", com.telribex.android.R.layout.item_of_search_course);
      sKeys.put("layout/item_of_select_address_0", com.telribex.android.R.layout.item_of_select_address);
      sKeys.put("layout/item_of_service_0", com.telribex.android.R.layout.item_of_service);
      sKeys.put("layout/item_of_video_record_0", com.telribex.android.R.layout.item_of_video_record);
      sKeys.put("layout/item_user_address_0", com.telribex.android.R.layout.item_user_address);
      sKeys.put("layout/layout_float_video_0", com.telribex.android.R.layout.layout_float_video);
      sKeys.put("layout/layout_of_after_sale_order_info_0", com.telribex.android.R.layout.layout_of_after_sale_order_info);
      sKeys.put("layout/layout_of_live_notification_0", com.telribex.android.R.layout.layout_of_live_notification);
      sKeys.put("layout/layout_top_bar_my_course_right_text_and_image_0", com.telribex.android.R.layout.layout_top_bar_my_course_right_text_and_image);
      sKeys.put("layout/layout_top_bar_right_image_0", com.telribex.android.R.layout.layout_top_bar_right_image);
      sKeys.put("layout/layout_top_bar_right_text_0", com.telribex.android.R.layout.layout_top_bar_right_text);
      sKeys.put("layout/layout_top_bar_right_text_and_image_0", com.telribex.android.R.layout.layout_top_bar_right_text_and_image);
      // Last of the 120 keys. HashMap.put replaces the value for an existing key, so a repeated
      // tag string would leave only the later R.layout id reachable through getLayoutId.
      sKeys.put("layout/layout_top_bar_right_two_image_0", com.telribex.android.R.layout.layout_top_bar_right_two_image);
    }
  }
}
