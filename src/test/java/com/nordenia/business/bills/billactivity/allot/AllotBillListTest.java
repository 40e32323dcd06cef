/*
 * Covers the transfer records screen (menu 0502) through three tests that each start from
 * openList. openList registers a one-record getallotbilllist reply, opens the menu and waits for
 * the bill number. The first test checks the row's other fields and that the first load asks for
 * page 0. The second taps the row, checks the posted vchcode and builds the view from the captured
 * intent. The third opens the search filter, hands back an edited QueryParam as the result and
 * checks the reload request.
 */
package com.nordenia.business.bills.billactivity.allot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.bills.billview.billviewstock.BillViewAllotActiviy;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.message.QueryConditionParentActivity;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The transfer records (menu 0502), viewing a transfer from them, and filtering them. */
@RunWith(RobolectricTestRunner.class)
public class AllotBillListTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Registers the list reply before opening, since the first getallotbilllist request goes out
     * when the screen opens. It returns only after DB-9 is drawn, so callers can tap or filter at
     * once.
     */
    private AllotBillList openList() {
        // kfullname and kfullname2 give the two warehouse names the first test waits for, along
        // with the efullname value.
        standIn.server.answerJson("getallotbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"55\",\"vchtype\":\"allotbill\","
                + "\"billnumber\":\"DB-9\",\"efullname\":\"Li\",\"kfullname\":\"North\",\"kfullname2\":\"South\",\"date\":\"2026-12-01\"}]}");
        AllotBillList list = MenuScreens.open("0502", "menu 0502", AllotBillList.class);
        MenuScreens.waitForTexts(list, "DB-9");
        return list;
    }

    @Test
    public void recordsListTheTransfers() throws Exception {
        AllotBillList list = openList();
        MenuScreens.waitForTexts(list, "North", "South", "Li");
        JSONObject query = new JSONObject(standIn.server.posted("getallotbilllist").get(0).get("json"));
        // The first load sends pageindex as the string 0.
        assertEquals("0", query.getString("pageindex"));
    }

    @Test
    public void tappingARecordShowsTheTransfer() throws Exception {
        // Registered before openList so the tap's request finds a reply; receiptkfullname South is
        // what the check below reads as 收货仓库:South.
        standIn.server.answerJson("viewallotbill", "{\"billtitle\":{\"billnumber\":\"DB-9\",\"kfullname\":\"North\",\"receiptkfullname\":\"South\"},"
                + "\"billdetail\":[{\"_typeid\":\"p1\",\"fullname\":\"Bolt\",\"qty\":\"3\"}],\"billsn\":[],\"annex\":[]}");
        AllotBillList list = openList();
        BillSteps.tapRow(list, "DB-9");
        StandIn.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent view = MenuScreens.started(list, BillViewAllotActiviy.class);
        assertEquals("55", new JSONObject(standIn.server.posted("viewallotbill").get(0).get("json")).getString("vchcode"));

        // Built from the captured intent because Robolectric only records the start; idling the
        // main looper next lets the view apply its reply.
        BillViewAllotActiviy bill = Robolectric.buildActivity(BillViewAllotActiviy.class, view).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuScreens.waitForTexts(bill, "Bolt");
        assertTrue(BillSteps.showsPart(bill, "收货仓库:South"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void chosenConditionsReloadTheTransfers() throws Exception {
        AllotBillList list = openList();
        shadowOf(list).clickMenuItem(R.id.bill_list_parent_menu_search);
        Intent filter = MenuScreens.started(list, QueryConditionParentActivity.class);
        // the filter page on a phone: the date choices first, then each condition's name and value on one line, 清空 and 确定 under them
        QueryConditionParentActivity conditions = Robolectric.buildActivity(QueryConditionParentActivity.class, filter).setup().get();
        MenuScreens.onScreenInOrder(conditions.findViewById(R.id.query_condition_date_today_textView), conditions.findViewById(R.id.query_condition_date_all_textView),
                conditions.findViewById(R.id.query_condition_tvktypetitle), conditions.findViewById(R.id.query_condition_tvktypeid),
                conditions.findViewById(R.id.query_btn_clear), conditions.findViewById(R.id.query_btn_comfirm));
        // The list's own QueryParam, taken from the filter intent, is edited and sent back as the
        // result.
        QueryParam param = (QueryParam) filter.getSerializableExtra("param");
        param.begindate = new QueryItem("", "2026-11-01", "");
        // For ktype, the third argument k1 is what goes out as ktypeid, while for begindate the
        // second argument is what goes out as begindate.
        param.ktype = new QueryItem("", "North", "k1");
        // Delivers the result as if the filter page finished with RESULT_OK, which makes the list
        // load again.
        shadowOf(list).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("param", param));
        // Two requests in all: index 0 is the first load and index 1 the reload with the chosen
        // conditions.
        StandIn.until(() -> standIn.server.posted("getallotbilllist").size() == 2);
        JSONObject query = new JSONObject(standIn.server.posted("getallotbilllist").get(1).get("json"));
        assertEquals("2026-11-01", query.getString("begindate"));
        assertEquals("k1", query.getString("ktypeid"));
    }
}
