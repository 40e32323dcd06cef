/*
 * Binds the views of the activity_wlbsetting layout, whose root is a ScrollView, to typed final
 * fields so callers can reach them without their own lookups. Callers get an instance from either
 * inflate method, which inflates the layout and hands the root to bind, or by calling bind on a
 * root that is already inflated. bind looks up each required id in a fixed order. It either builds
 * the instance from all of them or throws, naming the first id it could not find. Once an instance
 * is built, every field is fixed and non-null.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityWlbsettingBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns. It is the same object as activityBusinessBillConfig,
   * because bind takes that field from the root itself rather than from a lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView activityBusinessBillConfig;

  @NonNull
  public final ImageView avtar;

  @NonNull
  public final Button btInstallPlugin;

  @NonNull
  public final Button btToPlugin;

  /**
   * divAcountChange and dividerTop are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divAcountChange;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout llAvtar;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final LinearLayout relativeUpdate;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textDbname;

  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtAcountChange;

  @NonNull
  public final TextView txtDeleteCache;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtOperatorName;

  @NonNull
  public final TextView txtPermissionSetting;

  @NonNull
  public final TextView txtSystemSetting;

  @NonNull
  public final TextView txtUpdateShow;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityWlbsettingBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityBusinessBillConfig, @NonNull ImageView avtar,
      @NonNull Button btInstallPlugin, @NonNull Button btToPlugin, @NonNull View divAcountChange,
      @NonNull View dividerTop, @NonNull LinearLayout llAvtar, @NonNull TextView loginOut,
      @NonNull LinearLayout relativeUpdate, @NonNull TextView textCompanyName,
      @NonNull TextView textDbname, @NonNull TextView txtAboutUs, @NonNull TextView txtAcountChange,
      @NonNull TextView txtDeleteCache, @NonNull TextView txtNotification,
      @NonNull TextView txtOperatorName, @NonNull TextView txtPermissionSetting,
      @NonNull TextView txtSystemSetting, @NonNull TextView txtUpdateShow,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.activityBusinessBillConfig = activityBusinessBillConfig;
    this.avtar = avtar;
    this.btInstallPlugin = btInstallPlugin;
    this.btToPlugin = btToPlugin;
    this.divAcountChange = divAcountChange;
    this.dividerTop = dividerTop;
    this.llAvtar = llAvtar;
    this.loginOut = loginOut;
    this.relativeUpdate = relativeUpdate;
    this.textCompanyName = textCompanyName;
    this.textDbname = textDbname;
    this.txtAboutUs = txtAboutUs;
    this.txtAcountChange = txtAcountChange;
    this.txtDeleteCache = txtDeleteCache;
    this.txtNotification = txtNotification;
    this.txtOperatorName = txtOperatorName;
    this.txtPermissionSetting = txtPermissionSetting;
    this.txtSystemSetting = txtSystemSetting;
    this.txtUpdateShow = txtUpdateShow;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlbsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlbsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done below instead, so the value returned is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_wlbsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlbsettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself fills this field. A root that is not a ScrollView throws
      // ClassCastException here, before any lookup runs.
      ScrollView activityBusinessBillConfig = (ScrollView) rootView;

      // The checks run in the order declared, so if both avtar and txt_version are absent the
      // error names avtar.
      id = R.id.avtar;
      // findViewById searches the root and its descendants. A view found with this id but of
      // another class fails with ClassCastException on this assignment, not with the missing-view
      // error.
      ImageView avtar = rootView.findViewById(id);
      if (avtar == null) {
        break missingId;
      }

      id = R.id.bt_install_plugin;
      Button btInstallPlugin = rootView.findViewById(id);
      if (btInstallPlugin == null) {
        break missingId;
      }

      id = R.id.bt_to_plugin;
      Button btToPlugin = rootView.findViewById(id);
      if (btToPlugin == null) {
        break missingId;
      }

      id = R.id.div_acount_change;
      View divAcountChange = rootView.findViewById(id);
      if (divAcountChange == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.ll_avtar;
      LinearLayout llAvtar = rootView.findViewById(id);
      if (llAvtar == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.relative_update;
      LinearLayout relativeUpdate = rootView.findViewById(id);
      if (relativeUpdate == null) {
        break missingId;
      }

      id = R.id.text_company_name;
      TextView textCompanyName = rootView.findViewById(id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.text_dbname;
      TextView textDbname = rootView.findViewById(id);
      if (textDbname == null) {
        break missingId;
      }

      id = R.id.txt_about_us;
      TextView txtAboutUs = rootView.findViewById(id);
      if (txtAboutUs == null) {
        break missingId;
      }

      id = R.id.txt_acount_change;
      TextView txtAcountChange = rootView.findViewById(id);
      if (txtAcountChange == null) {
        break missingId;
      }

      id = R.id.txt_delete_cache;
      TextView txtDeleteCache = rootView.findViewById(id);
      if (txtDeleteCache == null) {
        break missingId;
      }

      id = R.id.txt_notification;
      TextView txtNotification = rootView.findViewById(id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txt_operator_name;
      TextView txtOperatorName = rootView.findViewById(id);
      if (txtOperatorName == null) {
        break missingId;
      }

      id = R.id.txt_permission_setting;
      TextView txtPermissionSetting = rootView.findViewById(id);
      if (txtPermissionSetting == null) {
        break missingId;
      }

      id = R.id.txt_system_setting;
      TextView txtSystemSetting = rootView.findViewById(id);
      if (txtSystemSetting == null) {
        break missingId;
      }

      id = R.id.txt_update_show;
      TextView txtUpdateShow = rootView.findViewById(id);
      if (txtUpdateShow == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already passed at the top
      // of the block.
      return new ActivityWlbsettingBinding((ScrollView) rootView, activityBusinessBillConfig,
          avtar, btInstallPlugin, btToPlugin, divAcountChange, dividerTop, llAvtar, loginOut,
          relativeUpdate, textCompanyName, textDbname, txtAboutUs, txtAcountChange, txtDeleteCache,
          txtNotification, txtOperatorName, txtPermissionSetting, txtSystemSetting, txtUpdateShow,
          txtVersion);
    }
    // Converts the numeric id into its resource name for the message; a failed avtar lookup gives
    // a name of the form package:id/avtar.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, rather than later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
