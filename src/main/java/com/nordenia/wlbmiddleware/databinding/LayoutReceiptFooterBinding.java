/*
 * Gives typed access to the thirteen child views of the layout_receipt_footer layout plus its
 * LinearLayout root. Control flows one way: either inflate overload builds the view tree and hands
 * its root to bind, which looks up every required child by id and only then calls the private
 * constructor. bind can also be called on its own with a root that was inflated elsewhere. All
 * state is the final view references fixed at bind time, so a binding never changes after it is
 * made and holds no other data.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.view.photochooser.LCCImageBox;

/**
 * The constructor is private, so instances come only from bind, and bind creates one only after
 * every lookup has returned a view.
 */
public final class LayoutReceiptFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View receiptFooterAttachmentDiv;

  @NonNull
  public final BaseMoneyEditView receiptFooterCheckView;

  @NonNull
  public final BaseInfoSelectorView receiptFooterDtypeView;

  @NonNull
  public final LabelMultiEditView receiptFooterEdtComment;

  @NonNull
  public final View receiptFooterEtypeDiv;

  @NonNull
  public final BaseInfoSelectorView receiptFooterEtypeView;

  @NonNull
  public final LCCImageBox receiptFooterImgbox;

  @NonNull
  public final BaseMoneyEditView receiptFooterTotalView;

  @NonNull
  public final BaseTextEditView receiptFooterUd1;

  @NonNull
  public final BaseTextEditView receiptFooterUd2;

  @NonNull
  public final BaseTextEditView receiptFooterUd3;

  @NonNull
  public final BaseTextEditView receiptFooterUd4;

  @NonNull
  public final BaseTextEditView receiptFooterUd5;

  private LayoutReceiptFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View receiptFooterAttachmentDiv, @NonNull BaseMoneyEditView receiptFooterCheckView,
      @NonNull BaseInfoSelectorView receiptFooterDtypeView,
      @NonNull LabelMultiEditView receiptFooterEdtComment, @NonNull View receiptFooterEtypeDiv,
      @NonNull BaseInfoSelectorView receiptFooterEtypeView,
      @NonNull LCCImageBox receiptFooterImgbox, @NonNull BaseMoneyEditView receiptFooterTotalView,
      @NonNull BaseTextEditView receiptFooterUd1, @NonNull BaseTextEditView receiptFooterUd2,
      @NonNull BaseTextEditView receiptFooterUd3, @NonNull BaseTextEditView receiptFooterUd4,
      @NonNull BaseTextEditView receiptFooterUd5) {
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
  public static LayoutReceiptFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not create LayoutParams for the root, so the layout's own
    // root layout attributes are dropped until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies
    // LayoutParams and bind runs on the root itself rather than on the parent. The addView below
    // then attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_receipt_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a lookup returns null, the block is
    // left with id naming that view. For example, if attachmentDiv and checkView are found but
    // dtypeView is not, id still holds receipt_footer_dtypeView and the remaining ten lookups are
    // skipped.
    missingId: {
      id = R.id.receipt_footer_attachmentDiv;
      View receiptFooterAttachmentDiv = rootView.findViewById(id);
      if (receiptFooterAttachmentDiv == null) {
        break missingId;
      }

      id = R.id.receipt_footer_checkView;
      // Assigning findViewById's result to a typed local throws ClassCastException if the view
      // found under this id is not a BaseMoneyEditView.
      BaseMoneyEditView receiptFooterCheckView = rootView.findViewById(id);
      if (receiptFooterCheckView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_dtypeView;
      BaseInfoSelectorView receiptFooterDtypeView = rootView.findViewById(id);
      if (receiptFooterDtypeView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_edtComment;
      LabelMultiEditView receiptFooterEdtComment = rootView.findViewById(id);
      if (receiptFooterEdtComment == null) {
        break missingId;
      }

      id = R.id.receipt_footer_etypeDiv;
      View receiptFooterEtypeDiv = rootView.findViewById(id);
      if (receiptFooterEtypeDiv == null) {
        break missingId;
      }

      id = R.id.receipt_footer_etypeView;
      BaseInfoSelectorView receiptFooterEtypeView = rootView.findViewById(id);
      if (receiptFooterEtypeView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_imgbox;
      LCCImageBox receiptFooterImgbox = rootView.findViewById(id);
      if (receiptFooterImgbox == null) {
        break missingId;
      }

      id = R.id.receipt_footer_totalView;
      BaseMoneyEditView receiptFooterTotalView = rootView.findViewById(id);
      if (receiptFooterTotalView == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud1;
      BaseTextEditView receiptFooterUd1 = rootView.findViewById(id);
      if (receiptFooterUd1 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud2;
      BaseTextEditView receiptFooterUd2 = rootView.findViewById(id);
      if (receiptFooterUd2 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud3;
      BaseTextEditView receiptFooterUd3 = rootView.findViewById(id);
      if (receiptFooterUd3 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud4;
      BaseTextEditView receiptFooterUd4 = rootView.findViewById(id);
      if (receiptFooterUd4 == null) {
        break missingId;
      }

      id = R.id.receipt_footer_ud5;
      BaseTextEditView receiptFooterUd5 = rootView.findViewById(id);
      if (receiptFooterUd5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutReceiptFooterBinding((LinearLayout) rootView, receiptFooterAttachmentDiv,
          receiptFooterCheckView, receiptFooterDtypeView, receiptFooterEdtComment,
          receiptFooterEtypeDiv, receiptFooterEtypeView, receiptFooterImgbox, receiptFooterTotalView,
          receiptFooterUd1, receiptFooterUd2, receiptFooterUd3, receiptFooterUd4, receiptFooterUd5);
    }
    // Only the first missing id in lookup order is reported, even if several are absent;
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
