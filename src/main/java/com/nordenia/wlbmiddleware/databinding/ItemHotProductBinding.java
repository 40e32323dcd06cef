/*
 * Binds the seven views of the item_hot_product layout to public final fields on a LinearLayout
 * root. Unlike the other text fields, txtNum is a plain TextView rather than a WLBTextViewParent,
 * which matches the type looked up in bind. Both inflate overloads end in bind, which either finds
 * all seven views or throws, so no field is ever null.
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

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ItemHotProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRanking;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final WLBTextViewParent txtCountUnit;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final WLBTextViewParent txtStandard;

  private ItemHotProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRanking,
      @NonNull LinearLayout linear, @NonNull LinearLayout relative,
      @NonNull WLBTextViewParent txtCountUnit, @NonNull WLBTextViewParent txtName,
      @NonNull TextView txtNum, @NonNull WLBTextViewParent txtStandard) {
    this.rootView = rootView;
    this.imgRanking = imgRanking;
    this.linear = linear;
    this.relative = relative;
    this.txtCountUnit = txtCountUnit;
    this.txtName = txtName;
    this.txtNum = txtNum;
    this.txtStandard = txtStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params but is attached only by the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so the exception reports the first
    // absent view. If linear and txt_name are both missing, the message names linear.
    missingId: {
      id = R.id.img_ranking;
      ImageView imgRanking = rootView.findViewById(id);
      if (imgRanking == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.relative;
      LinearLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.txt_count_unit;
      WLBTextViewParent txtCountUnit = rootView.findViewById(id);
      if (txtCountUnit == null) {
        break missingId;
      }

      id = R.id.txt_name;
      WLBTextViewParent txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      // This view is looked up as a TextView. Because findViewById is generic, a layout view of an
      // unrelated type would fail here with a ClassCastException rather than as a missing id.
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_standard;
      WLBTextViewParent txtStandard = rootView.findViewById(id);
      if (txtStandard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's root element must be
      // that type.
      return new ItemHotProductBinding((LinearLayout) rootView, imgRanking, linear, relative,
          txtCountUnit, txtName, txtNum, txtStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
