/*
 * Wraps the activity_base_class_info_3_0 layout in an object that holds its root LinearLayout and
 * two required children, a ListViewForHeight and a RecyclerView. Callers can inflate the layout
 * with either inflate overload, both of which end in bind, or pass an already inflated tree
 * straight to bind. bind looks up each child by ID once and keeps the references in final fields,
 * so later access needs no further lookups.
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
import com.telvolia.core.view.ListViewForHeight;

public final class ActivityBaseClassInfo30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForHeight listView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBaseClassInfo30Binding(@NonNull LinearLayout rootView,
      @NonNull ListViewForHeight listView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listView = listView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseClassInfo30Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the
    // returned root is detached and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseClassInfo30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent available for
    // layout params while leaving attachment to the flag; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_base_class_info_3_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseClassInfo30Binding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup last tried, so when a break leaves this block the message
    // below names the first child that was not found; when both children are found the method
    // returns from inside the block.
    missingId: {
      id = R.id.listView;
      ListViewForHeight listView = (ListViewForHeight) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityBaseClassInfo30Binding((LinearLayout) rootView, listView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
