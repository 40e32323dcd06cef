/*
 * Holds direct references to every view in R.layout.adapter_bill_choose_order_details_child, so
 * row code can read fields instead of calling findViewById again and again. Both inflate methods
 * end in bind, which looks up each view once and builds the immutable holder through the private
 * constructor. If the layout lacks any required view, bind fails with a NullPointerException that
 * names that view's resource. A mismatch between layout and class therefore shows up on first
 * inflation, not later on use.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditTextParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterBillChooseOrderDetailsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBBigDivide blodDivider;

  @NonNull
  public final WLBCheckBox choosebillChildCheckbox;

  /**
   * This is the same object as rootView, not a child view: bind takes it from the root cast
   * instead of from a lookup.
   */
  @NonNull
  public final LinearLayout choosebillChildContent;

  @NonNull
  public final LinearLayout choosebillSetCount;

  @NonNull
  public final WLBEditTextParent edtSendqty;

  @NonNull
  public final WLBTextViewParent labelSendqtyTitle;

  @NonNull
  public final WLBDivide middleDivder;

  /**
   * tvDisplayName and tvDisplayname are separate views, with the ids tv_display_name and
   * tv_displayname and with different types. Editing one does not touch the other.
   */
  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextViewParent tvDisplayname;

  @NonNull
  public final WLBTextViewParent tvOrderqty;

  @NonNull
  public final WLBTextViewParent tvPfullname;

  @NonNull
  public final WLBTextViewParent tvUndeliverqty;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private AdapterBillChooseOrderDetailsChildBinding(@NonNull LinearLayout rootView,
      @NonNull WLBBigDivide blodDivider, @NonNull WLBCheckBox choosebillChildCheckbox,
      @NonNull LinearLayout choosebillChildContent, @NonNull LinearLayout choosebillSetCount,
      @NonNull WLBEditTextParent edtSendqty, @NonNull WLBTextViewParent labelSendqtyTitle,
      @NonNull WLBDivide middleDivder, @NonNull WLBTextView tvDisplayName,
      @NonNull WLBTextViewParent tvDisplayname, @NonNull WLBTextViewParent tvOrderqty,
      @NonNull WLBTextViewParent tvPfullname, @NonNull WLBTextViewParent tvUndeliverqty) {
    this.rootView = rootView;
    this.blodDivider = blodDivider;
    this.choosebillChildCheckbox = choosebillChildCheckbox;
    this.choosebillChildContent = choosebillChildContent;
    this.choosebillSetCount = choosebillSetCount;
    this.edtSendqty = edtSendqty;
    this.labelSendqtyTitle = labelSendqtyTitle;
    this.middleDivder = middleDivder;
    this.tvDisplayName = tvDisplayName;
    this.tvDisplayname = tvDisplayname;
    this.tvOrderqty = tvOrderqty;
    this.tvPfullname = tvPfullname;
    this.tvUndeliverqty = tvUndeliverqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillChooseOrderDetailsChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to resolve the root's layout_ attributes against,
    // so they are dropped. Pass the real container through the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillChooseOrderDetailsChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is what
    // bind needs. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_bill_choose_order_details_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillChooseOrderDetailsChildBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the resource that was
    // not found. Only the path where every view exists returns from inside the block.
    missingId: {
      id = R.id.blod_divider;
      WLBBigDivide blodDivider = rootView.findViewById(id);
      if (blodDivider == null) {
        break missingId;
      }

      id = R.id.choosebill_child_checkbox;
      WLBCheckBox choosebillChildCheckbox = rootView.findViewById(id);
      if (choosebillChildCheckbox == null) {
        break missingId;
      }

      // The root itself serves as the content container, so there is nothing to look up. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout choosebillChildContent = (LinearLayout) rootView;

      id = R.id.choosebill_set_count;
      LinearLayout choosebillSetCount = rootView.findViewById(id);
      if (choosebillSetCount == null) {
        break missingId;
      }

      id = R.id.edt_sendqty;
      WLBEditTextParent edtSendqty = rootView.findViewById(id);
      if (edtSendqty == null) {
        break missingId;
      }

      id = R.id.label_sendqty_title;
      WLBTextViewParent labelSendqtyTitle = rootView.findViewById(id);
      if (labelSendqtyTitle == null) {
        break missingId;
      }

      id = R.id.middle_divder;
      WLBDivide middleDivder = rootView.findViewById(id);
      if (middleDivder == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_displayname;
      WLBTextViewParent tvDisplayname = rootView.findViewById(id);
      if (tvDisplayname == null) {
        break missingId;
      }

      id = R.id.tv_orderqty;
      WLBTextViewParent tvOrderqty = rootView.findViewById(id);
      if (tvOrderqty == null) {
        break missingId;
      }

      id = R.id.tv_pfullname;
      WLBTextViewParent tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tv_undeliverqty;
      WLBTextViewParent tvUndeliverqty = rootView.findViewById(id);
      if (tvUndeliverqty == null) {
        break missingId;
      }

      return new AdapterBillChooseOrderDetailsChildBinding((LinearLayout) rootView, blodDivider,
          choosebillChildCheckbox, choosebillChildContent, choosebillSetCount, edtSendqty,
          labelSendqtyTitle, middleDivder, tvDisplayName, tvDisplayname, tvOrderqty, tvPfullname,
          tvUndeliverqty);
    }
    // getResourceName turns the number into package:type/name form. A missing edt_sendqty is
    // therefore reported with a name ending in id/edt_sendqty rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
