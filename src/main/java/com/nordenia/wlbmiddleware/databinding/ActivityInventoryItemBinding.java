/*
 * Turns the activity_inventory_item layout into a view tree and keeps nine views in public final
 * fields, plus the LinearLayout root. inflate builds the tree and passes its root to bind, which
 * runs eight findViewById lookups in a fixed order. The root itself is also stored as contentView,
 * so contentView and getRoot return one and the same object. The first lookup that finds nothing
 * stops binding with an exception naming that resource.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * 盘点 - 列表项
 */
public final class ActivityInventoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInventory;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final WLBTextViewParent tvAllCheckQty;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final WLBTextViewParent tvPfullname;

  @NonNull
  public final WLBTextViewParent tvToQty;

  /**
   * Private, so only bind constructs instances. Each field comes either from a non-null lookup or
   * from the root itself.
   */
  private ActivityInventoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInventory, @NonNull LinearLayout contentView,
      @NonNull ImageView imageDelete, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llOtherInfo, @NonNull WLBTextViewParent tvAllCheckQty,
      @NonNull TextView tvIdx, @NonNull WLBTextViewParent tvPfullname,
      @NonNull WLBTextViewParent tvToQty) {
    this.rootView = rootView;
    this.btnInventory = btnInventory;
    this.contentView = contentView;
    this.imageDelete = imageDelete;
    this.llItem = llItem;
    this.llOtherInfo = llOtherInfo;
    this.tvAllCheckQty = tvAllCheckQty;
    this.tvIdx = tvIdx;
    this.tvPfullname = tvPfullname;
    this.tvToQty = tvToQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView afterwards. This way bind always receives the item's
    // own root, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight IDs in the order below; the first one that is missing ends the search.
   */
  @NonNull
  public static ActivityInventoryItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnInventory;
      Button btnInventory = rootView.findViewById(id);
      if (btnInventory == null) {
        break missingId;
      }

      // The root cannot be missing, so id is not updated for it. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llOtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvAllCheckQty;
      WLBTextViewParent tvAllCheckQty = rootView.findViewById(id);
      if (tvAllCheckQty == null) {
        break missingId;
      }

      id = R.id.tvIdx;
      TextView tvIdx = rootView.findViewById(id);
      if (tvIdx == null) {
        break missingId;
      }

      id = R.id.tvPfullname;
      WLBTextViewParent tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tvToQty;
      WLBTextViewParent tvToQty = rootView.findViewById(id);
      if (tvToQty == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root is passed twice, once as rootView and once
      // as contentView.
      return new ActivityInventoryItemBinding((LinearLayout) rootView, btnInventory, contentView,
          imageDelete, llItem, llOtherInfo, tvAllCheckQty, tvIdx, tvPfullname, tvToQty);
    }
    // Example: if tvIdx is absent, id still holds R.id.tvIdx, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
