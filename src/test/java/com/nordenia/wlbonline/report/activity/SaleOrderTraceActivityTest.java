/*
 * Walks the sale-order tracking flow: the order list, then an order's detail with its execution,
 * sales and production tabs, then the receipt and acceptance lists those tabs open. Every server
 * answer except the acceptance one is set before the list opens. The tabs share one RecyclerView,
 * so its first child is fetched again after each switch. The test also checks that the execution
 * request carries the tapped order's vchcode.
 */
package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Sale order tracking (menu 1123): the orders are listed, and a tapped order's progress is asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleOrderTraceActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappedOrderShowsItsProgress() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // There is one order, and its vchcode 77 must come back in the execution request. Its show
        // flags are passed through as given.
        standIn.server.answerJson("publicquery[销售订单跟踪]", "{\"recordcount\":\"1\",\"detail\":[{\"cfullname\":\"Client One\","
                + "\"cusercode\":\"C1\",\"number\":\"XD-7\",\"date\":\"2026-12-01\",\"efullname\":\"\",\"dfullname\":\"\",\"vchtype\":\"151\","
                + "\"vchcode\":\"77\",\"showsc\":\"true\",\"showctype\":true,\"showsale\":\"false\",\"showexecute\":\"true\"}]}");
        // The execution line has qty 10, toqty 6, stopqty 1 and untoqty 3. Its qty is awaited
        // later as 订货数:10.
        standIn.server.answerJson("trackbysaleorderbillexecute", "[{\"pfullname\":\"Desk\",\"unitname\":\"pc\",\"ptypeinfo\":\"Oak\","
                + "\"qty\":\"10\",\"toqty\":\"6\",\"stopqty\":\"1\",\"untoqty\":\"3\"}]");
        // This is the sale line whose txt_receipt view is clicked below to open the receipts. Its
        // toreceipt is given as true.
        standIn.server.answerJson("trackbysaleorderbillsale", "[{\"vchname\":\"销售单\",\"billnumber\":\"XS-9\",\"billdate\":\"2026-12-03\","
                + "\"pfullname\":\"Desk\",\"unitname\":\"pc\",\"ptypeinfo\":\"\",\"qty\":\"6\",\"tax_total\":\"600\",\"canceltotal\":\"200\","
                + "\"uncanceltotal\":\"400\",\"toreceipt\":\"true\"}]");
        standIn.server.answerJson("trackbysaleorderbillproduce", "[{\"vchname\":\"生产单\",\"billnumber\":\"SC-4\",\"billdate\":\"2026-12-02\","
                + "\"pfullname\":\"Desk\",\"unitname\":\"pc\",\"ptypeinfo\":\"\",\"wsfullname\":\"Shop floor\",\"wsusercode\":\"W1\",\"produceqty\":\"10\","
                + "\"acceptqty\":\"8\",\"scrapqty\":\"1\",\"cancelqty\":\"0\",\"undoqty\":\"1\",\"toacceptbill\":\"true\"}]");
        standIn.server.answerJson("trackbysaleorderbillrecept", "[{\"billnumber\":\"SK-5\",\"billdate\":\"2026-12-04\",\"pfullname\":\"Desk\","
                + "\"unitname\":\"pc\",\"ptypeinfo\":\"Oak\",\"qty\":\"6\",\"totalname\":\"收款金额:\",\"total\":\"400\"}]");
        SaleOrderTraceActivity orders = MenuScreens.open("1123", "销售订单跟踪", SaleOrderTraceActivity.class);
        MenuScreens.waitForTexts(orders, "XD-7", "Client One");
        // Both texts are searched in the whole window, so the client name must come before the
        // order number anywhere on screen.
        MenuScreens.onScreenInOrder(BillSteps.text(orders.getWindow().getDecorView(), "Client One"), BillSteps.text(orders.getWindow().getDecorView(), "XD-7"));

        BillSteps.tapRow(orders, "XD-7");
        SaleOrderTraceDetailActivity detail = MenuScreens.follow(orders, SaleOrderTraceDetailActivity.class);
        // The detail head shows the order number XD-7, so waiting on it means the head has been
        // filled.
        MenuScreens.waitForTexts(detail, "XD-7");
        // the order's head, then its tabs, then the progress list in the rest of the screen
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.txt_cfullname), detail.findViewById(R.id.txt_number), detail.findViewById(R.id.wlbviewtabtitle),
                detail.findViewById(R.id.recycler));
        // The execution request may be posted after the detail appears, so the test polls until it
        // exists before reading it.
        StandIn.until(() -> !standIn.server.posted("trackbysaleorderbillexecute").isEmpty());
        // The posted vchcode is the tapped order's 77, which shows the detail is keyed by the row
        // that was tapped.
        assertEquals("77", new JSONObject(standIn.server.posted("trackbysaleorderbillexecute").get(0).get("json")).getString("vchcode"));

        // each tab's line reads its bill (name, number, date), the goods beside the unit, then the figures two by two, its button last
        RecyclerView lines = detail.findViewById(R.id.recycler);
        // Waiting on 订货数:10 means the execution line has been bound before child 0 is read.
        MenuScreens.waitForTexts(detail, "订货数:10");
        View line = lines.getChildAt(0);
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_pname), line.findViewById(R.id.txt_punitname), line.findViewById(R.id.txt_ptypeinfo),
                line.findViewById(R.id.txt_qty), line.findViewById(R.id.txt_toqty), line.findViewById(R.id.txt_stopqty), line.findViewById(R.id.txt_undoqty));
        MenuScreens.tapRow(detail, "销售相关");
        MenuScreens.waitForTexts(detail, "XS-9");
        // The tab switch rebinds the shared list, so the earlier child view is stale and child 0
        // is fetched again.
        line = lines.getChildAt(0);
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_vchname), line.findViewById(R.id.txt_number), line.findViewById(R.id.txt_date),
                line.findViewById(R.id.txt_pname), line.findViewById(R.id.txt_punitname), line.findViewById(R.id.txt_qty), line.findViewById(R.id.txt_tax_total),
                line.findViewById(R.id.txt_canceltotal), line.findViewById(R.id.txt_uncanceltotal), line.findViewById(R.id.txt_receipt));
        // 收款 lists the sale's receipts: a receipt reads its number beside its date, the goods beside the unit, then the figures side by side
        line.findViewById(R.id.txt_receipt).performClick();
        // The receipt screen is followed from the detail screen, because the sale line's button
        // started it.
        SaleOrderTraceReceiptActivity receipts = MenuScreens.follow(detail, SaleOrderTraceReceiptActivity.class);
        MenuScreens.waitForTexts(receipts, "SK-5");
        View receipt = ((RecyclerView) receipts.findViewById(R.id.myRecyclerView)).getChildAt(0);
        MenuScreens.onScreenInOrder(receipt.findViewById(R.id.txt_number), receipt.findViewById(R.id.txt_date), receipt.findViewById(R.id.txt_pname),
                receipt.findViewById(R.id.txt_punitname), receipt.findViewById(R.id.txt_ptypeinfo), receipt.findViewById(R.id.txt_qty), receipt.findViewById(R.id.txt_total));
        // The tab is tapped on the detail screen even though the receipt screen was opened after
        // it.
        MenuScreens.tapRow(detail, "生产相关");
        MenuScreens.waitForTexts(detail, "SC-4");
        line = lines.getChildAt(0);
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_vchname), line.findViewById(R.id.txt_number), line.findViewById(R.id.txt_date),
                line.findViewById(R.id.txt_pname), line.findViewById(R.id.txt_punitname), line.findViewById(R.id.txt_wsfullname), line.findViewById(R.id.txt_wsusercode),
                line.findViewById(R.id.txt_produceqty), line.findViewById(R.id.txt_acceptqty), line.findViewById(R.id.txt_scrapqty), line.findViewById(R.id.txt_cancelqty),
                line.findViewById(R.id.txt_undoqty), line.findViewById(R.id.txt_finish));

        // 完成 lists the production's acceptances: the bill, the goods beside the unit, who checked it beside the code, type and quantity side by side
        standIn.server.answerJson("trackbysaleorderbillaccept", "[{\"vchname\":\"验收单\",\"billnumber\":\"YS-2\",\"billdate\":\"2026-12-04\","
                + "\"pfullname\":\"Desk\",\"unitname\":\"pc\",\"ptypeinfo\":\"Oak\",\"kfullname\":\"Zhao\",\"ksusercode\":\"E7\",\"qty\":\"8\","
                + "\"accepttype\":\"合格\"}]");
        // The acceptance answer is registered just above, before this click leads to its request.
        line.findViewById(R.id.txt_finish).performClick();
        SaleOrderTraceAcceptActivity accepts = MenuScreens.follow(detail, SaleOrderTraceAcceptActivity.class);
        MenuScreens.waitForTexts(accepts, "YS-2");
        View accept = ((RecyclerView) accepts.findViewById(R.id.myRecyclerView)).getChildAt(0);
        // The acceptance code is looked up by the id ksusercode, which lacks the txt_ prefix the
        // other views use.
        MenuScreens.onScreenInOrder(accept.findViewById(R.id.txt_vchname), accept.findViewById(R.id.txt_number), accept.findViewById(R.id.txt_date),
                accept.findViewById(R.id.txt_pname), accept.findViewById(R.id.txt_punitname), accept.findViewById(R.id.txt_ptypeinfo),
                accept.findViewById(R.id.txt_kfullname), accept.findViewById(R.id.ksusercode), accept.findViewById(R.id.txt_accepttype), accept.findViewById(R.id.txt_qty));
    }
}
