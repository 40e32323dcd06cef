/*
 * Gives typed access to the views of the adapter_voucher_view layout, whose root is a LinearLayout
 * holding eleven text views. Both inflate overloads build the layout and hand its root to bind.
 * bind finds every child by id and either passes them all to the private constructor or throws
 * when one is absent. After construction the holder does not change, and each public field refers
 * to a view inside the tree returned by getRoot.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class AdapterVoucherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textGetAfullname;

  @NonNull
  public final TextView textGetDebittotal;

  @NonNull
  public final TextView textGetForeignname;

  @NonNull
  public final TextView textGetForeignrate;

  @NonNull
  public final TextView textGetLendtotal;

  @NonNull
  public final TextView textGetPrice;

  @NonNull
  public final TextView textGetQty;

  @NonNull
  public final TextView textGetTotal;

  @NonNull
  public final TextView textGetUnit;

  @NonNull
  public final TextView textName;

  /**
   * Called only from bind, and only after every lookup has returned a view, so none of the
   * arguments reaching it is null.
   */
  private AdapterVoucherViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textComment,
      @NonNull TextView textGetAfullname, @NonNull TextView textGetDebittotal,
      @NonNull TextView textGetForeignname, @NonNull TextView textGetForeignrate,
      @NonNull TextView textGetLendtotal, @NonNull TextView textGetPrice,
      @NonNull TextView textGetQty, @NonNull TextView textGetTotal, @NonNull TextView textGetUnit,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textComment = textComment;
    this.textGetAfullname = textGetAfullname;
    this.textGetDebittotal = textGetDebittotal;
    this.textGetForeignname = textGetForeignname;
    this.textGetForeignrate = textGetForeignrate;
    this.textGetLendtotal = textGetLendtotal;
    this.textGetPrice = textGetPrice;
    this.textGetQty = textGetQty;
    this.textGetTotal = textGetTotal;
    this.textGetUnit = textGetUnit;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no container to build params
    // from; use the three-argument overload when a parent's layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The attach
    // flag here is always false, so inflate returns the layout root itself rather than the parent,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.adapter_voucher_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoucherViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup comes back null and the block is left, id
      // still holds the id that was not found.
      id = R.id.text_comment;
      // findViewById searches the root and its descendants. Assigning the result to TextView casts
      // it, so a view with this id that is not a TextView throws ClassCastException rather than
      // taking the missing-view path.
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_getAfullname;
      TextView textGetAfullname = rootView.findViewById(id);
      if (textGetAfullname == null) {
        break missingId;
      }

      id = R.id.text_getDebittotal;
      TextView textGetDebittotal = rootView.findViewById(id);
      if (textGetDebittotal == null) {
        break missingId;
      }

      id = R.id.text_getForeignname;
      TextView textGetForeignname = rootView.findViewById(id);
      if (textGetForeignname == null) {
        break missingId;
      }

      id = R.id.text_getForeignrate;
      TextView textGetForeignrate = rootView.findViewById(id);
      if (textGetForeignrate == null) {
        break missingId;
      }

      id = R.id.text_getLendtotal;
      TextView textGetLendtotal = rootView.findViewById(id);
      if (textGetLendtotal == null) {
        break missingId;
      }

      id = R.id.text_getPrice;
      TextView textGetPrice = rootView.findViewById(id);
      if (textGetPrice == null) {
        break missingId;
      }

      id = R.id.text_getQty;
      TextView textGetQty = rootView.findViewById(id);
      if (textGetQty == null) {
        break missingId;
      }

      id = R.id.text_getTotal;
      TextView textGetTotal = rootView.findViewById(id);
      if (textGetTotal == null) {
        break missingId;
      }

      id = R.id.text_getUnit;
      TextView textGetUnit = rootView.findViewById(id);
      if (textGetUnit == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterVoucherViewBinding((LinearLayout) rootView, textComment, textGetAfullname,
          textGetDebittotal, textGetForeignname, textGetForeignrate, textGetLendtotal, textGetPrice,
          textGetQty, textGetTotal, textGetUnit, textName);
    }
    // Reached only through a break. For example, if text_comment is found but text_getAfullname is
    // not, id is R.id.text_getAfullname and the message ends with its package-qualified name,
    // ending in id/text_getAfullname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
