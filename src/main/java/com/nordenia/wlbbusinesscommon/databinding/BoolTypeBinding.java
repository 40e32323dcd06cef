/*
 * Binds the bool_type layout: a RelativeLayout root, exposed again as boolTypeView, holding a
 * CheckBox, a TextView and a plain View with ID div. The inflate overloads end in bind, which
 * looks up boolCheck, boolText and div in that order. It builds the binding only when all three
 * are present.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class BoolTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox boolCheck;

  @NonNull
  public final TextView boolText;

  @NonNull
  public final RelativeLayout boolTypeView;

  @NonNull
  public final View div;

  private BoolTypeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox boolCheck,
      @NonNull TextView boolText, @NonNull RelativeLayout boolTypeView, @NonNull View div) {
    this.rootView = rootView;
    this.boolCheck = boolCheck;
    this.boolText = boolText;
    this.boolTypeView = boolTypeView;
    this.div = div;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoolTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoolTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root, as bind requires; addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bool_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoolTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boolCheck;
      CheckBox boolCheck = rootView.findViewById(id);
      if (boolCheck == null) {
        break missingId;
      }

      id = R.id.boolText;
      TextView boolText = rootView.findViewById(id);
      if (boolText == null) {
        break missingId;
      }

      // boolTypeView is the root under a second name, obtained by cast between the lookups. It
      // needs no null check because rootView is the view being bound.
      RelativeLayout boolTypeView = (RelativeLayout) rootView;

      id = R.id.div;
      View div = rootView.findViewById(id);
      // If div is the only missing view, id is R.id.div here and the thrown message names it.
      if (div == null) {
        break missingId;
      }

      return new BoolTypeBinding((RelativeLayout) rootView, boolCheck, boolText, boolTypeView, div);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
