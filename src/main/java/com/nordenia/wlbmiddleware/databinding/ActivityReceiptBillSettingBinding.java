/*
 * Binds the activity_receipt_bill_setting layout, rooted at a RelativeLayout, to a holder with a
 * Switch and a TextView. Either inflate overload inflates the layout and routes it through bind.
 * bind finds both children by ID and throws NullPointerException naming the first one not found,
 * so the returned holder's public fields are never null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityReceiptBillSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch receiptSettingSwith;

  @NonNull
  public final TextView receiptSettingTvLabel;

  private ActivityReceiptBillSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch receiptSettingSwith, @NonNull TextView receiptSettingTvLabel) {
    this.rootView = rootView;
    this.receiptSettingSwith = receiptSettingSwith;
    this.receiptSettingTvLabel = receiptSettingTvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBillSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBillSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receipt_bill_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBillSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID to the exception below.
    int id;
    missingId: {
      id = R.id.receipt_setting_swith;
      Switch receiptSettingSwith = rootView.findViewById(id);
      if (receiptSettingSwith == null) {
        break missingId;
      }

      id = R.id.receipt_setting_tvLabel;
      TextView receiptSettingTvLabel = rootView.findViewById(id);
      if (receiptSettingTvLabel == null) {
        break missingId;
      }

      // The cast ties this holder to a RelativeLayout root. bind on a LinearLayout or other
      // container throws ClassCastException even if both children exist.
      return new ActivityReceiptBillSettingBinding((RelativeLayout) rootView, receiptSettingSwith,
          receiptSettingTvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
