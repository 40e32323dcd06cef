/*
 * Binds the layout_receipt_footer_fromv300 layout: its LinearLayout root and thirteen children,
 * with the money, selector, comment and text fields typed as the fromv300 control classes. The
 * inflate overloads create the view tree and pass it to bind, which resolves each child by id in a
 * fixed order and then builds the binding through the private constructor. The ids are the same
 * names used by the plain footer binding, so only the declared view types tell the two apart.
 * Every field is final and set once, so no state is shared or changed after binding.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * Only bind calls the private constructor, so a live instance always has all thirteen children and
 * the root resolved.
 */
public final class LayoutReceiptFooterFromv300Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so bind accepts any view class under this id; the typed fields below accept only
   * views of their declared classes.
   */
  @NonNull
  public final View receiptFooterAttachmentDiv;

  @NonNull
  public final BaseMoneyEditViewfromv300 receiptFooterCheckView;

  @NonNull
  public final BaseInfoSelectorViewfromv300 receiptFooterDtypeView;

  @NonNull
  public final LabelMultiEditViewfromv300 receiptFooterEdtComment;

  @NonNull
  public final View receiptFooterEtypeDiv;

  @NonNull
  public final BaseInfoSelectorViewfromv300 receiptFooterEtypeView;

  @NonNull
  public final LCCImageBox receiptFooterImgbox;

  @NonNull
  public final BaseMoneyEditViewfromv300 receiptFooterTotalView;

  @NonNull
  public final BaseTextEditViewfromv300 receiptFooterUd1;

  @NonNull
  public final BaseTextEditViewfromv300 receiptFooterUd2;

  @NonNull
  public final BaseTextEditViewfromv300 receiptFooterUd3;

  @NonNull
  public final BaseTextEditViewfromv300 receiptFooterUd4;

  @NonNull
  public final BaseTextEditViewfromv300 receiptFooterUd5;

  private LayoutReceiptFooterFromv300Binding(@NonNull LinearLayout rootView,
      @NonNull View receiptFooterAttachmentDiv,
      @NonNull BaseMoneyEditViewfromv300 receiptFooterCheckView,
      @NonNull BaseInfoSelectorViewfromv300 receiptFooterDtypeView,
      @NonNull LabelMultiEditViewfromv300 receiptFooterEdtComment,
      @NonNull View receiptFooterEtypeDiv,
      @NonNull BaseInfoSelectorViewfromv300 receiptFooterEtypeView,
      @NonNull LCCImageBox receiptFooterImgbox,
      @NonNull BaseMoneyEditViewfromv300 receiptFooterTotalView,
      @NonNull BaseTextEditViewfromv300 receiptFooterUd1,
      @NonNull BaseTextEditViewfromv300 receiptFooterUd2,
      @NonNull BaseTextEditViewfromv300 receiptFooterUd3,
      @NonNull BaseTextEditViewfromv300 receiptFooterUd4,
      @NonNull BaseTextEditViewfromv300 receiptFooterUd5) {
    this.rootView = rootView;
    this.receiptFooterAttachmentDiv = receiptFooterAttachmentDiv;
    this.receiptFooterCheckView = receiptFooterCheckView;
    this.receiptFooterDtypeView = receiptFooterDtypeView;
    this.receiptFooterEdtComment = receiptFooterEdtComment;
    this.receiptFooterEtypeDiv = receiptFooterEtypeDiv;
    this.receiptFooterEtypeView = receiptFooterEtypeView;
    this.receiptFooterImgbox = receiptFooterImgbox;
    this.receiptFooterTotalView = receiptFooterTotalView;
    this.receiptFooterUd1 = receiptFooterUd1;
    this.receiptFooterUd2 = receiptFooterUd2;
    this.receiptFooterUd3 = receiptFooterUd3;
    this.receiptFooterUd4 = receiptFooterUd4;
    this.receiptFooterUd5 = receiptFooterUd5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptFooterFromv300Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams, leaving the caller to add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptFooterFromv300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching
    // happens separately below, so the inflated root itself is what reaches bind. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_receipt_footer_fromv300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptFooterFromv300Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id that was not found. Lookups run in field order, so a missing totalView
    // is only detected after the first seven views were found.
    missingId: {
      id = R.id.receipt_footer_attachmentDiv;
      View receiptFooterAttachmentDiv = rootView.findViewById(id);
      if (receiptFooterAttachmentDiv == null) {
        break missingId;
      }

      id = R.id.receipt_footer_checkView;
      // The local's declared type decides the cast on findViewById's result. A tree inflated from
      // the plain footer layout has matching ids but differently typed views here, so binding it
      // fails with ClassCastException, unless the found view happens to be assignable to the
      // fromv300 type.
      BaseMoneyEditViewfromv300 receiptFooterCheckView = rootView.findViewById(id);
      if (receiptFooterCheckView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_dtypeView;
      BaseInfoSelectorViewfromv300 receiptFooterDtypeView = rootView.findViewById(id);
      if (receiptFooterDtypeView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_edtComment;
      LabelMultiEditViewfromv300 receiptFooterEdtComment = rootView.findViewById(id);
      if (receiptFooterEdtComment == null) {
        break missingId;
      }

      id = R.id.receipt_footer_etypeDiv;
      View receiptFooterEtypeDiv = rootView.findViewById(id);
      if (receiptFooterEtypeDiv == null) {
        break missingId;
      }

      id = R.id.receipt_footer_etypeView;
      BaseInfoSelectorViewfromv300 receiptFooterEtypeView = rootView.findViewById(id);
      if (receiptFooterEtypeView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_imgbox;
      LCCImageBox receiptFooterImgbox = rootView.findViewById(id);
      if (receiptFooterImgbox == null) {
        break missingId;
      }

      id = R.id.receipt_footer_totalView;
      BaseMoneyEditViewfromv300 receiptFooterTotalView = rootView.findViewById(id);
      if (receiptFooterTotalView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud1;
      BaseTextEditViewfromv300 receiptFooterUd1 = rootView.findViewById(id);
      if (receiptFooterUd1 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud2;
      BaseTextEditViewfromv300 receiptFooterUd2 = rootView.findViewById(id);
      if (receiptFooterUd2 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud3;
      BaseTextEditViewfromv300 receiptFooterUd3 = rootView.findViewById(id);
      if (receiptFooterUd3 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud4;
      BaseTextEditViewfromv300 receiptFooterUd4 = rootView.findViewById(id);
      if (receiptFooterUd4 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud5;
      BaseTextEditViewfromv300 receiptFooterUd5 = rootView.findViewById(id);
      if (receiptFooterUd5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutReceiptFooterFromv300Binding((LinearLayout) rootView,
          receiptFooterAttachmentDiv, receiptFooterCheckView, receiptFooterDtypeView,
          receiptFooterEdtComment, receiptFooterEtypeDiv, receiptFooterEtypeView,
          receiptFooterImgbox, receiptFooterTotalView, receiptFooterUd1, receiptFooterUd2,
          receiptFooterUd3, receiptFooterUd4, receiptFooterUd5);
    }
    // The message names only the first id that was not found; getResourceName yields the
    // package:type/name form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
