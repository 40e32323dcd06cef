/*
 * Shows a sales summary report that can be grouped by one of six dimensions chosen by tab: "商品",
 * "客户", "品牌", "部门", "仓库" or "职员". When the tab changes, the filters are reset and the shared "分类"
 * filter is pointed at the category tree of that dimension. Its value is renamed to the matching
 * request key by changeFilter, both at setup and before each filter submission. Each row is bound
 * in two steps: holderDeal caches the row's views in fields, then viewHolderBind fills them.
 * Tapping a row opens a detail report with the current filters, narrowed to that row.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SalesSummaryPostModel;
import com.nordenia.wlbonline.report.model.SalesSummary_Item;

import java.util.HashMap;
import java.util.Map;

/**
 * 销售汇总表
 */
public class SalesSummaryActivity extends ReportParentActivity<SalesSummary_Item, SalesSummary_Item.DetailBean> {

    private String TAG = "SalesSummaryActivity";

    /**
     * Row views set by holderDeal and read by the following viewHolderBind call; they are cleared
     * in onDestroy.
     */
    private TextView mtextFullName;
    private TextView mtextType;
    private TextView mtextPosition;
    private TextView mTextQty;
    private TextView mTextTotal;
    private TextView mtxtSaleRate;
    private TextView mtxtProfitRate;

    /**
     * 切换汇总维度时重置筛选项
     */
    @Override
    protected void tabTitleChange() {
        // All seven filters are reset so values picked under the previous dimension do not carry
        // over.
        resetQueryCondition("经办人");
        resetQueryCondition("部门");
        resetQueryCondition("仓库");
        resetQueryCondition("商品");
        resetQueryCondition("品牌");
        resetQueryCondition("客户");
        resetQueryCondition("分类");
        // Hides the filter that repeats the current dimension; the "职员" tab maps to the "经办人"
        // filter. For example, tab "商品" hides the "商品" filter.
        queryHelper.getBy(currTabTitle.equals("职员") ? "经办人" : currTabTitle).setVisible(false);

        // "分类" stays visible as the category filter of the active dimension, and type2 selects
        // which category tree it lists. A tab outside the six cases leaves type2 unchanged.
        QueryData cQuery = queryHelper.getBy("分类");
        cQuery.setVisible(true);
        switch (currTabTitle) {
            case "商品":
                cQuery.setType2("ptype");
                break;
            case "客户":
                cQuery.setType2("ctype");
                break;
            case "品牌":
                cQuery.setType2("brandtype");
                break;
            case "部门":
                cQuery.setType2("dtype");
                break;
            case "仓库":
                cQuery.setType2("ktype");
                break;
            case "职员":
                cQuery.setType2("etype");
                break;
        }

        // The sort order goes back to the default before updateDate runs with the new filters.
        updatePosition("销售额降序");
        updateDate();
    }

    @Override
    protected void detailInit() {
        // These fixed request parameters are set up first. changeFilter then runs so the initial
        // parameters already use the dimension-specific key.
        jsonParam.put("discribe", "销售汇总表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        changeFilter(jsonParam);
        // Row layout whose views holderDeal looks up.
        resource = R.layout.adapter_sales_summary;
    }

    @Override
    protected void beforeFilter(HashMap<String, String> mlimitation) {
        // Every filter submission goes through the same renaming as the initial parameters.
        changeFilter(mlimitation);
    }

    // 将"分类"筛选值转为当前汇总维度对应的参数
    private void changeFilter(Map<String, String> map) {
        switch (currTabTitle) {
            case "商品":
                map.put("ptypeid", map.get("partypeid"));
                break;
            case "客户":
                map.put("ctypeid", map.get("partypeid"));
                break;
            case "品牌":
                map.put("brandparid", map.get("partypeid"));
                break;
            case "部门":
                map.put("dtypeid", map.get("partypeid"));
                break;
            case "仓库":
                map.put("ktypeid", map.get("partypeid"));
                break;
            case "职员":
                map.put("etypeid", map.get("partypeid"));
                break;
        }
        map.remove("partypeid");
    }

    @Override
    protected void holderDeal(View convertView) {
        // These lookups must run on a row before viewHolderBind fills that row, because both
        // methods share these fields.
        mtextFullName = (TextView) convertView.findViewById(R.id.textFullName);
        mtextType = (TextView) convertView.findViewById(R.id.textType);
        mtextPosition = (TextView) convertView.findViewById(R.id.textPosition);
        mTextQty = (TextView) convertView.findViewById(R.id.text_qty);
        mTextTotal = (TextView) convertView.findViewById(R.id.txtTotal);
        mtxtSaleRate = (TextView) convertView.findViewById(R.id.txtSaleRate);
        mtxtProfitRate = (TextView) convertView.findViewById(R.id.txtProfitRate);
    }

    @Override
    protected void viewHolderBind(Object valueobj, int position) {
        SalesSummary_Item.DetailBean s = (SalesSummary_Item.DetailBean) valueobj;
        mtextFullName.setText(s.getFullname());
        mtextType.setText(s.getDisplayname());
        mtextPosition.setText(s.getRownum());
        mTextQty.setText(DecimalUtils.FinanceNumberFormatZeroNoDouble(s.getQty()));
        // "***" marks a total hidden from this user. It shows the passworddisp string instead of
        // being formatted as a number.
        if (!s.getTotal().equals("***"))
            mTextTotal.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(s.getTotal()));
        else
            mTextTotal.setText(getResources().getString(R.string.passworddisp));
        mtxtSaleRate.setText(s.getSalerate());
        mtxtProfitRate.setText(s.getGrossprofitrate());
    }

