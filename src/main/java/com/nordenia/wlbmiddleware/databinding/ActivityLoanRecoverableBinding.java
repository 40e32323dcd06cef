/*
 * Wraps activity_loan_recoverable, rooted at a RelativeLayout, in a holder with fourteen typed
 * child references: four TextViews, six WLBTextViewDark views and four plain Views. Both inflate
 * overloads end in bind, which resolves the ids in the order the fields are declared and stops at
 * the first one that comes back null. It then throws with that id's resource name; only when all
 * fourteen resolve does it call the private constructor.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivityLoanRecoverableBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to it, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backTotal;

  /**
   * Declared as View, so the lookup accepts any widget class with this id and only the null check
   * applies.
   */
  @NonNull
  public final View bottomView1;

  @NonNull
  public final View bottomView2;

  @NonNull
  public final View bottomView3;

  @NonNull
  public final View bottomView4;

  @NonNull
  public final TextView loanTotal;

  @NonNull
  public final TextView recoverTotal;

  @NonNull
  public final TextView repayTotal;

  /**
   * Unlike the TextView totals this is a WLBTextViewDark. The layout's view with this id must be
   * that class, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark returnedTotal;

  @NonNull
  public final WLBTextViewDark tvCfullname;

  @NonNull
  public final WLBTextViewDark tvCfullname2;

  @NonNull
  public final WLBTextViewDark tvCfullname3;

  @NonNull
  public final WLBTextViewDark tvCfullname4;

  @NonNull
  public final WLBTextViewDark tvCfullname5;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityLoanRecoverableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backTotal, @NonNull View bottomView1, @NonNull View bottomView2,
      @NonNull View bottomView3, @NonNull View bottomView4, @NonNull TextView loanTotal,
      @NonNull TextView recoverTotal, @NonNull TextView repayTotal,
      @NonNull WLBTextViewDark returnedTotal, @NonNull WLBTextViewDark tvCfullname,
      @NonNull WLBTextViewDark tvCfullname2, @NonNull WLBTextViewDark tvCfullname3,
      @NonNull WLBTextViewDark tvCfullname4, @NonNull WLBTextViewDark tvCfullname5) {
    this.rootView = rootView;
    this.backTotal = backTotal;
    this.bottomView1 = bottomView1;
    this.bottomView2 = bottomView2;
    this.bottomView3 = bottomView3;
    this.bottomView4 = bottomView4;
    this.loanTotal = loanTotal;
    this.recoverTotal = recoverTotal;
    this.repayTotal = repayTotal;
    this.returnedTotal = returnedTotal;
    this.tvCfullname = tvCfullname;
    this.tvCfullname2 = tvCfullname2;
    this.tvCfullname3 = tvCfullname3;
    this.tvCfullname4 = tvCfullname4;
    this.tvCfullname5 = tvCfullname5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanRecoverableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanRecoverableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is deferred to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loan_recoverable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanRecoverableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each findViewById result is cast to the local's type, so a view with a matching id but the
    // wrong class throws ClassCastException instead of taking the break.
    missingId: {
      id = R.id.back_total;
      TextView backTotal = rootView.findViewById(id);
      if (backTotal == null) {
        break missingId;
      }

      id = R.id.bottomView1;
      View bottomView1 = rootView.findViewById(id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.bottomView2;
      View bottomView2 = rootView.findViewById(id);
      if (bottomView2 == null) {
        break missingId;
      }

      id = R.id.bottomView3;
      View bottomView3 = rootView.findViewById(id);
      if (bottomView3 == null) {
        break missingId;
      }

      id = R.id.bottomView4;
      View bottomView4 = rootView.findViewById(id);
      if (bottomView4 == null) {
        break missingId;
      }

      id = R.id.loan_total;
      TextView loanTotal = rootView.findViewById(id);
      if (loanTotal == null) {
        break missingId;
      }

      id = R.id.recover_total;
      TextView recoverTotal = rootView.findViewById(id);
      if (recoverTotal == null) {
        break missingId;
      }

      id = R.id.repay_total;
      TextView repayTotal = rootView.findViewById(id);
      if (repayTotal == null) {
        break missingId;
      }

      id = R.id.returned_total;
      WLBTextViewDark returnedTotal = rootView.findViewById(id);
      if (returnedTotal == null) {
        break missingId;
      }

      // Example: if all nine earlier ids resolve but tv_cfullname is absent, id holds tv_cfullname
      // at the break and the exception names it. tv_cfullname2 through tv_cfullname5 are never
      // searched.
      id = R.id.tv_cfullname;
      WLBTextViewDark tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_cfullname2;
      WLBTextViewDark tvCfullname2 = rootView.findViewById(id);
      if (tvCfullname2 == null) {
        break missingId;
      }

      id = R.id.tv_cfullname3;
      WLBTextViewDark tvCfullname3 = rootView.findViewById(id);
      if (tvCfullname3 == null) {
        break missingId;
      }

      id = R.id.tv_cfullname4;
      WLBTextViewDark tvCfullname4 = rootView.findViewById(id);
      if (tvCfullname4 == null) {
        break missingId;
      }

      id = R.id.tv_cfullname5;
      WLBTextViewDark tvCfullname5 = rootView.findViewById(id);
      if (tvCfullname5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityLoanRecoverableBinding((RelativeLayout) rootView, backTotal, bottomView1,
          bottomView2, bottomView3, bottomView4, loanTotal, recoverTotal, repayTotal,
          returnedTotal, tvCfullname, tvCfullname2, tvCfullname3, tvCfullname4, tvCfullname5);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
