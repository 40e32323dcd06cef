package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.fragment_shopping_car}.
 */
public final class FragmentShoppingCarBinding implements ViewBinding {
  /**
   * Root of fragment_shopping_car; the public field linearLayout refers to this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The underlying {@code Button} view with identifier {@code btn_clear}.
   */
  @NonNull
  public final Button btnClear;

  /**
   * The underlying {@code Button} view with identifier {@code btn_save}.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The underlying {@code ImageView} view with identifier {@code img_shopping}.
   */
  @NonNull
  public final ImageView imgShopping;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code linear_bottom}.
   */
  @NonNull
  public final LinearLayout linearBottom;

  /**
   * The root {@code LinearLayout} view of the layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The underlying {@code LinearLayout} view with identifier {@code linear_title}.
   */
  @NonNull
  public final LinearLayout linearTitle;

  /**
   * The underlying {@code RecyclerView} view with identifier {@code recyclerView}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The underlying {@code TextView} view with identifier {@code text_money}.
   */
  @NonNull
  public final TextView textMoney;

  /**
   * The underlying {@code TextView} view with identifier {@code text_number}.
   */
  @NonNull
  public final TextView textNumber;

  private FragmentShoppingCarBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSave, @NonNull ImageView imgShopping, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView textMoney,
      @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.imgShopping = imgShopping;
    this.linearBottom = linearBottom;
    this.linearLayout = linearLayout;
    this.linearTitle = linearTitle;
    this.recyclerView = recyclerView;
    this.textMoney = textMoney;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root rather than parent; parent only supplies
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopping_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCarBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id; only that one is named, even if
    // later ids are missing too.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_shopping;
      ImageView imgShopping = rootView.findViewById(id);
      if (imgShopping == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      // linearLayout is the root itself, so it needs no lookup and can never be reported missing;
      // id still holds linear_bottom here, but nothing breaks out before it is reassigned.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linear_title;
      LinearLayout linearTitle = rootView.findViewById(id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_money;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      // rootView is passed both as the root and as linearLayout, so getRoot() and linearLayout are
      // the same object; a non-LinearLayout root fails with ClassCastException.
      return new FragmentShoppingCarBinding((LinearLayout) rootView, btnClear, btnSave,
          imgShopping, linearBottom, linearLayout, linearTitle, recyclerView, textMoney,
          textNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
