/*
 * Maps the check_goods_bill_detail_item layout onto typed fields: a LinearLayout root, a state
 * image, an llBlockSN container and seven text views, three of them WLBTextViewParent. Callers
 * inflate it through either overload or pass an existing row to bind. bind checks each child ID in
 * turn and throws on the first that is absent, so a returned binding always has every reference
 * set. The root is exposed both through getRoot and through contentView.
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

public final class CheckGoodsBillDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so contentView and getRoot() return
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LinearLayout llBlockSN;

  @NonNull
  public final WLBTextViewParent tvAllCheckQty;

  @NonNull
  public final TextView tvBlockno;

  @NonNull
  public final WLBTextViewParent tvCheckQty;

  @NonNull
  public final TextView tvDisplayname;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvPfullname;

  @NonNull
  public final WLBTextViewParent tvQty;

  @NonNull
  public final TextView tvSn;

  private CheckGoodsBillDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView imgState,
      @NonNull LinearLayout llBlockSN, @NonNull WLBTextViewParent tvAllCheckQty,
      @NonNull TextView tvBlockno, @NonNull WLBTextViewParent tvCheckQty,
      @NonNull TextView tvDisplayname, @NonNull TextView tvIdx, @NonNull TextView tvPfullname,
      @NonNull WLBTextViewParent tvQty, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgState = imgState;
    this.llBlockSN = llBlockSN;
    this.tvAllCheckQty = tvAllCheckQty;
    this.tvBlockno = tvBlockno;
    this.tvCheckQty = tvCheckQty;
    this.tvDisplayname = tvDisplayname;
    this.tvIdx = tvIdx;
    this.tvPfullname = tvPfullname;
    this.tvQty = tvQty;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckGoodsBillDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckGoodsBillDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. Attaching
    // happens afterwards via addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.check_goods_bill_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckGoodsBillDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root with no ID lookup and no null check, so this step can never
      // break out. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout contentView = (LinearLayout) rootView;

      // From here each lookup records its ID in id first, so a failed lookup breaks to the throw
      // with id naming that view. For example, a layout missing both tvIdx and tvSn reports tvIdx,
      // because it is checked first.
      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.llBlockSN;
      LinearLayout llBlockSN = rootView.findViewById(id);
      if (llBlockSN == null) {
        break missingId;
      }

      id = R.id.tvAllCheckQty;
      WLBTextViewParent tvAllCheckQty = rootView.findViewById(id);
      if (tvAllCheckQty == null) {
        break missingId;
      }

      id = R.id.tvBlockno;
      TextView tvBlockno = rootView.findViewById(id);
      if (tvBlockno == null) {
        break missingId;
      }

      id = R.id.tvCheckQty;
      WLBTextViewParent tvCheckQty = rootView.findViewById(id);
      if (tvCheckQty == null) {
        break missingId;
      }

      id = R.id.tvDisplayname;
      TextView tvDisplayname = rootView.findViewById(id);
      if (tvDisplayname == null) {
        break missingId;
      }

      id = R.id.tvIdx;
      TextView tvIdx = rootView.findViewById(id);
      if (tvIdx == null) {
        break missingId;
      }

      id = R.id.tvPfullname;
      TextView tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tvQty;
      WLBTextViewParent tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      return new CheckGoodsBillDetailItemBinding((LinearLayout) rootView, contentView, imgState,
          llBlockSN, tvAllCheckQty, tvBlockno, tvCheckQty, tvDisplayname, tvIdx, tvPfullname, tvQty,
          tvSn);
    }
    // The message carries the full resource name in package:type/entry form rather than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