    @Override
    protected void onDetailItemClick(View view, int position, SalesSummary_Item.DetailBean itemData) {
        // The detail report opens only when right "2211" is granted; otherwise a toast is shown.
        if (RightsCommon.checkLimit("2211")) {
            SalesSummaryPostModel model = new SalesSummaryPostModel();
            model.setBegindate(beginDate);
            model.setEnddate(endDate);
            // For each dimension, getBgValue supplies the id and getFgValue the name. For the
            // current tab's dimension, whose own filter is hidden, the values come from "分类"
            // instead.
            QueryData etype = queryHelper.getBy(currTabTitle.equals("职员") ? "分类" : "经办人");
            model.setEtypeid(etype.getBgValue());
            model.setEtypeName(etype.getFgValue());

            QueryData dtype = queryHelper.getBy(currTabTitle.equals("部门") ? "分类" : "部门");
            model.setDtypeid(dtype.getBgValue());
            model.setDtypeName(dtype.getFgValue());
            QueryData ktype = queryHelper.getBy(currTabTitle.equals("仓库") ? "分类" : "仓库");
            model.setKtypeid(ktype.getBgValue());
            model.setKtypeName(ktype.getFgValue());
            QueryData ptype = queryHelper.getBy(currTabTitle.equals("商品") ? "分类" : "商品");
            model.setPtypeid(ptype.getBgValue());
            model.setPtypeName(ptype.getFgValue());
            QueryData brandpar = queryHelper.getBy(currTabTitle.equals("品牌") ? "分类" : "品牌");
            model.setBrandparid(brandpar.getBgValue());
            model.setBrandparName(brandpar.getFgValue());
            QueryData ctype = queryHelper.getBy(currTabTitle.equals("客户") ? "分类" : "客户");
            model.setCtypeid(ctype.getBgValue());
            model.setCtypeName(ctype.getFgValue());

            // The tapped row then narrows the current dimension to its own typeid and fullname,
            // overwriting the "分类" values set just above.
            switch (currTabTitle) {
                case "商品":
                    model.setPtypeid(itemData.getTypeid());
                    model.setPtypeName(itemData.getFullname());
                    break;
                case "客户":
                    model.setCtypeid(itemData.getTypeid());
                    model.setCtypeName(itemData.getFullname());
                    break;
                case "品牌":
                    model.setBrandparid(itemData.getTypeid());
                    model.setBrandparName(itemData.getFullname());
                    break;
                case "部门":
                    model.setDtypeid(itemData.getTypeid());
                    model.setDtypeName(itemData.getFullname());
                    break;
                case "仓库":
                    model.setKtypeid(itemData.getTypeid());
                    model.setKtypeName(itemData.getFullname());
                    break;
                case "职员":
                    model.setEtypeid(itemData.getTypeid());
                    model.setEtypeName(itemData.getFullname());
                    break;
            }
            // Passes the model together with the type of the currently selected date interval.
            BaseDetailReportActivity.Companion.start(this, 0, model, chooseDateView.getCurDateInterval().getType());
        } else {
            WLBToast.showToast(this, "没有销售明细表的权限");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the layout id and the view references once the base class has finished
        // destroying.
        resource = 0;
        mtextFullName = null;
        mtextType = null;
        mtextPosition = null;
        mTextQty = null;
        mTextTotal = null;
        mtxtSaleRate = null;
        mtxtProfitRate = null;
    }
}
