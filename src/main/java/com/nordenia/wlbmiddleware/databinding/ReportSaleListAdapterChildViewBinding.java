/*
 * Wraps the report_sale_list_adapter_child_view layout and exposes its LinearLayout root and four
 * TextViews as final fields. Both inflate overloads lead to bind, which looks up every view by ID
 * once and throws if any is absent, so a returned instance never holds a null view. Callers keep
 * the binding and read its fields instead of calling findViewById again; it holds no other state.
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

public final class ReportSaleListAdapterChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportSaleListAdapterTvdetail;

  @NonNull
  public final TextView reportSaleListAdapterTvname;

  @NonNull
  public final TextView reportSaleListAdapterTvqty;

  @NonNull
  public final TextView reportSaleListAdapterTvtotal;

  /**
   * Private, so instances come only from bind, after each reference has been checked as non-null.
   */
  private ReportSaleListAdapterChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportSaleListAdapterTvdetail, @NonNull TextView reportSaleListAdapterTvname,
      @NonNull TextView reportSaleListAdapterTvqty, @NonNull TextView reportSaleListAdapterTvtotal) {
    this.rootView = rootView;
    this.reportSaleListAdapterTvdetail = reportSaleListAdapterTvdetail;
    this.reportSaleListAdapterTvname = reportSaleListAdapterTvname;
    this.reportSaleListAdapterTvqty = reportSaleListAdapterTvqty;
    this.reportSaleListAdapterTvtotal = reportSaleListAdapterTvtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSaleListAdapterChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the XML root's
    // layout_* attributes take effect only once the view is added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSaleListAdapterChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because inflating with attach
    // true returns the parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.report_sale_list_adapter_child_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSaleListAdapterChildViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just searched, which
    // the message below then names.
    missingId: {
      id = R.id.report_sale_list_adapter_tvdetail;
      TextView reportSaleListAdapterTvdetail = rootView.findViewById(id);
      if (reportSaleListAdapterTvdetail == null) {
        break missingId;
      }

      id = R.id.report_sale_list_adapter_tvname;
      TextView reportSaleListAdapterTvname = rootView.findViewById(id);
      if (reportSaleListAdapterTvname == null) {
        break missingId;
      }

      id = R.id.report_sale_list_adapter_tvqty;
      TextView reportSaleListAdapterTvqty = rootView.findViewById(id);
      if (reportSaleListAdapterTvqty == null) {
        break missingId;
      }

      id = R.id.report_sale_list_adapter_tvtotal;
      TextView reportSaleListAdapterTvtotal = rootView.findViewById(id);
      if (reportSaleListAdapterTvtotal == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ReportSaleListAdapterChildViewBinding((LinearLayout) rootView,
          reportSaleListAdapterTvdetail, reportSaleListAdapterTvname, reportSaleListAdapterTvqty,
          reportSaleListAdapterTvtotal);
    }
    // For example, if only the name TextView is absent, id is report_sale_list_adapter_tvname and
    // getResourceName gives its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
