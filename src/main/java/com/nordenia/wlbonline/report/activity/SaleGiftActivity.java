/*
 * Shows a gift sales summary report with tabs. On a tab change, six query conditions are reset,
 * the category condition is retyped for the product or customer tab along with the search hint,
 * and then position and date are reapplied. detailInit sets the query and row layout. holderDeal
 * and viewHolderBind fill seven row fields, numbering rows from 1.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SaleGift_Item;

public class SaleGiftActivity extends ReportParentActivity<SaleGift_Item, SaleGift_Item.DetailBean> {

    private TextView mtextFullName;
    private TextView mtextType; //分类
    private TextView mtextPosition; //编号
    private TextView mTextQty;
    private TextView mTextTotal;
    private TextView mtxtGiftQty;
    private TextView mtxtGiftCost;
    

    @Override
    protected void tabTitleChange() {
        //经办人
        resetQueryCondition("经办人");
        //部门
        resetQueryCondition("部门");
        //仓库
        resetQueryCondition("仓库");
        //商品
        resetQueryCondition("商品");
        //客户
        resetQueryCondition("客户");
        //分类(商品分类还是客户分类)
        resetQueryCondition("分类");
        // On the 商品 tab the category condition gets type2 "ptype" and a name, spec or model hint.
        // On the 客户 tab it gets "ctype" and a customer name hint. Other tabs keep the reset state.
        QueryData data = queryHelper.getBy("分类");
        switch (currTabTitle) {
            case "商品":
                data.setType2("ptype");
                setSearchViewHint("商品名称|规格|型号");
                break;
            case "客户":
                data.setType2("ctype");
                setSearchViewHint("客户名称");
                break;
            default:
                break;
        }
        // Runs only after all conditions have been reset and retyped for the new tab.
        updatePosition(defaultTab);
        updateDate();

    }

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "赠品销售汇总");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_sale_gift;
    }

    @Override
    protected void holderDeal(View convertView) {
        mtextFullName = (TextView) convertView.findViewById(R.id.textFullName);
        mtextType = (TextView) convertView.findViewById(R.id.textType);
        mtextPosition = (TextView) convertView.findViewById(R.id.textPosition);
        mTextQty = (TextView) convertView.findViewById(R.id.text_qty);
        mTextTotal = (TextView) convertView.findViewById(R.id.txtTotal);
        mtxtGiftQty = (TextView) convertView.findViewById(R.id.txtGiftQty);
        mtxtGiftCost = (TextView) convertView.findViewById(R.id.txtGiftCost);
    }

    @Override
    protected void viewHolderBind(Object obj, int position) {
        SaleGift_Item.DetailBean detailBean = (SaleGift_Item.DetailBean) obj;
        mtextFullName.setText(detailBean.getFullname());
        mtextType.setText(detailBean.getDisplayname());
        // Position is zero-based, so the first row shows "1".
        mtextPosition.setText((position + 1) + "");
        mTextQty.setText(detailBean.getQty());
        mTextTotal.setText(detailBean.getTotal());
        mtxtGiftQty.setText(detailBean.getGiftqty());
        mtxtGiftCost.setText(detailBean.getGiftcost());
        // Rows whose display name is null or empty hide the category view entirely.
        mtextType.setVisibility(StringUtils.isNullOrEmpty(detailBean.getDisplayname()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the row layout id and drops the row view references once the activity is
        // destroyed.
        resource = 0;
        mtextFullName = null;
        mtextType = null;
        mtextPosition = null;
        mTextQty = null;
        mTextTotal = null;
        mtxtGiftQty = null;
        mtxtGiftCost = null;

    }
}
