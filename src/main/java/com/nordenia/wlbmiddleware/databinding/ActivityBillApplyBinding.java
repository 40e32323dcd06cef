/*
 * Holds typed references to the save button, image box, title panel and annex layout of
 * activity_bill_apply, rooted at a RelativeLayout. inflate creates the tree and always goes
 * through bind, which checks the four children in order and throws if any is absent, so a returned
 * binding never has a null field.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final WLBImageBox imagebox;

  @NonNull
  public final LinearLayout llyTitlePanel;

  @NonNull
  public final RelativeLayout rlytAnnex;

  private ActivityBillApplyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull WLBImageBox imagebox, @NonNull LinearLayout llyTitlePanel,
      @NonNull RelativeLayout rlytAnnex) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imagebox = imagebox;
    this.llyTitlePanel = llyTitlePanel;
    this.rlytAnnex = rlytAnnex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root gets no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent for layout parameters only; the addView below does the attaching, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillApplyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID, and the code after the block
    // turns it into a full resource name for the exception message.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imagebox;
      WLBImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.lly_title_panel;
      LinearLayout llyTitlePanel = rootView.findViewById(id);
      if (llyTitlePanel == null) {
        break missingId;
      }

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(id);
      if (rlytAnnex == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; passing a child view makes this cast throw
      // ClassCastException.
      return new ActivityBillApplyBinding((RelativeLayout) rootView, btnSave, imagebox,
          llyTitlePanel, rlytAnnex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
