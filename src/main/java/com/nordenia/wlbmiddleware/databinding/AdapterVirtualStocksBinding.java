/*
 * Binds the views of the adapter_virtual_stocks layout to typed, final fields so callers can reach
 * a row's children without repeated lookups. Either inflate overload creates the layout and passes
 * the new root to bind, or a caller that already holds an inflated root calls bind directly. bind
 * resolves all sixteen child IDs in a fixed order under the root and hands them, with the root
 * cast to LinearLayout, to the private constructor. The first ID not found ends the lookup with a
 * NullPointerException naming that resource, and getRoot returns the root the binding was built
 * from.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;

/**
 * A view binding class for the layout used to represent the virtual stock item view.
 */
@SuppressWarnings("all")
public final class AdapterVirtualStocksBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view bind searched, so every public field
   * below was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout layoutSC;

  @NonNull
  public final LinearLayout layoutWW;

  /**
   * The WLBTextViewDark fields from here on are cast from findViewById results in bind; a view
   * with a matching ID but an unrelated class makes that cast throw ClassCastException instead of
   * the missing-view NullPointerException.
   */
  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final WLBTextViewDark textPosition;

  @NonNull
  public final WLBTextViewDark textType;

  @NonNull
  public final WLBTextViewDark txtGoodsQty;

  @NonNull
  public final WLBTextViewDark txtInOrderQty;

  @NonNull
  public final WLBTextViewDark txtOutOrderQty;

  @NonNull
  public final WLBTextViewDark txtScQty;

  @NonNull
  public final WLBTextViewDark txtUnauditInOrderQty;

  @NonNull
  public final WLBTextViewDark txtUnauditInQty;

  @NonNull
  public final WLBTextViewDark txtUnauditOutOrderQty;

  @NonNull
  public final WLBTextViewDark txtUnauditOutQty;

  @NonNull
  public final WLBTextViewDark txtVirtualQty;

  @NonNull
  public final WLBTextViewDark txtWwQty;

  /**
   * Private, so instances come only from bind, which calls it after every lookup returned
   * non-null; each argument is stored once in a final field.
   */
  private AdapterVirtualStocksBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull LinearLayout layoutSC, @NonNull LinearLayout layoutWW,
      @NonNull WLBTextViewDark textFullName, @NonNull WLBTextViewDark textPosition,
      @NonNull WLBTextViewDark textType, @NonNull WLBTextViewDark txtGoodsQty,
      @NonNull WLBTextViewDark txtInOrderQty, @NonNull WLBTextViewDark txtOutOrderQty,
      @NonNull WLBTextViewDark txtScQty, @NonNull WLBTextViewDark txtUnauditInOrderQty,
      @NonNull WLBTextViewDark txtUnauditInQty, @NonNull WLBTextViewDark txtUnauditOutOrderQty,
      @NonNull WLBTextViewDark txtUnauditOutQty, @NonNull WLBTextViewDark txtVirtualQty,
      @NonNull WLBTextViewDark txtWwQty) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.layoutSC = layoutSC;
    this.layoutWW = layoutWW;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textType = textType;
    this.txtGoodsQty = txtGoodsQty;
    this.txtInOrderQty = txtInOrderQty;
    this.txtOutOrderQty = txtOutOrderQty;
    this.txtScQty = txtScQty;
    this.txtUnauditInOrderQty = txtUnauditInOrderQty;
    this.txtUnauditInQty = txtUnauditInQty;
    this.txtUnauditOutOrderQty = txtUnauditOutOrderQty;
    this.txtUnauditOutQty = txtUnauditOutQty;
    this.txtVirtualQty = txtVirtualQty;
    this.txtWwQty = txtWwQty;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout parameters and is
   * not added to any view group.
   */
  @NonNull
  public static AdapterVirtualStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVirtualStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the returned view is the
    // layout's own root and not the parent; the parent still supplies layout parameters, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.adapter_virtual_stocks, parent, false);
    // With attachToParent true the new root is appended as the parent's last child before the
    // binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVirtualStocksBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the one that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the return means all sixteen
    // IDs resolved, and falling past the block means one did not.
    missingId: {
      id = R.id.bottomView;
      // findViewById searches the root and its descendants; if an ID occurs more than once, the
      // first match found is the one bound.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.layoutSC;
      LinearLayout layoutSC = (LinearLayout) rootView.findViewById(id);
      if (layoutSC == null) {
        break missingId;
      }

      id = R.id.layoutWW;
      LinearLayout layoutWW = (LinearLayout) rootView.findViewById(id);
      if (layoutWW == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = (WLBTextViewDark) rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      WLBTextViewDark textPosition = (WLBTextViewDark) rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewDark textType = (WLBTextViewDark) rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtGoodsQty;
      WLBTextViewDark txtGoodsQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtGoodsQty == null) {
        break missingId;
      }

      id = R.id.txtInOrderQty;
      WLBTextViewDark txtInOrderQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtInOrderQty == null) {
        break missingId;
      }

      id = R.id.txtOutOrderQty;
      WLBTextViewDark txtOutOrderQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtOutOrderQty == null) {
        break missingId;
      }

      id = R.id.txtScQty;
      WLBTextViewDark txtScQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtScQty == null) {
        break missingId;
      }

      id = R.id.txtUnauditInOrderQty;
      WLBTextViewDark txtUnauditInOrderQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtUnauditInOrderQty == null) {
        break missingId;
      }

      id = R.id.txtUnauditInQty;
      WLBTextViewDark txtUnauditInQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtUnauditInQty == null) {
        break missingId;
      }

      id = R.id.txtUnauditOutOrderQty;
      WLBTextViewDark txtUnauditOutOrderQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtUnauditOutOrderQty == null) {
        break missingId;
      }

      id = R.id.txtUnauditOutQty;
      WLBTextViewDark txtUnauditOutQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtUnauditOutQty == null) {
        break missingId;
      }

      id = R.id.txtVirtualQty;
      WLBTextViewDark txtVirtualQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtVirtualQty == null) {
        break missingId;
      }

      id = R.id.txtWwQty;
      WLBTextViewDark txtWwQty = (WLBTextViewDark) rootView.findViewById(id);
      if (txtWwQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a root of another
      // class fails here with ClassCastException.
      return new AdapterVirtualStocksBinding((LinearLayout) rootView, bottomView, layoutSC,
          layoutWW, textFullName, textPosition, textType, txtGoodsQty, txtInOrderQty, txtOutOrderQty,
          txtScQty, txtUnauditInOrderQty, txtUnauditInQty, txtUnauditOutOrderQty, txtUnauditOutQty,
          txtVirtualQty, txtWwQty);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing txtWwQty gives a message ending in id/txtWwQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
