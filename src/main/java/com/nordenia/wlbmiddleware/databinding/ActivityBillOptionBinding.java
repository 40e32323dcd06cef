/*
 * Holds typed references into the activity_bill_option layout: a ConstraintLayout root with four
 * Buttons, a CustomButton, an ImageView, a nested ConstraintLayout and a TextView. inflate builds
 * the tree and passes it to bind. bind looks up all eight views by id in a fixed order and builds
 * the binding only when each one exists; otherwise it throws naming the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomButton;

public final class ActivityBillOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button billOptionBtnContinue;

  @NonNull
  public final Button billOptionBtnPrint;

  @NonNull
  public final Button billOptionBtnShare;

  @NonNull
  public final CustomButton btnComfirm;

  @NonNull
  public final Button btnUploadfiles;

  @NonNull
  public final ImageView icon;

  /**
   * Found by id, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvSuccess;

  private ActivityBillOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button billOptionBtnContinue, @NonNull Button billOptionBtnPrint,
      @NonNull Button billOptionBtnShare, @NonNull CustomButton btnComfirm,
      @NonNull Button btnUploadfiles, @NonNull ImageView icon, @NonNull ConstraintLayout layout,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.billOptionBtnContinue = billOptionBtnContinue;
    this.billOptionBtnPrint = billOptionBtnPrint;
    this.billOptionBtnShare = billOptionBtnShare;
    this.btnComfirm = btnComfirm;
    this.btnUploadfiles = btnUploadfiles;
    this.icon = icon;
    this.layout = layout;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens at the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_bill_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillOptionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can read the id of whichever
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.bill_option_btnContinue;
      Button billOptionBtnContinue = rootView.findViewById(id);
      if (billOptionBtnContinue == null) {
        break missingId;
      }

      id = R.id.bill_option_btnPrint;
      Button billOptionBtnPrint = rootView.findViewById(id);
      if (billOptionBtnPrint == null) {
        break missingId;
      }

      id = R.id.bill_option_btnShare;
      Button billOptionBtnShare = rootView.findViewById(id);
      if (billOptionBtnShare == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      // findViewById casts to the variable's type. A view with this id that is not a CustomButton
      // throws ClassCastException here instead of the missing-view error.
      CustomButton btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.btn_uploadfiles;
      Button btnUploadfiles = rootView.findViewById(id);
      if (btnUploadfiles == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root is still cast to
      // ConstraintLayout, so a root of another type fails here even after the checks passed.
      return new ActivityBillOptionBinding((ConstraintLayout) rootView, billOptionBtnContinue,
          billOptionBtnPrint, billOptionBtnShare, btnComfirm, btnUploadfiles, icon, layout,
          tvSuccess);
    }
    // For example, if every button is present but icon is absent, id equals the icon id and the
    // message ends with that resource's full name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
