/*
 * Binds the attribute-set layout to four LinearLayouts and a RecyclerView. One of them,
 * linearScroll, is the LinearLayout root itself, so the same view is reachable through both
 * linearScroll and getRoot. bind looks up the other four children by ID in field order, casts the
 * root for linearScroll in between, and throws on the first absent child.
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

public final class ActivityAttributesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAttribute1;

  @NonNull
  public final LinearLayout linearAttribute2;

  @NonNull
  public final LinearLayout linearChoosed;

  /**
   * The same object as rootView. It is set by casting the root, not by an ID lookup, so it can
   * never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout linearScroll;

  @NonNull
  public final RecyclerView recyclerChoosed;

  private ActivityAttributesetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAttribute1, @NonNull LinearLayout linearAttribute2,
      @NonNull LinearLayout linearChoosed, @NonNull LinearLayout linearScroll,
      @NonNull RecyclerView recyclerChoosed) {
    this.rootView = rootView;
    this.linearAttribute1 = linearAttribute1;
    this.linearAttribute2 = linearAttribute2;
    this.linearChoosed = linearChoosed;
    this.linearScroll = linearScroll;
    this.recyclerChoosed = recyclerChoosed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned; with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_attributeset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttributesetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Order matters for the message: with linear_attribute1 and linear_choosed both absent, only
      // linear_attribute1 is reported.
      id = R.id.linear_attribute1;
      LinearLayout linearAttribute1 = rootView.findViewById(id);
      if (linearAttribute1 == null) {
        break missingId;
      }

      id = R.id.linear_attribute2;
      LinearLayout linearAttribute2 = rootView.findViewById(id);
      if (linearAttribute2 == null) {
        break missingId;
      }

      id = R.id.linear_choosed;
      LinearLayout linearChoosed = rootView.findViewById(id);
      if (linearChoosed == null) {
        break missingId;
      }

      // There is no id assignment or null check here. id keeps linear_choosed's value, which is
      // never read, because the next possible break follows a fresh assignment. A root that is not
      // a LinearLayout throws ClassCastException here, before recycler_choosed is checked.
      LinearLayout linearScroll = (LinearLayout) rootView;

      id = R.id.recycler_choosed;
      // Looked up after the root cast. If it is null, id is recycler_choosed, and the message
      // names it.
      RecyclerView recyclerChoosed = rootView.findViewById(id);
      if (recyclerChoosed == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and, through the earlier cast, as
      // linearScroll.
      return new ActivityAttributesetBinding((LinearLayout) rootView, linearAttribute1,
          linearAttribute2, linearChoosed, linearScroll, recyclerChoosed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
