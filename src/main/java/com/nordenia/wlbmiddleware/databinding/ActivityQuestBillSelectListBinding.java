/*
 * Binds R.layout.activity_quest_bill_select_list, whose LinearLayout root holds one RecyclerView.
 * inflate builds the tree and bind finds that list by ID, or throws with the ID's resource name
 * when it is missing.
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

import com.nordenia.wlbmiddleware.R;

public final class ActivityQuestBillSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myQuestRecyclerView;

  private ActivityQuestBillSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myQuestRecyclerView) {
    this.rootView = rootView;
    this.myQuestRecyclerView = myQuestRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestBillSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityQuestBillSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_quest_bill_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestBillSelectListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The only lookup, so a break here always names R.id.my_quest_recyclerView.
      id = R.id.my_quest_recyclerView;
      RecyclerView myQuestRecyclerView = rootView.findViewById(id);
      if (myQuestRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for other view types.
      return new ActivityQuestBillSelectListBinding((LinearLayout) rootView, myQuestRecyclerView);
    }
    // Converts the missing ID to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
