/*
 * Wraps R.layout.finder_header_menu, whose LinearLayout root must contain a PageGridView with id
 * finder_headermenu_pgridview, the single child exposed here. inflate creates the tree and calls
 * bind. bind returns a binding holding that grid view, or throws a NullPointerException naming the
 * id when the grid view is absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wihaohao.PageGridView;
import com.nordenia.wlbmiddleware.R;

public final class FinderHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageGridView finderHeadermenuPgridview;

  private FinderHeaderMenuBinding(@NonNull LinearLayout rootView,
      @NonNull PageGridView finderHeadermenuPgridview) {
    this.rootView = rootView;
    this.finderHeadermenuPgridview = finderHeadermenuPgridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null; the root is added only after inflation
    // so that bind gets the root itself.
    View root = inflater.inflate(R.layout.finder_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderHeaderMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.finder_headermenu_pgridview;
      PageGridView finderHeadermenuPgridview = rootView.findViewById(id);
      if (finderHeadermenuPgridview == null) {
        break missingId;
      }

      // The root is cast only after the grid view is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FinderHeaderMenuBinding((LinearLayout) rootView, finderHeadermenuPgridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
