/*
 * Binds the activity_bill_position_allot_chose_snactivity layout: a ConstraintLayout root with
 * four LinearLayouts, three Buttons, three WLBTextViews and a RecyclerView. The inflate overloads
 * produce the view tree and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves the eleven views in field order and returns a binding only when every
 * one is found, so all public fields hold views from that one tree. A missing view ends the call
 * with an exception naming its resource id.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillPositionAllotChoseSnactivityBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. It is the ancestor under which every other
   * field was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final WLBTextView lbAll;

  @NonNull
  public final WLBTextView lbOtherInfo;

  @NonNull
  public final WLBTextView lbSelect;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleInfo;

  /**
   * Private, so instances come only from bind after all eleven views have been found.
   */
  private ActivityBillPositionAllotChoseSnactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull LinearLayout bottomPanel,
      @NonNull Button btnClearAll, @NonNull Button btnOk, @NonNull Button btnSelAll,
      @NonNull WLBTextView lbAll, @NonNull WLBTextView lbOtherInfo, @NonNull WLBTextView lbSelect,
      @NonNull LinearLayout llOtherInfo, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleInfo) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomPanel = bottomPanel;
    this.btnClearAll = btnClearAll;
    this.btnOk = btnOk;
    this.btnSelAll = btnSelAll;
    this.lbAll = lbAll;
    this.lbOtherInfo = lbOtherInfo;
    this.lbSelect = lbSelect;
    this.llOtherInfo = llOtherInfo;
    this.recyclerView = recyclerView;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActivityBillPositionAllotChoseSnactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPositionAllotChoseSnactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root without attaching it,
    // so root is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_bill_position_allot_chose_snactivity, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPositionAllotChoseSnactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order only affects the message. If btnOk and lbSelect are both absent, the break at
    // btnOk fires first and id stays R.id.btnOk.
    missingId: {
      id = R.id.bottomInfo;
      LinearLayout bottomInfo = rootView.findViewById(id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnClearAll;
      Button btnClearAll = rootView.findViewById(id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.lbAll;
      // Assigning to WLBTextView casts the found view, so a view with this id but of another class
      // fails with ClassCastException instead of reaching the null check.
      WLBTextView lbAll = rootView.findViewById(id);
      if (lbAll == null) {
        break missingId;
      }

      id = R.id.lbOtherInfo;
      WLBTextView lbOtherInfo = rootView.findViewById(id);
      if (lbOtherInfo == null) {
        break missingId;
      }

      id = R.id.lbSelect;
      WLBTextView lbSelect = rootView.findViewById(id);
      if (lbSelect == null) {
        break missingId;
      }

      id = R.id.llOtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      LinearLayout titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ActivityBillPositionAllotChoseSnactivityBinding((ConstraintLayout) rootView,
          bottomInfo, bottomPanel, btnClearAll, btnOk, btnSelAll, lbAll, lbOtherInfo, lbSelect,
          llOtherInfo, recyclerView, titleInfo);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
