/*
 * Holds the single text view of the layout_report_bottom_query_ptype_info layout. That view is
 * reached through inflate, which builds the tree and delegates to bind, or through bind on an
 * existing tree. bind requires goods_kind to be present under the root. If it is absent, bind
 * throws a NullPointerException naming it.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutReportBottomQueryPtypeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextView goodsKind;

  private LayoutReportBottomQueryPtypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextView goodsKind) {
    this.rootView = rootView;
    this.goodsKind = goodsKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportBottomQueryPtypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportBottomQueryPtypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the parent only supplies layout params. Adding the root to the
    // parent happens below, and only when asked for.
    View root = inflater.inflate(R.layout.layout_report_bottom_query_ptype_info, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportBottomQueryPtypeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This block has only one lookup, so goods_kind is the only view a failure here can report.
    missingId: {
      id = R.id.goods_kind;
      WLBTextView goodsKind = rootView.findViewById(id);
      if (goodsKind == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutReportBottomQueryPtypeInfoBinding((LinearLayout) rootView, goodsKind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
