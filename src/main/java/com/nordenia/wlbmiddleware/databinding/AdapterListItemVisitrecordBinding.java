/*
 * Gives typed access to the views of the adapter_list_item_visitrecord row. The row is a
 * LinearLayout root holding a GridLayout, another LinearLayout and nine text views: six
 * WLBTextView, one WLBTextViewDark and two plain TextView. Both inflate overloads end in bind.
 * bind reuses the root itself for one field and finds the rest by id. It throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field filled.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

public final class AdapterListItemVisitrecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as baseListComboContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind casts the root into this field, so it and getRoot refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout baseListComboContent;

  @NonNull
  public final GridLayout btnContainer;

  @NonNull
  public final LinearLayout llyTask;

  @NonNull
  public final WLBTextView tvAddress;

  @NonNull
  public final WLBTextView tvArrivedistance;

  @NonNull
  public final WLBTextView tvCfullname;

  /**
   * Typed as plain TextView, unlike most siblings, so only TextView members are reachable through
   * it; the same holds for tvVisittype.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final WLBTextView tvDatescope;

  @NonNull
  public final WLBTextView tvDisplayName;

  @NonNull
  public final WLBTextView tvLeavedistance;

  /**
   * The only field typed WLBTextViewDark. If the view with id tv_operatorname has an incompatible
   * class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark tvOperatorname;

  @NonNull
  public final TextView tvVisittype;

  private AdapterListItemVisitrecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseListComboContent, @NonNull GridLayout btnContainer,
      @NonNull LinearLayout llyTask, @NonNull WLBTextView tvAddress,
      @NonNull WLBTextView tvArrivedistance, @NonNull WLBTextView tvCfullname,
      @NonNull TextView tvDate, @NonNull WLBTextView tvDatescope,
      @NonNull WLBTextView tvDisplayName, @NonNull WLBTextView tvLeavedistance,
      @NonNull WLBTextViewDark tvOperatorname, @NonNull TextView tvVisittype) {
    this.rootView = rootView;
    this.baseListComboContent = baseListComboContent;
    this.btnContainer = btnContainer;
    this.llyTask = llyTask;
    this.tvAddress = tvAddress;
    this.tvArrivedistance = tvArrivedistance;
    this.tvCfullname = tvCfullname;
    this.tvDate = tvDate;
    this.tvDatescope = tvDatescope;
    this.tvDisplayName = tvDisplayName;
    this.tvLeavedistance = tvLeavedistance;
    this.tvOperatorname = tvOperatorname;
    this.tvVisittype = tvVisittype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemVisitrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for creating a detached row, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemVisitrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the next step adds
    // the row itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_list_item_visitrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemVisitrecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips the return and falls through to the error path
    // with id still set to the lookup that failed.
    missingId: {
      // This cast runs before any lookup and sets no id. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      LinearLayout baseListComboContent = (LinearLayout) rootView;

      id = R.id.btn_container;
      GridLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.lly_task;
      LinearLayout llyTask = rootView.findViewById(id);
      if (llyTask == null) {
        break missingId;
      }

      id = R.id.tv_address;
      WLBTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrivedistance;
      WLBTextView tvArrivedistance = rootView.findViewById(id);
      if (tvArrivedistance == null) {
        break missingId;
      }

      id = R.id.tv_cfullname;
      WLBTextView tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_datescope;
      WLBTextView tvDatescope = rootView.findViewById(id);
      if (tvDatescope == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      WLBTextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_leavedistance;
      WLBTextView tvLeavedistance = rootView.findViewById(id);
      if (tvLeavedistance == null) {
        break missingId;
      }

      id = R.id.tv_operatorname;
      WLBTextViewDark tvOperatorname = rootView.findViewById(id);
      if (tvOperatorname == null) {
        break missingId;
      }

      id = R.id.tv_visittype;
      TextView tvVisittype = rootView.findViewById(id);
      if (tvVisittype == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The root is passed twice, once as rootView and
      // once as baseListComboContent.
      return new AdapterListItemVisitrecordBinding((LinearLayout) rootView, baseListComboContent,
          btnContainer, llyTask, tvAddress, tvArrivedistance, tvCfullname, tvDate, tvDatescope,
          tvDisplayName, tvLeavedistance, tvOperatorname, tvVisittype);
    }
    // For example, if tv_date is absent, id still holds R.id.tv_date. The message then ends with
    // ":id/tv_date" and names none of the four lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
