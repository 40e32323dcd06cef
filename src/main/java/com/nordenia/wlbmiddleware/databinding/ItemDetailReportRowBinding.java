/*
 * Binds the ten views of the item_detail_report_row layout, under a LinearLayout root, to public
 * final fields. Both inflate overloads end in bind. bind searches for the views in a fixed order
 * and passes them to the private constructor in that same order. Any absent id makes bind throw,
 * so callers never get a binding with a null field.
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

import com.nordenia.wlbcore.view.wlbtextview.FlexibleLabelTextView;
import com.nordenia.wlbmiddleware.R;

public final class ItemDetailReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailFullname;

  @NonNull
  public final View div;

  @NonNull
  public final FlexibleLabelTextView dtypeView;

  @NonNull
  public final FlexibleLabelTextView etypeView;

  @NonNull
  public final TextView tvBillName;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeftTotal;

  @NonNull
  public final TextView tvPtypeInfo;

  @NonNull
  public final TextView tvRightTotal;

  private ItemDetailReportRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailFullname, @NonNull View div, @NonNull FlexibleLabelTextView dtypeView,
      @NonNull FlexibleLabelTextView etypeView, @NonNull TextView tvBillName,
      @NonNull TextView tvBillNumber, @NonNull TextView tvDate, @NonNull TextView tvLeftTotal,
      @NonNull TextView tvPtypeInfo, @NonNull TextView tvRightTotal) {
    this.rootView = rootView;
    this.detailFullname = detailFullname;
    this.div = div;
    this.dtypeView = dtypeView;
    this.etypeView = etypeView;
    this.tvBillName = tvBillName;
    this.tvBillNumber = tvBillNumber;
    this.tvDate = tvDate;
    this.tvLeftTotal = tvLeftTotal;
    this.tvPtypeInfo = tvPtypeInfo;
    this.tvRightTotal = tvRightTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take the parent's layout
    // params. Attachment is left to addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailReportRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. Each null check breaks out with id still
    // set to the view just searched for. Control reaches the return only when all ten lookups
    // succeed.
    missingId: {
      id = R.id.detailFullname;
      TextView detailFullname = rootView.findViewById(id);
      if (detailFullname == null) {
        break missingId;
      }

      id = R.id.div;
      // findViewById also matches the root itself, so an id on the root would satisfy this lookup
      // too.
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.dtypeView;
      FlexibleLabelTextView dtypeView = rootView.findViewById(id);
      if (dtypeView == null) {
        break missingId;
      }

      id = R.id.etypeView;
      FlexibleLabelTextView etypeView = rootView.findViewById(id);
      if (etypeView == null) {
        break missingId;
      }

      id = R.id.tvBillName;
      TextView tvBillName = rootView.findViewById(id);
      if (tvBillName == null) {
        break missingId;
      }

      id = R.id.tvBillNumber;
      TextView tvBillNumber = rootView.findViewById(id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeftTotal;
      TextView tvLeftTotal = rootView.findViewById(id);
      if (tvLeftTotal == null) {
        break missingId;
      }

      id = R.id.tvPtypeInfo;
      TextView tvPtypeInfo = rootView.findViewById(id);
      if (tvPtypeInfo == null) {
        break missingId;
      }

      id = R.id.tvRightTotal;
      TextView tvRightTotal = rootView.findViewById(id);
      if (tvRightTotal == null) {
        break missingId;
      }

      // Several parameters share the TextView type, so a swapped argument order would still
      // compile but put text in the wrong view. Keep this list aligned with the constructor. The
      // cast also requires a LinearLayout root.
      return new ItemDetailReportRowBinding((LinearLayout) rootView, detailFullname, div, dtypeView,
          etypeView, tvBillName, tvBillNumber, tvDate, tvLeftTotal, tvPtypeInfo, tvRightTotal);
    }
    // This is reached only after a break. The resource name makes the exception say which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
