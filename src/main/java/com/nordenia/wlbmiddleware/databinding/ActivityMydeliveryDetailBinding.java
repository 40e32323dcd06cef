/*
 * Binds one inflated delivery-detail layout with a RelativeLayout root and exposes seventeen views
 * from it: two buttons, a text input, an image box, two linear containers, a select row, a
 * recycler list, a search view, a card container and seven custom text views. Each inflate
 * overload builds the tree from R.layout.activity_mydelivery_detail and hands it to bind. bind
 * resolves the ids one after another and builds an instance only when every view is found, so code
 * holding a binding can use any field without a null check. Nothing is cached beyond the final
 * fields set at construction.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBoxMini;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

/**
 * "送货管理--送货单详情"
 */
public final class ActivityMydeliveryDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WLBButtonParent btnAllrefuse;

  @NonNull
  public final WLBButtonParent btnRece;

  @NonNull
  public final WLBEditText editComment;

  @NonNull
  public final WLBImageBoxMini imgboxRece;

  @NonNull
  public final LinearLayout llBilltotalInfo;

  @NonNull
  public final LinearLayout llRece;

  @NonNull
  public final WLBRowBySelect receivingaccountView;

  @NonNull
  public final RecyclerView recyclerDetails;

  @NonNull
  public final WLBSearchView searchview;

  @NonNull
  public final CardView slBottom;

  @NonNull
  public final WLBTextViewParent txtAddress;

  @NonNull
  public final WLBTextViewParent txtBfullname;

  @NonNull
  public final WLBTextViewParent txtBzqty;

  @NonNull
  public final WLBTextViewParent txtKind;

  @NonNull
  public final WLBTextViewParent txtNumber;

  @NonNull
  public final WLBTextViewParent txtQty;

  @NonNull
  public final WLBTextViewParent txtTotal;

  /**
   * Private and reached only from bind after all seventeen lookups succeed; it keeps the
   * references as passed.
   */
  private ActivityMydeliveryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnAllrefuse, @NonNull WLBButtonParent btnRece,
      @NonNull WLBEditText editComment, @NonNull WLBImageBoxMini imgboxRece,
      @NonNull LinearLayout llBilltotalInfo, @NonNull LinearLayout llRece,
      @NonNull WLBRowBySelect receivingaccountView, @NonNull RecyclerView recyclerDetails,
      @NonNull WLBSearchView searchview, @NonNull CardView slBottom,
      @NonNull WLBTextViewParent txtAddress, @NonNull WLBTextViewParent txtBfullname,
      @NonNull WLBTextViewParent txtBzqty, @NonNull WLBTextViewParent txtKind,
      @NonNull WLBTextViewParent txtNumber, @NonNull WLBTextViewParent txtQty,
      @NonNull WLBTextViewParent txtTotal) {
    this.rootView = rootView;
    this.btnAllrefuse = btnAllrefuse;
    this.btnRece = btnRece;
    this.editComment = editComment;
    this.imgboxRece = imgboxRece;
    this.llBilltotalInfo = llBilltotalInfo;
    this.llRece = llRece;
    this.receivingaccountView = receivingaccountView;
    this.recyclerDetails = recyclerDetails;
    this.searchview = searchview;
    this.slBottom = slBottom;
    this.txtAddress = txtAddress;
    this.txtBfullname = txtBfullname;
    this.txtBzqty = txtBzqty;
    this.txtKind = txtKind;
    this.txtNumber = txtNumber;
    this.txtQty = txtQty;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment, leaving the root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attachment, if any, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_mydelivery_detail, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydeliveryDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out to the throw below with id set to the view that was missing;
    // for example, a missing searchview leaves id equal to R.id.searchview, and the lookups after
    // it never run.
    missingId: {
      id = R.id.btn_allrefuse;
      WLBButtonParent btnAllrefuse = rootView.findViewById(id);
      if (btnAllrefuse == null) {
        break missingId;
      }

      id = R.id.btn_rece;
      WLBButtonParent btnRece = rootView.findViewById(id);
      if (btnRece == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      WLBEditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.imgbox_rece;
      WLBImageBoxMini imgboxRece = rootView.findViewById(id);
      if (imgboxRece == null) {
        break missingId;
      }

      id = R.id.ll_billtotal_info;
      LinearLayout llBilltotalInfo = rootView.findViewById(id);
      if (llBilltotalInfo == null) {
        break missingId;
      }

      id = R.id.ll_rece;
      LinearLayout llRece = rootView.findViewById(id);
      if (llRece == null) {
        break missingId;
      }

      id = R.id.receivingaccountView;
      WLBRowBySelect receivingaccountView = rootView.findViewById(id);
      if (receivingaccountView == null) {
        break missingId;
      }

      id = R.id.recycler_details;
      RecyclerView recyclerDetails = rootView.findViewById(id);
      if (recyclerDetails == null) {
        break missingId;
      }

      id = R.id.searchview;
      WLBSearchView searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.sl_bottom;
      // The lookup is typed as CardView, so a view with this id of another class throws
      // ClassCastException on assignment instead of being treated as missing.
      CardView slBottom = rootView.findViewById(id);
      if (slBottom == null) {
        break missingId;
      }

      id = R.id.txt_address;
      WLBTextViewParent txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_bfullname;
      WLBTextViewParent txtBfullname = rootView.findViewById(id);
      if (txtBfullname == null) {
        break missingId;
      }

      id = R.id.txt_bzqty;
      WLBTextViewParent txtBzqty = rootView.findViewById(id);
      if (txtBzqty == null) {
        break missingId;
      }

      id = R.id.txt_kind;
      WLBTextViewParent txtKind = rootView.findViewById(id);
      if (txtKind == null) {
        break missingId;
      }

      id = R.id.txt_number;
      WLBTextViewParent txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      WLBTextViewParent txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_total;
      WLBTextViewParent txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the given root is not a RelativeLayout,
      // even when all seventeen views were found.
      return new ActivityMydeliveryDetailBinding((RelativeLayout) rootView, btnAllrefuse, btnRece,
          editComment, imgboxRece, llBilltotalInfo, llRece, receivingaccountView, recyclerDetails,
          searchview, slBottom, txtAddress, txtBfullname, txtBzqty, txtKind, txtNumber, txtQty,
          txtTotal);
    }
    // Resolves the failing numeric id to its package:type/name form so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
