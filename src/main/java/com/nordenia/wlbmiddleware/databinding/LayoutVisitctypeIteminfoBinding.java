/*
 * Binds the layout_visitctype_iteminfo view tree, a LinearLayout root holding a RecyclerView and a
 * WLBTextViewParent, to two public fields. The inflate overloads create the tree and hand it to
 * bind, which checks both children by id and returns a binding only when both exist. Nothing here
 * sets an adapter or layout manager on recyclerItem.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class LayoutVisitctypeIteminfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final WLBTextViewParent txtVisitctypeState;

  private LayoutVisitctypeIteminfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerItem, @NonNull WLBTextViewParent txtVisitctypeState) {
    this.rootView = rootView;
    this.recyclerItem = recyclerItem;
    this.txtVisitctypeState = txtVisitctypeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitctypeIteminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitctypeIteminfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is given, inflation stays detached; attaching happens below so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.layout_visitctype_iteminfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitctypeIteminfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run recycler_item first, then txt_visitctype_state; the first one that returns null
    // ends the block.
    missingId: {
      id = R.id.recycler_item;
      RecyclerView recyclerItem = rootView.findViewById(id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.txt_visitctype_state;
      WLBTextViewParent txtVisitctypeState = rootView.findViewById(id);
      if (txtVisitctypeState == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root must be that type.
      return new LayoutVisitctypeIteminfoBinding((LinearLayout) rootView, recyclerItem,
          txtVisitctypeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
