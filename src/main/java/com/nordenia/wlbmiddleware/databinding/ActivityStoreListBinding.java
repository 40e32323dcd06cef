/*
 * Binds the activity_store_list layout, which has a RelativeLayout root, to eight child views:
 * three LinearLayout containers, a RecyclerView, two WLBTextViewParent fields and two TextView
 * summary fields. inflate inflates the layout detached, attaches it to parent only when asked, and
 * delegates to bind. bind resolves each child by id and either returns a fully populated binding
 * or throws, naming the first id it could not find. Fields are final and public, so callers read
 * views directly from the instance without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityStoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutReportBottom;

  @NonNull
  public final LinearLayout layoutReportTop;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final WLBTextViewParent txtSumBilltotal;

  @NonNull
  public final TextView txtSumCount;

  @NonNull
  public final TextView txtSumCount1;

  @NonNull
  public final WLBTextViewParent txtSumTime;

  /**
   * Reached only from bind, with every argument already checked non-null.
   */
  private ActivityStoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutReportBottom, @NonNull LinearLayout layoutReportTop,
      @NonNull LinearLayout linearShadow, @NonNull RecyclerView recycleView,
      @NonNull WLBTextViewParent txtSumBilltotal, @NonNull TextView txtSumCount,
      @NonNull TextView txtSumCount1, @NonNull WLBTextViewParent txtSumTime) {
    this.rootView = rootView;
    this.layoutReportBottom = layoutReportBottom;
    this.layoutReportTop = layoutReportTop;
    this.linearShadow = linearShadow;
    this.recycleView = recycleView;
    this.txtSumBilltotal = txtSumBilltotal;
    this.txtSumCount = txtSumCount;
    this.txtSumCount1 = txtSumCount1;
    this.txtSumTime = txtSumTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is returned unattached.
   */
  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // missing. For example, if txt_sum_count is absent, the five earlier lookups succeed, the
    // exception names txt_sum_count, and later ids are never searched.
    missingId: {
      id = R.id.layout_report_bottom;
      LinearLayout layoutReportBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutReportBottom == null) {
        break missingId;
      }

      id = R.id.layout_report_top;
      LinearLayout layoutReportTop = (LinearLayout) rootView.findViewById(id);
      if (layoutReportTop == null) {
        break missingId;
      }

      id = R.id.linear_shadow;
      LinearLayout linearShadow = (LinearLayout) rootView.findViewById(id);
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.txt_sum_billtotal;
      WLBTextViewParent txtSumBilltotal = (WLBTextViewParent) rootView.findViewById(id);
      if (txtSumBilltotal == null) {
        break missingId;
      }

      id = R.id.txt_sum_count;
      TextView txtSumCount = (TextView) rootView.findViewById(id);
      if (txtSumCount == null) {
        break missingId;
      }

      // txt_sum_count1 is a separate id from txt_sum_count, and both must be present.
      id = R.id.txt_sum_count1;
      TextView txtSumCount1 = (TextView) rootView.findViewById(id);
      if (txtSumCount1 == null) {
        break missingId;
      }

      id = R.id.txt_sum_time;
      WLBTextViewParent txtSumTime = (WLBTextViewParent) rootView.findViewById(id);
      if (txtSumTime == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityStoreListBinding((RelativeLayout) rootView, layoutReportBottom,
          layoutReportTop, linearShadow, recycleView, txtSumBilltotal, txtSumCount, txtSumCount1,
          txtSumTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
