/*
 * Drives PositionQtyActivity from two callers. The whole-position move (menu 00608) opens a picker
 * from each of its two position fields, and the picking goods page opens one with three tabs. Each
 * tab re-runs publicquery[货位列表] with a different ktypeid, ptypeid and state. The test re-queues
 * that answer before each tab tap, so the list that appears shows which query ran. The helpers
 * build a position-list answer and read back fields of the last list query.
 */
package com.nordenia.wlbonline.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.activity.BillPositionMoveActivity;
import com.nordenia.wlbonline.stockdelivery.activity.PickingGoodsDetailPtypeActivity;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** The position picker (货位选择) of the whole-position move and the picking page: its tabs over the positions, each tab listing what the server answers its query,
 *  and the picked position back on the whole-position move's 货位 / 移入货位 and on the picking page's 货位. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PositionQtyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theMoveTakesBothPositionsFromThePicker() throws Exception {
        // Logs in before any server menu is opened.
        Screens.loggedIn();
        // Answers for the move screen: its store k1, that store's goods (none), the query page
        // parameters (none) and the first position list.
        standIn.server.answerJson("getpositionallotktypeinfo", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\"}");
        standIn.server.answerJson("getpositionptypelist", "{\"ktypeid\":\"k1\",\"kfullname\":\"Main Store\",\"ptypelist\":[]}");
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[货位列表]", positions("A-01", "A-02"));
        // Opens the move screen from a server menu entry naming its activity class.
        BillPositionMoveActivity move = MenuScreens.serverMenu(new MenuModel("Stock", "6", "00608", "整货位移库", "", "", BillPositionMoveActivity.class.getName(), "", "", "", ""), BillPositionMoveActivity.class);
        // The store name comes from getpositionallotktypeinfo, so once it shows, k1 is known
        // before the picker opens.
        MenuScreens.waitForTexts(move, "Main Store");

        // 货位: the positions of the move's store
        move.findViewById(R.id.edtPosition).findViewById(R.id.wlbrowbyselect_value).performClick();
        // Builds the picker the 货位 row started.
        PositionQtyActivity picker = picker(move);
        MenuScreens.waitForTexts(picker, "A-01", "A-02");
        // ktypeid k1, no ptypeid and state 0: the query over all positions of the store.
        assertEquals("k1||0|", asked("ktypeid", "ptypeid", "state"));
        MenuScreens.tapRow(picker, "A-01");
        shadowOf(Looper.getMainLooper()).idle();
        WLBRowBySelect from = move.findViewById(R.id.edtPosition);
        // The row takes the fullname A-01 as its name and the id a-01, the lower-cased name
        // positions() gives, as its value.
        assertEquals("A-01|a-01", from.getName() + "|" + from.getValue());

        // 移入货位: its 货位 tab over the positions, then its 空货位 tab
        move.findViewById(R.id.edtPosition2).findViewById(R.id.wlbrowbyselect_value).performClick();
        // A new picker, this time for 移入货位.
        picker = picker(move);
        MenuScreens.waitForTexts(picker, "A-01", "A-02");
        // This picker has only the 货位 and 空货位 tabs, both above the rows.
        MenuScreens.onScreenInOrder(picker.findViewById(R.id.btnPosition), picker.findViewById(R.id.btnEmptyPosition), BillSteps.row(picker, "A-01"),
                BillSteps.row(picker, "A-02"));
        // Re-queued before the tap so the 空货位 list differs from the 货位 one and its arrival can be
        // waited for.
        standIn.server.answerJson("publicquery[货位列表]", positions("B-01"));
        picker.findViewById(R.id.btnEmptyPosition).performClick();
        MenuScreens.waitForTexts(picker, "B-01");
        // Only state changes, from 0 to 1, for the empty positions.
        assertEquals("k1||1|", asked("ktypeid", "ptypeid", "state"));
        MenuScreens.tapRow(picker, "B-01");
        shadowOf(Looper.getMainLooper()).idle();
        WLBRowBySelect to = move.findViewById(R.id.edtPosition2);
        assertEquals("B-01|b-01", to.getName() + "|" + to.getValue());
        // Picking 移入货位 leaves 货位 as it was.
        assertEquals("A-01", from.getName());
    }

    @Test
    public void thePickingPageTakesThePickedPosition() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[货位列表]", positions("A-01"));
        // The bill header the goods page is started with; the four custom names label its extra
        // fields.
        PickingGoodsTaskModel.DetailBean bill = new Gson().fromJson("{\"vchtype\":\"11\",\"vchcode\":\"5\",\"number\":\"XS-001\",\"kfullname\":\"Main\","
                + "\"useshelflifemanage\":\"0\",\"custom1name\":\"颜色\",\"custom2name\":\"尺码\",\"custom3name\":\"产地\",\"custom4name\":\"备注\"}",
                PickingGoodsTaskModel.DetailBean.class);
        // The line's ktypeid k1 and ptypeid p1 are what the 商品货位 tab queries with below.
        PickingGoodsDetailModel.DetailBean line = new Gson().fromJson("{\"dlyorder\":\"1\",\"ptypeid\":\"p1\",\"pfullname\":\"Green Tea\","
                + "\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"gptypeid\":\"\",\"gpfullname\":\"\",\"qty\":\"12\",\"unitname\":\"瓶\",\"hasconfirm\":\"false\","
                + "\"bmanserialnum\":\"0\",\"bposition\":\"1\"}", PickingGoodsDetailModel.DetailBean.class);
        // A bare ActivitySupportParent is the caller that starts the goods page for result, with
        // request code 125.
        ActivitySupportParent lines = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        PickingGoodsDetailPtypeActivity.startForResult(lines, "11", "5", bill, line, 125);
        PickingGoodsDetailPtypeActivity goods = Robolectric.buildActivity(PickingGoodsDetailPtypeActivity.class,
                MenuScreens.started(lines, PickingGoodsDetailPtypeActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(goods, "Green Tea");

        // the goods' positions (商品货位), then all positions (货位), then the empty ones (空货位)
        goods.findViewById(R.id.gptypeView).findViewById(R.id.wlbrowbyselect_value).performClick();
        Intent pick = MenuScreens.started(goods, PositionQtyActivity.class);
        PositionQtyActivity picker = Robolectric.buildActivity(PositionQtyActivity.class, pick).setup().visible().get();
        MenuScreens.waitForTexts(picker, "A-01");
        MenuScreens.onScreenInOrder(picker.findViewById(R.id.btnPtypePosition), picker.findViewById(R.id.btnPosition),
                picker.findViewById(R.id.btnEmptyPosition), BillSteps.row(picker, "A-01"));
        // The first tab, 商品货位, sends the goods' ptypeid p1 with state 0.
        assertEquals("k1|p1|0|", asked("ktypeid", "ptypeid", "state"));
        // 商品货位, the tab queried first, looks chosen (black on white) and the others not (grey)
        assertEquals("-16777216|-10066330|-10066330", ((TextView) picker.findViewById(R.id.btnPtypePosition)).getCurrentTextColor() + "|"
                + ((TextView) picker.findViewById(R.id.btnPosition)).getCurrentTextColor() + "|" + ((TextView) picker.findViewById(R.id.btnEmptyPosition)).getCurrentTextColor());
        standIn.server.answerJson("publicquery[货位列表]", positions("A-02"));
        picker.findViewById(R.id.btnPosition).performClick();
        MenuScreens.waitForTexts(picker, "A-02");
        // The 货位 tab drops the ptypeid and keeps state 0.
        assertEquals("k1||0|", asked("ktypeid", "ptypeid", "state"));
        standIn.server.answerJson("publicquery[货位列表]", positions("B-01"));
        picker.findViewById(R.id.btnEmptyPosition).performClick();
        MenuScreens.waitForTexts(picker, "B-01");
        // The 空货位 tab sends state 1, again without the ptypeid.
        assertEquals("k1||1|", asked("ktypeid", "ptypeid", "state"));
        MenuScreens.tapRow(picker, "B-01");
        // The two activities were built separately, so the picker's result code and intent are
        // delivered to the goods page by hand, matched to the pick intent.
        shadowOf(goods).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the main looper's pending work so the row is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        WLBRowBySelect position = goods.findViewById(R.id.gptypeView);
        assertEquals("B-01|b-01", position.getName() + "|" + position.getValue());
    }

    /**
     * Builds the picker from the intent the given screen started; visible() makes its window
     * shown, so later order and visibility checks see laid-out views.
     */
    private static PositionQtyActivity picker(Activity from) {
        return Robolectric.buildActivity(PositionQtyActivity.class, MenuScreens.started(from, PositionQtyActivity.class)).setup().visible().get();
    }

    /** The server's positions of the given names (each position's id its name in small letters). */
    private static String positions(String... names) {
        // For example, positions("A-01", "A-02") yields recordcount 2 and two entries: typeid and
        // position a-01 and a-02, with fullname A-01 and A-02.
        StringBuilder detail = new StringBuilder();
        for (String name : names) {
            // A comma goes before every entry but the first, keeping the detail array valid JSON.
            detail.append(detail.length() == 0 ? "" : ",").append("{\"typeid\":\"").append(name.toLowerCase()).append("\",\"position\":\"")
                    .append(name.toLowerCase()).append("\",\"fullname\":\"").append(name).append("\",\"defposition\":\"\",\"qty\":\"0\",\"unit1\":\"\"}");
        }
        return "{\"recordcount\":\"" + names.length + "\",\"detail\":[" + detail + "]}";
    }

    /** The given fields of the last position list asked for, each followed by a bar. */
    private String asked(String... fields) throws Exception {
        // Every publicquery form is posted under one name, so the forms are filtered on the 货位列表
        // text in their json.
        List<Map<String, String>> forms = standIn.server.posted("publicquery");
        forms.removeIf(form -> !form.get("json").contains("货位列表"));
        // The last form left is the most recent position-list query.
        JSONObject json = new JSONObject(forms.get(forms.size() - 1).get("json"));
        StringBuilder values = new StringBuilder();
        for (String field : fields) {
            // For example, k1, an empty ptypeid and state 0 give "k1||0|", so an empty field still
            // shows as two bars side by side.
            values.append(json.getString(field)).append('|');
        }
        return values.toString();
    }
}
