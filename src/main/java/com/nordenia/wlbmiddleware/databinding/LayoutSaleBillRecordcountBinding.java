/*
 * Holds typed references to the three id-bearing views of the layout_sale_bill_recordcount layout,
 * so callers reach them without their own lookups. A binding comes from one of the inflate
 * overloads, which build the view tree and hand it to bind, or from calling bind on a tree that
 * already exists. bind resolves every view at once and throws if any is absent, so a built binding
 * never holds a null field.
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

public final class LayoutSaleBillRecordcountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearVarieties;

  @NonNull
  public final TextView textVarieties;

  @NonNull
  public final TextView textVarietiesName;

  private LayoutSaleBillRecordcountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearVarieties, @NonNull TextView textVarieties,
      @NonNull TextView textVarietiesName) {
    this.rootView = rootView;
    this.linearVarieties = linearVarieties;
    this.textVarieties = textVarieties;
    this.textVarietiesName = textVarietiesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleBillRecordcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleBillRecordcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root gets layout params that suit it. Attaching is left
    // to the next step and happens only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sale_bill_recordcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleBillRecordcountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block makes the exception
    // name exactly the first view that was not found. Lookups run in field order.
    missingId: {
      id = R.id.linear_varieties;
      LinearLayout linearVarieties = rootView.findViewById(id);
      if (linearVarieties == null) {
        break missingId;
      }

      id = R.id.text_varieties;
      TextView textVarieties = rootView.findViewById(id);
      if (textVarieties == null) {
        break missingId;
      }

      id = R.id.text_varieties_name;
      TextView textVarietiesName = rootView.findViewById(id);
      if (textVarietiesName == null) {
        break missingId;
      }

      // The tree's root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutSaleBillRecordcountBinding((LinearLayout) rootView, linearVarieties,
          textVarieties, textVarietiesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
