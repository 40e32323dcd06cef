/*
 * Gives typed access to the four text views of the item_bill_view_expanse_bill layout: three
 * EllipsizeTextViews and one plain TextView for the total, inside a LinearLayout root. inflate
 * creates the view tree and calls bind on its root. bind finds each child by id in a fixed order
 * and throws an exception naming the first one missing. The fields are final and set once by the
 * private constructor, so a binding always refers to the views that were present when bind ran.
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
import com.telvolia.core.controls.EllipsizeTextView;

public final class ItemBillViewExpanseBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeTextView itemBillViewExpanseAfullname;

  @NonNull
  public final EllipsizeTextView itemBillViewExpanseComment;

  @NonNull
  public final EllipsizeTextView itemBillViewExpanseFullname;

  @NonNull
  public final TextView itemBillViewExpanseTotal;

  private ItemBillViewExpanseBillBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeTextView itemBillViewExpanseAfullname,
      @NonNull EllipsizeTextView itemBillViewExpanseComment,
      @NonNull EllipsizeTextView itemBillViewExpanseFullname,
      @NonNull TextView itemBillViewExpanseTotal) {
    this.rootView = rootView;
    this.itemBillViewExpanseAfullname = itemBillViewExpanseAfullname;
    this.itemBillViewExpanseComment = itemBillViewExpanseComment;
    this.itemBillViewExpanseFullname = itemBillViewExpanseFullname;
    this.itemBillViewExpanseTotal = itemBillViewExpanseTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillViewExpanseBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, which leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillViewExpanseBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than the parent. The parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_bill_view_expanse_bill, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillViewExpanseBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named below.
    int id;
    // Lookups run in field order and the first null breaks out, so later lookups are skipped and
    // only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.item_bill_view_expanse_afullname;
      EllipsizeTextView itemBillViewExpanseAfullname = rootView.findViewById(id);
      if (itemBillViewExpanseAfullname == null) {
        break missingId;
      }

      id = R.id.item_bill_view_expanse_comment;
      EllipsizeTextView itemBillViewExpanseComment = rootView.findViewById(id);
      if (itemBillViewExpanseComment == null) {
        break missingId;
      }

      id = R.id.item_bill_view_expanse_fullname;
      EllipsizeTextView itemBillViewExpanseFullname = rootView.findViewById(id);
      if (itemBillViewExpanseFullname == null) {
        break missingId;
      }

      id = R.id.item_bill_view_expanse_total;
      TextView itemBillViewExpanseTotal = rootView.findViewById(id);
      if (itemBillViewExpanseTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which matches getRoot's return type.
      return new ItemBillViewExpanseBillBinding((LinearLayout) rootView, itemBillViewExpanseAfullname,
          itemBillViewExpanseComment, itemBillViewExpanseFullname, itemBillViewExpanseTotal);
    }
    // Runs only after a break, when id holds the view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
