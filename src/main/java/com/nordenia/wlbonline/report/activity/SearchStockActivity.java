package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SearchStock_Item;

/**
 * Stock query report (menu 00052, "库存查询"): one row per goods with its stock quantity in the
 * base unit and in the auxiliary units, its cost and its share of the stock amount; the bottom
 * shows the number of goods, the total quantity and the total amount. A row opens the goods'
 * stock distribution over the warehouses.
 */
public class SearchStockActivity extends ReportParentActivity<SearchStock_Item, SearchStock_Item.DetailBean> {

    private TextView text_name, text_bottom_number, text_bottom_total;
    private WLBTextView text_user_code, text_barcode, text_type, text_unit_number, text_stock_number, text_assist_number, tv_display_name;
    private LinearLayout ll_percent;
    private WLBTextViewParent tv_percent;

    @Override
    protected void ContentView() {
        super.ContentView();
        initBottom(R.layout.layout_search_stock_bottom);
    }

    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "库存查询");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_search_stock_item;
    }

    @Override
    protected void holderDeal(View item) {
        text_name = item.findViewById(R.id.text_name);
        text_user_code = item.findViewById(R.id.text_user_code);
        text_barcode = item.findViewById(R.id.text_barcode);
        text_type = item.findViewById(R.id.text_type);
        tv_display_name = item.findViewById(R.id.tv_display_name);
        text_unit_number = item.findViewById(R.id.text_unit_number);
        text_stock_number = item.findViewById(R.id.text_stock_number);
        text_assist_number = item.findViewById(R.id.text_assist_number);
        text_bottom_number = item.findViewById(R.id.text_bottom_number);
        text_bottom_total = item.findViewById(R.id.text_bottom_total);
        ll_percent = item.findViewById(R.id.ll_percent);
        tv_percent = item.findViewById(R.id.tv_percent);
    }

    @Override
    protected void viewHolderBind(Object object, int position) {
        SearchStock_Item.DetailBean data = (SearchStock_Item.DetailBean) object;
        text_name.setText(data.getPfullname());
        text_user_code.setText(StringUtils.MultipleInOne("商品编号: ", data.getPusercode()));
        text_barcode.setText(StringUtils.MultipleInOne("商品条码: ", data.getBarcode()));
        text_type.setText(StringUtils.MultipleInOne("规格型号：", StringUtils.MultipleInOne(data.getStandard(), data.getType())));
        // Shown as the settings say, as SearchGoodsActivity does: 规格型号 only with both standard and type on.
        text_user_code.setVisibility(ConfigComm.showPUserCode() ? View.VISIBLE : View.GONE);
        text_barcode.setVisibility(ConfigComm.showBarcode() ? View.VISIBLE : View.GONE);
        text_type.setVisibility(ConfigComm.showStandard() && ConfigComm.showType() ? View.VISIBLE : View.GONE);
        // The quantity with its unit text, e.g. "8箱2个".
        text_unit_number.setText(StringUtils.MultipleInOne("库存: ", data.getQtyunit()));
        text_stock_number.setText(StringUtils.MultipleInOne("基本单位数量: ", DecimalUtils.FinanceNumberFormatZeroNoDouble(data.getQty())));
        // The auxiliary quantity line is shown only when the goods has one.
        text_assist_number.setText(StringUtils.MultipleInOne("辅助数量: ", data.getQtyauxiliary()));
        text_assist_number.setVisibility(StringUtils.isNullOrEmpty(data.getQtyauxiliary()) ? View.GONE : View.VISIBLE);
        tv_display_name.setText(data.getQtyother());
        tv_display_name.setVisibility(StringUtils.isNullOrEmpty(data.getQtyother()) ? View.GONE : View.VISIBLE);
        text_bottom_number.setText(StringUtils.MultipleInOne("成本价: ", DecimalUtils.FinancePriceFormatZeroNoDouble(data.getCostprice())));
        text_bottom_total.setText(StringUtils.MultipleInOne("库存金额: ", DecimalUtils.FinanceTotalFormatZeroNoDouble(data.getCosttotal())));
        // The share of the stock amount is shown only when the server sends it.
        if (StringUtils.isNullOrEmpty(data.getTotalpercent())) {
            ll_percent.setVisibility(View.GONE);
        } else {
            ll_percent.setVisibility(View.VISIBLE);
            tv_percent.setText(data.getTotalpercent());
        }
    }

    @Override
    protected boolean initWLBRowByBottomSum(SearchStock_Item item) {
        // Looked up inside the bottom bar, because the rows use the same ids.
        TextView breed = layout_report_bottom.findViewById(R.id.text_bottom_breed);
        TextView number = layout_report_bottom.findViewById(R.id.text_bottom_number);
        TextView qtyother = layout_report_bottom.findViewById(R.id.text_bottom_qtyother);
        TextView total = layout_report_bottom.findViewById(R.id.text_bottom_total);
        breed.setText(StringUtils.MultipleInOne("品种: ", item.getBrandtotal()));
        number.setText(StringUtils.MultipleInOne("数量: ", DecimalUtils.FinanceNumberFormatZeroNoDouble(item.getQtytotal())));
        qtyother.setText(item.getQtyothertotal() == null ? "" : item.getQtyothertotal());
        total.setText(StringUtils.MultipleInOne("金额: ", DecimalUtils.FinanceTotalFormatZeroNoDouble(item.getTotal())));
        return true;
    }

    @Override
    protected void onDetailItemClick(View view, int position, SearchStock_Item.DetailBean data) {
        super.onDetailItemClick(view, position, data);
        // The warehouse chosen in the query, or all warehouses. The user reached this stock list,
        // so the distribution screen is opened with stock viewing allowed.
        String ktypeid = jsonParam.get("ktypeid");
        StockDistributionActivity.startActivity(this, data, StringUtils.isNullOrEmpty(ktypeid) ? "00000" : ktypeid, true, data.getQtyunit());
    }

    @Override
    protected Class getClassByItem() {
        return SearchStock_Item.class;
    }
}
