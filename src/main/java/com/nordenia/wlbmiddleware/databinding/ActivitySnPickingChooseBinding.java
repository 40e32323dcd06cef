/*
 * Binds the activity_sn_picking_choose layout to typed, final references: a ConstraintLayout root,
 * four LinearLayouts, three Buttons, three WLBTextViews and a RecyclerView. Callers either
 * inflate, which inflates without attaching and then calls bind, or call bind directly on an
 * existing tree. bind checks the eleven ids in a fixed order and either returns a complete binding
 * or throws, naming the first id that is absent. The fields are final and set only by the private
 * constructor, so an instance never holds a null view.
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

public final class ActivitySnPickingChooseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast requires the layout's root element to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * One of three Buttons: btnClearAll, btnOk and btnSelAll. A view of another class under one of
   * these ids fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSelAll;

  /**
   * One of three WLBTextViews: lbAll, lbOtherInfo and lbSelect, each required by bind.
   */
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
   * Private, so only bind creates instances, after all eleven lookups have succeeded. Several
   * parameters share a type (four LinearLayouts, three Buttons, three WLBTextViews), so argument
   * order in bind is the only thing that matches each view to its field.
   */
  private ActivitySnPickingChooseBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivitySnPickingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnPickingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters. Attaching happens separately so that
    // bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_sn_picking_choose, parent, false);
    // A true attachToParent needs a non-null parent. addView appends the new root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnPickingChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves its id in "id".
    int id;
    // Checks go bottomInfo, bottomPanel, btnClearAll, btnOk, btnSelAll, lbAll, lbOtherInfo,
    // lbSelect, llOtherInfo, recyclerView, titleInfo. If btnOk and titleInfo are both missing,
    // only btnOk is reported.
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

      // Reached only when all eleven views were found; the cast fails for a root that is not a
      // ConstraintLayout.
      return new ActivitySnPickingChooseBinding((ConstraintLayout) rootView, bottomInfo,
          bottomPanel, btnClearAll, btnOk, btnSelAll, lbAll, lbOtherInfo, lbSelect, llOtherInfo,
          recyclerView, titleInfo);
    }
    // id keeps the value from the failed lookup, so the message names exactly that view's
    // resource, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
