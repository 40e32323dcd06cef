/*
 * Binds the layout_visitctype_item view tree, a LinearLayout root with four ImageView and four
 * WLBTextViewParent children, to public final fields so callers reach each child without their own
 * lookups. Both inflate overloads end in bind, and bind can also wrap a tree the caller already
 * has. bind either returns a binding with every field set or throws, so no field of a built
 * binding is null.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitctypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVisitctypeBack;

  @NonNull
  public final ImageView imgVisitctypeGathering;

  @NonNull
  public final ImageView imgVisitctypeOrder;

  @NonNull
  public final ImageView imgVisitctypeSale;

  @NonNull
  public final WLBTextViewParent txtVisitctypeBack;

  @NonNull
  public final WLBTextViewParent txtVisitctypeGathering;

  @NonNull
  public final WLBTextViewParent txtVisitctypeOrder;

  @NonNull
  public final WLBTextViewParent txtVisitctypeSale;

  /**
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private LayoutVisitctypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVisitctypeBack, @NonNull ImageView imgVisitctypeGathering,
      @NonNull ImageView imgVisitctypeOrder, @NonNull ImageView imgVisitctypeSale,
      @NonNull WLBTextViewParent txtVisitctypeBack,
      @NonNull WLBTextViewParent txtVisitctypeGathering,
      @NonNull WLBTextViewParent txtVisitctypeOrder, @NonNull WLBTextViewParent txtVisitctypeSale) {
    this.rootView = rootView;
    this.imgVisitctypeBack = imgVisitctypeBack;
    this.imgVisitctypeGathering = imgVisitctypeGathering;
    this.imgVisitctypeOrder = imgVisitctypeOrder;
    this.imgVisitctypeSale = imgVisitctypeSale;
    this.txtVisitctypeBack = txtVisitctypeBack;
    this.txtVisitctypeGathering = txtVisitctypeGathering;
    this.txtVisitctypeOrder = txtVisitctypeOrder;
    this.txtVisitctypeSale = txtVisitctypeSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitctypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is left detached, and the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitctypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: with attach set, LayoutInflater returns the parent rather than
    // the layout's root, which bind needs. Passing parent still builds the root's layout params
    // for that parent.
    View root = inflater.inflate(R.layout.layout_visitctype_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitctypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first view not
    // found. findViewById searches rootView and its descendants and returns null when no view
    // matches.
    missingId: {
      id = R.id.img_visitctype_back;
      ImageView imgVisitctypeBack = rootView.findViewById(id);
      if (imgVisitctypeBack == null) {
        break missingId;
      }

      id = R.id.img_visitctype_gathering;
      ImageView imgVisitctypeGathering = rootView.findViewById(id);
      if (imgVisitctypeGathering == null) {
        break missingId;
      }

      id = R.id.img_visitctype_order;
      ImageView imgVisitctypeOrder = rootView.findViewById(id);
      if (imgVisitctypeOrder == null) {
        break missingId;
      }

      id = R.id.img_visitctype_sale;
      ImageView imgVisitctypeSale = rootView.findViewById(id);
      if (imgVisitctypeSale == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_back;
      WLBTextViewParent txtVisitctypeBack = rootView.findViewById(id);
      if (txtVisitctypeBack == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_gathering;
      WLBTextViewParent txtVisitctypeGathering = rootView.findViewById(id);
      if (txtVisitctypeGathering == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_order;
      WLBTextViewParent txtVisitctypeOrder = rootView.findViewById(id);
      if (txtVisitctypeOrder == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_sale;
      WLBTextViewParent txtVisitctypeSale = rootView.findViewById(id);
      if (txtVisitctypeSale == null) {
        break missingId;
      }

      return new LayoutVisitctypeItemBinding((LinearLayout) rootView, imgVisitctypeBack,
          imgVisitctypeGathering, imgVisitctypeOrder, imgVisitctypeSale, txtVisitctypeBack,
          txtVisitctypeGathering, txtVisitctypeOrder, txtVisitctypeSale);
    }
    // Reached only through a break. Example: if the first seven lookups succeed but
    // txt_visitctype_sale is absent, id is R.id.txt_visitctype_sale and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
