package com.nordenia.business.bills.billactivity.stock;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;

/**
 * Shared base for other in/out stock bill screens. It wires the partner and warehouse header rows,
 * turns off tax and discount, keeps a "specify cost" flag on its own header model, and
 * recalculates line totals as quantity times price. Detail lines are merged only when their prices
 * also match.
 */
public class OtherStockParent extends BillParent {

    protected TextView labelFullname;
    protected TextView tvArtotalStatus,tvArtotal;
    protected TextView tvCfullname;
    protected LinearLayout llyttotal,llytCtypeWithArtotal;
    /**
     * Arrow icon next to the partner name; it opens the same picker as the name text.
     */
    protected ImageView ivCfullname;
    protected LinearLayout ll_KType;//仓库
    protected TextView textView_KType;//仓库名称
    protected ImageView img_ktype;//仓库图片
    /**
     * Not assigned in this class. Whatever sets it must also give it an Integer tag of 0 or 1,
     * because toggleCost unboxes that tag.
     */
    protected TextView tvSalePtype;
    /**
     * This class's own header model; toggleCost writes specifycost into this instance.
     */
    protected NdxModel_OtherOutInStockBill ndxModel_otherOutInStockBill = new NdxModel_OtherOutInStockBill();
    protected DetailModel_OtherOutInStockBill detailModel_otherOutInStockBill = new DetailModel_OtherOutInStockBill();

    @Override
    protected void initNdxView() {
        labelFullname = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.label_fullname);
        labelFullname.setText(com.telvolia.core.R.string.bcfullname);
        tvArtotalStatus = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_tvstatus);
        tvArtotal = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_tvtotal);
        tvCfullname = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.tv_cfullname);
        llyttotal = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.layout_artotal_llyttotal);
        ivCfullname = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_ivright);
        llytCtypeWithArtotal = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.layout_ctype_with_artotal);
        // Both the partner name text and its arrow open the partner picker, through separate
        // listener instances.
        tvCfullname.setOnClickListener(new modifyBCTypeOnClick());
        ivCfullname.setOnClickListener(new modifyBCTypeOnClick());
        // The arrears row starts hidden; setCtypeTotal shows it once a partner with a nonzero
        // balance is chosen.
        llyttotal.setVisibility(View.GONE);

        // The row, text and icon all share onLongClickListener, so a long press anywhere on the
        // row is handled the same way.
        llytCtypeWithArtotal.setOnLongClickListener(onLongClickListener);
        tvCfullname.setOnLongClickListener(onLongClickListener);
        ivCfullname.setOnLongClickListener(onLongClickListener);


        // Drops the label's compound drawables and indents it by 10dp in their place.
        labelFullname.setCompoundDrawables(null, null, null, null);
        labelFullname.setPadding(DimenUtil.dp2px(getApplicationContext(), 10), 0, 0, 0);

        ll_KType = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_KType);
        textView_KType = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.textView_KType);
        // The warehouse text and its image both open the warehouse picker; the long-click wiring
        // below mirrors the partner row.
        textView_KType.setOnClickListener(new modifyKTypeOnClick());
        img_ktype = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_ktype);
        img_ktype.setOnClickListener(new modifyKTypeOnClick());

        ll_KType.setOnLongClickListener(onLongClickListener);
        textView_KType.setOnLongClickListener(onLongClickListener);
        img_ktype.setOnLongClickListener(onLongClickListener);
    }

    @Override
    protected void getDefaultData() {
        super.getDefaultData();
        // Runs after the parent's defaults so that tax and discount are always off for these
        // bills.
        billConfigModel.hastax = false;
        billConfigModel.discount = false;
    }

    @Override
    protected void initDetailView() {
        // Detail lines use the shared product detail layout.
        initPtypeDetailView();
    }

    protected void toggleCost() {
        // A tag of 0 means unchecked. Each call flips the checkbox icon and sets specifycost to
        // "1" when checked or "0" when unchecked.
        if ((int) tvSalePtype.getTag() == 0) {
            tvSalePtype.setTag(1);
            Drawable left = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_checked);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(left, null, null, null);

            ndxModel_otherOutInStockBill.setSpecifycost("1");
        } else {
            tvSalePtype.setTag(0);
            Drawable left = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_normal);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(left, null, null, null);

            ndxModel_otherOutInStockBill.setSpecifycost("0");
        }
    }

    @Override
    protected void onBCtypeResult(BaseBCtypeModel.DetailBean bcInfoModel) {
        super.onBCtypeResult(bcInfoModel);
        // Outstanding balance is receivables total minus prepaid total; for example 500 − 200 =
        // 300 is shown as owed.
        double total = ComFunc.doubleFromString(bcInfoModel.getAraptotal())
                - ComFunc.doubleFromString(bcInfoModel.getPrearaptotal());
        setCtypeTotal(total);
        tvCfullname.setText(bcInfoModel.getFullname());
    }

    protected void setCtypeTotal(double total) {
        // Any nonzero balance, negative included, shows the "欠" label and the amount; exactly zero
        // hides the whole row.
        if (total != 0) {
            tvArtotalStatus.setText("欠");
            tvArtotalStatus.setVisibility(View.VISIBLE);
            tvArtotal.setText("￥" + DecimalUtils.totalToZeroWithDouble(total));
            llyttotal.setVisibility(View.VISIBLE);
        } else {
            tvArtotal.setText("");
            tvArtotalStatus.setVisibility(View.GONE);
            llyttotal.setVisibility(View.GONE);
        }
    }

    /**
     * Mutates the given line and returns the same object. For example, qty "3" and price "2.5"
     * give total 7.5, formatted by totalToZeroWithDouble.
     */
    protected DetailModel_OtherOutInStockBill calculatePrice(DetailModel_OtherOutInStockBill model) {


        double qty = DecimalUtils.stringToDouble(model.getQty());
        double price = DecimalUtils.stringToDouble(model.getPrice());


        model.setTotal(DecimalUtils.totalToZeroWithDouble(qty * price));

        return model;
    }

    @Override
    protected boolean isMerge(DetailModel_Bill oldDetail, DetailModel_Bill newDetail) {
        // The parent's rules apply first. The prices are then compared as strings, so "2" and
        // "2.00" count as different and will not merge.
        Boolean isMerge = super.isMerge(oldDetail, newDetail);
        if (!isMerge) return isMerge;
        DetailModel_OtherOutInStockBill oldPriceDetail = (DetailModel_OtherOutInStockBill) oldDetail;
        DetailModel_OtherOutInStockBill newPriceDetail = (DetailModel_OtherOutInStockBill) newDetail;
        if (!oldPriceDetail.price.equals(newPriceDetail.price)) return false;
        return true;
    }

    @Override
    protected void mergeDetailForOtherInfo(int position) {
        super.mergeDetailForOtherInfo(position);
        // After the parent merges quantities into the line at position, that line's total is
        // recomputed from its new quantity.
        calculatePrice((DetailModel_OtherOutInStockBill) billDetailList.get(position));
    }
}
