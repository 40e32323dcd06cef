/*
 * Binds the item_property_size layout, a LinearLayout root holding three buttons, two edit fields,
 * four nested linear layouts and two text views, to typed final fields. Both inflate overloads
 * lead into bind. bind resolves every child by ID in a fixed order and fails on the first absent
 * one, so a returned binding never has a null field. Callers reach the root through getRoot and
 * the children through the public fields.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ItemPropertySizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPropertyPlus;

  @NonNull
  public final Button btPropertyPrice;

  @NonNull
  public final Button btPropertyReduce;

  @NonNull
  public final EditText edPropertySizePrice;

  @NonNull
  public final EditText edPropertySizeQty;

  /**
   * The four nested LinearLayout fields are containers inside the root, each found by its own ID,
   * and they are separate objects from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llInputPrice;

  @NonNull
  public final LinearLayout llInputQty;

  @NonNull
  public final LinearLayout llMultPrice;

  @NonNull
  public final LinearLayout llSizeQty;

  @NonNull
  public final TextView tvSizeNum;

  @NonNull
  public final TextView tvSizeQty;

  private ItemPropertySizeBinding(@NonNull LinearLayout rootView, @NonNull Button btPropertyPlus,
      @NonNull Button btPropertyPrice, @NonNull Button btPropertyReduce,
      @NonNull EditText edPropertySizePrice, @NonNull EditText edPropertySizeQty,
      @NonNull LinearLayout llInputPrice, @NonNull LinearLayout llInputQty,
      @NonNull LinearLayout llMultPrice, @NonNull LinearLayout llSizeQty,
      @NonNull TextView tvSizeNum, @NonNull TextView tvSizeQty) {
    this.rootView = rootView;
    this.btPropertyPlus = btPropertyPlus;
    this.btPropertyPrice = btPropertyPrice;
    this.btPropertyReduce = btPropertyReduce;
    this.edPropertySizePrice = edPropertySizePrice;
    this.edPropertySizeQty = edPropertySizeQty;
    this.llInputPrice = llInputPrice;
    this.llInputQty = llInputQty;
    this.llMultPrice = llMultPrice;
    this.llSizeQty = llSizeQty;
    this.tvSizeNum = tvSizeNum;
    this.tvSizeQty = tvSizeQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertySizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters at this step. Attachment
    // happens afterwards through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_property_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertySizeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a jump out of this block, id
    // names the first missing view in the order below. findViewById searches the root itself and
    // all its descendants.
    missingId: {
      id = R.id.bt_property_plus;
      // If a view with this ID exists but is not a Button, the cast throws ClassCastException
      // instead of breaking out, so a wrong type never reaches the null check.
      Button btPropertyPlus = (Button) rootView.findViewById(id);
      if (btPropertyPlus == null) {
        break missingId;
      }

      id = R.id.bt_property_price;
      Button btPropertyPrice = (Button) rootView.findViewById(id);
      if (btPropertyPrice == null) {
        break missingId;
      }

      id = R.id.bt_property_reduce;
      Button btPropertyReduce = (Button) rootView.findViewById(id);
      if (btPropertyReduce == null) {
        break missingId;
      }

      id = R.id.ed_property_size_price;
      EditText edPropertySizePrice = (EditText) rootView.findViewById(id);
      if (edPropertySizePrice == null) {
        break missingId;
      }

      id = R.id.ed_property_size_qty;
      EditText edPropertySizeQty = (EditText) rootView.findViewById(id);
      if (edPropertySizeQty == null) {
        break missingId;
      }

      id = R.id.ll_input_price;
      LinearLayout llInputPrice = (LinearLayout) rootView.findViewById(id);
      if (llInputPrice == null) {
        break missingId;
      }

      id = R.id.ll_input_qty;
      LinearLayout llInputQty = (LinearLayout) rootView.findViewById(id);
      if (llInputQty == null) {
        break missingId;
      }

      id = R.id.ll_mult_price;
      LinearLayout llMultPrice = (LinearLayout) rootView.findViewById(id);
      if (llMultPrice == null) {
        break missingId;
      }

      id = R.id.ll_size_qty;
      LinearLayout llSizeQty = (LinearLayout) rootView.findViewById(id);
      if (llSizeQty == null) {
        break missingId;
      }

      id = R.id.tv_size_num;
      TextView tvSizeNum = (TextView) rootView.findViewById(id);
      if (tvSizeNum == null) {
        break missingId;
      }

      id = R.id.tv_size_qty;
      TextView tvSizeQty = (TextView) rootView.findViewById(id);
      if (tvSizeQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // fails here with ClassCastException, not with the missing-ID error.
      return new ItemPropertySizeBinding((LinearLayout) rootView, btPropertyPlus, btPropertyPrice,
          btPropertyReduce, edPropertySizePrice, edPropertySizeQty, llInputPrice, llInputQty,
          llMultPrice, llSizeQty, tvSizeNum, tvSizeQty);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
