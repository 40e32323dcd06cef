/*
 * Drives the order chooser through the newer screens' menu against the StandIn server, which
 * answers each named method or publicquery with canned JSON that must be registered before the
 * call that needs it. openOrders registers the settings, the bill type 11 entry that names the
 * sale bill's methods and screens, one customer and one order heading. It then sets the device
 * position, grants background location, follows the menu into the chooser and waits for the order
 * number. The layout test opens an order's lines, checks the order of views on screen, picks the
 * line and follows the created sale bill. The paging test checks that an empty later page leaves
 * the first order in place.
 */
package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.baidu.location.BDLocation;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/** The one customer near by opens the choice of its sale orders: search over the filter bar (本月 at its start, 筛选 at its end),
 *  an order's heading (选择, 单号 and 日期 with their values, 往来单位, handler, store, 详情) over its opened lines (选择, 商品 with the goods,
 *  ordered beside not sent, 本次发 beside its field), 全选 and 生成销售单 at the foot; the picked line makes the sale bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillChooseOrderDetailsActivityTest {

    /**
     * Each test gets its own StandIn rule; its server field is where answers are registered and
     * where posted requests are read back.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** The orders list opened from the newer screens' menu, the server counting {@code recordcount} orders. */
    private BillChooseOrderDetailsActivity openOrders(int recordcount) {
        standIn.server.answerJson("appsetting", "{}");
        // billinfo_11 is one semicolon-separated entry; among its fields are initsalebill, which
        // the layout test answers before creating the bill, and the view and edit activity class
        // names.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"},"
                + "{\"name\":\"billinfo_11\",\"value\":\"11;销售单;0103;getbillview;initsalebill;submitsalebill;"
                + "com.nordenia.wlbonline.bill.activity.BillSaleViewActivity;com.nordenia.wlbonline.bill.activity.BillSaleActivity;0;;-\"}]}");
        Screens.home(standIn);
        // MenuTool starts the next screen from this bare host, and MenuScreens.follow builds
        // whatever the host started.
        Activity home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();  // the newer screens' menu host
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\","
                + "\"araptotal\":\"150.5\",\"prearaptotal\":\"20\"}]}");
        // recordcount goes in as the server's total, while detail always holds the one order
        // DD-008, so openOrders(2) leaves a second page to fetch and openOrders(1) does not.
        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":" + recordcount + ",\"detail\":[{\"vchtype\":\"151\",\"vchcode\":\"8\","
                + "\"billnumber\":\"DD-008\",\"date\":\"2020-02-02\",\"bcfullname\":\"Shop A\",\"efullname\":\"Li\",\"kfullname\":\"Main\",\"summary\":\"\"}]}");
        // The position and the permission are set before the menu is followed, because the chooser
        // is reached through the nearby customer.
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The menu model names BillChooseActivity with the argument order, yet follow expects
        // BillChooseOrderDetailsActivity, so the chooser passes straight on to the order details
        // screen for the one customer.
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00005", "选单", "", "", BillChooseActivity.class.getName(), "order", "", "", ""));
        BillChooseOrderDetailsActivity orders = MenuScreens.follow(home, BillChooseOrderDetailsActivity.class);
        // Waiting for DD-008 ensures the order list answer is drawn before any test touches the
        // page.
        MenuScreens.waitForTexts(orders, "DD-008");
        return orders;
    }

    @Test
    public void theOrdersStandBetweenTheFiltersAndTheCreateBar() {
        BillChooseOrderDetailsActivity orders = openOrders(1);
        View page = orders.getWindow().getDecorView();
        // The line answer is registered before 详情 is tapped; its qty 5 is the amount ordered and
        // its untoqty 3 the amount not yet sent, which is where 本次发 later gets its 3.
        standIn.server.answerJson("publicquery[选订单获取单个表体数据]", "{\"detail\":[{\"pfullname\":\"Tea 500g\",\"displayname\":\"\","
                + "\"qty\":\"5\",\"untoqty\":\"3\",\"unitname\":\"box\",\"dlyorder\":\"1\",\"gift\":\"0\"}]}");
        page.findViewById(R.id.btn_detail).performClick();
        MenuScreens.waitForTexts(orders, "Tea 500g");
        View order = page.findViewById(R.id.choosebill_group_content);
        View line = page.findViewById(R.id.choosebill_child_content);
        View dates = page.findViewById(R.id.choose_date);
        View filter = page.findViewById(R.id.query);
        // 筛选 must share a parent with the date strip, start at or right of that strip's right
        // edge, and begin above its bottom, so that it sits on the same row rather than dropping
        // below it.
        assertTrue("筛选 stands beside the dates", filter.getTop() < dates.getBottom() && filter.getLeft() >= dates.getRight()
                && filter.getParent() == dates.getParent());
        // The labels are looked up by text inside the order and line views, so a matching text
        // elsewhere on the page is not picked up by mistake.
        MenuScreens.onScreenInOrder(page.findViewById(R.id.search_view), dates, filter,
                order.findViewById(R.id.groupcheckbox), BillSteps.text(order, "单号："), BillSteps.text(page, "DD-008"),
                BillSteps.text(order, "日期："), order.findViewById(R.id.tv_date), BillSteps.text(order, "往来单位："),
                order.findViewById(R.id.tv_cfullname), order.findViewById(R.id.tv_efullname), order.findViewById(R.id.tv_kfullname),
                order.findViewById(R.id.btn_detail), line.findViewById(R.id.choosebill_child_checkbox), BillSteps.text(line, "商品："),
                BillSteps.text(page, "Tea 500g"), line.findViewById(R.id.tv_orderqty), line.findViewById(R.id.tv_undeliverqty),
                line.findViewById(R.id.label_sendqty_title), line.findViewById(R.id.edt_sendqty));
        MenuScreens.onScreenInOrder(page.findViewById(R.id.choosebill_checkall), page.findViewById(R.id.btn_createsalebill));
        // The bar's bottom edge must equal its parent's height, so it stays pinned to the foot of
        // its container.
        assertTrue("the bar stands at the foot", page.findViewById(R.id.bottom).getBottom() == ((View) page.findViewById(R.id.bottom).getParent()).getHeight());

        line.findViewById(R.id.choosebill_child_checkbox).performClick();  // the goods picked, 本次发 its 3 not sent
        standIn.server.answerJson("initsalebill", Screens.billInit());
        // The reply names the picked line's source as vchtype 151, vchcode 8 and dlyorder 1,
        // matching the order heading and line answers registered above.
        standIn.server.answerJson("makesalebillfromv300", "{\"billtitle\":[{\"bctypeid\":\"c1\",\"bcfullname\":\"Shop A\"}],\"billdetail\":[{"
                + "\"_typeid\":\"G7\",\"fullname\":\"Tea 500g\",\"qty\":\"3\",\"unit\":\"1\",\"unitname\":\"box\",\"price\":\"2\",\"total\":\"6\","
                + "\"tax_total\":\"6\",\"sourcevchtype\":\"151\",\"sourcevchcode\":\"8\",\"sourcedlyorder\":\"1\"}]}");
        page.findViewById(R.id.btn_createsalebill).performClick();
        // A started intent showing up means the create reply has been handled; one intent is then
        // popped, so that follow finds the sale bill's intent.
        StandIn.until(() -> shadowOf(orders).peekNextStartedActivity() != null);
        shadowOf(orders).getNextStartedActivity();  // OrderToBill's own Intent, started after the bill's
        BillSaleActivity bill = MenuScreens.follow(orders, BillSaleActivity.class);
        // The request's json holds the picked line with qty 3, the amount not yet sent, not the 5
        // ordered.
        assertEquals("[{\"vchcode\":\"8\",\"dlyorder\":\"1\",\"qty\":\"3\"}]", standIn.server.posted("makesalebillfromv300").get(0).get("json"));
        MenuScreens.waitForTexts(bill, "Tea 500g");
    }

    @Test
    public void anEmptyFurtherPageKeepsTheOrdersShown() {
        BillChooseOrderDetailsActivity orders = openOrders(2);
        // the server counted two orders, but the next page comes back empty
        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":2,\"detail\":[]}");
        // The replaced answer still counts 2 orders but has no rows, so this fetch brings nothing
        // back.
        orders.onLoadMore();  // the list pulled up
        // Waiting for isLoading to turn false ensures the page request has finished before the
        // check that DD-008 is still shown.
        StandIn.until(() -> !orders.isLoading);
        MenuScreens.waitForTexts(orders, "DD-008");
    }
}
