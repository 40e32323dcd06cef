/*
 * Binds the view_reimburse_branch_rank layout, which holds two buttons, a RecyclerView and a
 * TimeChooseView, to typed fields. inflate expands the layout and delegates to bind, which looks
 * up the four children by ID in a fixed order and returns the holder. getRoot returns the outer
 * LinearLayout so it can be added to a screen. A child that cannot be found makes bind throw
 * rather than return a partial holder.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.tool.TimeChooseView;

public final class ViewReimburseBranchRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TimeChooseView timeChoose;

  private ViewReimburseBranchRankBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnTitle, @NonNull RecyclerView recyclerView,
      @NonNull TimeChooseView timeChoose) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnTitle = btnTitle;
    this.recyclerView = recyclerView;
    this.timeChoose = timeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReimburseBranchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimburseBranchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens separately below, and then only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.view_reimburse_branch_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimburseBranchRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnAll, btnTitle, recyclerView, timeChoose. The first null leaves
    // the block with id naming that view. For example, a layout without recyclerView fails with
    // its resource name even if timeChoose is also absent.
    missingId: {
      id = R.id.btnAll;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      Button btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeChoose;
      TimeChooseView timeChoose = rootView.findViewById(id);
      if (timeChoose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewReimburseBranchRankBinding((LinearLayout) rootView, btnAll, btnTitle,
          recyclerView, timeChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
