/*
 * Gives typed access to the recheck product detail screen's views. These are the confirm and btnSn
 * buttons, fourteen labelled text rows for product attributes such as barcode, batch number,
 * dates, shelf life, unit relation and four user-defined items, and the uncompleted quantity text
 * with its title. inflate reads activity_recheck_detail_ptype, optionally attaches the result to a
 * parent, and passes the root to bind. bind must find all eighteen children by ID before building
 * the instance, and the first missing one aborts binding with a NullPointerException that names
 * it. The root itself must be a RelativeLayout.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.view.StockDeliveryLabelTextView;

/**
 * 复核商品明细布局文件
 */
public final class ActivityRecheckDetailPtypeBinding implements ViewBinding {
  /**
   * Not found by ID like the other fields; it is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  /**
   * 确认按钮
   */
  public final WLBButtonParent btnConfirm;

  /**
   * Bound to the camel-case ID btnSn, unlike the snake_case IDs of the other views here; the
   * layout must use exactly that spelling.
   */
  @NonNull
  public final WLBButtonParent btnSn;

  @NonNull
  /**
   * 商品条码
   */
  public final StockDeliveryLabelTextView lbltextBarcode;

  @NonNull
  /**
   * 批号
   */
  public final StockDeliveryLabelTextView lbltextBlockno;

  /**
   * Bound to lbltext_gptypeView, whose mixed-case ID must match the layout exactly.
   */
  @NonNull
  public final StockDeliveryLabelTextView lbltextGptypeView;

  @NonNull
  public final StockDeliveryLabelTextView lbltextKtypeview;

  @NonNull
  /**
   * 商品名称
   */
  public final StockDeliveryLabelTextView lbltextPfullname;

  @NonNull
  /**
   * 生产日期
   */
  public final StockDeliveryLabelTextView lbltextProdate;

  /**
   * Separate from lbltextProdate because it is bound to its own ID, lbltext_productdate; the
   * layout must contain both IDs or bind fails.
   */
  @NonNull
  public final StockDeliveryLabelTextView lbltextProductdate;

  @NonNull
  /**
   * 保质期
   */
  public final StockDeliveryLabelTextView lbltextShelflife;

  @NonNull
  /**
   * 规格型号
   */
  public final StockDeliveryLabelTextView lbltextStandardandtype;

  @NonNull
  /**
   * 单位关系
   */
  public final StockDeliveryLabelTextView lbltextUnitrelation;

  @NonNull
  /**
   * 自定义项1
   */
  public final StockDeliveryLabelTextView lbltextUserdefined01;

  @NonNull
  /**
   * 自定义项2
   */
  public final StockDeliveryLabelTextView lbltextUserdefined02;

  @NonNull
  /**
   * 自定义项3
   */
  public final StockDeliveryLabelTextView lbltextUserdefined03;

  @NonNull
  /**
   * 自定义项4
   */
  public final StockDeliveryLabelTextView lbltextUserdefined04;

  @NonNull
  /**
   * 未完成数量
   */
  public final WLBTextViewParent txtUncompletedqty;

  @NonNull
  /**
   * 未完成数量标签
   */
  public final WLBTextViewParent txtUncompletedqtyTitle;

