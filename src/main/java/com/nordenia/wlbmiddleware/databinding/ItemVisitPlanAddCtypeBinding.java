/*
 * Binds the visit plan add ctype item layout to typed fields: a LinearLayout root with one image
 * view and one text view. inflate builds the tree and passes it to bind. bind finds both children
 * by id and throws with the missing child's resource name, so any binding it returns has every
 * field non-null.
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

public final class ItemVisitPlanAddCtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final TextView itemPlanAddCtypeName;

  private ItemVisitPlanAddCtypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChange, @NonNull TextView itemPlanAddCtypeName) {
    this.rootView = rootView;
    this.imgChange = imgChange;
    this.itemPlanAddCtypeName = itemPlanAddCtypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPlanAddCtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPlanAddCtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_visit_plan_add_ctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPlanAddCtypeBinding bind(@NonNull View rootView) {
    int id;
    // img_change is checked before item_plan_add_ctype_name. When both are missing, only
    // img_change is reported because bind stops at the first break.
    missingId: {
      id = R.id.img_change;
      ImageView imgChange = rootView.findViewById(id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.item_plan_add_ctype_name;
      TextView itemPlanAddCtypeName = rootView.findViewById(id);
      if (itemPlanAddCtypeName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws a ClassCastException for any other type.
      return new ItemVisitPlanAddCtypeBinding((LinearLayout) rootView, imgChange,
          itemPlanAddCtypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
