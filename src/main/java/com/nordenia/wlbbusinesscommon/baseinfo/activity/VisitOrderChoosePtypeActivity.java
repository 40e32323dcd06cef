/*
 * Order-taking product picker built entirely in code: a choose view fills the screen above a
 * bottom bar that holds a hidden summary area and a confirm button. initView hands the choose view
 * the bar's controls, the fragment manager and query parameters taken from the "config" extra, and
 * initData gives it two tabs. On confirm, each selected product is expanded into one
 * BillDetailModel per unit whose quantity is nonzero, and the rows are returned under
 * "resultlist".
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview.VisitOrderChoosePtypeDetailModel;
import com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview.VisitOrderChoosePtypeModel;
import com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview.VisitOrderChoosePtypeView;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访下单选择商品：按页签（全部、热销）选择商品和各单位数量，选中的商品按单位转换为单据明细，通过 "resultlist" 返回
 */
@BaiduStatistics("拜访下单选择商品")
public class VisitOrderChoosePtypeActivity extends BaseModelActivity {
    //页签：全部商品、热销商品
    private static final String TAB_ALL = "00000";
    /**
     * Tab identifiers, passed to the choose view as each tab's tabindex.
     */
    private static final String TAB_HOT = "99999";

    private VisitOrderChoosePtypeView<VisitOrderChoosePtypeModel, Object> chooseView;
    private LinearLayout buttonLeftView;
    private WLBTextView tbClass;
    private WLBTextView tbTotal;
    private Button btnConfirm;
    private BaseListBillConfigModel mBaseListBillConfig;

    @Override
    protected void setDefaultTitle() {
        setTitle("选择商品");
    }

    @Override
    protected void ContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        chooseView = new VisitOrderChoosePtypeView<>(this);
        // Height 0 with weight 1 lets the choose view take whatever height the bottom bar leaves.
        root.addView(chooseView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        buttonLeftView = new LinearLayout(this);
        buttonLeftView.setOrientation(LinearLayout.VERTICAL);
        tbClass = new WLBTextView(this);
        tbTotal = new WLBTextView(this);
        buttonLeftView.addView(tbClass);
        buttonLeftView.addView(tbTotal);
        // Starts hidden; initView hands it, with the two text views, to the choose view.
        buttonLeftView.setVisibility(View.GONE);
        bottom.addView(buttonLeftView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnConfirm = new Button(this);
        btnConfirm.setText("确定");
        bottom.addView(btnConfirm);
        root.addView(bottom);
        setContentView(root);
    }

    @Override
    protected void getPageParam() {
        // Required: initView reads the bctypeid and ktypeid from it.
        mBaseListBillConfig = (BaseListBillConfigModel) getIntent().getSerializableExtra("config");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        chooseView.GetButtonControlls(buttonLeftView, tbClass, tbTotal);
        chooseView.GetFragmentManager(getSupportFragmentManager());
        chooseView.GetOrderRelationControll(this);
        chooseView.GetQueryParam("", "", mBaseListBillConfig.getBctypeId(), mBaseListBillConfig.getKtypeId(), mBaseListBillConfig);
    }

    @Override
    protected void initData() {
        List<VisitOrderChoosePtypeModel> tabs = new ArrayList<>();
        tabs.add(newTab("全部", TAB_ALL));
        // Tabs are handed over in this order, the all tab first and the hot tab second.
        tabs.add(newTab("热销", TAB_HOT));
        chooseView.setmDatas(tabs, this);
    }

    private VisitOrderChoosePtypeModel newTab(String fullname, String tabindex) {
        VisitOrderChoosePtypeModel tab = new VisitOrderChoosePtypeModel();
        tab.setFullName(fullname);
        tab.setTabindex(tabindex);
        return tab;
    }

    @Override
    protected void personalMethod() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReturn();
            }
        });
    }

    /**
     * 选中的商品按单位（主单位、辅助单位1、辅助单位2）中数量不为0的各生成一行单据明细
     */
    private void toReturn() {
        ArrayList<BillDetailModel> resultList = new ArrayList<>();
        // Rows follow the value order of the selection map. Each product is tried for its main
        // unit (code "1", rate "1") and for both auxiliary units (codes "2" and "3", each with its
        // own rate).
        for (VisitOrderChoosePtypeDetailModel.DetailBean bean : chooseView.GetSelectPtypeList().values()) {
            // For example, a product with pqty "2", fzqty1 "0" and fzqty2 "1" yields two rows:
            // unit "1" with qty 2 and unit "3" with qty 1.
            addDetail(resultList, bean, "1", bean.getUnit(), "1", bean.getPqty(), bean.getPprice(), bean.getPbarcode());
            addDetail(resultList, bean, "2", bean.getFzunit1(), bean.getUnitrate1(), bean.getFzqty1(), bean.getPpricefz1(), bean.getFz1Barcode());
            addDetail(resultList, bean, "3", bean.getFzunit2(), bean.getUnitrate2(), bean.getFzqty2(), bean.getPpricefz2(), bean.getFz2Barcode());
        }
        // If every selected quantity is zero there is nothing to return, so the screen stays open
        // and shows a prompt.
        if (resultList.size() == 0) {
            WLBToast.showToast(mContext, "请选择商品");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("resultlist", resultList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void addDetail(ArrayList<BillDetailModel> resultList, VisitOrderChoosePtypeDetailModel.DetailBean bean,
                           String unit, String unitname, String unitrate, String qty, String price, String barcode) {
        // This check is what drops unused units. The unit code, name, rate, price and barcode all
        // come from the caller, so one method serves all three units.
        if (DecimalUtils.stringToDouble(qty) == 0)
            return;
        BillDetailModel detail = new BillDetailModel();
        detail.set_typeid(StringUtils.NullToString(bean.getPtypeid()));
        detail.setFullname(StringUtils.NullToString(bean.getPfullname()));
        detail.setUsercode(StringUtils.NullToString(bean.getPusercode()));
        detail.setStandard(StringUtils.NullToString(bean.getPstander()));
        detail.set_type(StringUtils.NullToString(bean.getPstype()));
        detail.setImgurl(StringUtils.NullToString(bean.getPimgurl()));
        // Input unit and unit get the same code, and qty is stored as the raw string passed in.
        detail.setInputunit(unit);
        detail.setUnit(unit);
        detail.setUnitname(StringUtils.NullToString(unitname));
        detail.setUnitrate(StringUtils.NullToString(unitrate));
        detail.setBarcode(StringUtils.NullToString(barcode));
        detail.setQty(qty);
        detail.setPrice(StringUtils.NullToString(price));
        detail.setTax(StringUtils.NullToString(bean.getTax()));
        detail.setHasblockno(StringUtils.NullToString(bean.getHasblockno()));
        detail.setHasserialno(StringUtils.NullToString(bean.getVisitHasserialno()));
        // The product's default warehouse is copied as it is, without the NullToString wrapping
        // used for the other fields.
        detail.setKtypeid(bean.getDefaultktypeid());
        detail.setKfullname(bean.getDefaultkfullname());
        // The comment and the serial-number order relation start empty.
        detail.setComment("");
        detail.setSnrelationdlyorder("");
        resultList.add(detail);
    }
}