  /**
   * Private and called only from bind once every lookup has returned a view, so no field of a
   * built instance is null.
   */
  private ActivityRecheckDetailPtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull WLBButtonParent btnConfirm, @NonNull WLBButtonParent btnSn,
      @NonNull StockDeliveryLabelTextView lbltextBarcode,
      @NonNull StockDeliveryLabelTextView lbltextBlockno,
      @NonNull StockDeliveryLabelTextView lbltextGptypeView,
      @NonNull StockDeliveryLabelTextView lbltextKtypeview,
      @NonNull StockDeliveryLabelTextView lbltextPfullname,
      @NonNull StockDeliveryLabelTextView lbltextProdate,
      @NonNull StockDeliveryLabelTextView lbltextProductdate,
      @NonNull StockDeliveryLabelTextView lbltextShelflife,
      @NonNull StockDeliveryLabelTextView lbltextStandardandtype,
      @NonNull StockDeliveryLabelTextView lbltextUnitrelation,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined01,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined02,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined03,
      @NonNull StockDeliveryLabelTextView lbltextUserdefined04,
      @NonNull WLBTextViewParent txtUncompletedqty,
      @NonNull WLBTextViewParent txtUncompletedqtyTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSn = btnSn;
    this.lbltextBarcode = lbltextBarcode;
    this.lbltextBlockno = lbltextBlockno;
    this.lbltextGptypeView = lbltextGptypeView;
    this.lbltextKtypeview = lbltextKtypeview;
    this.lbltextPfullname = lbltextPfullname;
    this.lbltextProdate = lbltextProdate;
    this.lbltextProductdate = lbltextProductdate;
    this.lbltextShelflife = lbltextShelflife;
    this.lbltextStandardandtype = lbltextStandardandtype;
    this.lbltextUnitrelation = lbltextUnitrelation;
    this.lbltextUserdefined01 = lbltextUserdefined01;
    this.lbltextUserdefined02 = lbltextUserdefined02;
    this.lbltextUserdefined03 = lbltextUserdefined03;
    this.lbltextUserdefined04 = lbltextUserdefined04;
    this.txtUncompletedqty = txtUncompletedqty;
    this.txtUncompletedqtyTitle = txtUncompletedqtyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call. This is the view to display, since it is not attached
    // anywhere unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityRecheckDetailPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent and therefore no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecheckDetailPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with true it would return
    // the parent, which bind would then search and cast to RelativeLayout instead.
    View root = inflater.inflate(R.layout.activity_recheck_detail_ptype, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecheckDetailPtypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before calling findViewById, which searches the root and its
    // descendants. On the first null the block is left with id still holding that view's ID, so
    // only the earliest missing view, in this order, is reported.
    missingId: {
      id = R.id.btn_confirm;
      WLBButtonParent btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSn;
      WLBButtonParent btnSn = rootView.findViewById(id);
      if (btnSn == null) {
        break missingId;
      }

      id = R.id.lbltext_barcode;
      StockDeliveryLabelTextView lbltextBarcode = rootView.findViewById(id);
      if (lbltextBarcode == null) {
        break missingId;
      }

      id = R.id.lbltext_blockno;
      StockDeliveryLabelTextView lbltextBlockno = rootView.findViewById(id);
      if (lbltextBlockno == null) {
        break missingId;
      }

      id = R.id.lbltext_gptypeView;
      StockDeliveryLabelTextView lbltextGptypeView = rootView.findViewById(id);
      if (lbltextGptypeView == null) {
        break missingId;
      }

      id = R.id.lbltext_ktypeview;
      StockDeliveryLabelTextView lbltextKtypeview = rootView.findViewById(id);
      if (lbltextKtypeview == null) {
        break missingId;
      }

      id = R.id.lbltext_pfullname;
      StockDeliveryLabelTextView lbltextPfullname = rootView.findViewById(id);
      if (lbltextPfullname == null) {
        break missingId;
      }

      id = R.id.lbltext_prodate;
      StockDeliveryLabelTextView lbltextProdate = rootView.findViewById(id);
      if (lbltextProdate == null) {
        break missingId;
      }

      id = R.id.lbltext_productdate;
      StockDeliveryLabelTextView lbltextProductdate = rootView.findViewById(id);
      if (lbltextProductdate == null) {
        break missingId;
      }

      id = R.id.lbltext_shelflife;
      StockDeliveryLabelTextView lbltextShelflife = rootView.findViewById(id);
      if (lbltextShelflife == null) {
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

      // The four user-defined rows use separate IDs, 01 to 04, and each is required, so removing
      // any one from the layout makes bind fail at that row.
      id = R.id.lbltext_userdefined01;
      StockDeliveryLabelTextView lbltextUserdefined01 = rootView.findViewById(id);
      if (lbltextUserdefined01 == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined02;
      StockDeliveryLabelTextView lbltextUserdefined02 = rootView.findViewById(id);
      if (lbltextUserdefined02 == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined03;
      StockDeliveryLabelTextView lbltextUserdefined03 = rootView.findViewById(id);
      if (lbltextUserdefined03 == null) {
        break missingId;
      }

      id = R.id.lbltext_userdefined04;
      StockDeliveryLabelTextView lbltextUserdefined04 = rootView.findViewById(id);
      if (lbltextUserdefined04 == null) {
        break missingId;
      }

      id = R.id.txt_uncompletedqty;
      WLBTextViewParent txtUncompletedqty = rootView.findViewById(id);
      if (txtUncompletedqty == null) {
        break missingId;
      }

      id = R.id.txt_uncompletedqty_title;
      WLBTextViewParent txtUncompletedqtyTitle = rootView.findViewById(id);
      if (txtUncompletedqtyTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityRecheckDetailPtypeBinding((RelativeLayout) rootView, btnConfirm, btnSn,
          lbltextBarcode, lbltextBlockno, lbltextGptypeView, lbltextKtypeview, lbltextPfullname,
          lbltextProdate, lbltextProductdate, lbltextShelflife, lbltextStandardandtype,
          lbltextUnitrelation, lbltextUserdefined01, lbltextUserdefined02, lbltextUserdefined03,
          lbltextUserdefined04, txtUncompletedqty, txtUncompletedqtyTitle);
    }
    // Reached only when a lookup failed. For example, a layout lacking txt_uncompletedqty_title
    // passes the first seventeen lookups, breaks on the last, and the message ends in
    // id/txt_uncompletedqty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
