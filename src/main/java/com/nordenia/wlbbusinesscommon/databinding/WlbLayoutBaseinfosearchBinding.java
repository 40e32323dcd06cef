/*
 * Binds R.layout.wlb_layout_baseinfosearch, a LinearLayout root holding a Button and an EditText,
 * into one object with final fields. inflate builds the root and may attach it to a parent. bind
 * then finds both children by id, button first and then edit text, and throws NullPointerException
 * naming the first one that is missing.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class WlbLayoutBaseinfosearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseinfoButtonSearch;

  @NonNull
  public final EditText baseinfoEdittextSearch;

  private WlbLayoutBaseinfosearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button baseinfoButtonSearch, @NonNull EditText baseinfoEdittextSearch) {
    this.rootView = rootView;
    this.baseinfoButtonSearch = baseinfoButtonSearch;
    this.baseinfoEdittextSearch = baseinfoEdittextSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static WlbLayoutBaseinfosearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlbLayoutBaseinfosearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlb_layout_baseinfosearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlbLayoutBaseinfosearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.baseinfo_button_search;
      // Assigning to a Button casts the found view. A view of another class with this id therefore
      // throws ClassCastException here instead of reaching the missing-view message.
      Button baseinfoButtonSearch = rootView.findViewById(id);
      if (baseinfoButtonSearch == null) {
        break missingId;
      }

      id = R.id.baseinfo_edittext_search;
      EditText baseinfoEdittextSearch = rootView.findViewById(id);
      if (baseinfoEdittextSearch == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a LinearLayout for this cast to
      // succeed.
      return new WlbLayoutBaseinfosearchBinding((LinearLayout) rootView, baseinfoButtonSearch,
          baseinfoEdittextSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
