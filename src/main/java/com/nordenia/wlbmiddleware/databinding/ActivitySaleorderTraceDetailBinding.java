/*
 * Binds the activity_saleorder_trace_detail layout: a LinearLayout root with a RelativeLayout, a
 * RecyclerView, a WLBViewTabTitle and six text views. Both inflate overloads go through bind. bind
 * looks up the nine views in a fixed order, stops at the first absent one and throws with its
 * resource name. A built binding therefore has all nine fields set, each pointing into the tree
 * that getRoot returns.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySaleorderTraceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCtype;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Unlike the other text fields, this one is a WLBTextViewDark; the view in the layout must be of
   * that class, or the assignment from findViewById throws a ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark txtCfullname;

  @NonNull
  public final WLBTextView txtCusercode;

  @NonNull
  public final WLBTextView txtDate;

  @NonNull
  public final WLBTextView txtDfullname;

  @NonNull
  public final WLBTextView txtEfullname;

  @NonNull
  public final WLBTextView txtNumber;

  @NonNull
  public final WLBViewTabTitle wlbviewtabtitle;

  /**
   * Private, so a binding can only come from bind, which supplies every argument non-null.
   */
  private ActivitySaleorderTraceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCtype, @NonNull RecyclerView recycler,
      @NonNull WLBTextViewDark txtCfullname, @NonNull WLBTextView txtCusercode,
      @NonNull WLBTextView txtDate, @NonNull WLBTextView txtDfullname,
      @NonNull WLBTextView txtEfullname, @NonNull WLBTextView txtNumber,
      @NonNull WLBViewTabTitle wlbviewtabtitle) {
    this.rootView = rootView;
    this.llCtype = llCtype;
    this.recycler = recycler;
    this.txtCfullname = txtCfullname;
    this.txtCusercode = txtCusercode;
    this.txtDate = txtDate;
    this.txtDfullname = txtDfullname;
    this.txtEfullname = txtEfullname;
    this.txtNumber = txtNumber;
    this.wlbviewtabtitle = wlbviewtabtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleorderTraceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleorderTraceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but never attaches. The manual addView below
    // runs only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_saleorder_trace_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleorderTraceDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the id of the missing
    // view.
    int id;
    missingId: {
      // Layout ids use snake_case (ll_ctype) while the field uses camelCase (llCtype); both refer
      // to the same view.
      id = R.id.ll_ctype;
      RelativeLayout llCtype = rootView.findViewById(id);
      if (llCtype == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_cfullname;
      WLBTextViewDark txtCfullname = rootView.findViewById(id);
      if (txtCfullname == null) {
        break missingId;
      }

      id = R.id.txt_cusercode;
      WLBTextView txtCusercode = rootView.findViewById(id);
      if (txtCusercode == null) {
        break missingId;
      }

      id = R.id.txt_date;
      WLBTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_dfullname;
      WLBTextView txtDfullname = rootView.findViewById(id);
      if (txtDfullname == null) {
        break missingId;
      }

      id = R.id.txt_efullname;
      WLBTextView txtEfullname = rootView.findViewById(id);
      if (txtEfullname == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only if all eight earlier views were found.
      id = R.id.wlbviewtabtitle;
      WLBViewTabTitle wlbviewtabtitle = rootView.findViewById(id);
      if (wlbviewtabtitle == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySaleorderTraceDetailBinding((LinearLayout) rootView, llCtype, recycler,
          txtCfullname, txtCusercode, txtDate, txtDfullname, txtEfullname, txtNumber,
          wlbviewtabtitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing txt_date would be reported by that entry name even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
