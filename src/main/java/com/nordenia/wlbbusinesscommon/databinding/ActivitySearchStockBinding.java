/*
 * Binds the stock-search layout to three typed child references: a shadow container, a
 * RecyclerView and a search view. inflate loads the layout without attaching it, optionally adds
 * it to the given parent, and then calls bind. bind can also wrap a tree inflated elsewhere. It
 * resolves each child by ID, checks every result for null, and hands the LinearLayout root plus
 * children to the private constructor, whose final fields fix the references for the binding's
 * lifetime.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;

public final class ActivitySearchStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBSearchView wlbSearchView;

  private ActivitySearchStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearShadow, @NonNull RecyclerView recyclerView,
      @NonNull WLBSearchView wlbSearchView) {
    this.rootView = rootView;
    this.linearShadow = linearShadow;
    this.recyclerView = recyclerView;
    this.wlbSearchView = wlbSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attachment, if wanted,
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_search_stock, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.linear_shadow;
      LinearLayout linearShadow = rootView.findViewById(id);
      // The shadow container is checked first. When it is missing, the RecyclerView and search
      // view are never looked up.
      if (linearShadow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wlbSearchView;
      WLBSearchView wlbSearchView = rootView.findViewById(id);
      if (wlbSearchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySearchStockBinding((LinearLayout) rootView, linearShadow, recyclerView,
          wlbSearchView);
    }
    // The resource name of the last assigned ID becomes the exception text, pointing to the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
