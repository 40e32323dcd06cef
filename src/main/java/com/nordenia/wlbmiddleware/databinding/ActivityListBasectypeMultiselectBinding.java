/*
 * Wraps activity_list_basectype_multiselect in a holder that exposes a WLBButton, a RecyclerView
 * and a WLBSearchView under a LinearLayout root. The inflate overloads build the tree and hand its
 * root to bind. bind resolves the three ids in a fixed order and builds an instance only when all
 * are found; otherwise it throws naming the first missing one.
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

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbmiddleware.R;

public final class ActivityListBasectypeMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WLBButton btnSelectOk;

  @NonNull
  public final RecyclerView recyclerViewCtypemultisel;

  @NonNull
  public final WLBSearchView searchViewCtypemultisel;

  private ActivityListBasectypeMultiselectBinding(@NonNull LinearLayout rootView,
      @NonNull WLBButton btnSelectOk, @NonNull RecyclerView recyclerViewCtypemultisel,
      @NonNull WLBSearchView searchViewCtypemultisel) {
    this.rootView = rootView;
    this.btnSelectOk = btnSelectOk;
    this.recyclerViewCtypemultisel = recyclerViewCtypemultisel;
    this.searchViewCtypemultisel = searchViewCtypemultisel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBasectypeMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBasectypeMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_basectype_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBasectypeMultiselectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if btn_select_ok resolves but recyclerView_ctypemultisel does not, id still
    // holds the recycler's id at the break. The message then names that id, and the search view is
    // never looked up.
    missingId: {
      id = R.id.btn_select_ok;
      WLBButton btnSelectOk = rootView.findViewById(id);
      if (btnSelectOk == null) {
        break missingId;
      }

      id = R.id.recyclerView_ctypemultisel;
      RecyclerView recyclerViewCtypemultisel = rootView.findViewById(id);
      if (recyclerViewCtypemultisel == null) {
        break missingId;
      }

      id = R.id.searchView_ctypemultisel;
      WLBSearchView searchViewCtypemultisel = rootView.findViewById(id);
      if (searchViewCtypemultisel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityListBasectypeMultiselectBinding((LinearLayout) rootView, btnSelectOk,
          recyclerViewCtypemultisel, searchViewCtypemultisel);
    }
    // getResourceName yields the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
