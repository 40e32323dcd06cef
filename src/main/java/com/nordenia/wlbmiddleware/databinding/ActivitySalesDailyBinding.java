/*
 * Binds the activity_sales_daily layout, whose LinearLayout root holds a CalendarHeaderView. Both
 * inflate overloads end in bind. bind looks up only the calendar header and reuses the root for
 * linearSalesAll, so getRoot and linearSalesAll return the same object.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.CalendarHeaderView;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySalesDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarHeaderView calendarHeaderView;

  /**
   * The same instance as rootView, so any change made through this field also affects getRoot.
   */
  @NonNull
  public final LinearLayout linearSalesAll;

  private ActivitySalesDailyBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarHeaderView calendarHeaderView, @NonNull LinearLayout linearSalesAll) {
    this.rootView = rootView;
    this.calendarHeaderView = calendarHeaderView;
    this.linearSalesAll = linearSalesAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sales_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarHeaderView;
      CalendarHeaderView calendarHeaderView = rootView.findViewById(id);
      // This is the only lookup, so the error path below can only ever report calendarHeaderView.
      if (calendarHeaderView == null) {
        break missingId;
      }

      // The root layout itself is the linearSalesAll view.
      LinearLayout linearSalesAll = (LinearLayout) rootView;

      // If the root is not a LinearLayout, the first cast above already throws a
      // ClassCastException before this line runs.
      return new ActivitySalesDailyBinding((LinearLayout) rootView, calendarHeaderView,
          linearSalesAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
