/*
 * Binds R.layout.view_voucher_layout: a root LinearLayout and twelve required TextViews, such as
 * textYuan, textJiao and textFen, exposed as final fields. inflate creates the root, optionally
 * adds it to a parent, and calls bind. bind looks up every TextView by id and builds the instance
 * only when all twelve exist. If any lookup returns null, bind throws NullPointerException naming
 * the first missing one, so the fields are never null on a built object.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ViewVoucherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve TextView fields are declared, passed and looked up in alphabetical order of their
   * names, not in any order of magnitude. So textOneBillion comes after textMillion, and textYuan
   * comes last.
   */
  @NonNull
  public final TextView textBillion;

  @NonNull
  public final TextView textFen;

  @NonNull
  public final TextView textHundred;

  @NonNull
  public final TextView textJiao;

  @NonNull
  public final TextView textMillion;

  @NonNull
  public final TextView textOneBillion;

  @NonNull
  public final TextView textOneHundredThousand;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textTenMillion;

  @NonNull
  public final TextView textTenThousand;

  @NonNull
  public final TextView textThousand;

  @NonNull
  public final TextView textYuan;

  /**
   * All twelve parameters share the type TextView, so swapping two arguments still compiles. When
   * adding or removing a view, keep this list, the assignments and the call in bind in the same
   * order.
   */
  private ViewVoucherLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textBillion,
      @NonNull TextView textFen, @NonNull TextView textHundred, @NonNull TextView textJiao,
      @NonNull TextView textMillion, @NonNull TextView textOneBillion,
      @NonNull TextView textOneHundredThousand, @NonNull TextView textTen,
      @NonNull TextView textTenMillion, @NonNull TextView textTenThousand,
      @NonNull TextView textThousand, @NonNull TextView textYuan) {
    this.rootView = rootView;
    this.textBillion = textBillion;
    this.textFen = textFen;
    this.textHundred = textHundred;
    this.textJiao = textJiao;
    this.textMillion = textMillion;
    this.textOneBillion = textOneBillion;
    this.textOneHundredThousand = textOneHundredThousand;
    this.textTen = textTen;
    this.textTenMillion = textTenMillion;
    this.textTenThousand = textTenThousand;
    this.textThousand = textThousand;
    this.textYuan = textYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ attributes get no parent
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in the same alphabetical order, so the reported view is the first missing one by
    // that order. For example, if both textFen and textTen are absent, id is R.id.textFen at the
    // break and only textFen is named.
    missingId: {
      id = R.id.textBillion;
      TextView textBillion = rootView.findViewById(id);
      if (textBillion == null) {
        break missingId;
      }

      id = R.id.textFen;
      TextView textFen = rootView.findViewById(id);
      if (textFen == null) {
        break missingId;
      }

      id = R.id.textHundred;
      TextView textHundred = rootView.findViewById(id);
      if (textHundred == null) {
        break missingId;
      }

      id = R.id.textJiao;
      TextView textJiao = rootView.findViewById(id);
      if (textJiao == null) {
        break missingId;
      }

      id = R.id.textMillion;
      TextView textMillion = rootView.findViewById(id);
      if (textMillion == null) {
        break missingId;
      }

      id = R.id.textOneBillion;
      TextView textOneBillion = rootView.findViewById(id);
      if (textOneBillion == null) {
        break missingId;
      }

      id = R.id.textOneHundredThousand;
      TextView textOneHundredThousand = rootView.findViewById(id);
      if (textOneHundredThousand == null) {
        break missingId;
      }

      id = R.id.textTen;
      TextView textTen = rootView.findViewById(id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.textTenMillion;
      TextView textTenMillion = rootView.findViewById(id);
      if (textTenMillion == null) {
        break missingId;
      }

      id = R.id.textTenThousand;
      TextView textTenThousand = rootView.findViewById(id);
      if (textTenThousand == null) {
        break missingId;
      }

      id = R.id.textThousand;
      TextView textThousand = rootView.findViewById(id);
      if (textThousand == null) {
        break missingId;
      }

      id = R.id.textYuan;
      TextView textYuan = rootView.findViewById(id);
      if (textYuan == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ViewVoucherLayoutBinding((LinearLayout) rootView, textBillion, textFen, textHundred,
          textJiao, textMillion, textOneBillion, textOneHundredThousand, textTen, textTenMillion,
          textTenThousand, textThousand, textYuan);
    }
    // getResourceName turns the saved id into a package:id/entry string, which in the case above
    // ends in id/textFen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
