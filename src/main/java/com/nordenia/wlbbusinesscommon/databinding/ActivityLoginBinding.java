/*
 * Maps the activity_login layout, rooted in a ScrollView, to thirteen typed final fields covering
 * buttons, a checkbox, text inputs, nested LinearLayouts and text labels. Callers obtain an
 * instance only through inflate or bind. inflate builds the tree and hands it to bind, which
 * checks every required child in order before the private constructor runs, so all fields are
 * non-null once an instance exists. Nothing here reads or changes widget state; the fields are
 * handed out for the caller to configure.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.view.CustomButton;

/**
 * Holds view references only; it keeps no state of its own besides the root passed to bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final CustomButton btnDemo;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final CheckBox chHd;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llHd;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final EditText loginTvcompany;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textVersion;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnAgreement,
      @NonNull CustomButton btnDemo, @NonNull CustomButton btnLogin, @NonNull Button btnScan,
      @NonNull CheckBox chHd, @NonNull EditText edtAccount, @NonNull EditText edtPwd,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llHd, @NonNull LinearLayout llText,
      @NonNull EditText loginTvcompany, @NonNull TextView textTop, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnDemo = btnDemo;
    this.btnLogin = btnLogin;
    this.btnScan = btnScan;
    this.chHd = chHd;
    this.edtAccount = edtAccount;
    this.edtPwd = edtPwd;
    this.llCenter = llCenter;
    this.llHd = llHd;
    this.llText = llText;
    this.loginTvcompany = loginTvcompany;
    this.textTop = textTop;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // addView then attaches it only when attachToParent is true, which requires that parent is not
    // null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the same order as the constructor arguments. Each sets id first,
    // so a break carries the id of the first missing view to the error path. For example, if
    // btn_demo and text_version are both absent, only btn_demo is reported.
    missingId: {
      id = R.id.btn_agreement;
      Button btnAgreement = rootView.findViewById(id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_demo;
      // CustomButton is a view type from com.telvolia.core. The lookup is cast to it on
      // assignment, so a view with this id of another class fails with ClassCastException instead
      // of a missing-view error.
      CustomButton btnDemo = rootView.findViewById(id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CustomButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ch_hd;
      CheckBox chHd = rootView.findViewById(id);
      if (chHd == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = rootView.findViewById(id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_hd;
      LinearLayout llHd = rootView.findViewById(id);
      if (llHd == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.login_tvcompany;
      // The field is typed EditText, so the view under login_tvcompany in the layout must be an
      // EditText or a subclass.
      EditText loginTvcompany = rootView.findViewById(id);
      if (loginTvcompany == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = rootView.findViewById(id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, btnAgreement, btnDemo, btnLogin,
          btnScan, chHd, edtAccount, edtPwd, llCenter, llHd, llText, loginTvcompany, textTop,
          textVersion);
    }
    // Builds a readable package:type/entry name from the failing id so the NullPointerException
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
