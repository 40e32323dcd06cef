/*
 * Binds the activity_sign_time_set layout to typed, final references: a RelativeLayout root, two
 * WLBBigDivide views, one WLBDivide, a RelativeLayout named ll, a RecyclerView and a
 * WLBRowByChange. inflate builds the tree and passes its root to bind. bind looks up the six ids
 * in a fixed order and either returns an instance or throws with the name of the first missing id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbdivide.WLBBigDivide;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivide;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbmiddleware.R;

public final class ActivitySignTimeSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBBigDivide divider;

  @NonNull
  public final WLBDivide linedivider;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBRowByChange switchButton;

  @NonNull
  public final WLBBigDivide topdivider;

  /**
   * Only bind calls this, after all six lookups have succeeded. divider and topdivider share a
   * type, so the argument order in bind decides which view lands in which field.
   */
  private ActivitySignTimeSetBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBBigDivide divider, @NonNull WLBDivide linedivider, @NonNull RelativeLayout ll,
      @NonNull RecyclerView recyclerView, @NonNull WLBRowByChange switchButton,
      @NonNull WLBBigDivide topdivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.linedivider = linedivider;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.topdivider = topdivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but without attaching, so the layout's own
    // root is what bind receives. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sign_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignTimeSetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id in "id".
    int id;
    // Checks run divider, linedivider, ll, recyclerView, switchButton, topdivider. If divider and
    // topdivider are both missing, only divider is named.
    missingId: {
      id = R.id.divider;
      WLBBigDivide divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linedivider;
      WLBDivide linedivider = rootView.findViewById(id);
      if (linedivider == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      WLBRowByChange switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.topdivider;
      WLBBigDivide topdivider = rootView.findViewById(id);
      if (topdivider == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ActivitySignTimeSetBinding((RelativeLayout) rootView, divider, linedivider, ll,
          recyclerView, switchButton, topdivider);
    }
    // id holds the id whose lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
