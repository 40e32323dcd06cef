/*
 * Binds the views of the activity_blockno_add layout to typed, non-null fields. The inflate
 * methods build the tree and pass its root to bind, which checks each required ID in order. bind
 * either builds the instance or throws with the name of the first missing ID. The llParent view is
 * taken from the root itself rather than searched for, so it and getRoot return the same object.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.NumberEditView;

public final class ActivityBlocknoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBlock;

  @NonNull
  public final ImageView ivSn;

  @NonNull
  public final ImageView ivStock;

  /**
   * Not looked up by ID: bind fills it with the layout root cast to LinearLayout, the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final NumberEditView nbetQty;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final DateSelectorView tvProdate;

  @NonNull
  public final Button tvSave;

  @NonNull
  public final TextView tvStock;

  private ActivityBlocknoAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etBlock,
      @NonNull ImageView ivSn, @NonNull ImageView ivStock, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llStock, @NonNull NumberEditView nbetQty, @NonNull Button tvCancel,
      @NonNull DateSelectorView tvProdate, @NonNull Button tvSave, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.etBlock = etBlock;
    this.ivSn = ivSn;
    this.ivStock = ivStock;
    this.llParent = llParent;
    this.llStock = llStock;
    this.nbetQty = nbetQty;
    this.tvCancel = tvCancel;
    this.tvProdate = tvProdate;
    this.tvSave = tvSave;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlocknoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlocknoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind receives the layout root rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blockno_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlocknoAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_block;
      EditText etBlock = rootView.findViewById(id);
      if (etBlock == null) {
        break missingId;
      }

      id = R.id.iv_sn;
      ImageView ivSn = rootView.findViewById(id);
      if (ivSn == null) {
        break missingId;
      }

      id = R.id.iv_stock;
      ImageView ivStock = rootView.findViewById(id);
      if (ivStock == null) {
        break missingId;
      }

      // The root cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before ll_stock and the later IDs are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_stock;
      LinearLayout llStock = rootView.findViewById(id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.nbet_qty;
      // findViewById's result is cast to the declared type on assignment, so a view under nbet_qty
      // that is not a NumberEditView throws ClassCastException instead of taking the missing-ID
      // path.
      NumberEditView nbetQty = rootView.findViewById(id);
      if (nbetQty == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_prodate;
      DateSelectorView tvProdate = rootView.findViewById(id);
      if (tvProdate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      Button tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      return new ActivityBlocknoAddBinding((LinearLayout) rootView, etBlock, ivSn, ivStock,
          llParent, llStock, nbetQty, tvCancel, tvProdate, tvSave, tvStock);
    }
    // id names the lookup that broke out; if only tv_stock is absent, every earlier lookup passes
    // and the message ends with id/tv_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
