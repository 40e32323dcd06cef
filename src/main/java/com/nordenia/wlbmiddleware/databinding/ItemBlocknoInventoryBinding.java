package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * Use the static factory methods to create instances of this class.
 *
 * <p>For projects that support data binding, an instance can be create and associated with an
 * inflated view.
 * For non-data binding projects, use {@link #inflate} and manually invoke
 * {@link #getRoot()} to use as content in a fragment, activity, dialog, or
 * elsewhere.
 *
 * @see #inflate(LayoutInflater)
 */
public final class ItemBlocknoInventoryBinding implements ViewBinding {

  private final SwipeView rootView;

  public final WLBRowBySelectAndEdit blockno;

  public final Button btnDelete;

  public final WLBButtonParent btnSN;

  /**
   * This is the same object as rootView and getRoot(), not a separate child view.
   */
  public final SwipeView expenseItemSwpieview;

  public final ImageView imageDelete;

  public final LinearLayout inquireLlMain;

  public final WLBTextViewParent inventoryQty;

  public final LinearLayout llidx;

  public final LinearLayout llqty;

  public final LinearLayout llqtyandsn;

  public final WLBRowBySelect prodate;

  public final WLBRowBySelect productdate;

  public final WLBRowByEditQtyWithBtnBig qtyunit1;

  public final WLBRowByEditQtyWithBtnBig qtyunit2;

  public final WLBRowByEditQtyWithBtnBig qtyunit3;

  public final TextView tvIdx;

  public final View viewLine;

  /**
   * Only bind calls this, so every view passed in has already been found and is non-null.
   */
  private ItemBlocknoInventoryBinding(SwipeView rootView, WLBRowBySelectAndEdit blockno,
      Button btnDelete, WLBButtonParent btnSN, SwipeView expenseItemSwpieview,
      ImageView imageDelete, LinearLayout inquireLlMain, WLBTextViewParent inventoryQty,
      LinearLayout llidx, LinearLayout llqty, LinearLayout llqtyandsn, WLBRowBySelect prodate,
      WLBRowBySelect productdate, WLBRowByEditQtyWithBtnBig qtyunit1,
      WLBRowByEditQtyWithBtnBig qtyunit2, WLBRowByEditQtyWithBtnBig qtyunit3, TextView tvIdx,
      View viewLine) {
    this.rootView = rootView;
    this.blockno = blockno;
    this.btnDelete = btnDelete;
    this.btnSN = btnSN;
    this.expenseItemSwpieview = expenseItemSwpieview;
    this.imageDelete = imageDelete;
    this.inquireLlMain = inquireLlMain;
    this.inventoryQty = inventoryQty;
    this.llidx = llidx;
    this.llqty = llqty;
    this.llqtyandsn = llqtyandsn;
    this.prodate = prodate;
    this.productdate = productdate;
    this.qtyunit1 = qtyunit1;
    this.qtyunit2 = qtyunit2;
    this.qtyunit3 = qtyunit3;
    this.tvIdx = tvIdx;
    this.viewLine = viewLine;
  }

  @NonNull
  @Override
  public SwipeView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemBlocknoInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout associated with this binding class. This method is provided for
   * projects that do not support data binding
   *
   * @param inflater The inflater to use
   * @param parent the parent to attach to when inflating
   * @param attachToParent whether or not to attach to parent
   * @return A new instance of the layout associated with this binding class
   */
  @NonNull
  public static ItemBlocknoInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so the
    // view is not added yet. Adding happens below, and only when asked.
    final View root = inflater.inflate(R.layout.item_blockno_inventory, parent, false);
    if(attachToParent){
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind to a set of views related to the layout associated with this binding class when the layout was created.
   * This method is provided for projects that do not support data binding
   *
   * @param rootView Root view of the view hierarchy associated with this binding class
   * @return The view binding class associated with the inflated views hierarchy
   */
  @NonNull
  public static ItemBlocknoInventoryBinding bind(@NonNull View rootView) {
    // id is read only after a break, so it always holds the id of a view that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {

    final WLBRowBySelectAndEdit blockno;
    // findViewById searches the root and its descendants. The result is cast to the declared type,
    // so a view with this id but a different class throws ClassCastException instead of being
    // reported as missing.
    blockno = rootView.findViewById(R.id.blockno);
    if (blockno == null) {
      id = R.id.blockno;
      break missingId;
    }

    final Button btnDelete;
    btnDelete = rootView.findViewById(R.id.btnDelete);
    if (btnDelete == null) {
      id = R.id.btnDelete;
      break missingId;
    }

    final WLBButtonParent btnSN;
    btnSN = rootView.findViewById(R.id.btnSN);
    if (btnSN == null) {
      id = R.id.btnSN;
      break missingId;
    }

    final SwipeView expenseItemSwpieview;
    // There is no lookup here: the root itself is used, so this step can never break out. The cast
    // throws ClassCastException if the layout root is not a SwipeView.
    expenseItemSwpieview = (SwipeView) rootView;

    final ImageView imageDelete;
    imageDelete = rootView.findViewById(R.id.image_delete);
    if (imageDelete == null) {
      id = R.id.image_delete;
      break missingId;
    }

    final LinearLayout inquireLlMain;
    inquireLlMain = rootView.findViewById(R.id.inquire_ll_main);
    if (inquireLlMain == null) {
      id = R.id.inquire_ll_main;
      break missingId;
    }

    final WLBTextViewParent inventoryQty;
    inventoryQty = rootView.findViewById(R.id.inventoryQty);
    if (inventoryQty == null) {
      id = R.id.inventoryQty;
      break missingId;
    }

    final LinearLayout llidx;
    llidx = rootView.findViewById(R.id.llidx);
    if (llidx == null) {
      id = R.id.llidx;
      break missingId;
    }

    final LinearLayout llqty;
    llqty = rootView.findViewById(R.id.llqty);
    if (llqty == null) {
      id = R.id.llqty;
      break missingId;
    }

    final LinearLayout llqtyandsn;
    llqtyandsn = rootView.findViewById(R.id.llqtyandsn);
    if (llqtyandsn == null) {
      id = R.id.llqtyandsn;
      break missingId;
    }

    final WLBRowBySelect prodate;
    prodate = rootView.findViewById(R.id.prodate);
    if (prodate == null) {
      id = R.id.prodate;
      break missingId;
    }

    final WLBRowBySelect productdate;
    productdate = rootView.findViewById(R.id.productdate);
    if (productdate == null) {
      id = R.id.productdate;
      break missingId;
    }

    final WLBRowByEditQtyWithBtnBig qtyunit1;
    qtyunit1 = rootView.findViewById(R.id.qtyunit1);
    if (qtyunit1 == null) {
      id = R.id.qtyunit1;
      break missingId;
    }

    final WLBRowByEditQtyWithBtnBig qtyunit2;
    qtyunit2 = rootView.findViewById(R.id.qtyunit2);
    if (qtyunit2 == null) {
      id = R.id.qtyunit2;
      break missingId;
    }

    final WLBRowByEditQtyWithBtnBig qtyunit3;
    qtyunit3 = rootView.findViewById(R.id.qtyunit3);
    if (qtyunit3 == null) {
      id = R.id.qtyunit3;
      break missingId;
    }

    final TextView tvIdx;
    tvIdx = rootView.findViewById(R.id.tvIdx);
    if (tvIdx == null) {
      id = R.id.tvIdx;
      break missingId;
    }

    final View viewLine;
    viewLine = rootView.findViewById(R.id.viewLine);
    if (viewLine == null) {
      id = R.id.viewLine;
      break missingId;
    }

    // Reached only when every lookup above succeeded, so every public field of the binding is
    // non-null.
    return new ItemBlocknoInventoryBinding((SwipeView) rootView, blockno, btnDelete, btnSN,
        expenseItemSwpieview, imageDelete, inquireLlMain, inventoryQty, llidx, llqty, llqtyandsn,
        prodate, productdate, qtyunit1, qtyunit2, qtyunit3, tvIdx, viewLine);
    }
    // Checks run in field order and stop at the first gap. If several views are absent, only the
    // first one in that order is named. The message uses the full resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
