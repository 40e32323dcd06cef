/*
 * Inflates or wraps the adapter_bill_back_details_child layout and gathers its root LinearLayout
 * and fifteen view references into one object. The views include two WLBButtonParent buttons, a
 * WLBCheckBox, a WLBPlusReduceEditText and several WLB text views. The inflate overloads only
 * create the tree and pass it to bind, where every reference is resolved. Fourteen references come
 * from id lookups. choosebillChildContent is not looked up: it is the root itself, so it and
 * getRoot() return the same object. Construction either yields a complete binding or throws naming
 * the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterBillBackDetailsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButtonParent btnLoadmore;

  @NonNull
  public final WLBButtonParent btnSn;

  @NonNull
  public final WLBCheckBox choosebillChildCheckbox;

  /**
   * Holds the same LinearLayout as rootView, since bind assigns the root to it rather than
   * searching a child id.
   */
  @NonNull
  public final LinearLayout choosebillChildContent;

  @NonNull
  public final LinearLayout choosebillSetCount;

  @NonNull
  public final WLBTextViewParent choosebillTvqtytitle;

  @NonNull
  public final WLBPlusReduceEditText etDeliverqty;

  @NonNull
  public final RelativeLayout rlDeliver;

  @NonNull
  public final RelativeLayout rlLoadmore;

  @NonNull
  public final WLBTextViewParent tvAssignInfo;

  @NonNull
  public final WLBTextViewParent tvBfullname;

  @NonNull
  public final WLBTextViewParent tvDetailsummary;

  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextViewParent tvOrderqty;

  @NonNull
  public final WLBTextViewParent tvUndeliverqty;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private AdapterBillBackDetailsChildBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButtonParent btnLoadmore, @NonNull WLBButtonParent btnSn,
      @NonNull WLBCheckBox choosebillChildCheckbox,
      @NonNull LinearLayout choosebillChildContent,
      @NonNull LinearLayout choosebillSetCount,
      @NonNull WLBTextViewParent choosebillTvqtytitle,
      @NonNull WLBPlusReduceEditText etDeliverqty, @NonNull RelativeLayout rlDeliver,
      @NonNull RelativeLayout rlLoadmore, @NonNull WLBTextViewParent tvAssignInfo,
      @NonNull WLBTextViewParent tvBfullname, @NonNull WLBTextViewParent tvDetailsummary,
      @NonNull WLBTextView tvDisplayName, @NonNull WLBTextViewParent tvOrderqty,
      @NonNull WLBTextViewParent tvUndeliverqty) {
    this.rootView = rootView;
    this.btnLoadmore = btnLoadmore;
    this.btnSn = btnSn;
    this.choosebillChildCheckbox = choosebillChildCheckbox;
    this.choosebillChildContent = choosebillChildContent;
    this.choosebillSetCount = choosebillSetCount;
    this.choosebillTvqtytitle = choosebillTvqtytitle;
    this.etDeliverqty = etDeliverqty;
    this.rlDeliver = rlDeliver;
    this.rlLoadmore = rlLoadmore;
    this.tvAssignInfo = tvAssignInfo;
    this.tvBfullname = tvBfullname;
    this.tvDetailsummary = tvDetailsummary;
    this.tvDisplayName = tvDisplayName;
    this.tvOrderqty = tvOrderqty;
    this.tvUndeliverqty = tvUndeliverqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillBackDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller is responsible for adding getRoot() to a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillBackDetailsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the layout is never attached during inflation. A
    // true attachToParent triggers the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bill_back_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillBackDetailsChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups proceed in the listed order; the first one that returns null breaks out, so the
      // later views are not searched.
      id = R.id.btn_loadmore;
      WLBButtonParent btnLoadmore = rootView.findViewById(id);
      if (btnLoadmore == null) {
        break missingId;
      }

      id = R.id.btn_sn;
      WLBButtonParent btnSn = rootView.findViewById(id);
      if (btnSn == null) {
        break missingId;
      }

      id = R.id.choosebill_child_checkbox;
      WLBCheckBox choosebillChildCheckbox = rootView.findViewById(id);
      if (choosebillChildCheckbox == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the choosebill_child_checkbox value; no break follows
      // before the next assignment, so that stale value is never reported. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout choosebillChildContent = (LinearLayout) rootView;

      id = R.id.choosebill_set_count;
      LinearLayout choosebillSetCount = rootView.findViewById(id);
      if (choosebillSetCount == null) {
        break missingId;
      }

      id = R.id.choosebill_tvqtytitle;
      WLBTextViewParent choosebillTvqtytitle = rootView.findViewById(id);
      if (choosebillTvqtytitle == null) {
        break missingId;
      }

      id = R.id.et_deliverqty;
      // The lookup casts to WLBPlusReduceEditText, so the et_deliverqty view in the layout must be
      // of that class or a subclass.
      WLBPlusReduceEditText etDeliverqty = rootView.findViewById(id);
      if (etDeliverqty == null) {
        break missingId;
      }

      id = R.id.rl_deliver;
      RelativeLayout rlDeliver = rootView.findViewById(id);
      if (rlDeliver == null) {
        break missingId;
      }

      id = R.id.rl_loadmore;
      RelativeLayout rlLoadmore = rootView.findViewById(id);
      if (rlLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_assign_info;
      WLBTextViewParent tvAssignInfo = rootView.findViewById(id);
      if (tvAssignInfo == null) {
        break missingId;
      }

      id = R.id.tv_bfullname;
      WLBTextViewParent tvBfullname = rootView.findViewById(id);
      if (tvBfullname == null) {
        break missingId;
      }

      id = R.id.tv_detailsummary;
      WLBTextViewParent tvDetailsummary = rootView.findViewById(id);
      if (tvDetailsummary == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_orderqty;
      WLBTextViewParent tvOrderqty = rootView.findViewById(id);
      if (tvOrderqty == null) {
        break missingId;
      }

      id = R.id.tv_undeliverqty;
      WLBTextViewParent tvUndeliverqty = rootView.findViewById(id);
      if (tvUndeliverqty == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both it and choosebillChildContent refer to
      // the same object.
      return new AdapterBillBackDetailsChildBinding((LinearLayout) rootView, btnLoadmore, btnSn,
          choosebillChildCheckbox, choosebillChildContent, choosebillSetCount,
          choosebillTvqtytitle, etDeliverqty, rlDeliver, rlLoadmore, tvAssignInfo, tvBfullname,
          tvDetailsummary, tvDisplayName, tvOrderqty, tvUndeliverqty);
    }
    // For example, if rl_deliver is absent, id holds rl_deliver when the break happens. The
    // message then reads "Missing required view with ID: " followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
