/*
 * Binds the views of the activity_bill_view_parent layout to typed, non-null fields so callers
 * reach them without repeated lookups. The inflate methods build the view tree and hand its root
 * to bind; callers that already have a tree call bind directly. bind resolves each required ID
 * under that root in a fixed order. It then either constructs the binding from the views found or
 * throws, naming the first ID that was absent.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;

public final class ActivityBillViewParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout billViewLlBillDetail;

  @NonNull
  public final LinearLayout linearDetailTitle;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  @NonNull
  public final LinearLayout llDeliveryFooter;

  @NonNull
  public final LinearLayout llDeliveryHeaderInfo;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final SuspendingScrollView scrollView;

  /**
   * Private, so only bind creates instances, and bind does so only after every argument was found
   * non-null.
   */
  private ActivityBillViewParentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout billViewLlBillDetail, @NonNull LinearLayout linearDetailTitle,
      @NonNull LinearLayout llDeliveryDetail, @NonNull LinearLayout llDeliveryFooter,
      @NonNull LinearLayout llDeliveryHeaderInfo, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llHeader, @NonNull RadioGroup radiogroup,
      @NonNull SuspendingScrollView scrollView) {
    this.rootView = rootView;
    this.billViewLlBillDetail = billViewLlBillDetail;
    this.linearDetailTitle = linearDetailTitle;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llDeliveryFooter = llDeliveryFooter;
    this.llDeliveryHeaderInfo = llDeliveryHeaderInfo;
    this.llDetail = llDetail;
    this.llHeader = llHeader;
    this.radiogroup = radiogroup;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillViewParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillViewParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs;
    // passing parent still lets the root's layout parameters be built for that container. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bill_view_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillViewParentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block past the return, with id still holding the
    // ID that failed. Because lookups run in this order, a layout missing both ll_detail and
    // radiogroup is reported as missing ll_detail.
    missingId: {
      id = R.id.bill_view_ll_bill_detail;
      LinearLayout billViewLlBillDetail = rootView.findViewById(id);
      if (billViewLlBillDetail == null) {
        break missingId;
      }

      id = R.id.linear_detail_title;
      LinearLayout linearDetailTitle = rootView.findViewById(id);
      if (linearDetailTitle == null) {
        break missingId;
      }

      id = R.id.ll_delivery_detail;
      LinearLayout llDeliveryDetail = rootView.findViewById(id);
      if (llDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.ll_delivery_footer;
      LinearLayout llDeliveryFooter = rootView.findViewById(id);
      if (llDeliveryFooter == null) {
        break missingId;
      }

      id = R.id.ll_delivery_header_info;
      LinearLayout llDeliveryHeaderInfo = rootView.findViewById(id);
      if (llDeliveryHeaderInfo == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      SuspendingScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityBillViewParentBinding((RelativeLayout) rootView, billViewLlBillDetail,
          linearDetailTitle, llDeliveryDetail, llDeliveryFooter, llDeliveryHeaderInfo, llDetail,
          llHeader, radiogroup, scrollView);
    }
    // For a missing ll_delivery_footer, getResourceName yields a package:id/ll_delivery_footer
    // style name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
