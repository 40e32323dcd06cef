/*
 * Binds the activity_common_query layout: two buttons, a RecyclerView and two LinearLayouts, one
 * of which is the root itself. inflate builds the tree and hands the root to bind. bind looks up
 * the three buttons-and-list children and queryContent by ID, reuses the root for queryContainer,
 * and constructs the instance. A missing ID ends in a NullPointerException naming it.
 */
package com.nordenia.wlbbusinesscommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.R;

public final class ActivityCommonQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView dataListView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final LinearLayout queryContainer;

  @NonNull
  public final LinearLayout queryContent;

  private ActivityCommonQueryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull RecyclerView dataListView,
      @NonNull LinearLayout queryContainer, @NonNull LinearLayout queryContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dataListView = dataListView;
    this.queryContainer = queryContainer;
    this.queryContent = queryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each miss leaves id on the ID that failed. For example, if btnCancel is found but btnConfirm
    // is not, the message names btnConfirm.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dataListView;
      RecyclerView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      // No lookup happens here, so this entry can never be the missing one and id is left
      // unchanged. A root that is not a LinearLayout fails here with ClassCastException before
      // queryContent is checked.
      LinearLayout queryContainer = (LinearLayout) rootView;

      id = R.id.queryContent;
      LinearLayout queryContent = rootView.findViewById(id);
      if (queryContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as queryContainer.
      return new ActivityCommonQueryBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          dataListView, queryContainer, queryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
