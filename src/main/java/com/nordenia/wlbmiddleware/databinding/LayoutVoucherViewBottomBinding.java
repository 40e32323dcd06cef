/*
 * Binds the layout_voucher_view_bottom view tree, a LinearLayout root with two CustomButton and
 * four WLBTextView children, to public final fields. inflate creates the tree detached, attaches
 * it to parent if asked, and passes it to bind; bind resolves all six children and returns the
 * binding or throws naming the first absent one. No listeners or text are set here, so wiring
 * btnBottomNext and btnBottomPrevious is up to whoever holds the binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.CustomButton;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVoucherViewBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnBottomNext;

  @NonNull
  public final CustomButton btnBottomPrevious;

  @NonNull
  public final WLBTextView textBottomBookkeeping;

  @NonNull
  public final WLBTextView textBottomCashier;

  @NonNull
  public final WLBTextView textBottomExamine;

  @NonNull
  public final WLBTextView textBottomSingle;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private LayoutVoucherViewBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnBottomNext, @NonNull CustomButton btnBottomPrevious,
      @NonNull WLBTextView textBottomBookkeeping, @NonNull WLBTextView textBottomCashier,
      @NonNull WLBTextView textBottomExamine, @NonNull WLBTextView textBottomSingle) {
    this.rootView = rootView;
    this.btnBottomNext = btnBottomNext;
    this.btnBottomPrevious = btnBottomPrevious;
    this.textBottomBookkeeping = textBottomBookkeeping;
    this.textBottomCashier = textBottomCashier;
    this.textBottomExamine = textBottomExamine;
    this.textBottomSingle = textBottomSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoucherViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoucherViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not parent.
    View root = inflater.inflate(R.layout.layout_voucher_view_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoucherViewBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_bottom_next, btn_bottom_previous, then the four text views; id holds the
    // one being checked when a break happens.
    missingId: {
      id = R.id.btn_bottom_next;
      CustomButton btnBottomNext = rootView.findViewById(id);
      if (btnBottomNext == null) {
        break missingId;
      }

      id = R.id.btn_bottom_previous;
      CustomButton btnBottomPrevious = rootView.findViewById(id);
      if (btnBottomPrevious == null) {
        break missingId;
      }

      id = R.id.text_bottom_bookkeeping;
      WLBTextView textBottomBookkeeping = rootView.findViewById(id);
      if (textBottomBookkeeping == null) {
        break missingId;
      }

      id = R.id.text_bottom_cashier;
      WLBTextView textBottomCashier = rootView.findViewById(id);
      if (textBottomCashier == null) {
        break missingId;
      }

      id = R.id.text_bottom_examine;
      WLBTextView textBottomExamine = rootView.findViewById(id);
      if (textBottomExamine == null) {
        break missingId;
      }

      id = R.id.text_bottom_single;
      WLBTextView textBottomSingle = rootView.findViewById(id);
      if (textBottomSingle == null) {
        break missingId;
      }

      return new LayoutVoucherViewBottomBinding((LinearLayout) rootView, btnBottomNext,
          btnBottomPrevious, textBottomBookkeeping, textBottomCashier, textBottomExamine,
          textBottomSingle);
    }
    // Example: with both buttons present but text_bottom_bookkeeping absent, the break leaves id
    // at R.id.text_bottom_bookkeeping and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
