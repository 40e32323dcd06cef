/*
 * Binds the views of the activity_pickinggoods_saleorder_detail layout to eleven typed final
 * fields: a confirm button, two WLBRowBySelect rows, a top LinearLayout, six
 * StockDeliveryLabelTextView labels and a RecyclerView. Both inflate methods end in bind, which
 * resolves each id in field order under the root. It returns a binding only when all ids are
 * present, otherwise it throws a NullPointerException naming the first missing one.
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

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;

/**
 * Built only through bind, since the constructor is private; the final fields tie each binding to
 * a single view tree.
 */
public final class ActivityPickinggoodsSaleorderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout must have one at the
   * top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnConfirm;

  /**
   * edtKtype and edtPosition are WLBRowBySelect views, a different type from the
   * WLBRowBySelectParent rows in the label print bindings. A layout that declares another class
   * under these ids fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final WLBRowBySelect edtKtype;

  @NonNull
  public final WLBRowBySelect edtPosition;

  @NonNull
  public final LinearLayout layoutDetailTop;

  /**
   * Six StockDeliveryLabelTextView fields follow in a row, each bound to the lbltext_ id of the
   * same name.
   */
  @NonNull
  public final StockDeliveryLabelTextView lbltextBarcode;

  @NonNull
  public final StockDeliveryLabelTextView lbltextCurrentqty;

  @NonNull
  public final StockDeliveryLabelTextView lbltextPfullname;

  @NonNull
  public final StockDeliveryLabelTextView lbltextQty;

  @NonNull
  public final StockDeliveryLabelTextView lbltextStandardandtype;

  @NonNull
  public final StockDeliveryLabelTextView lbltextUnitrelation;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Only bind calls this, after a null check on each argument. The six StockDeliveryLabelTextView
   * parameters sit in a row, so a swapped order would still compile.
   */
  private ActivityPickinggoodsSaleorderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnConfirm, @NonNull WLBRowBySelect edtKtype,
      @NonNull WLBRowBySelect edtPosition, @NonNull LinearLayout layoutDetailTop,
      @NonNull StockDeliveryLabelTextView lbltextBarcode,
      @NonNull StockDeliveryLabelTextView lbltextCurrentqty,
      @NonNull StockDeliveryLabelTextView lbltextPfullname,
      @NonNull StockDeliveryLabelTextView lbltextQty,
      @NonNull StockDeliveryLabelTextView lbltextStandardandtype,
      @NonNull StockDeliveryLabelTextView lbltextUnitrelation,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtKtype = edtKtype;
    this.edtPosition = edtPosition;
    this.layoutDetailTop = layoutDetailTop;
    this.lbltextBarcode = lbltextBarcode;
    this.lbltextCurrentqty = lbltextCurrentqty;
    this.lbltextPfullname = lbltextPfullname;
    this.lbltextQty = lbltextQty;
    this.lbltextStandardandtype = lbltextStandardandtype;
    this.lbltextUnitrelation = lbltextUnitrelation;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickinggoodsSaleorderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters, with attaching left to addView,
   * so the inflated view and not the parent reaches bind. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPickinggoodsSaleorderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickinggoods_saleorder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from this layout and be a RelativeLayout.
   */
  @NonNull
  public static ActivityPickinggoodsSaleorderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks to the error path with id still set.
    // For example, a tree missing only recycleView passes the ten earlier checks and is reported
    // as missing R.id.recycleView.
    missingId: {
      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtKtype;
      WLBRowBySelect edtKtype = rootView.findViewById(id);
      if (edtKtype == null) {
        break missingId;
      }

      id = R.id.edtPosition;
      WLBRowBySelect edtPosition = rootView.findViewById(id);
      if (edtPosition == null) {
        break missingId;
      }

      id = R.id.layout_detail_top;
      LinearLayout layoutDetailTop = rootView.findViewById(id);
      if (layoutDetailTop == null) {
        break missingId;
      }

      id = R.id.lbltext_barcode;
      StockDeliveryLabelTextView lbltextBarcode = rootView.findViewById(id);
      if (lbltextBarcode == null) {
        break missingId;
      }

      id = R.id.lbltext_currentqty;
      StockDeliveryLabelTextView lbltextCurrentqty = rootView.findViewById(id);
      if (lbltextCurrentqty == null) {
        break missingId;
      }

      id = R.id.lbltext_pfullname;
      StockDeliveryLabelTextView lbltextPfullname = rootView.findViewById(id);
      if (lbltextPfullname == null) {
        break missingId;
      }

      id = R.id.lbltext_qty;
      StockDeliveryLabelTextView lbltextQty = rootView.findViewById(id);
      if (lbltextQty == null) {
        break missingId;
      }

      id = R.id.lbltext_standardandtype;
      StockDeliveryLabelTextView lbltextStandardandtype = rootView.findViewById(id);
      if (lbltextStandardandtype == null) {
        break missingId;
      }

      id = R.id.lbltext_unitrelation;
      StockDeliveryLabelTextView lbltextUnitrelation = rootView.findViewById(id);
      if (lbltextUnitrelation == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityPickinggoodsSaleorderDetailBinding((RelativeLayout) rootView, btnConfirm,
          edtKtype, edtPosition, layoutDetailTop, lbltextBarcode, lbltextCurrentqty,
          lbltextPfullname, lbltextQty, lbltextStandardandtype, lbltextUnitrelation, recycleView);
    }
    // The failing id is converted to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
