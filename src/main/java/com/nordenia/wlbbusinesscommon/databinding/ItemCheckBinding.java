/*
 * Binds the item_check layout, a RelativeLayout root with two ImageViews and one TextView, to
 * typed public fields. Both inflate overloads end in bind, which checks img_check, img_has and
 * txt_check in that order and constructs the binding only when all three exist.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgHas;

  @NonNull
  public final TextView txtCheck;

  /**
   * imgCheck and imgHas share a type, so the constructor relies on argument position to tell them
   * apart.
   */
  private ItemCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgHas, @NonNull TextView txtCheck) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgHas = imgHas;
    this.txtCheck = txtCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent because attachToRoot is false; the optional
    // attach happens afterwards.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_has;
      ImageView imgHas = rootView.findViewById(id);
      if (imgHas == null) {
        break missingId;
      }

      id = R.id.txt_check;
      TextView txtCheck = rootView.findViewById(id);
      if (txtCheck == null) {
        break missingId;
      }

      return new ItemCheckBinding((RelativeLayout) rootView, imgCheck, imgHas, txtCheck);
    }
    // If img_check exists but img_has does not, id still holds R.id.img_has, so that name is
    // reported, not txt_check's, even when txt_check is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
