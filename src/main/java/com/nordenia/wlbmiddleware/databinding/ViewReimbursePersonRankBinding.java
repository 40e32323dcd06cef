/*
 * Binds the view_reimburse_person_rank layout to typed fields for its two buttons, its
 * RecyclerView and its TimeChooseView. inflate expands the layout and passes the root to bind,
 * which resolves each child by ID and wraps them with the root. Its children and lookup order
 * match ViewReimburseBranchRankBinding; only the layout resource differs. Binding fails with an
 * exception rather than returning a holder with absent views.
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

public final class ViewReimbursePersonRankBinding implements ViewBinding {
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

  private ViewReimbursePersonRankBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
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
  public static ViewReimbursePersonRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReimbursePersonRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached afterwards and only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reimburse_person_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReimbursePersonRankBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the failed ID. For example, if btnTitle is
    // missing, recyclerView and timeChoose are never looked up and the message names btnTitle.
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

      // The root view must be a LinearLayout for this cast to succeed.
      return new ViewReimbursePersonRankBinding((LinearLayout) rootView, btnAll, btnTitle,
          recyclerView, timeChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
