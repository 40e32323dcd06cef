/*
 * Binds the activity_reimburse_analysisi_info layout: a LinearLayout root holding a RecyclerView,
 * an EllipsizeTextView, a nested LinearLayout and seven TextViews, each kept as a public final
 * field. Inflation through either inflate overload ends in bind, and bind can also be called on a
 * root inflated elsewhere. bind searches from the root for the ten ids in a fixed order and stops
 * at the first absent one, throwing with that id's resource name. Only when all ten resolve does
 * it cast the root and build the binding, so the fields are never null once construction returns.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

public final class ActivityReimburseAnalysisiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCost;

  @NonNull
  public final TextView textDepartment;

  /**
   * Looked up as EllipsizeTextView, so the element with this id must be that class or a subclass;
   * the generic findViewById result is cast on assignment in bind, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final EllipsizeTextView textName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textStaff;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitleTime;

  @NonNull
  public final TextView textTotal;

  private ActivityReimburseAnalysisiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearTime, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCost, @NonNull TextView textDepartment, @NonNull EllipsizeTextView textName,
      @NonNull TextView textSize, @NonNull TextView textStaff, @NonNull TextView textTime,
      @NonNull TextView textTitleTime, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.linearTime = linearTime;
    this.recyclerView = recyclerView;
    this.textCost = textCost;
    this.textDepartment = textDepartment;
    this.textName = textName;
    this.textSize = textSize;
    this.textStaff = textStaff;
    this.textTime = textTime;
    this.textTitleTime = textTitleTime;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimburseAnalysisiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimburseAnalysisiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so that bind gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_reimburse_analysisi_info, parent, false);
    // attachToParent true with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimburseAnalysisiInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each lookup first overwrites id, so the throw below reports exactly the view that broke out:
    // with recyclerView absent, id holds R.id.recyclerView when control reaches getResourceName,
    // and the remaining eight ids are never searched.
    missingId: {
      id = R.id.linearTime;
      LinearLayout linearTime = rootView.findViewById(id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCost;
      TextView textCost = rootView.findViewById(id);
      if (textCost == null) {
        break missingId;
      }

      id = R.id.textDepartment;
      TextView textDepartment = rootView.findViewById(id);
      if (textDepartment == null) {
        break missingId;
      }

      id = R.id.textName;
      EllipsizeTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textStaff;
      TextView textStaff = rootView.findViewById(id);
      if (textStaff == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitleTime;
      TextView textTitleTime = rootView.findViewById(id);
      if (textTitleTime == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root of another type fails here
      // with ClassCastException.
      return new ActivityReimburseAnalysisiInfoBinding((LinearLayout) rootView, linearTime,
          recyclerView, textCost, textDepartment, textName, textSize, textStaff, textTime,
          textTitleTime, textTotal);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
