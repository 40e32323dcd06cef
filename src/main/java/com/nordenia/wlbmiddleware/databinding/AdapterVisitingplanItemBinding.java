/*
 * Wraps adapter_visitingplan_item, a LinearLayout row holding an image view, a nested RecyclerView
 * and eight text views, six of them EllipsizeTextView. inflate builds the row and hands it to
 * bind; bind alone can attach to a row that already exists. bind casts the root first, then
 * resolves ten children in a fixed order and throws on the first one absent, so a returned binding
 * has every field non-null. The nested rvTask is only looked up here; nothing in this class gives
 * it an adapter or a layout manager.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class AdapterVisitingplanItemBinding implements ViewBinding {
  /**
   * Same instance as baseListComboContent, because bind fills both from the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout baseListComboContent;

  @NonNull
  public final ImageView ivTask;

  /**
   * A list nested inside each row; only the reference is kept here.
   */
  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final EllipsizeTextView tvAddress;

  @NonNull
  public final EllipsizeTextView tvArrivedistance;

  @NonNull
  public final EllipsizeTextView tvCfullname;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final EllipsizeTextView tvDatescope;

  @NonNull
  public final EllipsizeTextView tvLeavedistance;

  @NonNull
  public final EllipsizeTextView tvOperatorname;

  @NonNull
  public final TextView tvVisittype;

  private AdapterVisitingplanItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseListComboContent, @NonNull ImageView ivTask,
      @NonNull RecyclerView rvTask, @NonNull EllipsizeTextView tvAddress,
      @NonNull EllipsizeTextView tvArrivedistance, @NonNull EllipsizeTextView tvCfullname,
      @NonNull TextView tvDate, @NonNull EllipsizeTextView tvDatescope,
      @NonNull EllipsizeTextView tvLeavedistance, @NonNull EllipsizeTextView tvOperatorname,
      @NonNull TextView tvVisittype) {
    this.rootView = rootView;
    this.baseListComboContent = baseListComboContent;
    this.ivTask = ivTask;
    this.rvTask = rvTask;
    this.tvAddress = tvAddress;
    this.tvArrivedistance = tvArrivedistance;
    this.tvCfullname = tvCfullname;
    this.tvDate = tvDate;
    this.tvDatescope = tvDatescope;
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
  public static AdapterVisitingplanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitingplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent, while parent still supplies
    // layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.adapter_visitingplan_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitingplanItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the exception after a break names the view that was not
    // found.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout baseListComboContent = (LinearLayout) rootView;

      // Children are checked in this order and bind stops at the first null; if both tv_address
      // and tv_date were absent, only tv_address would be reported.
      id = R.id.iv_task;
      ImageView ivTask = rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so rvTask may sit at any depth under the root;
      // the same holds for every lookup here.
      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EllipsizeTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrivedistance;
      EllipsizeTextView tvArrivedistance = rootView.findViewById(id);
      if (tvArrivedistance == null) {
        break missingId;
      }

      id = R.id.tv_cfullname;
      EllipsizeTextView tvCfullname = rootView.findViewById(id);
      if (tvCfullname == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_datescope;
      EllipsizeTextView tvDatescope = rootView.findViewById(id);
      if (tvDatescope == null) {
        break missingId;
      }

      id = R.id.tv_leavedistance;
      EllipsizeTextView tvLeavedistance = rootView.findViewById(id);
      if (tvLeavedistance == null) {
        break missingId;
      }

      id = R.id.tv_operatorname;
      EllipsizeTextView tvOperatorname = rootView.findViewById(id);
      if (tvOperatorname == null) {
        break missingId;
      }

      id = R.id.tv_visittype;
      TextView tvVisittype = rootView.findViewById(id);
      if (tvVisittype == null) {
        break missingId;
      }

      return new AdapterVisitingplanItemBinding((LinearLayout) rootView, baseListComboContent,
          ivTask, rvTask, tvAddress, tvArrivedistance, tvCfullname, tvDate, tvDatescope,
          tvLeavedistance, tvOperatorname, tvVisittype);
    }
    // Builds the message from the full resource name of the last id tried, for example one ending
    // in id/tv_visittype when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
