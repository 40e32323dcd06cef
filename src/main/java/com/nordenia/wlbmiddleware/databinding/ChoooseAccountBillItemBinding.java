/*
 * Maps the chooose_account_bill_item layout to typed fields. The root is a ConstraintLayout
 * holding one CheckBox and six TextViews. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each of the seven children by id and builds the object only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first id it could not find. Callers
 * read the final public fields and use getRoot to place the item.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ChoooseAccountBillItemBinding implements ViewBinding {
  /**
   * Holds the view given to bind. Its type is ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView contentBillnumber;

  @NonNull
  public final TextView contentNotsettletotal;

  @NonNull
  public final TextView contentShouldbepayed;

  @NonNull
  public final TextView tvBillnumber;

  @NonNull
  public final TextView tvNotsettletotal;

  @NonNull
  public final TextView tvShouldbepayed;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private ChoooseAccountBillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView contentBillnumber,
      @NonNull TextView contentNotsettletotal, @NonNull TextView contentShouldbepayed,
      @NonNull TextView tvBillnumber, @NonNull TextView tvNotsettletotal,
      @NonNull TextView tvShouldbepayed) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentBillnumber = contentBillnumber;
    this.contentNotsettletotal = contentNotsettletotal;
    this.contentShouldbepayed = contentShouldbepayed;
    this.tvBillnumber = tvBillnumber;
    this.tvNotsettletotal = tvNotsettletotal;
    this.tvShouldbepayed = tvShouldbepayed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoooseAccountBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoooseAccountBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, with parent used only for
    // layout parameters. Attaching happens in the next step, and it throws NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.chooose_account_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoooseAccountBillItemBinding bind(@NonNull View rootView) {
    // id ends up as the last id attempted, so it names the missing view when the block is left by
    // a break.
    int id;
    // The seven lookups run top to bottom, and the first null breaks out. For example, a layout
    // without content_shouldbepayed leaves id set to that value and skips the last three lookups.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_billnumber;
      TextView contentBillnumber = rootView.findViewById(id);
      if (contentBillnumber == null) {
        break missingId;
      }

      id = R.id.content_notsettletotal;
      TextView contentNotsettletotal = rootView.findViewById(id);
      if (contentNotsettletotal == null) {
        break missingId;
      }

      id = R.id.content_shouldbepayed;
      TextView contentShouldbepayed = rootView.findViewById(id);
      if (contentShouldbepayed == null) {
        break missingId;
      }

      id = R.id.tv_billnumber;
      TextView tvBillnumber = rootView.findViewById(id);
      if (tvBillnumber == null) {
        break missingId;
      }

      id = R.id.tv_notsettletotal;
      TextView tvNotsettletotal = rootView.findViewById(id);
      if (tvNotsettletotal == null) {
        break missingId;
      }

      id = R.id.tv_shouldbepayed;
      TextView tvShouldbepayed = rootView.findViewById(id);
      if (tvShouldbepayed == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the view passed in is not a ConstraintLayout.
      return new ChoooseAccountBillItemBinding((ConstraintLayout) rootView, checkbox,
          contentBillnumber, contentNotsettletotal, contentShouldbepayed, tvBillnumber,
          tvNotsettletotal, tvShouldbepayed);
    }
    // Resolves the numeric id to its package:id/name form for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
