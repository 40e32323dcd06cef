/*
 * Binds the item_check_list layout, a LinearLayout root containing seven text views, to typed
 * public fields. Four of them, txtAgent, txtMaker, txtMoney and txtName, are typed as
 * EllipsizeTextView and the other three as plain TextView, so the layout must use matching
 * classes. Inflation through either inflate overload hands the root to bind, which resolves the
 * seven IDs in order and only then calls the private constructor.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeTextView txtAgent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final EllipsizeTextView txtMaker;

  @NonNull
  public final EllipsizeTextView txtMoney;

  @NonNull
  public final EllipsizeTextView txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtRepo;

  /**
   * The four EllipsizeTextView parameters are not interchangeable with the TextView ones; bind
   * passes each lookup in the same order these parameters are declared.
   */
  private ItemCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeTextView txtAgent, @NonNull TextView txtDate,
      @NonNull EllipsizeTextView txtMaker, @NonNull EllipsizeTextView txtMoney,
      @NonNull EllipsizeTextView txtName, @NonNull TextView txtNum, @NonNull TextView txtRepo) {
    this.rootView = rootView;
    this.txtAgent = txtAgent;
    this.txtDate = txtDate;
    this.txtMaker = txtMaker;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtRepo = txtRepo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root that bind needs; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // A failed lookup jumps past the constructor call to the error path below, with id naming the
    // view that was absent.
    missingId: {
      id = R.id.txt_agent;
      EllipsizeTextView txtAgent = rootView.findViewById(id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_maker;
      EllipsizeTextView txtMaker = rootView.findViewById(id);
      if (txtMaker == null) {
        break missingId;
      }

      id = R.id.txt_money;
      EllipsizeTextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_name;
      EllipsizeTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_repo;
      TextView txtRepo = rootView.findViewById(id);
      if (txtRepo == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is some other
      // view type.
      return new ItemCheckListBinding((LinearLayout) rootView, txtAgent, txtDate, txtMaker,
          txtMoney, txtName, txtNum, txtRepo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
