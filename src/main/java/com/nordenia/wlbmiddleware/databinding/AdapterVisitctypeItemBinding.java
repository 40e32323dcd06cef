/*
 * Binds the adapter_visitctype_item layout, a LinearLayout root holding two WLBTextViewParent
 * views and an ImageView, to final fields. The inflate overloads inflate the layout without
 * attaching it, optionally append it to the parent, and pass the root to bind. bind looks up the
 * three IDs in order and builds the binding, or throws a NullPointerException naming the first ID
 * it could not find.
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

/**
 * A view binding class for the layout used to represent the visitctype item view.
 */
@SuppressWarnings("all")
public final class AdapterVisitctypeItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind searched and cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBTextViewParent txtVisitctypeItemBackNumber;

  @NonNull
  public final WLBTextViewParent txtVisitctypeItemBackTotal;

  @NonNull
  public final ImageView visitctypeItemBackRightimg;

  private AdapterVisitctypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull WLBTextViewParent txtVisitctypeItemBackNumber,
      @NonNull WLBTextViewParent txtVisitctypeItemBackTotal,
      @NonNull ImageView visitctypeItemBackRightimg) {
    this.rootView = rootView;
    this.txtVisitctypeItemBackNumber = txtVisitctypeItemBackNumber;
    this.txtVisitctypeItemBackTotal = txtVisitctypeItemBackTotal;
    this.visitctypeItemBackRightimg = visitctypeItemBackRightimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVisitctypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVisitctypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even with a parent, so the returned view is the layout root; the parent only
    // lends layout parameters here.
    View root = inflater.inflate(R.layout.adapter_visitctype_item, parent, false);
    // Attaching is done explicitly, appending the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVisitctypeItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failure path can name it.
    int id;
    // A null lookup breaks out of this block; reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.txt_visitctype_item_back_number;
      // A view under this ID that is not a WLBTextViewParent makes the cast throw
      // ClassCastException.
      WLBTextViewParent txtVisitctypeItemBackNumber = (WLBTextViewParent) rootView.findViewById(id);
      if (txtVisitctypeItemBackNumber == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_item_back_total;
      WLBTextViewParent txtVisitctypeItemBackTotal = (WLBTextViewParent) rootView.findViewById(id);
      if (txtVisitctypeItemBackTotal == null) {
        break missingId;
      }

      id = R.id.visitctype_item_back_rightimg;
      ImageView visitctypeItemBackRightimg = (ImageView) rootView.findViewById(id);
      if (visitctypeItemBackRightimg == null) {
        break missingId;
      }

      return new AdapterVisitctypeItemBinding((LinearLayout) rootView,
          txtVisitctypeItemBackNumber, txtVisitctypeItemBackTotal, visitctypeItemBackRightimg);
    }
    // For example, if visitctype_item_back_rightimg is absent, the first two lookups succeed and
    // the message names that third ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
