/*
 * Binds the activity_check_goods_list layout: a LinearLayout root with a RecyclerView
 * billListView, a ChooseDateView, a LinearLayout queryView and a WLBSearchView. inflate creates
 * the tree and calls bind. bind looks up the four ids in the order billListView, dateView,
 * queryView, searchView, and throws NullPointerException naming the first one missing. All fields
 * are final and fixed once bind returns.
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

import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.ChooseDateView;

public final class ActivityCheckGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billListView;

  @NonNull
  public final ChooseDateView dateView;

  /**
   * queryView is bound in its own right; dateView and searchView are looked up from the root, so
   * they are found whether or not they sit inside queryView.
   */
  @NonNull
  public final LinearLayout queryView;

  @NonNull
  public final WLBSearchView searchView;

  private ActivityCheckGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billListView, @NonNull ChooseDateView dateView,
      @NonNull LinearLayout queryView, @NonNull WLBSearchView searchView) {
    this.rootView = rootView;
    this.billListView = billListView;
    this.dateView = dateView;
    this.queryView = queryView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is supplied, it only contributes layout params during inflation; attaching
    // happens in the next step, so bind receives this layout's root.
    View root = inflater.inflate(R.layout.activity_check_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckGoodsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.billListView;
      RecyclerView billListView = rootView.findViewById(id);
      if (billListView == null) {
        break missingId;
      }

      // Example: if only dateView and searchView are missing, the break here fires first and
      // dateView is the id reported; searchView is never looked up.
      id = R.id.dateView;
      ChooseDateView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.queryView;
      LinearLayout queryView = rootView.findViewById(id);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.searchView;
      WLBSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all four lookups succeed.
      return new ActivityCheckGoodsListBinding((LinearLayout) rootView, billListView, dateView,
          queryView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
