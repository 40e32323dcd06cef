/*
 * Binds the check_goods_focus_item layout to twenty-four public fields. Its LinearLayout root
 * holds two EditText inputs, three images, four LinearLayout containers and fourteen TextViews.
 * The inflate overloads create the tree and forward it to bind, which resolves each child by ID in
 * the order the fields are declared. bind either returns a complete binding or throws for the
 * first missing view. contentView is the root itself rather than a child, so bind checks
 * twenty-three IDs in all.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbmiddleware.R;

public final class CheckGoodsFocusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blocknoLayout;

  /**
   * Declared as a TextView, so whatever the layout places under btnSN must be a TextView or
   * subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final TextView btnSN;

  /**
   * Same object as the root: bind assigns the cast root here, so this field needs no ID of its
   * own.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * edtBlockno and edtCheckQty are the only EditText fields in this binding; the other text fields
   * are typed as plain TextView.
   */
  @NonNull
  public final EditText edtBlockno;

  @NonNull
  public final EditText edtCheckQty;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgProductDateArrow;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LinearLayout llBlockSN;

  /**
   * prodateLayout and productDateLayout are two different containers, found under the IDs
   * prodateLayout and productDateLayout respectively; both are required.
   */
  @NonNull
  public final LinearLayout prodateLayout;

  @NonNull
  public final LinearLayout productDateLayout;

  @NonNull
  public final TextView titleProductDate;

  @NonNull
  public final TextView tvAllCheckQty;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvBlockno;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisplayname;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvPfullname;

  @NonNull
  public final TextView tvProductDate;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvUnit;

  /**
   * Distinct from tvBlockno above: the two names differ only in letter case and map to the
   * separate IDs tvblockno and tvBlockno, both of which must exist.
   */
  @NonNull
  public final TextView tvblockno;

  /**
   * Private, so instances come only from bind, which passes views all found in the same tree.
   */
  private CheckGoodsFocusItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blocknoLayout, @NonNull TextView btnSN,
      @NonNull LinearLayout contentView, @NonNull EditText edtBlockno,
      @NonNull EditText edtCheckQty, @NonNull ImageView imgArrow,
      @NonNull ImageView imgProductDateArrow, @NonNull ImageView imgState,
      @NonNull LinearLayout llBlockSN, @NonNull LinearLayout prodateLayout,
      @NonNull LinearLayout productDateLayout, @NonNull TextView titleProductDate,
      @NonNull TextView tvAllCheckQty, @NonNull TextView tvArriveDate, @NonNull TextView tvBlockno,
      @NonNull TextView tvDate, @NonNull TextView tvDisplayname, @NonNull TextView tvIdx,
      @NonNull TextView tvPfullname, @NonNull TextView tvProductDate, @NonNull TextView tvQty,
      @NonNull TextView tvSn, @NonNull TextView tvUnit, @NonNull TextView tvblockno) {
    this.rootView = rootView;
    this.blocknoLayout = blocknoLayout;
    this.btnSN = btnSN;
    this.contentView = contentView;
    this.edtBlockno = edtBlockno;
    this.edtCheckQty = edtCheckQty;
    this.imgArrow = imgArrow;
    this.imgProductDateArrow = imgProductDateArrow;
    this.imgState = imgState;
    this.llBlockSN = llBlockSN;
    this.prodateLayout = prodateLayout;
    this.productDateLayout = productDateLayout;
    this.titleProductDate = titleProductDate;
    this.tvAllCheckQty = tvAllCheckQty;
    this.tvArriveDate = tvArriveDate;
    this.tvBlockno = tvBlockno;
    this.tvDate = tvDate;
    this.tvDisplayname = tvDisplayname;
    this.tvIdx = tvIdx;
    this.tvPfullname = tvPfullname;
    this.tvProductDate = tvProductDate;
    this.tvQty = tvQty;
    this.tvSn = tvSn;
    this.tvUnit = tvUnit;
    this.tvblockno = tvblockno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckGoodsFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckGoodsFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate hands back the item's own root for bind. Manual
    // attachment follows and dereferences parent, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.check_goods_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckGoodsFocusItemBinding bind(@NonNull View rootView) {
    int id;
    // Every ID lookup assigns id before calling findViewById, so breaking out leaves id on the
    // view that was not found, and the code after the block turns it into the error. Order matters
    // for the message: with both tvDate and tvUnit absent, tvDate is reported because it is
    // checked first.
    missingId: {
      id = R.id.blocknoLayout;
      LinearLayout blocknoLayout = rootView.findViewById(id);
      if (blocknoLayout == null) {
        break missingId;
      }

      id = R.id.btnSN;
      TextView btnSN = rootView.findViewById(id);
      if (btnSN == null) {
        break missingId;
      }

      // Placed between lookups only to follow field order; it reads no ID and cannot break. It
      // does cast the root, so a non-LinearLayout root throws ClassCastException here, after
      // blocknoLayout and btnSN were already found.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.edtBlockno;
      EditText edtBlockno = rootView.findViewById(id);
      if (edtBlockno == null) {
        break missingId;
      }

      id = R.id.edtCheckQty;
      EditText edtCheckQty = rootView.findViewById(id);
      if (edtCheckQty == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgProductDateArrow;
      ImageView imgProductDateArrow = rootView.findViewById(id);
      if (imgProductDateArrow == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.llBlockSN;
      LinearLayout llBlockSN = rootView.findViewById(id);
      if (llBlockSN == null) {
        break missingId;
      }

      id = R.id.prodateLayout;
      LinearLayout prodateLayout = rootView.findViewById(id);
      if (prodateLayout == null) {
        break missingId;
      }

      id = R.id.productDateLayout;
      LinearLayout productDateLayout = rootView.findViewById(id);
      if (productDateLayout == null) {
        break missingId;
      }

      id = R.id.titleProductDate;
      TextView titleProductDate = rootView.findViewById(id);
      if (titleProductDate == null) {
        break missingId;
      }

      id = R.id.tvAllCheckQty;
      TextView tvAllCheckQty = rootView.findViewById(id);
      if (tvAllCheckQty == null) {
        break missingId;
      }

      id = R.id.tvArriveDate;
      TextView tvArriveDate = rootView.findViewById(id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tvBlockno;
      TextView tvBlockno = rootView.findViewById(id);
      if (tvBlockno == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDisplayname;
      TextView tvDisplayname = rootView.findViewById(id);
      if (tvDisplayname == null) {
        break missingId;
      }

      id = R.id.tvIdx;
      TextView tvIdx = rootView.findViewById(id);
      if (tvIdx == null) {
        break missingId;
      }

      id = R.id.tvPfullname;
      TextView tvPfullname = rootView.findViewById(id);
      if (tvPfullname == null) {
        break missingId;
      }

      id = R.id.tvProductDate;
      TextView tvProductDate = rootView.findViewById(id);
      if (tvProductDate == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvblockno;
      TextView tvblockno = rootView.findViewById(id);
      if (tvblockno == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since many are TextView,
      // swapping two would still compile but bind fields to the wrong views.
      return new CheckGoodsFocusItemBinding((LinearLayout) rootView, blocknoLayout, btnSN,
          contentView, edtBlockno, edtCheckQty, imgArrow, imgProductDateArrow, imgState, llBlockSN,
          prodateLayout, productDateLayout, titleProductDate, tvAllCheckQty, tvArriveDate, tvBlockno,
          tvDate, tvDisplayname, tvIdx, tvPfullname, tvProductDate, tvQty, tvSn, tvUnit, tvblockno);
    }
    // Only reached through a break, so id here is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
