/*
 * Binds the choose_account_bill layout, whose ConstraintLayout root holds a Button, a CheckBox, a
 * RecyclerView and a WLBSearchView. inflate builds the tree and passes it to bind, which finds the
 * four children by id and wraps them, together with the root, in final fields. If any of the four
 * is absent, bind throws instead of returning.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;

public final class ChooseAccountBillBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final CheckBox checkall;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final WLBSearchView search;

  private ChooseAccountBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull CheckBox checkall, @NonNull RecyclerView recycler,
      @NonNull WLBSearchView search) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.checkall = checkall;
    this.recycler = recycler;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAccountBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAccountBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns this layout's root rather than the parent. The
    // addView call below attaches it when requested, and it fails with NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.choose_account_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAccountBillBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup, so the failure message can name it.
    int id;
    // Each view is checked right after its lookup, and the first null jumps to the throw below.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.checkall;
      CheckBox checkall = rootView.findViewById(id);
      if (checkall == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      WLBSearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ChooseAccountBillBinding((ConstraintLayout) rootView, btnComplete, checkall,
          recycler, search);
    }
    // Looks up the resource name of the missing id, to put it in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
