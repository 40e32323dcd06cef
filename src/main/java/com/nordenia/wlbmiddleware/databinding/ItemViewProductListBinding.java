/*
 * Gives typed access to item_view_product_list's two buttons, an image and a RecyclerView. The
 * inflate overloads build the layout and call bind. bind looks up all four children by ID and
 * throws naming the first one missing. Otherwise it casts the root to LinearLayout and constructs
 * the binding, and getRoot returns that root.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

/**
 ** item_view_product_list.xml
 */
public final class ItemViewProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView imgMustInput;

  /**
   * Only the reference is kept; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recycler;

  private ItemViewProductListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnScan, @NonNull ImageView imgMustInput, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnScan = btnScan;
    this.imgMustInput = imgMustInput;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_product_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewProductListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_add, btn_scan, img_must_input, recycler. The first null breaks out with id
    // naming it, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.img_must_input;
      ImageView imgMustInput = rootView.findViewById(id);
      if (imgMustInput == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Construction is reached only when all four lookups returned views.
      return new ItemViewProductListBinding((LinearLayout) rootView, btnAdd, btnScan, imgMustInput,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
