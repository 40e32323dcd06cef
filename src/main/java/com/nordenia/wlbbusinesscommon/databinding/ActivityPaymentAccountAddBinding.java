/*
 * Binds the activity_payment_account_add layout to typed fields under a RelativeLayout root. The
 * fields cover a save Button, four BaseTextEditView inputs, a LinearLayout and a ScrollView.
 * inflate builds the tree and delegates to bind, which looks up all seven children in order and
 * throws on the first absent one. The class only hands out references; reading input or wiring the
 * button is left to whoever holds the binding.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseTextEditView;

/**
 * Every public field is final and set once in the private constructor, so the references cannot be
 * swapped after bind.
 */
public final class ActivityPaymentAccountAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final BaseTextEditView etBankname;

  @NonNull
  public final BaseTextEditView etNumber;

  @NonNull
  public final BaseTextEditView etOpenbank;

  @NonNull
  public final BaseTextEditView etOpenpeople;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ScrollView scrollView;

  private ActivityPaymentAccountAddBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull BaseTextEditView etBankname,
      @NonNull BaseTextEditView etNumber, @NonNull BaseTextEditView etOpenbank,
      @NonNull BaseTextEditView etOpenpeople, @NonNull LinearLayout llName,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBankname = etBankname;
    this.etNumber = etNumber;
    this.etOpenbank = etOpenbank;
    this.etOpenpeople = etOpenpeople;
    this.llName = llName;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attachToRoot false. The explicit addView attaches
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_payment_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentAccountAddBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break hands the first missing id to
    // the error path. If et_number and scrollView are both missing, et_number is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_bankname;
      // BaseTextEditView comes from com.telvolia.core.controls. The assignment casts the found
      // view to it, so a different view class under this id raises ClassCastException.
      BaseTextEditView etBankname = rootView.findViewById(id);
      if (etBankname == null) {
        break missingId;
      }

      id = R.id.et_number;
      BaseTextEditView etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_openbank;
      BaseTextEditView etOpenbank = rootView.findViewById(id);
      if (etOpenbank == null) {
        break missingId;
      }

      id = R.id.et_openpeople;
      BaseTextEditView etOpenpeople = rootView.findViewById(id);
      if (etOpenpeople == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      // The ScrollView is a child found by id, distinct from the RelativeLayout root returned by
      // getRoot.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPaymentAccountAddBinding((RelativeLayout) rootView, btnSave, etBankname,
          etNumber, etOpenbank, etOpenpeople, llName, scrollView);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
