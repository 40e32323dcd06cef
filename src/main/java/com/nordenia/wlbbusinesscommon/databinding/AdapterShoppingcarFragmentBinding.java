/*
 * Binds the adapter_shoppingcar_fragment layout, rooted in a LinearLayout, to nine child views: a
 * PlusReduceEditText, three ImageViews, an EllipsizeTextView and four TextViews. The inflate
 * overloads build the tree and hand its root to bind. bind resolves the ids one after another and
 * stops at the first one it cannot find, naming it in a NullPointerException. Instances come only
 * from bind, and their fields are fixed once built.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditText;

public final class AdapterShoppingcarFragmentBinding implements ViewBinding {
  /**
   * Private backing for getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlusReduceEditText edit;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgP;

  @NonNull
  public final ImageView imgSn;

  @NonNull
  public final TextView textBarcode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final EllipsizeTextView textUnit;

  @NonNull
  public final TextView textUser;

  private AdapterShoppingcarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PlusReduceEditText edit, @NonNull ImageView imgGift, @NonNull ImageView imgP,
      @NonNull ImageView imgSn, @NonNull TextView textBarcode, @NonNull TextView textName,
      @NonNull TextView textPrice, @NonNull EllipsizeTextView textUnit,
      @NonNull TextView textUser) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgGift = imgGift;
    this.imgP = imgP;
    this.imgSn = imgSn;
    this.textBarcode = textBarcode;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textUnit = textUnit;
    this.textUser = textUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShoppingcarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShoppingcarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the returned view is the layout root; the parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.adapter_shoppingcar_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShoppingcarFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this block skips construction and falls through to the throw, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.edit;
      // findViewById is generic, so this assignment casts the found view; a view with this id but
      // of another class throws ClassCastException rather than reaching the null check.
      PlusReduceEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_p;
      ImageView imgP = rootView.findViewById(id);
      if (imgP == null) {
        break missingId;
      }

      id = R.id.img_sn;
      ImageView imgSn = rootView.findViewById(id);
      if (imgSn == null) {
        break missingId;
      }

      id = R.id.text_barcode;
      TextView textBarcode = rootView.findViewById(id);
      if (textBarcode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_unit;
      // The same cast applies to EllipsizeTextView: the id must be on a view of that class or a
      // subclass.
      EllipsizeTextView textUnit = rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = rootView.findViewById(id);
      if (textUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterShoppingcarFragmentBinding((LinearLayout) rootView, edit, imgGift, imgP,
          imgSn, textBarcode, textName, textPrice, textUnit, textUser);
    }
    // For example, if edit, the three images and text_barcode resolve but text_name does not, the
    // message names text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
