/*
 * Wraps bill_list_adapter_child_item, a RelativeLayout row with a divider view and four text
 * views. inflate builds the row and calls bind, which may also be called on an existing row. bind
 * resolves each child in a fixed order, reuses the root itself as billMsgRlayout, and throws on
 * the first missing child. A returned binding therefore has all six fields non-null.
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

import com.nordenia.wlbmiddleware.R;

public final class BillListAdapterChildItemBinding implements ViewBinding {
  /**
   * Same instance as billMsgRlayout, since bind fills both from the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with the bill_msg_divider id satisfies the lookup.
   */
  @NonNull
  public final View billMsgDivider;

  @NonNull
  public final RelativeLayout billMsgRlayout;

  @NonNull
  public final TextView billMsgStatus;

  @NonNull
  public final TextView billMsgTextleft;

  @NonNull
  public final TextView billMsgTextright;

  @NonNull
  public final TextView billMsgTitle;

  private BillListAdapterChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View billMsgDivider, @NonNull RelativeLayout billMsgRlayout,
      @NonNull TextView billMsgStatus, @NonNull TextView billMsgTextleft,
      @NonNull TextView billMsgTextright, @NonNull TextView billMsgTitle) {
    this.rootView = rootView;
    this.billMsgDivider = billMsgDivider;
    this.billMsgRlayout = billMsgRlayout;
    this.billMsgStatus = billMsgStatus;
    this.billMsgTextleft = billMsgTextleft;
    this.billMsgTextright = billMsgTextright;
    this.billMsgTitle = billMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillListAdapterChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillListAdapterChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than the parent; parent still supplies
    // layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.bill_list_adapter_child_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillListAdapterChildItemBinding bind(@NonNull View rootView) {
    // Records the id of the latest lookup so the exception after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bill_msg_divider;
      View billMsgDivider = rootView.findViewById(id);
      if (billMsgDivider == null) {
        break missingId;
      }

      // The root is cast only after the divider lookup, so a root of another type that lacks the
      // divider is reported as a missing view, not as ClassCastException.
      RelativeLayout billMsgRlayout = (RelativeLayout) rootView;

      id = R.id.bill_msg_status;
      TextView billMsgStatus = rootView.findViewById(id);
      if (billMsgStatus == null) {
        break missingId;
      }

      id = R.id.bill_msg_textleft;
      TextView billMsgTextleft = rootView.findViewById(id);
      if (billMsgTextleft == null) {
        break missingId;
      }

      id = R.id.bill_msg_textright;
      TextView billMsgTextright = rootView.findViewById(id);
      if (billMsgTextright == null) {
        break missingId;
      }

      id = R.id.bill_msg_title;
      TextView billMsgTitle = rootView.findViewById(id);
      if (billMsgTitle == null) {
        break missingId;
      }

      return new BillListAdapterChildItemBinding((RelativeLayout) rootView, billMsgDivider,
          billMsgRlayout, billMsgStatus, billMsgTextleft, billMsgTextright, billMsgTitle);
    }
    // Builds the message from the full resource name of the last id tried, for example one ending
    // in id/bill_msg_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
