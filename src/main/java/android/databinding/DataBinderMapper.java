/*
 * Maps layout identifiers and view tag strings to data binding objects for the app's screens and
 * fragments. getLayoutId turns a tag of the form "layout/<name>_0" into a layout id, and
 * getDataBinder turns a layout id plus an inflated view into the matching binding via that binding
 * class's static bind method. convertBrIdToString reads from a one-entry name table held in a
 * nested class. No instance state is kept, so calls can come in any order and a single instance
 * can be shared.
 */
package android.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Each case passes the view and component straight to the named binding class's bind, so the
   * view must already be inflated from that same layout. For example, a layoutId equal to the
   * activity_login constant yields ActivityLoginBinding.bind(view, component). Some cases use
   * binding classes whose names differ from the layout, such as ActivityInfomation, ProDetail,
   * SettingBanding and SignProBanding, so a new or renamed layout needs both its case constant and
   * its class listed here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case com.veldevik.akee.ddxloan.R.layout.activity_aboultus:
        return com.veldevik.akee.ddxloan.databinding.ActivityAboultusBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_apply:
        return com.veldevik.akee.ddxloan.databinding.ActivityApplyBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_applyrecord:
        return com.veldevik.akee.ddxloan.databinding.ActivityApplyrecordBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_demo:
        return com.veldevik.akee.ddxloan.databinding.ActivityDemoBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_feedback:
        return com.veldevik.akee.ddxloan.databinding.ActivityFeedbackBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_infodetail:
        return com.veldevik.akee.ddxloan.databinding.ActivityInfodetailBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_login:
        return com.veldevik.akee.ddxloan.databinding.ActivityLoginBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_main:
        return com.veldevik.akee.ddxloan.databinding.ActivityMainBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_main_index:
        return com.veldevik.akee.ddxloan.databinding.ActivityMainIndexBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_main_index1:
        return com.veldevik.akee.ddxloan.databinding.ActivityMainIndex1Binding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_main_infomation:
        return com.veldevik.akee.ddxloan.databinding.ActivityInfomation.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_main_loan:
        return com.veldevik.akee.ddxloan.databinding.ActivityMainLoanBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_main_me:
        return com.veldevik.akee.ddxloan.databinding.ActivityMainMeBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_prodetail:
        return com.veldevik.akee.ddxloan.databinding.ProDetail.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_setting:
        return com.veldevik.akee.ddxloan.databinding.SettingBanding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_share:
        return com.veldevik.akee.ddxloan.databinding.ActivityShareBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_sign:
        return com.veldevik.akee.ddxloan.databinding.ActivitySignBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_signpro:
        return com.veldevik.akee.ddxloan.databinding.SignProBanding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.activity_splash:
        return com.veldevik.akee.ddxloan.databinding.ActivitySplashBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.fragment_loan_card:
        return com.veldevik.akee.ddxloan.databinding.FragmentLoanCardBinding.bind(view, component);
      case com.veldevik.akee.ddxloan.R.layout.fragment_loan_loan:
        return com.veldevik.akee.ddxloan.databinding.FragmentLoanLoanBinding.bind(view, component);
    }
    // Reached only when layoutId matches none of the cases; callers must handle a null binding.
    return null;
  }
  /**
   * Returns null for every argument, so no layout in this mapper can be bound from an array of
   * root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
  /**
   * Only tags with the "_0" suffix are listed, one per layout in getDataBinder, so each layout id
   * returned here also has a case there. A null tag or a tag not listed gives 0.
   */
  int getLayoutId(String tag) {
    // Checked before hashCode is called, which would otherwise throw on a null tag.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and each case constant is the String.hashCode of the tag checked
    // inside it, so the int switch narrows to at most one candidate before the string comparison.
    final int code = tag.hashCode();
    switch(code) {
      case 423753077: {
        // Two different strings can share a hash, so equals confirms the exact tag; on a mismatch
        // the break leaves the switch and the method falls through to return 0.
        if(tag.equals("layout/activity_main_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_main;
        }
        break;
      }
      case 1897428360: {
        if(tag.equals("layout/activity_main_index_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_main_index;
        }
        break;
      }
      case -821894532: {
        if(tag.equals("layout/activity_main_loan_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_main_loan;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_login;
        }
        break;
      }
      case 1120951268: {
        if(tag.equals("layout/activity_main_me_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_main_me;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_feedback;
        }
        break;
      }
      case 1474640613: {
        if(tag.equals("layout/activity_share_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_share;
        }
        break;
      }
      case 602856569: {
        if(tag.equals("layout/activity_sign_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_sign;
        }
        break;
      }
      case 761253026: {
        if(tag.equals("layout/activity_main_infomation_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_main_infomation;
        }
        break;
      }
      case 169904927: {
        if(tag.equals("layout/activity_demo_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_demo;
        }
        break;
      }
      case -174937274: {
        if(tag.equals("layout/fragment_loan_card_0")) {
          return com.veldevik.akee.ddxloan.R.layout.fragment_loan_card;
        }
        break;
      }
      case -684166021: {
        if(tag.equals("layout/activity_infodetail_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_infodetail;
        }
        break;
      }
      case -108800891: {
        if(tag.equals("layout/activity_applyrecord_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_applyrecord;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_splash;
        }
        break;
      }
      case -1309305685: {
        if(tag.equals("layout/activity_main_index1_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_main_index1;
        }
        break;
      }
      case 95157542: {
        if(tag.equals("layout/fragment_loan_loan_0")) {
          return com.veldevik.akee.ddxloan.R.layout.fragment_loan_loan;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_setting;
        }
        break;
      }
      case 2074792452: {
        if(tag.equals("layout/activity_prodetail_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_prodetail;
        }
        break;
      }
      case 809118121: {
        if(tag.equals("layout/activity_aboultus_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_aboultus;
        }
        break;
      }
      case -1835409066: {
        if(tag.equals("layout/activity_signpro_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_signpro;
        }
        break;
      }
      case -1372797260: {
        if(tag.equals("layout/activity_apply_0")) {
          return com.veldevik.akee.ddxloan.R.layout.activity_apply;
        }
        break;
      }
    }
    // 0 signals no match, the same result as a null tag, so callers cannot tell the two cases
    // apart.
    return 0;
  }
  /**
   * Returns the name at index id in InnerBrLookup.sKeys, or null when id is out of range. With the
   * one-entry table, id 0 gives "_all", while id 1 or id -1 gives null because the range check
   * rejects them before the array is read.
   */
  String convertBrIdToString(int id) {
    // The range check comes before indexing so out-of-range ids return null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds the id-to-name table in a nested class, so the table is built only when
   * convertBrIdToString first reads it. Each name sits at the index equal to its id.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"    };
  }
}
