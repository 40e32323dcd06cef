/*
 * Binds the report_ptype_search_list_item layout, under a LinearLayout root, to eleven required
 * children: one ImageButton, one LinearLayout and nine TextViews. Views come in through either
 * inflate method or directly through bind. bind looks up each child in declaration order and
 * returns a binding only if all are present, otherwise throwing with the first missing id. A
 * private constructor means every instance passed those lookups, so no public field is null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ReportPtypeSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view with report_ptype_list_image must be an ImageButton or a
   * subclass of it.
   */
  @NonNull
  public final ImageButton reportPtypeListImage;

  @NonNull
  public final LinearLayout reportPtypeListLlyttotal;

  @NonNull
  public final TextView reportPtypeListName;

  @NonNull
  public final TextView reportPtypeListPrice;

  @NonNull
  public final TextView reportPtypeListQty;

  @NonNull
  public final TextView reportPtypeListQtytotal;

  @NonNull
  public final TextView reportPtypeListStandard;

  @NonNull
  public final TextView reportPtypeListTotaltotal;

  @NonNull
  public final TextView reportPtypeListTv;

  @NonNull
  public final TextView reportPtypeListTv1;

  @NonNull
  public final TextView reportPtypeListType;

  private ReportPtypeSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton reportPtypeListImage, @NonNull LinearLayout reportPtypeListLlyttotal,
      @NonNull TextView reportPtypeListName, @NonNull TextView reportPtypeListPrice,
      @NonNull TextView reportPtypeListQty, @NonNull TextView reportPtypeListQtytotal,
      @NonNull TextView reportPtypeListStandard, @NonNull TextView reportPtypeListTotaltotal,
      @NonNull TextView reportPtypeListTv, @NonNull TextView reportPtypeListTv1,
      @NonNull TextView reportPtypeListType) {
    this.rootView = rootView;
    this.reportPtypeListImage = reportPtypeListImage;
    this.reportPtypeListLlyttotal = reportPtypeListLlyttotal;
    this.reportPtypeListName = reportPtypeListName;
    this.reportPtypeListPrice = reportPtypeListPrice;
    this.reportPtypeListQty = reportPtypeListQty;
    this.reportPtypeListQtytotal = reportPtypeListQtytotal;
    this.reportPtypeListStandard = reportPtypeListStandard;
    this.reportPtypeListTotaltotal = reportPtypeListTotaltotal;
    this.reportPtypeListTv = reportPtypeListTv;
    this.reportPtypeListTv1 = reportPtypeListTv1;
    this.reportPtypeListType = reportPtypeListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPtypeSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout parameters on the XML root are ignored until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPtypeSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflated view, not the parent, reaches bind. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.report_ptype_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPtypeSearchListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.report_ptype_list_image;
      // A view with this id that is a plain ImageView rather than an ImageButton fails here with
      // ClassCastException, not with the missing-view exception.
      ImageButton reportPtypeListImage = rootView.findViewById(id);
      if (reportPtypeListImage == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_llyttotal;
      // Must resolve to a LinearLayout; the text views that follow may be inside it or elsewhere
      // under the root, since each lookup searches from rootView.
      LinearLayout reportPtypeListLlyttotal = rootView.findViewById(id);
      if (reportPtypeListLlyttotal == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_name;
      TextView reportPtypeListName = rootView.findViewById(id);
      if (reportPtypeListName == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_price;
      TextView reportPtypeListPrice = rootView.findViewById(id);
      if (reportPtypeListPrice == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_qty;
      TextView reportPtypeListQty = rootView.findViewById(id);
      if (reportPtypeListQty == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_qtytotal;
      TextView reportPtypeListQtytotal = rootView.findViewById(id);
      if (reportPtypeListQtytotal == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_standard;
      TextView reportPtypeListStandard = rootView.findViewById(id);
      if (reportPtypeListStandard == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_totaltotal;
      TextView reportPtypeListTotaltotal = rootView.findViewById(id);
      if (reportPtypeListTotaltotal == null) {
        break missingId;
      }

      // report_ptype_list_tv and report_ptype_list_tv1 are distinct ids checked in sequence, so a
      // layout defining only the first fails at the second.
      id = R.id.report_ptype_list_tv;
      TextView reportPtypeListTv = rootView.findViewById(id);
      if (reportPtypeListTv == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_tv1;
      TextView reportPtypeListTv1 = rootView.findViewById(id);
      if (reportPtypeListTv1 == null) {
        break missingId;
      }

      id = R.id.report_ptype_list_type;
      TextView reportPtypeListType = rootView.findViewById(id);
      if (reportPtypeListType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Nine arguments share the TextView type, so their
      // order must match the constructor exactly or fields would silently point at the wrong
      // views.
      return new ReportPtypeSearchListItemBinding((LinearLayout) rootView, reportPtypeListImage,
          reportPtypeListLlyttotal, reportPtypeListName, reportPtypeListPrice, reportPtypeListQty,
          reportPtypeListQtytotal, reportPtypeListStandard, reportPtypeListTotaltotal,
          reportPtypeListTv, reportPtypeListTv1, reportPtypeListType);
    }
    // The reported id is the one assigned just before the failed lookup. For example, with the
    // first six ids present and report_ptype_list_standard absent, the message ends in
    // com.nordenia.wlbmiddleware:id/report_ptype_list_standard, and the four later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
