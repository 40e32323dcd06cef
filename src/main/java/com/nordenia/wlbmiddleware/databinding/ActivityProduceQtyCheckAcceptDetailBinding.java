/*
 * Maps the activity_produce_qty_check_accept_detail layout onto twenty-one typed view fields plus
 * its root. Most are plain TextViews. txtBillNumber and txtfullname are WLBTextViewDark and
 * txtProp is WLBTextViewLess, so the layout must declare compatible classes for those ids. Callers
 * either inflate the layout here or pass an existing root to bind. bind looks up every id in order
 * and throws on the first one absent.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;

/**
 * Every public field is set once by the private constructor, so callers read them directly and
 * never get null.
 */
public final class ActivityProduceQtyCheckAcceptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the rest, but typed only as View, so callers get no TextView methods on it.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView lblOtherPrice;

  @NonNull
  public final TextView lblProducePrice;

  @NonNull
  public final TextView lblSendQty;

  @NonNull
  public final TextView lblSendTotal;

  @NonNull
  public final TextView lblUnSendQty;

  @NonNull
  public final TextView lblUnSendTotal;

  /**
   * lbltxtTOTAL and txtTOTAL are distinct ids and distinct views; setting text on one does not
   * change the other.
   */
  @NonNull
  public final TextView lbltxtTOTAL;

  @NonNull
  public final TextView txtAssistantPrice;

  /**
   * bind assigns the findViewById result to this type, so a layout entry of an unrelated class
   * fails there with ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark txtBillNumber;

  @NonNull
  public final TextView txtDetailType;

  @NonNull
  public final TextView txtOtherPrice;

  @NonNull
  public final TextView txtPeoplePrice;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProducePrice;

  /**
   * Same typing rule as txtBillNumber, but with the WLBTextViewLess type.
   */
  @NonNull
  public final WLBTextViewLess txtProp;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtTOTAL;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final WLBTextViewDark txtfullname;

  /**
   * Parameter order must match the argument order in bind. Almost all parameters are TextView, so
   * swapping two arguments would still compile and would bind views to the wrong fields.
   */
  private ActivityProduceQtyCheckAcceptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull TextView lblOtherPrice, @NonNull TextView lblProducePrice,
      @NonNull TextView lblSendQty, @NonNull TextView lblSendTotal, @NonNull TextView lblUnSendQty,
      @NonNull TextView lblUnSendTotal, @NonNull TextView lbltxtTOTAL,
      @NonNull TextView txtAssistantPrice, @NonNull WLBTextViewDark txtBillNumber,
      @NonNull TextView txtDetailType, @NonNull TextView txtOtherPrice,
      @NonNull TextView txtPeoplePrice, @NonNull TextView txtPosition, @NonNull TextView txtPrice,
      @NonNull TextView txtProducePrice, @NonNull WLBTextViewLess txtProp, @NonNull TextView txtQty,
      @NonNull TextView txtTOTAL, @NonNull TextView txtTotalPrice,
      @NonNull WLBTextViewDark txtfullname) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.lblOtherPrice = lblOtherPrice;
    this.lblProducePrice = lblProducePrice;
    this.lblSendQty = lblSendQty;
    this.lblSendTotal = lblSendTotal;
    this.lblUnSendQty = lblUnSendQty;
    this.lblUnSendTotal = lblUnSendTotal;
    this.lbltxtTOTAL = lbltxtTOTAL;
    this.txtAssistantPrice = txtAssistantPrice;
    this.txtBillNumber = txtBillNumber;
    this.txtDetailType = txtDetailType;
    this.txtOtherPrice = txtOtherPrice;
    this.txtPeoplePrice = txtPeoplePrice;
    this.txtPosition = txtPosition;
    this.txtPrice = txtPrice;
    this.txtProducePrice = txtProducePrice;
    this.txtProp = txtProp;
    this.txtQty = txtQty;
    this.txtTOTAL = txtTOTAL;
    this.txtTotalPrice = txtTotalPrice;
    this.txtfullname = txtfullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and nothing attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityProduceQtyCheckAcceptDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProduceQtyCheckAcceptDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root
    // rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_produce_qty_check_accept_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProduceQtyCheckAcceptDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The normal exit is the return at the end of the block. Any break lands at the throw, with id
    // holding the failed lookup.
    missingId: {
      // Lookups run in this order, which decides which id is named when several are absent. For
      // example, if both lblSendQty and txtQty are missing, the message names lblSendQty.
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.lblOtherPrice;
      TextView lblOtherPrice = rootView.findViewById(id);
      if (lblOtherPrice == null) {
        break missingId;
      }

      id = R.id.lblProducePrice;
      TextView lblProducePrice = rootView.findViewById(id);
      if (lblProducePrice == null) {
        break missingId;
      }

      id = R.id.lblSendQty;
      TextView lblSendQty = rootView.findViewById(id);
      if (lblSendQty == null) {
        break missingId;
      }

      id = R.id.lblSendTotal;
      TextView lblSendTotal = rootView.findViewById(id);
      if (lblSendTotal == null) {
        break missingId;
      }

      id = R.id.lblUnSendQty;
      TextView lblUnSendQty = rootView.findViewById(id);
      if (lblUnSendQty == null) {
        break missingId;
      }

      id = R.id.lblUnSendTotal;
      TextView lblUnSendTotal = rootView.findViewById(id);
      if (lblUnSendTotal == null) {
        break missingId;
      }

      id = R.id.lbltxtTOTAL;
      TextView lbltxtTOTAL = rootView.findViewById(id);
      if (lbltxtTOTAL == null) {
        break missingId;
      }

      id = R.id.txtAssistantPrice;
      TextView txtAssistantPrice = rootView.findViewById(id);
      if (txtAssistantPrice == null) {
        break missingId;
      }

      id = R.id.txtBillNumber;
      // A view with this id but of an incompatible class throws ClassCastException here, not the
      // NullPointerException below.
      WLBTextViewDark txtBillNumber = rootView.findViewById(id);
      if (txtBillNumber == null) {
        break missingId;
      }

      id = R.id.txtDetailType;
      TextView txtDetailType = rootView.findViewById(id);
      if (txtDetailType == null) {
        break missingId;
      }

      id = R.id.txtOtherPrice;
      TextView txtOtherPrice = rootView.findViewById(id);
      if (txtOtherPrice == null) {
        break missingId;
      }

      id = R.id.txtPeoplePrice;
      TextView txtPeoplePrice = rootView.findViewById(id);
      if (txtPeoplePrice == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtProducePrice;
      TextView txtProducePrice = rootView.findViewById(id);
      if (txtProducePrice == null) {
        break missingId;
      }

      id = R.id.txtProp;
      WLBTextViewLess txtProp = rootView.findViewById(id);
      if (txtProp == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtTOTAL;
      TextView txtTOTAL = rootView.findViewById(id);
      if (txtTOTAL == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = rootView.findViewById(id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtfullname;
      WLBTextViewDark txtfullname = rootView.findViewById(id);
      if (txtfullname == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, which matches the return type of getRoot.
      return new ActivityProduceQtyCheckAcceptDetailBinding((LinearLayout) rootView, bottomView,
          lblOtherPrice, lblProducePrice, lblSendQty, lblSendTotal, lblUnSendQty, lblUnSendTotal,
          lbltxtTOTAL, txtAssistantPrice, txtBillNumber, txtDetailType, txtOtherPrice,
          txtPeoplePrice, txtPosition, txtPrice, txtProducePrice, txtProp, txtQty, txtTOTAL,
          txtTotalPrice, txtfullname);
    }
    // The name is resolved through the root's Resources, the same resource set the id came from.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this first missing view is reported; later lookups never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
