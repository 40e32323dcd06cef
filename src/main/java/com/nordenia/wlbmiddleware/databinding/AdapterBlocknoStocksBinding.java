/*
 * Binds R.layout.adapter_blockno_stocks into a holder of seven views under a LinearLayout root:
 * six WLBTextViewDark text fields and a plain bottom View. inflate inflates the layout and passes
 * the root to bind, which looks up each view once and builds the immutable holder. bind can also
 * be called directly on a view inflated elsewhere. Any absent id makes bind throw a
 * NullPointerException naming that view.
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

public final class AdapterBlocknoStocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final WLBTextViewDark textBlockno;

  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final WLBTextViewDark textPosition;

  @NonNull
  public final WLBTextViewDark textQty;

  @NonNull
  public final WLBTextViewDark textType;

  @NonNull
  public final WLBTextViewDark txtTotal;

  /**
   * Private; instances exist only through bind, after every lookup has succeeded.
   */
  private AdapterBlocknoStocksBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull WLBTextViewDark textBlockno, @NonNull WLBTextViewDark textFullName,
      @NonNull WLBTextViewDark textPosition, @NonNull WLBTextViewDark textQty,
      @NonNull WLBTextViewDark textType, @NonNull WLBTextViewDark txtTotal) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textBlockno = textBlockno;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textQty = textQty;
    this.textType = textType;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBlocknoStocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBlocknoStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root. When attaching
    // is wanted, the root is added to parent by hand before bind.
    View root = inflater.inflate(R.layout.adapter_blockno_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBlocknoStocksBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the missing resource for the
    // error code after the block.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.text_blockno;
      WLBTextViewDark textBlockno = rootView.findViewById(id);
      if (textBlockno == null) {
        break missingId;
      }

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      WLBTextViewDark textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_qty;
      WLBTextViewDark textQty = rootView.findViewById(id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textType;
      WLBTextViewDark textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      WLBTextViewDark txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterBlocknoStocksBinding((LinearLayout) rootView, bottomView, textBlockno,
          textFullName, textPosition, textQty, textType, txtTotal);
    }
    // Reports the id by its resource name, for example one ending in id/text_qty, instead of as a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
