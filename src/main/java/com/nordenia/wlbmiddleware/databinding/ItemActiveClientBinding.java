/*
 * Binds one item_active_client view: a LinearLayout root with a ranking ImageView, two
 * WLBTextViewParent views and a TextView. Given a parent with attachToParent false, inflate lets
 * the parent supply layout params to the inflated root without adding it. bind finds the four ids
 * in order and throws a NullPointerException naming the first missing one, so a returned binding
 * never holds a null view.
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

public final class ItemActiveClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRanking;

  @NonNull
  public final WLBTextViewParent txtMoney;

  @NonNull
  public final WLBTextViewParent txtName;

  @NonNull
  public final TextView txtNum;

  /**
   * Private, so only bind creates instances, after it has confirmed every view is present.
   */
  private ItemActiveClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRanking,
      @NonNull WLBTextViewParent txtMoney, @NonNull WLBTextViewParent txtName,
      @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.imgRanking = imgRanking;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_active_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveClientBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order and the block is left at the first null. For example, a
    // layout without txt_money fails there and txt_name and txt_num are never searched.
    missingId: {
      id = R.id.img_ranking;
      ImageView imgRanking = rootView.findViewById(id);
      if (imgRanking == null) {
        break missingId;
      }

      id = R.id.txt_money;
      WLBTextViewParent txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      // txt_name is read here as WLBTextViewParent, while HotProductBinding reads a txt_name id as
      // TextView. Each binding casts to its own layout's view type.
      id = R.id.txt_name;
      WLBTextViewParent txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the row's root to be a
      // LinearLayout.
      return new ItemActiveClientBinding((LinearLayout) rootView, imgRanking, txtMoney, txtName,
          txtNum);
    }
    // id still holds the failed lookup's id, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
