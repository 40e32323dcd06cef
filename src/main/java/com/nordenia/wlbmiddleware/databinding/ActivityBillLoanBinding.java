/*
 * Holds typed references to the views of the activity_bill_loan layout so callers avoid repeated
 * lookups. The two inflate methods create the view tree and end in bind, and bind can also be
 * given a tree that was inflated elsewhere. bind looks up seventeen views by id under the root and
 * builds the object through the private constructor only when every one is found; otherwise it
 * throws. The fields are final and set once, so a binding stays tied to one view tree.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbmiddleware.R;

public final class ActivityBillLoanBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed through getRoot; bind casts the view it is
   * given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView changeSubmittype;

  @NonNull
  public final TextView contactQuestBill;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDeleteReceive;

  @NonNull
  public final WLBImageBox imagebox;

  @NonNull
  public final LinearLayout llyTitlePanel;

  @NonNull
  public final RelativeLayout llytBottomView;

  @NonNull
  public final LinearLayout llytLoanBillParentview;

  @NonNull
  public final TextView modifyReceiveInfo;

  @NonNull
  public final TextView questBillLabel;

  @NonNull
  public final View questBillLineView;

  @NonNull
  public final LinearLayout questBillView;

  @NonNull
  public final TextView receiveInfoLabel;

  @NonNull
  public final View receiveInfoLineView;

  @NonNull
  public final LinearLayout receiveInfoView;

  @NonNull
  public final RelativeLayout rlytAnnex;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityBillLoanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView changeSubmittype, @NonNull TextView contactQuestBill,
      @NonNull ImageView imageDelete, @NonNull ImageView imageDeleteReceive,
      @NonNull WLBImageBox imagebox, @NonNull LinearLayout llyTitlePanel,
      @NonNull RelativeLayout llytBottomView, @NonNull LinearLayout llytLoanBillParentview,
      @NonNull TextView modifyReceiveInfo, @NonNull TextView questBillLabel,
      @NonNull View questBillLineView, @NonNull LinearLayout questBillView,
      @NonNull TextView receiveInfoLabel, @NonNull View receiveInfoLineView,
      @NonNull LinearLayout receiveInfoView, @NonNull RelativeLayout rlytAnnex) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.changeSubmittype = changeSubmittype;
    this.contactQuestBill = contactQuestBill;
    this.imageDelete = imageDelete;
    this.imageDeleteReceive = imageDeleteReceive;
    this.imagebox = imagebox;
    this.llyTitlePanel = llyTitlePanel;
    this.llytBottomView = llytBottomView;
    this.llytLoanBillParentview = llytLoanBillParentview;
    this.modifyReceiveInfo = modifyReceiveInfo;
    this.questBillLabel = questBillLabel;
    this.questBillLineView = questBillLineView;
    this.questBillView = questBillView;
    this.receiveInfoLabel = receiveInfoLabel;
    this.receiveInfoLineView = receiveInfoLineView;
    this.receiveInfoView = receiveInfoView;
    this.rlytAnnex = rlytAnnex;
  }

  /**
   * Returns the same view that was passed to bind, the root of the whole bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBillLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. With
    // attachToRoot false the returned view is the layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_bill_loan, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's RelativeLayout root. findViewById searches that view and
   * its descendants, and the required views are checked in a fixed order.
   */
  @NonNull
  public static ActivityBillLoanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both image_delete and imagebox are absent, the break at image_delete fires
    // first, so id holds R.id.image_delete and the exception names only that view.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.change_submittype;
      ImageView changeSubmittype = rootView.findViewById(id);
      if (changeSubmittype == null) {
        break missingId;
      }

      id = R.id.contactQuestBill;
      TextView contactQuestBill = rootView.findViewById(id);
      if (contactQuestBill == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_delete_receive;
      ImageView imageDeleteReceive = rootView.findViewById(id);
      if (imageDeleteReceive == null) {
        break missingId;
      }

      id = R.id.imagebox;
      WLBImageBox imagebox = rootView.findViewById(id);
      if (imagebox == null) {
        break missingId;
      }

      id = R.id.lly_title_panel;
      LinearLayout llyTitlePanel = rootView.findViewById(id);
      if (llyTitlePanel == null) {
        break missingId;
      }

      id = R.id.llyt_bottom_view;
      RelativeLayout llytBottomView = rootView.findViewById(id);
      if (llytBottomView == null) {
        break missingId;
      }

      id = R.id.llyt_loanBill_parentview;
      LinearLayout llytLoanBillParentview = rootView.findViewById(id);
      if (llytLoanBillParentview == null) {
        break missingId;
      }

      id = R.id.modifyReceiveInfo;
      TextView modifyReceiveInfo = rootView.findViewById(id);
      if (modifyReceiveInfo == null) {
        break missingId;
      }

      id = R.id.questBillLabel;
      TextView questBillLabel = rootView.findViewById(id);
      if (questBillLabel == null) {
        break missingId;
      }

      id = R.id.questBillLineView;
      View questBillLineView = rootView.findViewById(id);
      if (questBillLineView == null) {
        break missingId;
      }

      id = R.id.questBillView;
      LinearLayout questBillView = rootView.findViewById(id);
      if (questBillView == null) {
        break missingId;
      }

      id = R.id.receiveInfoLabel;
      TextView receiveInfoLabel = rootView.findViewById(id);
      if (receiveInfoLabel == null) {
        break missingId;
      }

      id = R.id.receiveInfoLineView;
      View receiveInfoLineView = rootView.findViewById(id);
      if (receiveInfoLineView == null) {
        break missingId;
      }

      id = R.id.receiveInfoView;
      LinearLayout receiveInfoView = rootView.findViewById(id);
      if (receiveInfoView == null) {
        break missingId;
      }

      id = R.id.rlyt_annex;
      RelativeLayout rlytAnnex = rootView.findViewById(id);
      if (rlytAnnex == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast still throws ClassCastException
      // if rootView is not a RelativeLayout, even when every child was found.
      return new ActivityBillLoanBinding((RelativeLayout) rootView, btnSave, changeSubmittype,
          contactQuestBill, imageDelete, imageDeleteReceive, imagebox, llyTitlePanel,
          llytBottomView, llytLoanBillParentview, modifyReceiveInfo, questBillLabel,
          questBillLineView, questBillView, receiveInfoLabel, receiveInfoLineView,
          receiveInfoView, rlytAnnex);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
