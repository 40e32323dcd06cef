/*
 * Holds the root LinearLayout of R.layout.paymentaccountview and its four required TextViews as
 * typed fields. Both inflate overloads inflate the layout, optionally add the root to a parent,
 * and pass it to bind. bind finds each child by id and builds the instance. A missing child makes
 * bind throw, so a built instance always has every field.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class PaymentaccountviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankcardno;

  @NonNull
  public final TextView tvBranchbank;

  @NonNull
  public final TextView tvOpeningbank;

  @NonNull
  public final TextView tvOpeningowener;

  private PaymentaccountviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBankcardno, @NonNull TextView tvBranchbank,
      @NonNull TextView tvOpeningbank, @NonNull TextView tvOpeningowener) {
    this.rootView = rootView;
    this.tvBankcardno = tvBankcardno;
    this.tvBranchbank = tvBranchbank;
    this.tvOpeningbank = tvOpeningbank;
    this.tvOpeningowener = tvOpeningowener;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentaccountviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentaccountviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true, so the parent only
    // supplies layout params. The addView call below does the attaching, and it runs before bind.
    View root = inflater.inflate(R.layout.paymentaccountview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentaccountviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup and breaks at the first null. For example, if
    // tv_bankcardno is found but tv_branchbank is not, id stays R.id.tv_branchbank for the message
    // below.
    missingId: {
      id = R.id.tv_bankcardno;
      TextView tvBankcardno = rootView.findViewById(id);
      if (tvBankcardno == null) {
        break missingId;
      }

      id = R.id.tv_branchbank;
      TextView tvBranchbank = rootView.findViewById(id);
      if (tvBranchbank == null) {
        break missingId;
      }

      id = R.id.tv_openingbank;
      TextView tvOpeningbank = rootView.findViewById(id);
      if (tvOpeningbank == null) {
        break missingId;
      }

      id = R.id.tv_openingowener;
      TextView tvOpeningowener = rootView.findViewById(id);
      if (tvOpeningowener == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view class throws
      // ClassCastException here.
      return new PaymentaccountviewBinding((LinearLayout) rootView, tvBankcardno, tvBranchbank,
          tvOpeningbank, tvOpeningowener);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
