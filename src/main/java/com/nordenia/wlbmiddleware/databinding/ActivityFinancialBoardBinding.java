/*
 * Ties the activity_financial_board layout, rooted at a LinearLayout, to twenty-four typed child
 * references: two MyChart views, ten LinearLayouts, one PieChart and eleven TextViews. inflate
 * builds the tree and passes it to bind, which searches for every child by id in a fixed sequence.
 * bind either constructs the holder through the private constructor or stops at the first absent
 * view and throws. The holder keeps no other state; all fields are final and set once, so it
 * reflects the views found at bind time.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.view.MyChart;

public final class ActivityFinancialBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyChart, so the view with id lc_money_trends must be of that type; findViewById's
   * result is cast on assignment in bind.
   */
  @NonNull
  public final MyChart lcMoneyTrends;

  @NonNull
  public final MyChart lcProfitTrends;

  @NonNull
  public final LinearLayout llAp;

  @NonNull
  public final LinearLayout llAr;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llFyqsParent;

  @NonNull
  public final LinearLayout llLrqsParent;

  @NonNull
  public final LinearLayout llPreap;

  @NonNull
  public final LinearLayout llPrear;

  @NonNull
  public final LinearLayout llWlyeContent;

  @NonNull
  public final LinearLayout llWlyeParent;

  @NonNull
  public final LinearLayout llZjyeParent;

  @NonNull
  public final PieChart pcBanlance;

  @NonNull
  public final TextView tvApName;

  @NonNull
  public final TextView tvApTotal;

  @NonNull
  public final TextView tvArName;

  @NonNull
  public final TextView tvArTotal;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvPreapName;

  @NonNull
  public final TextView tvPreapTotal;

  @NonNull
  public final TextView tvPrearName;

  @NonNull
  public final TextView tvPrearTotal;

  @NonNull
  public final TextView tvWlyeQc;

  @NonNull
  public final TextView tvZjyeQc;

  /**
   * Parameter order must match the call in bind. Many neighbours share a type, so swapping for
   * example llAp and llAr, or tvApName and tvApTotal, still compiles but wires fields to the wrong
   * views.
   */
  private ActivityFinancialBoardBinding(@NonNull LinearLayout rootView,
      @NonNull MyChart lcMoneyTrends, @NonNull MyChart lcProfitTrends,
      @NonNull LinearLayout llAp, @NonNull LinearLayout llAr, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llFyqsParent, @NonNull LinearLayout llLrqsParent,
      @NonNull LinearLayout llPreap, @NonNull LinearLayout llPrear,
      @NonNull LinearLayout llWlyeContent, @NonNull LinearLayout llWlyeParent,
      @NonNull LinearLayout llZjyeParent, @NonNull PieChart pcBanlance, @NonNull TextView tvApName,
      @NonNull TextView tvApTotal, @NonNull TextView tvArName, @NonNull TextView tvArTotal,
      @NonNull TextView tvDateRange, @NonNull TextView tvPreapName, @NonNull TextView tvPreapTotal,
      @NonNull TextView tvPrearName, @NonNull TextView tvPrearTotal, @NonNull TextView tvWlyeQc,
      @NonNull TextView tvZjyeQc) {
    this.rootView = rootView;
    this.lcMoneyTrends = lcMoneyTrends;
    this.lcProfitTrends = lcProfitTrends;
    this.llAp = llAp;
    this.llAr = llAr;
    this.llBalance = llBalance;
    this.llFyqsParent = llFyqsParent;
    this.llLrqsParent = llLrqsParent;
    this.llPreap = llPreap;
    this.llPrear = llPrear;
    this.llWlyeContent = llWlyeContent;
    this.llWlyeParent = llWlyeParent;
    this.llZjyeParent = llZjyeParent;
    this.pcBanlance = pcBanlance;
    this.tvApName = tvApName;
    this.tvApTotal = tvApTotal;
    this.tvArName = tvArName;
    this.tvArTotal = tvArTotal;
    this.tvDateRange = tvDateRange;
    this.tvPreapName = tvPreapName;
    this.tvPreapTotal = tvPreapTotal;
    this.tvPrearName = tvPrearName;
    this.tvPrearTotal = tvPrearTotal;
    this.tvWlyeQc = tvWlyeQc;
    this.tvZjyeQc = tvZjyeQc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so root is always the LinearLayout from
    // the layout, never the parent, which matters for the cast in bind.
    View root = inflater.inflate(R.layout.activity_financial_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-four lookups is a separate tree search from rootView, so the holder is best
   * created once per inflated view and reused rather than rebuilt.
   */
  @NonNull
  public static ActivityFinancialBoardBinding bind(@NonNull View rootView) {
    // id is assigned before each search and read only on the error path, so it always names the
    // view that was not found.
    int id;
    missingId: {
      // Searches run in alphabetical order of the id names, from lc_money_trends to tv_zjye_qc.
      // When several views are missing, only the first in this order is reported, so fixing one
      // may expose the next on the following run.
      id = R.id.lc_money_trends;
      MyChart lcMoneyTrends = rootView.findViewById(id);
      if (lcMoneyTrends == null) {
        break missingId;
      }

      id = R.id.lc_profit_trends;
      MyChart lcProfitTrends = rootView.findViewById(id);
      if (lcProfitTrends == null) {
        break missingId;
      }

      id = R.id.ll_ap;
      LinearLayout llAp = rootView.findViewById(id);
      if (llAp == null) {
        break missingId;
      }

      id = R.id.ll_ar;
      LinearLayout llAr = rootView.findViewById(id);
      if (llAr == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_fyqs_parent;
      LinearLayout llFyqsParent = rootView.findViewById(id);
      if (llFyqsParent == null) {
        break missingId;
      }

      id = R.id.ll_lrqs_parent;
      LinearLayout llLrqsParent = rootView.findViewById(id);
      if (llLrqsParent == null) {
        break missingId;
      }

      id = R.id.ll_preap;
      LinearLayout llPreap = rootView.findViewById(id);
      if (llPreap == null) {
        break missingId;
      }

      id = R.id.ll_prear;
      LinearLayout llPrear = rootView.findViewById(id);
      if (llPrear == null) {
        break missingId;
      }

      // Both ll_wlye_content and ll_wlye_parent are searched from the root, not one inside the
      // other. findViewById returns the first match in a depth-first walk, so if an id occurred
      // twice in the layout the earlier view would be bound.
      id = R.id.ll_wlye_content;
      LinearLayout llWlyeContent = rootView.findViewById(id);
      if (llWlyeContent == null) {
        break missingId;
      }

      id = R.id.ll_wlye_parent;
      LinearLayout llWlyeParent = rootView.findViewById(id);
      if (llWlyeParent == null) {
        break missingId;
      }

      id = R.id.ll_zjye_parent;
      LinearLayout llZjyeParent = rootView.findViewById(id);
      if (llZjyeParent == null) {
        break missingId;
      }

      // The charting library's PieChart type must match the view for this id, or the assignment
      // throws ClassCastException instead of taking the missing-view branch.
      id = R.id.pc_banlance;
      PieChart pcBanlance = rootView.findViewById(id);
      if (pcBanlance == null) {
        break missingId;
      }

      id = R.id.tv_ap_name;
      TextView tvApName = rootView.findViewById(id);
      if (tvApName == null) {
        break missingId;
      }

      id = R.id.tv_ap_total;
      TextView tvApTotal = rootView.findViewById(id);
      if (tvApTotal == null) {
        break missingId;
      }

      id = R.id.tv_ar_name;
      TextView tvArName = rootView.findViewById(id);
      if (tvArName == null) {
        break missingId;
      }

      id = R.id.tv_ar_total;
      TextView tvArTotal = rootView.findViewById(id);
      if (tvArTotal == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_preap_name;
      TextView tvPreapName = rootView.findViewById(id);
      if (tvPreapName == null) {
        break missingId;
      }

      id = R.id.tv_preap_total;
      TextView tvPreapTotal = rootView.findViewById(id);
      if (tvPreapTotal == null) {
        break missingId;
      }

      id = R.id.tv_prear_name;
      TextView tvPrearName = rootView.findViewById(id);
      if (tvPrearName == null) {
        break missingId;
      }

      id = R.id.tv_prear_total;
      TextView tvPrearTotal = rootView.findViewById(id);
      if (tvPrearTotal == null) {
        break missingId;
      }

      id = R.id.tv_wlye_qc;
      TextView tvWlyeQc = rootView.findViewById(id);
      if (tvWlyeQc == null) {
        break missingId;
      }

      id = R.id.tv_zjye_qc;
      TextView tvZjyeQc = rootView.findViewById(id);
      if (tvZjyeQc == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the root itself to
      // be a LinearLayout.
      return new ActivityFinancialBoardBinding((LinearLayout) rootView, lcMoneyTrends,
          lcProfitTrends, llAp, llAr, llBalance, llFyqsParent, llLrqsParent, llPreap, llPrear,
          llWlyeContent, llWlyeParent, llZjyeParent, pcBanlance, tvApName, tvApTotal, tvArName,
          tvArTotal, tvDateRange, tvPreapName, tvPreapTotal, tvPrearName, tvPrearTotal, tvWlyeQc,
          tvZjyeQc);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the message shows the readable id rather than a number. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
