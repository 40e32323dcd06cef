/*
 * Binds the activity_bill_list_parent layout: a LinearLayout root holding an XExpandableListView,
 * a RelativeLayout and three TextViews, each found by id once and kept in a final field. inflate
 * builds the view tree and hands it to bind. bind either returns a binding with all five children
 * found or throws naming the first absent id, so no field is ever null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.xlistview.XExpandableListView;

public final class ActivityBillListParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBillListParent;

  @NonNull
  public final XExpandableListView billListExplistview;

  @NonNull
  public final RelativeLayout billListRlyttotal;

  @NonNull
  public final TextView billListTvqty;

  @NonNull
  public final TextView billListTvtitle;

  @NonNull
  public final TextView billListTvtotal;

  private ActivityBillListParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBillListParent,
      @NonNull XExpandableListView billListExplistview,
      @NonNull RelativeLayout billListRlyttotal, @NonNull TextView billListTvqty,
      @NonNull TextView billListTvtitle, @NonNull TextView billListTvtotal) {
    this.rootView = rootView;
    this.activityBillListParent = activityBillListParent;
    this.billListExplistview = billListExplistview;
    this.billListRlyttotal = billListRlyttotal;
    this.billListTvqty = billListTvqty;
    this.billListTvtitle = billListTvtitle;
    this.billListTvtotal = billListTvtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only attach. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_bill_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillListParentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
    // ClassCastException, not with the missing-view message.
    LinearLayout activityBillListParent = (LinearLayout) rootView;
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the view that was
    // not found. For example, if the two views before bill_list_tvqty exist and it does not, id is
    // bill_list_tvqty at the throw.
    missingId: {
      id = R.id.bill_list_explistview;
      XExpandableListView billListExplistview = rootView.findViewById(id);
      if (billListExplistview == null) {
        break missingId;
      }

      id = R.id.bill_list_rlyttotal;
      RelativeLayout billListRlyttotal = rootView.findViewById(id);
      if (billListRlyttotal == null) {
        break missingId;
      }

      id = R.id.bill_list_tvqty;
      TextView billListTvqty = rootView.findViewById(id);
      if (billListTvqty == null) {
        break missingId;
      }

      id = R.id.bill_list_tvtitle;
      TextView billListTvtitle = rootView.findViewById(id);
      if (billListTvtitle == null) {
        break missingId;
      }

      id = R.id.bill_list_tvtotal;
      TextView billListTvtotal = rootView.findViewById(id);
      if (billListTvtotal == null) {
        break missingId;
      }

      return new ActivityBillListParentBinding((LinearLayout) rootView, activityBillListParent,
          billListExplistview, billListRlyttotal, billListTvqty, billListTvtitle, billListTvtotal);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
