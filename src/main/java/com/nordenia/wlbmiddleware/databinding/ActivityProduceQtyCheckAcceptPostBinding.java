/*
 * Maps the activity_produce_qty_check_accept_post layout onto fourteen typed view fields plus its
 * root. Callers either inflate the layout here or pass an existing root to bind. bind resolves the
 * ids in a fixed order and throws a NullPointerException naming the first one absent. Several ids,
 * such as bottomView and the four lbl send/unsend ids, are the same R.id constants the detail
 * binding uses, resolved here within this layout.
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
 * Holds nothing but references to views found under one root, fixed at construction.
 */
public final class ActivityProduceQtyCheckAcceptPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView lblSendQty;

  @NonNull
  public final TextView lblSendTotal;

  @NonNull
  public final TextView lblUnSendQty;

  @NonNull
  public final TextView lblUnSendTotal;

  /**
   * Typed WLBTextViewDark, so the view with this id in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final WLBTextViewDark textFullName;

  @NonNull
  public final TextView textPosition;

  /**
   * Same rule as textFullName, with the WLBTextViewLess type.
   */
  @NonNull
  public final WLBTextViewLess textProp;

  @NonNull
  public final TextView txtFinalQty;

  @NonNull
  public final TextView txtFinishedQty;

  @NonNull
  public final TextView txtIniqty;

  @NonNull
  public final TextView txtInitoqty;

  @NonNull
  public final TextView txtStopqty;

  /**
   * The field name drops the underscore of id txt_ToQty10; the lookup uses R.id.txt_ToQty10.
   */
  @NonNull
  public final TextView txtToQty10;

  /**
   * Argument order in bind must match this list. Most parameters share the TextView type, so a
   * swap would still compile.
   */
  private ActivityProduceQtyCheckAcceptPostBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull TextView lblSendQty, @NonNull TextView lblSendTotal,
      @NonNull TextView lblUnSendQty, @NonNull TextView lblUnSendTotal,
      @NonNull WLBTextViewDark textFullName, @NonNull TextView textPosition,
      @NonNull WLBTextViewLess textProp, @NonNull TextView txtFinalQty,
      @NonNull TextView txtFinishedQty, @NonNull TextView txtIniqty, @NonNull TextView txtInitoqty,
      @NonNull TextView txtStopqty, @NonNull TextView txtToQty10) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.lblSendQty = lblSendQty;
    this.lblSendTotal = lblSendTotal;
    this.lblUnSendQty = lblUnSendQty;
    this.lblUnSendTotal = lblUnSendTotal;
    this.textFullName = textFullName;
    this.textPosition = textPosition;
    this.textProp = textProp;
    this.txtFinalQty = txtFinalQty;
    this.txtFinishedQty = txtFinishedQty;
    this.txtIniqty = txtIniqty;
    this.txtInitoqty = txtInitoqty;
    this.txtStopqty = txtStopqty;
    this.txtToQty10 = txtToQty10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityProduceQtyCheckAcceptPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProduceQtyCheckAcceptPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the return value. With true, inflate would return the
    // parent, and bind would search the parent and cast it as the root.
    View root = inflater.inflate(R.layout.activity_produce_qty_check_accept_post, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProduceQtyCheckAcceptPostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break is the only way to reach the throw. id is set before each
    // lookup, so it always names the one that failed.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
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

      id = R.id.textFullName;
      WLBTextViewDark textFullName = rootView.findViewById(id);
      if (textFullName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textProp;
      WLBTextViewLess textProp = rootView.findViewById(id);
      if (textProp == null) {
        break missingId;
      }

      // From here on the ids are in snake case and map to camelCase fields; for example,
      // txt_finalQty becomes txtFinalQty.
      id = R.id.txt_finalQty;
      TextView txtFinalQty = rootView.findViewById(id);
      if (txtFinalQty == null) {
        break missingId;
      }

      id = R.id.txt_finishedQty;
      TextView txtFinishedQty = rootView.findViewById(id);
      if (txtFinishedQty == null) {
        break missingId;
      }

      id = R.id.txt_iniqty;
      TextView txtIniqty = rootView.findViewById(id);
      if (txtIniqty == null) {
        break missingId;
      }

      id = R.id.txt_initoqty;
      TextView txtInitoqty = rootView.findViewById(id);
      if (txtInitoqty == null) {
        break missingId;
      }

      id = R.id.txt_stopqty;
      TextView txtStopqty = rootView.findViewById(id);
      if (txtStopqty == null) {
        break missingId;
      }

      id = R.id.txt_ToQty10;
      TextView txtToQty10 = rootView.findViewById(id);
      if (txtToQty10 == null) {
        break missingId;
      }

      // The root is cast again; it is the same object passed to bind and the one getRoot returns.
      return new ActivityProduceQtyCheckAcceptPostBinding((LinearLayout) rootView, bottomView,
          lblSendQty, lblSendTotal, lblUnSendQty, lblUnSendTotal, textFullName, textPosition,
          textProp, txtFinalQty, txtFinishedQty, txtIniqty, txtInitoqty, txtStopqty, txtToQty10);
    }
    // Converts the int id into its name, for example one ending in id/txt_stopqty, so the message
    // shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first failed id appears in the message; ids after it were never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
