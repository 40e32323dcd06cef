/*
 * Binds fragment_check_item, whose root is itself a RecyclerView. No children are looked up, so
 * bind only casts the root and stores it twice, as rootView and as recycler.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

/**
 * A view binding for resource layout {@code R.layout.fragment_check_item}.
 */
public final class FragmentCheckItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The root {@code RecyclerView} view of the layout.
   */
  @NonNull
  public final RecyclerView recycler;

  private FragmentCheckItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because no findViewById call would otherwise reject a null root;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not a RecyclerView;
    // recycler and rootView end up the same object.
    RecyclerView recycler = (RecyclerView) rootView;

    return new FragmentCheckItemBinding((RecyclerView) rootView, recycler);
  }
}
