/*
 * Binds R.layout.adapter_bill_choose_order_details_group into one object whose public fields point
 * at its views: a group checkbox, a detail button, dividers and several text fields. Callers get
 * an instance from inflate, which inflates the layout and forwards to bind, or from bind on a view
 * inflated elsewhere. bind resolves all views in one pass and never again. If any id is absent
 * from the layout, bind throws a NullPointerException carrying the resource name of the first
 * missing view in lookup order.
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
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class AdapterBillChooseOrderDetailsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBBigDivide blodDivider;

  @NonNull
  public final WLBButtonParent btnDetail;

  /**
   * This is not a descendant but the root LinearLayout again, so changes made through it are
   * changes to getRoot().
   */
  @NonNull
  public final LinearLayout choosebillGroupContent;

  @NonNull
  public final WLBCheckBox groupcheckbox;

  @NonNull
  public final WLBDivide middleDivder;

  @NonNull
  public final WLBTextViewParent tvCfullname;

  @NonNull
  public final WLBTextViewParent tvDate;

  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextViewParent tvDisplayname;

  @NonNull
  public final WLBTextViewParent tvEfullname;

  @NonNull
  public final WLBTextViewParent tvKfullname;

  @NonNull
  public final WLBTextViewParent tvOrdernumber;

  @NonNull
  public final WLBTextViewParent tvSummary;

  /**
   * Callers cannot construct this directly; bind is the only path, and it supplies only non-null
   * views.
   */
  private AdapterBillChooseOrderDetailsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull WLBBigDivide blodDivider, @NonNull WLBButtonParent btnDetail,
      @NonNull LinearLayout choosebillGroupContent, @NonNull WLBCheckBox groupcheckbox,
      @NonNull WLBDivide middleDivder, @NonNull WLBTextViewParent tvCfullname,
      @NonNull WLBTextViewParent tvDate, @NonNull WLBTextView tvDisplayName,
      @NonNull WLBTextViewParent tvDisplayname, @NonNull WLBTextViewParent tvEfullname,
      @NonNull WLBTextViewParent tvKfullname, @NonNull WLBTextViewParent tvOrdernumber,
      @NonNull WLBTextViewParent tvSummary) {
    this.rootView = rootView;
    this.blodDivider = blodDivider;
    this.btnDetail = btnDetail;
    this.choosebillGroupContent = choosebillGroupContent;
    this.groupcheckbox = groupcheckbox;
    this.middleDivder = middleDivder;
    this.tvCfullname = tvCfullname;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvDisplayname = tvDisplayname;
    this.tvEfullname = tvEfullname;
    this.tvKfullname = tvKfullname;
    this.tvOrdernumber = tvOrdernumber;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillChooseOrderDetailsGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width, layout_height and margins from the XML are not
    // applied, because LayoutInflater needs a container to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillChooseOrderDetailsGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching through the inflater would make it
    // return the parent instead of this row's root, which bind could not use.
    View root = inflater.inflate(R.layout.adapter_bill_choose_order_details_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillChooseOrderDetailsGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null. When several views are missing, only
    // the first one is named in the error, starting with blod_divider.
    missingId: {
      id = R.id.blod_divider;
      WLBBigDivide blodDivider = rootView.findViewById(id);
      if (blodDivider == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      WLBButtonParent btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      // The root is cast instead of being found with findViewById. A layout whose root is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      LinearLayout choosebillGroupContent = (LinearLayout) rootView;

      id = R.id.groupcheckbox;
      WLBCheckBox groupcheckbox = rootView.findViewById(id);
      if (groupcheckbox == null) {
        break missingId;
      }

      id = R.id.middle_divder;
      WLBDivide middleDivder = rootView.findViewById(id);
      if (middleDivder == null) {
        break missingId;
      }

      id = R.id.tv_cfullname;
      WLBTextViewParent tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      WLBTextViewParent tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_display_name and tv_displayname are distinct ids, bound to different view types.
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

      id = R.id.tv_efullname;
      WLBTextViewParent tvEfullname = rootView.findViewById(id);
      if (tvEfullname == null) {
        break missingId;
      }

      id = R.id.tv_kfullname;
      WLBTextViewParent tvKfullname = rootView.findViewById(id);
      if (tvKfullname == null) {
        break missingId;
      }

      id = R.id.tv_ordernumber;
      WLBTextViewParent tvOrdernumber = rootView.findViewById(id);
      if (tvOrdernumber == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      WLBTextViewParent tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      return new AdapterBillChooseOrderDetailsGroupBinding((LinearLayout) rootView, blodDivider,
          btnDetail, choosebillGroupContent, groupcheckbox, middleDivder, tvCfullname, tvDate,
          tvDisplayName, tvDisplayname, tvEfullname, tvKfullname, tvOrdernumber, tvSummary);
    }
    // This is reached only through a break, so id is the failing lookup. getResourceName reports
    // it as package:type/name, for example ending in id/btn_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
