/*
 * Binds a layout with a LinearLayout root that contains two parallel sets of views, one for the
 * first type and one for the K type. Each set is a LinearLayout, an ImageView and two TextViews.
 * Both inflate overloads end in bind, which finds all eight children by ID in a fixed order. It
 * builds the instance only when none is missing; otherwise it throws an exception naming the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityFirstBillNdxCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFirstTtype;

  @NonNull
  public final ImageView imgKtype;

  @NonNull
  public final TextView labelFirstType;

  @NonNull
  public final TextView labelKtype;

  @NonNull
  public final LinearLayout llFirstType;

  @NonNull
  public final LinearLayout llKType;

  @NonNull
  public final TextView textViewFirstType;

  @NonNull
  public final TextView textViewKType;

  private ActivityFirstBillNdxCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFirstTtype, @NonNull ImageView imgKtype,
      @NonNull TextView labelFirstType, @NonNull TextView labelKtype,
      @NonNull LinearLayout llFirstType, @NonNull LinearLayout llKType,
      @NonNull TextView textViewFirstType, @NonNull TextView textViewKType) {
    this.rootView = rootView;
    this.imgFirstTtype = imgFirstTtype;
    this.imgKtype = imgKtype;
    this.labelFirstType = labelFirstType;
    this.labelKtype = labelKtype;
    this.llFirstType = llFirstType;
    this.llKType = llKType;
    this.textViewFirstType = textViewFirstType;
    this.textViewKType = textViewKType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBillNdxCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBillNdxCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does that only on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_bill_ndx_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBillNdxCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one overwrites id before searching, so a break leaves
    // id at the missing view. If ll_KType is absent, the first five lookups succeed and the sixth
    // breaks. The message then names ll_KType, and textView_firstType and textView_KType are never
    // searched.
    missingId: {
      id = R.id.img_firstTtype;
      ImageView imgFirstTtype = rootView.findViewById(id);
      if (imgFirstTtype == null) {
        break missingId;
      }

      id = R.id.img_ktype;
      ImageView imgKtype = rootView.findViewById(id);
      if (imgKtype == null) {
        break missingId;
      }

      id = R.id.label_firstType;
      TextView labelFirstType = rootView.findViewById(id);
      if (labelFirstType == null) {
        break missingId;
      }

      id = R.id.label_Ktype;
      TextView labelKtype = rootView.findViewById(id);
      if (labelKtype == null) {
        break missingId;
      }

      id = R.id.ll_firstType;
      LinearLayout llFirstType = rootView.findViewById(id);
      if (llFirstType == null) {
        break missingId;
      }

      id = R.id.ll_KType;
      LinearLayout llKType = rootView.findViewById(id);
      if (llKType == null) {
        break missingId;
      }

      id = R.id.textView_firstType;
      TextView textViewFirstType = rootView.findViewById(id);
      if (textViewFirstType == null) {
        break missingId;
      }

      id = R.id.textView_KType;
      TextView textViewKType = rootView.findViewById(id);
      if (textViewKType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when the root is of any
      // other type.
      return new ActivityFirstBillNdxCommonBinding((LinearLayout) rootView, imgFirstTtype,
          imgKtype, labelFirstType, labelKtype, llFirstType, llKType, textViewFirstType,
          textViewKType);
    }
    // Converts the integer ID to its resource name so the exception text identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
