/*
 * Gives typed, final access to eight views of layout activity_pickinggoods_details_ptype. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view by id,
 * stops at the first missing one with a NullPointerException carrying its resource name, and
 * otherwise builds the binding through the private constructor. As a result every field of a
 * returned instance is non-null, and getRoot returns the RelativeLayout holding them.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public final class ActivityPickinggoodsDetailsPtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnConfirm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llPickedQty;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WLBTextViewParent txtPFullName;

  @NonNull
  public final WLBTextViewParent txtPickingQty;

  /**
   * Arguments are matched by position, and four LinearLayouts and two WLBTextViewParent views
   * share types. Reordering the call in bind would compile but bind views to the wrong fields.
   */
  private ActivityPickinggoodsDetailsPtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnConfirm, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOtherInfo, @NonNull LinearLayout llPickedQty,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull WLBTextViewParent txtPFullName, @NonNull WLBTextViewParent txtPickingQty) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llBottom = llBottom;
    this.llOtherInfo = llOtherInfo;
    this.llPickedQty = llPickedQty;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.txtPFullName = txtPFullName;
    this.txtPickingQty = txtPickingQty;
  }

  /**
   * Returns RelativeLayout rather than plain View, so callers can treat the root as one without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickinggoodsDetailsPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attachToRoot false.
   * attachToParent true then calls addView on parent, which must not be null.
   */
  @NonNull
  public static ActivityPickinggoodsDetailsPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_details_ptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout. Lookups run in field order, so with
   * btnConfirm and txtPickingQty both absent, btnConfirm is the one reported.
   */
  @NonNull
  public static ActivityPickinggoodsDetailsPtypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Ids in this layout mix case styles, such as ll_bottom beside ll_OtherInfo, so the R.id
      // names must match the layout exactly.
      id = R.id.ll_OtherInfo;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_PickedQty;
      LinearLayout llPickedQty = rootView.findViewById(id);
      if (llPickedQty == null) {
        break missingId;
      }

      id = R.id.ll_Top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtPFullName;
      WLBTextViewParent txtPFullName = rootView.findViewById(id);
      if (txtPFullName == null) {
        break missingId;
      }

      id = R.id.txtPickingQty;
      WLBTextViewParent txtPickingQty = rootView.findViewById(id);
      if (txtPickingQty == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all eight
      // lookups succeed.
      return new ActivityPickinggoodsDetailsPtypeBinding((RelativeLayout) rootView, btnConfirm,
          llBottom, llOtherInfo, llPickedQty, llTop, recyclerView, txtPFullName, txtPickingQty);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in id/ll_Top,
    // so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
