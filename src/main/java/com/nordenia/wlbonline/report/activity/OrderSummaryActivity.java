/*
 * Drives a summary report that can be grouped by one of four tabs. The current tab title decides
 * which query condition is hidden, and which type the 分类 condition searches (ptype, ctype, btype
 * or etype) along with the search hint. It also decides which id key the generic "partypeid"
 * filter is renamed to in changeFilter. detailInit picks the report name from the menu id and
 * applies changeFilter to the starting parameters, and beforeFilter applies it again to each
 * filter. holderDeal and viewHolderBind cache and fill one row's views.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.OrderSummary_Item;

import java.util.HashMap;
import java.util.Map;

public class OrderSummaryActivity extends ReportParentActivity<OrderSummary_Item, OrderSummary_Item.DetailBean> {

    private TextView mtextFullName, mtextType, mtextPosition;
    private TextView mTextQty, mTextTotal, mtxtSendQty, mtxtSendTotal, mtxtUnSendQty, mtxtUnSendTotal, mlblSendQty, mlblSendTotal, mlblUnSendQty, mlblUnSendTotal;

    @Override
    protected void tabTitleChange() {
        // All five conditions go through resetQueryCondition before the current tab's condition is
        // hidden.
        resetQueryCondition("经办人");
        resetQueryCondition("商品");
        resetQueryCondition("供应商");
        resetQueryCondition("客户");
        resetQueryCondition("分类");
        int currType = -1;
        // The 职员 tab hides the 经办人 condition, because no condition carries its own title. Every
        // other tab hides the condition named like the tab.
        queryHelper.getBy(currTabTitle.equals("职员") ? "经办人" : currTabTitle).setVisible(false);
        QueryData queryData = queryHelper.getBy("分类");
        // Example: tab 客户 gives currType 1, so the 分类 condition gets type2 "ctype" and the search
        // hint changes. An unlisted title gives -1, which leaves type2 and the hint as they were.
        switch (currTabTitle) {
            case "商品":
                currType = 0;
                break;
            case "供应商":
                currType = 2;
                break;
            case "客户":
                currType = 1;
                break;
            case "职员":
                currType = 3;
                break;
            default:
                currType = -1;
                break;
        }
        switch (currType) {
            case 0:
                queryData.setType2("ptype");
                // searchView may be null here, so each hint update is guarded.
                if (searchView != null)
                    searchView.setHintText("商品名称|规格|型号");
                break;
            case 1:
                queryData.setType2("ctype");
                if (searchView != null) {
                    searchView.setHintText("客户名称");
                }
                break;
            case 2:
                queryData.setType2("btype");
                if (searchView != null) {
                    searchView.setHintText("供应商名称");
                }
                break;
            case 3:
                queryData.setType2("etype");
                if (searchView != null) {
                    searchView.setHintText("职员名称");
                }
                break;
        }
        // updatePosition receives defaultTab, not the current tab, and the date is refreshed after
        // the conditions change.
        updatePosition(defaultTab);
        updateDate();
    }

    @Override
    protected void detailInit() {
        // Menu id "00078" selects the first report name and any other id selects the second. The
        // same test in holderDeal chooses the row captions, so the two must be changed together.
        jsonParam.put("discribe", menuModel.getMenuid().equals("00078") ? "销售订货汇总" : "采购订货汇总");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        // changeFilter runs here on the starting parameters and again in beforeFilter. The initial
        // load and every later filter therefore get the same tab-specific renaming of partypeid.
        changeFilter(jsonParam);
        resource = R.layout.adapter_order_summary;
    }

    @Override
    protected boolean setDefaultQueryData(String jsonKey, String queryType, String text, String ptype, String ctype) {
        // The status condition always starts with "true" as its value; every other key takes the
        // ptype argument. Both branches return true.
        if (jsonKey.equals("status")) {
            //订单状态默认值设为true
            queryHelper.addData(new QueryData(jsonKey, queryType, text, "true"));
            return true;
        } else {
            queryHelper.addData(new QueryData(jsonKey, queryType, text, ptype));
            return true;
        }
    }

    @Override
    protected void beforeFilter(HashMap<String, String> jsonParam) {
        changeFilter(jsonParam);
    }

    /**
     * Example: on the 供应商 tab with partypeid "7", the map gains btypeid "7" and loses partypeid.
     * If partypeid is absent, get returns null and that null is what gets put. An unlisted tab
     * only removes partypeid.
     */
    private void changeFilter(Map<String, String> jsonParam) {
        int currType = -1;
        switch (currTabTitle) {
            case "商品":
                currType = 0;
                break;
            case "供应商":
                currType = 2;
                break;
            case "客户":
                currType = 1;
                break;
            case "职员":
                currType = 3;
                break;
            default:
                currType = -1;
                break;
        }
        switch (currType) {
            case 0:
                jsonParam.put("ptypeid", jsonParam.get("partypeid"));
                break;
            case 1:
                jsonParam.put("ctypeid", jsonParam.get("partypeid"));
                break;
            case 2:
                jsonParam.put("btypeid", jsonParam.get("partypeid"));
                break;
            case 3:
                jsonParam.put("etypeid", jsonParam.get("partypeid"));
                break;
        }
        jsonParam.remove("partypeid");
    }

    @Override
    protected void holderDeal(View view) {
        mtextFullName = (TextView) view.findViewById(R.id.textFullName);
        mtextType = (TextView) view.findViewById(R.id.textType);
        mtextPosition = (TextView) view.findViewById(R.id.textPosition);
        mTextQty = (TextView) view.findViewById(R.id.text_qty);
        mTextTotal = (TextView) view.findViewById(R.id.txtTotal);
        mtxtSendQty = (TextView) view.findViewById(R.id.txtSendQty);
        mtxtSendTotal = (TextView) view.findViewById(R.id.txtSendTotal);
        mtxtUnSendQty = (TextView) view.findViewById(R.id.txtUnSendQty);
        mtxtUnSendTotal = (TextView) view.findViewById(R.id.txtUnSendTotal);
        mlblSendQty = (TextView) view.findViewById(R.id.lblSendQty);
        mlblSendTotal = (TextView) view.findViewById(R.id.lblSendTotal);
        mlblUnSendQty = (TextView) view.findViewById(R.id.lblUnSendQty);
        mlblUnSendTotal = (TextView) view.findViewById(R.id.lblUnSendTotal);

        // For any menu id other than "00078", the four send/unsend captions are replaced with the
        // 收货/未收 wording. For "00078" the layout's own text stays.
        if (!menuModel.getMenuid().equals("00078")) {
            mlblSendQty.setText("收货量:");
            mlblSendTotal.setText("收货额:");
            mlblUnSendQty.setText("未收量:");
            mlblUnSendTotal.setText("未收额:");
        }
    }

    @Override
    protected void viewHolderBind(Object itemDetail, int position) {
        // The cast requires OrderSummary_Item.DetailBean items.
        OrderSummary_Item.DetailBean dateilBean = (OrderSummary_Item.DetailBean) itemDetail;
        mtextFullName.setText(dateilBean.getFullname());
        mtextType.setText(dateilBean.getDisplayname());
        mtextPosition.setText(dateilBean.getRownum());
        mTextQty.setText(dateilBean.getOrderqty());
        mTextTotal.setText(dateilBean.getOrdertotal());
        mtxtSendQty.setText(dateilBean.getSendqty());
        mtxtSendTotal.setText(dateilBean.getSendtotal());
        mtxtUnSendQty.setText(dateilBean.getUnsendqty());
        mtxtUnSendTotal.setText(dateilBean.getUnsendtotal());

        // A null or empty displayname sets the type view to GONE, so it takes no space in the row.
        mtextType.setVisibility(StringUtils.isNullOrEmpty(dateilBean.getDisplayname()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resource = 0;
        mtextFullName = null;
        mtextType = null;
        mtextPosition = null;
        mTextQty = null;
        mTextTotal = null;
        mtxtSendQty = null;
        mtxtSendTotal = null;
        mtxtUnSendQty = null;
        mtxtUnSendTotal = null;
        mlblSendQty = null;
        mlblSendTotal = null;
        mlblUnSendQty = null;
        mlblUnSendTotal = null;
    }
}
