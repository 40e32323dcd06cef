/*
 * Binds the photo management detail layout: a RelativeLayout root with a divider, a RecyclerView
 * and a content TextView. Both inflate overloads end in bind. bind resolves the three children in
 * turn and either returns a holder with all of them or throws for the first one missing.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class ActivityPhotomanagedetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContent;

  private ActivityPhotomanagedetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull RecyclerView recycler, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.recycler = recycler;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotomanagedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotomanagedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so parent only supplies layout params. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_photomanagedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotomanagedetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each so the error path below reports
    // whichever view was absent. For example, it reports R.id.recycler if only the divider exists.
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View, so any view type with this id passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new ActivityPhotomanagedetailBinding((RelativeLayout) rootView, divider, recycler,
          tvContent);
    }
    // Converts the missing numeric id into its resource name so the NullPointerException message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
