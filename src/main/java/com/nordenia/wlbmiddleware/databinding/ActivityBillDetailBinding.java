/*
 * Binds the bill detail layout: three LinearLayout sections and four text views under a
 * LinearLayout root. inflate turns the layout resource into a tree and passes it to bind. bind
 * looks up the seven children in order and builds the binding through the private constructor only
 * if all of them are found. Otherwise it throws a NullPointerException naming the first missing
 * id. Each cast in bind must match the element type declared in the layout, or bind throws
 * ClassCastException instead.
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

import com.nordenia.wlbmiddleware.R;

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  /**
   * Typed as a TextView, unlike the other ll-prefixed fields, which are LinearLayouts; the cast in
   * bind relies on the layout declaring a TextView for ll_delivery_detail_count.
   */
  @NonNull
  public final TextView llDeliveryDetailCount;

  @NonNull
  public final LinearLayout llDeliveryFooter;

  @NonNull
  public final LinearLayout llDeliveryHeaderInfo;

  @NonNull
  public final TextView txtDeliveryNumber;

  @NonNull
  public final TextView txtDeliveryOperatorName;

  @NonNull
  public final TextView txtDeliveryState;

  /**
   * Private with seven positional parameters of two repeated types. bind's argument order must
   * follow this list, because a swap between two LinearLayouts or two TextViews still compiles.
   */
  private ActivityBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeliveryDetail, @NonNull TextView llDeliveryDetailCount,
      @NonNull LinearLayout llDeliveryFooter, @NonNull LinearLayout llDeliveryHeaderInfo,
      @NonNull TextView txtDeliveryNumber, @NonNull TextView txtDeliveryOperatorName,
      @NonNull TextView txtDeliveryState) {
    this.rootView = rootView;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llDeliveryDetailCount = llDeliveryDetailCount;
    this.llDeliveryFooter = llDeliveryFooter;
    this.llDeliveryHeaderInfo = llDeliveryHeaderInfo;
    this.txtDeliveryNumber = txtDeliveryNumber;
    this.txtDeliveryOperatorName = txtDeliveryOperatorName;
    this.txtDeliveryState = txtDeliveryState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView attaches, and throws when
    // parent is null with attachToParent true.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The three ll_ lookups run before the three txt_ lookups. If ll_delivery_footer is missing,
    // the detail section and its count have already been found. The message then names
    // ll_delivery_footer, and the header and the three text views are never searched.
    missingId: {
      id = R.id.ll_delivery_detail;
      LinearLayout llDeliveryDetail = (LinearLayout) rootView.findViewById(id);
      if (llDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.ll_delivery_detail_count;
      // A view with this id that is not a TextView makes this cast throw ClassCastException,
      // before the null check is reached.
      TextView llDeliveryDetailCount = (TextView) rootView.findViewById(id);
      if (llDeliveryDetailCount == null) {
        break missingId;
      }

      id = R.id.ll_delivery_footer;
      LinearLayout llDeliveryFooter = (LinearLayout) rootView.findViewById(id);
      if (llDeliveryFooter == null) {
        break missingId;
      }

      id = R.id.ll_delivery_header_info;
      LinearLayout llDeliveryHeaderInfo = (LinearLayout) rootView.findViewById(id);
      if (llDeliveryHeaderInfo == null) {
        break missingId;
      }

      id = R.id.txt_delivery_number;
      TextView txtDeliveryNumber = (TextView) rootView.findViewById(id);
      if (txtDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.txt_delivery_operator_name;
      TextView txtDeliveryOperatorName = (TextView) rootView.findViewById(id);
      if (txtDeliveryOperatorName == null) {
        break missingId;
      }

      id = R.id.txt_delivery_state;
      TextView txtDeliveryState = (TextView) rootView.findViewById(id);
      if (txtDeliveryState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityBillDetailBinding((LinearLayout) rootView, llDeliveryDetail,
          llDeliveryDetailCount, llDeliveryFooter, llDeliveryHeaderInfo, txtDeliveryNumber,
          txtDeliveryOperatorName, txtDeliveryState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
