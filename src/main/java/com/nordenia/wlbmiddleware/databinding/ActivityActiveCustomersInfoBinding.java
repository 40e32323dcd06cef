/*
 * Binds the active customers info layout to a choose button and a recycler view. inflate creates
 * the tree from the layout resource and passes it to bind. bind checks both ids in turn, then
 * builds the binding with the root cast to RelativeLayout. If either view is absent it throws a
 * NullPointerException that names the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityActiveCustomersInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChooseok;

  @NonNull
  public final RecyclerView myRecyclerView;

  /**
   * Private: bind is the only caller, so both fields always hold views that were found.
   */
  private ActivityActiveCustomersInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChooseok, @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.btnChooseok = btnChooseok;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveCustomersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveCustomersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches when asked, and fails if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.activity_active_customers_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveCustomersInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // btn_chooseok is checked before myRecyclerView; when btn_chooseok is missing, the recycler
    // view is never looked up and the error names btn_chooseok.
    missingId: {
      id = R.id.btn_chooseok;
      Button btnChooseok = (Button) rootView.findViewById(id);
      if (btnChooseok == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      // Unlike several sibling bindings, this root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ActivityActiveCustomersInfoBinding((RelativeLayout) rootView, btnChooseok,
          myRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
