/*
 * Opens the virtual stock report from its server menu entry, with one goods row answered, and
 * checks that row's layout. Once the goods name and its last quantity show, the row must read in
 * order: rank, name and goods info, then stock, virtual stock, purchase and sales orders, four
 * awaiting-approval quantities, then production and outsourced quantities. Each label, found by
 * its text, must come just before its value view, found by its id.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the virtual stock report lists each goods with rank, name and goods info, then
 *  its quantities two to a line, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VirtualStocksActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void virtualStockRowReadsInOrder() {
        Screens.loggedIn();
        // An empty parameter list gives the report no query fields beyond the ones it has by
        // itself.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // Every quantity differs, so no two value views can show the same text; 10.0 is the wwqty
        // value, which belongs to the row's last field.
        standIn.server.answerJson("publicquery[虚拟库存表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Cola 330ml\",\"pinfo\":\"规格:盒\",\"goodsqty\":\"18.0\",\"virtualqty\":\"8.0\",\"inorderqty\":\"2.0\",\"outorderqty\":\"3.0\",\"inqty\":\"4.0\",\"outqty\":\"5.0\",\"waitinordrqty\":\"6.0\",\"waitoutordrqty\":\"7.0\",\"scqty\":\"9.0\",\"wwqty\":\"10.0\"}]}");
        VirtualStocksActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "", "虚拟库存表", "", "", VirtualStocksActivity.class.getName(), "", "", "", ""), VirtualStocksActivity.class);
        // Waiting for 10.0, the last field's value, means the whole row has been bound before the
        // layout is read.
        MenuScreens.waitForTexts(report, "Cola 330ml", "10.0");
        View row = BillSteps.row(report, "Cola 330ml");
        // Two quantities share a line, so the order check runs left to right within a line and
        // then top to bottom across lines.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition),
                row.findViewById(R.id.textFullName),
                row.findViewById(R.id.textType),
                BillSteps.text(row, "库存"),
                row.findViewById(R.id.txtGoodsQty),
                BillSteps.text(row, "虚拟库存"),
                row.findViewById(R.id.txtVirtualQty),
                BillSteps.text(row, "采购订单"),
                row.findViewById(R.id.txtInOrderQty),
                BillSteps.text(row, "销售订单"),
                row.findViewById(R.id.txtOutOrderQty),
                BillSteps.text(row, "待审核入库"),
                row.findViewById(R.id.txtUnauditInQty),
                BillSteps.text(row, "待审核出库"),
                row.findViewById(R.id.txtUnauditOutQty),
                BillSteps.text(row, "待审核采购订单"),
                row.findViewById(R.id.txtUnauditInOrderQty),
                BillSteps.text(row, "待审核销售订单"),
                row.findViewById(R.id.txtUnauditOutOrderQty),
                BillSteps.text(row, "生产数量"),
                row.findViewById(R.id.txtScQty),
                BillSteps.text(row, "委外数量"),
                row.findViewById(R.id.txtWwQty));
    }
}
