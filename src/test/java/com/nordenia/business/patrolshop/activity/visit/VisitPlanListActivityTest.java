/*
 * Drives the visit plan screens through menu entry 1002, with the StandIn rule's server answering
 * each endpoint by name with fixed JSON. The tests follow the list into a plan and then a shop,
 * finish a plan's visit through FinishDialog, and check the add-plan form's layout. They also pick
 * visit items and customers through their pickers and check the list screen's own head. A click
 * only records the activity it starts, so each test builds the next screen from the captured
 * intent with Robolectric. Where a picker returns a result, the test hands it back through
 * receiveResult.
 */
package com.nordenia.business.patrolshop.activity.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.patrolshop.activity.PatrolShopInfoActivity;
import com.nordenia.business.patrolshop.routesetting.dialog.FinishDialog;
import com.nordenia.business.patrolshop.temporaryVisit.TemporaryVisitActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseEtypeActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.BaseListCtypeMultiSelectionActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Screens;
import server.StandIn;

/** Today's visit plans under the screen's head, dates and count, a plan's progress and shops, and a shop's visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class VisitPlanListActivityTest {

    /**
     * Each test gets a fresh StandIn, whose server both answers endpoints by name and records what
     * was posted to them.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void planListOpensThePlanAndItsShopOpensTheVisit() throws Exception {
        // The operator id is set to "7", the same id the JSON answers give as the plan's headid.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        // Location permissions are granted before any screen starts, so a permission check in the
        // plan or shop screens finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // One plan. Its planallqty of 1 feeds the 拜访计划(1) count and its planqty of 3 feeds the
        // row's 计划:3家. Its finishqty of 1 and unfinishqty of 2 fill the other two counts.
        standIn.server.answerJson("patrolshopvisitplanlist", "{\"planallqty\":\"1\",\"detail\":[{\"planid\":\"p1\","
                + "\"planname\":\"Plan A\",\"headid\":\"7\",\"headname\":\"Wang\",\"begindate\":\"2026-12-14\","
                + "\"enddate\":\"2026-12-20\",\"planqty\":\"3\",\"finishqty\":\"1\",\"unfinishqty\":\"2\","
                + "\"state\":\"0\",\"cycle\":\"0\",\"usecycle\":\"0\"}]}");
        // The plan's detail, with one visit item and one shop whose visitid is "0" and whose
        // distance is empty.
        standIn.server.answerJson("patrolshopvisitdetail", "{\"planname\":\"Plan A\",\"headid\":\"7\",\"headname\":\"Wang\","
                + "\"begindate\":\"2026-12-14\",\"enddate\":\"2026-12-20\",\"finishdate\":\"\",\"planqty\":\"3\","
                + "\"finishqty\":\"1\",\"unfinishqty\":\"2\",\"cycle\":\"0\",\"cycleenddate\":\"\",\"comment\":\"\","
                + "\"itemnamelist\":[{\"itemname\":\"Photo\"}],\"ctypelist\":[{\"ctypeid\":\"c1\",\"cfullname\":\"Shop A\","
                + "\"arrivedate\":\"\",\"leavedate\":\"\",\"address\":\"Road 1\",\"visitid\":\"0\",\"distance\":\"\"}]}");

        // The test waits for the row's 计划:3家 and the plan name before reading the list's first
        // child.
        VisitPlanListActivity list = MenuScreens.open("1002", "Menu 1002", VisitPlanListActivity.class);
        RecyclerView plans = list.findViewById(R.id.visit_plan_list);
        MenuScreens.waitForTexts(plans, "计划:3家", "Plan A");
        // The first list request is expected to post type "0".
        assertEquals("0", new JSONObject(standIn.server.posted("patrolshopvisitplanlist").get(0).get("json")).getString("type"));
        // on a phone: back, 拜访计划 and 新增计划 at the head, the dates, the count, then the plans (all stood stacked in id order, the
        // head's words under the list with the drop-down's)
        MenuScreens.onScreenInOrder(list.findViewById(R.id.toolbar_left_img_view), list.findViewById(R.id.plan_visit_title),
                list.findViewById(R.id.plan_visit_add), list.findViewById(R.id.calendarHeaderView), list.findViewById(R.id.plan_visit_plan_count), plans.getChildAt(0));
        // planallqty 1 from the answer reads as 拜访计划(1).
        assertEquals("拜访计划(1)", ((TextView) list.findViewById(R.id.plan_visit_plan_count)).getText().toString());
        // a plan reads its name, its head beside its dates, then 计划 / 已拜访 / 未拜访 on one line (stacked in id order, counts first)
        View row = plans.getChildAt(0);
        MenuScreens.onScreenInOrder(row.findViewById(R.id.item_visit_plan_name), row.findViewById(R.id.item_visit_plan_header), row.findViewById(R.id.item_visit_plan_date),
                row.findViewById(R.id.item_visit_plan_count), row.findViewById(R.id.item_visit_plan_finish_count), row.findViewById(R.id.item_visit_plan_un_finish_count));
        // The click only records the started intent; MenuScreens.started reads that recorded
        // intent for PatrolShopInfoActivity.
        plans.getChildAt(0).performClick();
        Intent plan = MenuScreens.started(list, PatrolShopInfoActivity.class);
        assertEquals("p1", plan.getStringExtra("planid"));

        // The detail screen is built from the captured intent, so it receives the same planid
        // extra that the list put in.
        PatrolShopInfoActivity info = Robolectric.buildActivity(PatrolShopInfoActivity.class, plan).setup().get();
        MenuScreens.waitForTexts(info.getWindow().getDecorView(), "3家");
        // The detail answer's unfinishqty of 2 shows as 2家.
        assertEquals("2家", ((TextView) info.findViewById(R.id.text_unFinish_number)).getText().toString());
        // The plan's begin and end dates appear trimmed to month and day and joined by ~.
        MenuScreens.waitForTexts(info.getWindow().getDecorView(), "计划:12-14~12-20");
        // The detail request must carry the planid taken from the intent.
        assertEquals("p1", new JSONObject(standIn.server.posted("patrolshopvisitdetail").get(0).get("json")).getString("planid"));

        RecyclerView shops = info.findViewById(com.zalderex.R.id.recyclerView);
        MenuScreens.waitForTexts(shops, "Shop A");
        View window = info.getWindow().getDecorView(), shop = shops.getChildAt(0);
        MenuScreens.onScreenInOrder(info.findViewById(R.id.text_name), info.findViewById(R.id.text_time), BillSteps.text(window, "计划数量"),
                info.findViewById(R.id.text_plan_number), BillSteps.text(window, "拜访数量"), info.findViewById(R.id.text_finish_number),
                BillSteps.text(window, "未拜访数量"), info.findViewById(R.id.text_unFinish_number), shop.findViewById(R.id.text_name),
                shop.findViewById(R.id.text_address), shop.findViewById(R.id.btn_distance));
        // With the shop's distance empty, its button reads 导航.
        assertEquals("导航", ((TextView) shop.findViewById(R.id.btn_distance)).getText().toString());
        // Tapping the shop starts the visit with the shop's ctypeid c1 as clientId and with the
        // plan's id.
        shops.getChildAt(0).performClick();
        Intent visit = MenuScreens.started(info, TemporaryVisitActivity.class);
        assertEquals("c1", visit.getStringExtra("clientId"));
        assertEquals("p1", visit.getStringExtra("planid"));
    }

    /** Back on the plan from a shop's visit, finishing the plan's visit with a summary sends it. */
    @Test
    public void planVisitFinishedAfterAShopVisitIsSent() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A one-shop plan (planqty 1, unfinishqty 1) with no visit items.
        standIn.server.answerJson("patrolshopvisitdetail", "{\"planname\":\"Plan A\",\"headid\":\"7\",\"headname\":\"Wang\","
                + "\"begindate\":\"2026-12-14\",\"enddate\":\"2026-12-20\",\"finishdate\":\"\",\"planqty\":\"1\","
                + "\"finishqty\":\"0\",\"unfinishqty\":\"1\",\"cycle\":\"0\",\"cycleenddate\":\"\",\"comment\":\"\","
                + "\"itemnamelist\":[],\"ctypelist\":[{\"ctypeid\":\"c1\",\"cfullname\":\"Shop A\","
                + "\"arrivedate\":\"\",\"leavedate\":\"\",\"address\":\"Road 1\",\"visitid\":\"0\",\"distance\":\"\"}]}");
        // The finish endpoint is named patrolshopvisitfilish, spelled as here, and is answered
        // with an empty JSON string.
        standIn.server.answerJson("patrolshopvisitfilish", "\"\"");
        // The plan screen starts straight from an intent with planid p2, without passing through
        // the list, so its finish request can be told apart by that id.
        Intent plan = new Intent(RuntimeEnvironment.getApplication(), PatrolShopInfoActivity.class)
                .putExtra("planid", "p2").putExtra("state", "0").putExtra("date", "2026-12-14");
        ActivityController<PatrolShopInfoActivity> info = Robolectric.buildActivity(PatrolShopInfoActivity.class, plan).setup();
        MenuScreens.waitForTexts(info.get().getWindow().getDecorView(), "Shop A");
        // a shop's visit opens over the plan, which stops beneath it, and the user comes back
        info.pause().stop();
        info.restart().resume();
        new FinishDialog().show(info.get().getSupportFragmentManager());
        // Idling the main looper lets the dialog fragment's transaction run, so its dialog exists
        // before getLatestDialog is called.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog finish = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) finish.findViewById(R.id.text_remark)).setText("Shelves full");
        // The text typed into text_remark is what the finish request is expected to carry as
        // summary.
        finish.findViewById(R.id.btn_finish).performClick();
        // (a plan screen another test left open may send its own plan too)
        StandIn.until(() -> standIn.server.posted("patrolshopvisitfilish").stream()
                .anyMatch(form -> form.get("json").contains("\"planid\":\"p2\"") && form.get("json").contains("\"summary\":\"Shelves full\"")));
        // The controller takes the screen all the way to destroy, so it does not stay open for
        // later tests.
        info.pause().stop().destroy();
    }

    @Test
    public void addingAPlanReadsEachFieldBesideItsLabel() {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        standIn.server.answerJson("patrolshopvisitplanlist", "{\"planallqty\":\"0\",\"detail\":[]}");
        VisitPlanListActivity list = MenuScreens.open("1002", "Menu 1002", VisitPlanListActivity.class);
        list.findViewById(R.id.plan_visit_add).performClick();
        com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity add = MenuScreens.follow(list,
                com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity.class);
        // The cycle setting is tapped first, because the checked order includes the cycle day and
        // cycle end date rows that follow it.
        add.findViewById(R.id.plan_add_cycle_ll_setting).performClick();
        // Labels and fields are passed in the order they should stand on screen, each label just
        // before its own field.
        MenuScreens.onScreenInOrder(add.findViewById(R.id.label_plan_name), add.findViewById(R.id.plan_add_title),
                add.findViewById(R.id.lable_plan_add_head), add.findViewById(R.id.plan_add_head_img),
                add.findViewById(R.id.lable_plan_add_ctype), add.findViewById(R.id.lable_plan_add_visit_item),
                add.findViewById(R.id.lable_plan_add_begin_date), add.findViewById(R.id.plan_add_visit_begin_date),
                add.findViewById(R.id.lable_plan_add_end_date), add.findViewById(R.id.plan_add_end_date),
                add.findViewById(R.id.label_use_cycle), add.findViewById(R.id.plan_add_cycle_img_setting),
                add.findViewById(R.id.plan_add_cycle_day), add.findViewById(R.id.lable_plan_add_cycle_end_date),
                add.findViewById(R.id.plan_add_comment), add.findViewById(R.id.btn_plan_add));
    }

    @Test
    public void pickedVisitItemsShowOnThePlan() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        standIn.server.answerJson("patrolshopvisitplanlist", "{\"planallqty\":\"0\",\"detail\":[]}");
        // Two visit items, with ids 1 and 6, and no image url.
        standIn.server.answerJson("patrolshopvisititem", "[{\"itemid\":\"1\",\"itemname\":\"Order report\",\"imgurl\":\"\"},"
                + "{\"itemid\":\"6\",\"itemname\":\"Shelf photo\",\"imgurl\":\"\"}]");
        VisitPlanListActivity list = MenuScreens.open("1002", "Menu 1002", VisitPlanListActivity.class);
        list.findViewById(R.id.plan_visit_add).performClick();
        com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity add = MenuScreens.follow(list,
                com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity.class);
        add.findViewById(R.id.plan_add_rl_visit_item).performClick();
        Intent asked = MenuScreens.started(add, com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitItemListActivity.class);
        // The picker is built from the captured intent and made visible, so its grid lays out
        // children for getChildAt.
        Activity picker = Robolectric.buildActivity(com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitItemListActivity.class, asked).setup().visible().get();
        GridView items = picker.findViewById(R.id.visit_items_grid);
        MenuScreens.waitForTexts(items, "Order report", "Shelf photo");
        // Both items are clicked by position to select them; each item's tick is part of the row
        // layout checked below.
        items.performItemClick(items.getChildAt(0), 0, 0);
        items.performItemClick(items.getChildAt(1), 1, 1);
        // on a phone: each item one row (icon, name, its tick at the end), the rows, then 确定 at the foot (it stood on top, named 拜访项目)
        View first = items.getChildAt(0), second = items.getChildAt(1);
        MenuScreens.onScreenInOrder(first.findViewById(R.id.visit_item_icon), first.findViewById(R.id.visit_item_name), first.findViewById(R.id.visit_item_selected),
                second.findViewById(R.id.visit_item_icon), picker.findViewById(R.id.btn_visit_item));
        assertEquals("确定", ((TextView) picker.findViewById(R.id.btn_visit_item)).getText().toString());
        picker.findViewById(R.id.btn_visit_item).performClick();
        // Robolectric does not carry a result back on its own, so the picker's result code and
        // intent are fed to the add screen as the answer to the captured request.
        shadowOf(add).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked names are joined with 、 in grid order: Order report, then Shelf photo.
        assertEquals("Order report、Shelf photo", ((TextView) add.findViewById(R.id.plan_add_visit_item_name)).getText().toString());
    }

    @Test
    public void okOnVisitItemsNotLoadedKeepsThePickerOpen() throws Exception {
        // No answer is set for patrolshopvisititem here, and no operator id is set either.
        standIn.server.answerJson("patrolshopvisitplanlist", "{\"planallqty\":\"0\",\"detail\":[]}");
        VisitPlanListActivity list = MenuScreens.open("1002", "Menu 1002", VisitPlanListActivity.class);
        list.findViewById(R.id.plan_visit_add).performClick();
        com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity add = MenuScreens.follow(list,
                com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity.class);
        add.findViewById(R.id.plan_add_rl_visit_item).performClick();
        Intent asked = MenuScreens.started(add, com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitItemListActivity.class);
        Activity picker = Robolectric.buildActivity(com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitItemListActivity.class, asked).setup().visible().get();
        StandIn.until(() -> !standIn.server.posted("patrolshopvisititem").isEmpty());  // the server has no visit items for it
        picker.findViewById(R.id.btn_visit_item).performClick();
        // Because the picker had nothing loaded, pressing 确定 must not finish it.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void pickedCustomersStandOneARowInTheirOrderAndAreSaved() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        standIn.server.answerJson("patrolshopvisitplanlist", "{\"planallqty\":\"0\",\"detail\":[]}");
        // One head record, which is tapped in the head list; its result is handed back like the
        // other pickers' results.
        standIn.server.answerJson("getbaseetypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"7\",\"fullname\":\"Wang\"}]}");
        // Three customers; Shop C has an empty address, and only Shop A and Shop B get picked.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\",\"address\":\"Road 1\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Shop B\",\"address\":\"Road 2\"},{\"typeid\":\"c3\",\"fullname\":\"Shop C\",\"address\":\"\"}]}");
        standIn.server.answerJson("patrolshopvisitplanadd", "\"\"");
        VisitPlanListActivity list = MenuScreens.open("1002", "Menu 1002", VisitPlanListActivity.class);
        list.findViewById(R.id.plan_visit_add).performClick();
        com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity add = MenuScreens.follow(list,
                com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitPlanAddActivity.class);
        ((EditText) add.findViewById(R.id.plan_add_title)).setText("Plan B");
        add.findViewById(R.id.plan_add_rl_header).performClick();
        Intent askedHead = MenuScreens.started(add, ListBaseEtypeActivity.class);
        Activity heads = Robolectric.buildActivity(ListBaseEtypeActivity.class, askedHead).setup().visible().get();
        MenuScreens.waitForTexts(heads, "Wang");
        BillSteps.tapRow(heads, "Wang");
        shadowOf(add).receiveResult(askedHead, shadowOf(heads).getResultCode(), shadowOf(heads).getResultIntent());

        Screens.locatedAt(new BDLocation(31.2, 121.5));  // the customers picker waits for the user's position
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        add.findViewById(R.id.plan_add_rl_ctype).performClick();
        Intent asked = MenuScreens.started(add, BaseListCtypeMultiSelectionActivity.class);
        Activity picker = Robolectric.buildActivity(BaseListCtypeMultiSelectionActivity.class, asked).setup().visible().get();
        MenuScreens.waitForTexts(picker, "Shop A", "Shop B", "Shop C");
        // none picked yet: the button reads 确定(0) and does nothing (it read the goods picker's 选择商品, enabled)
        TextView confirm = picker.findViewById(R.id.btn_selectptype);
        assertEquals("确定(0)", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        View shopA = BillSteps.row(picker, "Shop A"), shopB = BillSteps.row(picker, "Shop B");
        MenuScreens.onScreenInOrder(picker.findViewById(R.id.billptype_searchview), shopA.findViewById(R.id.checkBox), shopA.findViewById(R.id.tvFullName),
                shopB.findViewById(R.id.checkBox), confirm);
        // Shop B is ticked before Shop A, and the button count goes from 0 to 2 as it becomes
        // enabled.
        shopB.findViewById(R.id.checkBox).performClick();
        shopA.findViewById(R.id.checkBox).performClick();
        assertEquals("确定(2)", confirm.getText().toString());
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        shadowOf(add).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // on a phone: each customer one row, its handle, its name beside it, 排序 at its end (the handle stood full width above the name)
        MenuScreens.waitForTexts(add, "Shop A", "Shop B");
        // The two picked customers show as 2个.
        assertEquals("2个", ((TextView) add.findViewById(R.id.plan_add_ctype)).getText().toString());
        View first = BillSteps.row(add, "Shop A"), second = BillSteps.row(add, "Shop B");
        MenuScreens.onScreenInOrder(add.findViewById(R.id.lable_plan_add_ctype), first.findViewById(R.id.img_change),
                first.findViewById(R.id.item_plan_add_ctype_name), BillSteps.text(first, "排序"), second.findViewById(R.id.img_change),
                second.findViewById(R.id.item_plan_add_ctype_name), BillSteps.text(second, "排序"), add.findViewById(R.id.lable_plan_add_visit_item));
        // Inside the first customer row, the handle, the name and 排序 must also sit side by side.
        onOneLine(first.findViewById(R.id.img_change), first.findViewById(R.id.item_plan_add_ctype_name), BillSteps.text(first, "排序"));
        // Saving posts the new plan to patrolshopvisitplanadd.
        add.findViewById(R.id.btn_plan_add).performClick();
        StandIn.until(() -> !standIn.server.posted("patrolshopvisitplanadd").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshopvisitplanadd").get(0).get("json"));
        assertEquals("Plan B", sent.getString("planname"));
        assertEquals("7", sent.getString("headid"));
        // usecycle stays "0" because the cycle setting was never switched on in this test.
        assertEquals("0", sent.getString("usecycle"));
        // Although Shop B was ticked first, the customers are sent in list order: c1 with order 0,
        // then c2 with order 1.
        JSONArray ctypes = sent.getJSONArray("ctypes");
        assertEquals(2, ctypes.length());
        assertEquals("c1", ctypes.getJSONObject(0).getString("ctypeid"));
        assertEquals(0, ctypes.getJSONObject(0).getInt("order"));
        assertEquals("c2", ctypes.getJSONObject(1).getString("ctypeid"));
        assertEquals(1, ctypes.getJSONObject(1).getInt("order"));
    }

    /** Checks that the views (whole on the screen) stand on one line, each to the right of the one before. */
    private static void onOneLine(View... views) {
        // before holds the previous view's visible rectangle; it is null only for the first view,
        // which passes unchecked.
        Rect before = null;
        for (View view : views) {
            Rect at = new Rect();
            view.getGlobalVisibleRect(at);
            // A view passes when its left edge is at or past the previous right edge and the two
            // rectangles overlap vertically. For example, a previous rect spanning x 0–40, y 10–50
            // and one spanning x 48–200, y 20–44 pass, since 48 ≥ 40, 20 < 50 and 44 > 10.
            assertTrue(view + " is not beside the view before it", before == null || at.left >= before.right && at.top < before.bottom && at.bottom > before.top);
            before = at;
        }
    }

    @Test
    public void theScreensOwnHeadIsItsOnlyTitleBar() {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        standIn.server.answerJson("patrolshopvisitplanlist", "{\"planallqty\":\"0\",\"detail\":[]}");
        VisitPlanListActivity list = MenuScreens.open("1002", "Menu 1002", VisitPlanListActivity.class);
        // no framework bar with the app's name above it: back / 拜访计划 / 新增计划 head the screen
        assertNull(list.getActionBar());
        String shown = MenuScreens.texts(list.getWindow().getDecorView());
        // The app name must appear nowhere among the decor view's texts, which is where a
        // framework title bar would show it.
        assertFalse(shown, shown.contains(list.getString(R.string.app_name)));
        View title = list.findViewById(R.id.plan_visit_title);
        assertEquals("拜访计划", ((TextView) title).getText().toString());
        int[] head = new int[2];
        ((View) title.getParent()).getLocationInWindow(head);
        Rect window = new Rect();
        list.getWindow().getDecorView().getWindowVisibleDisplayFrame(window);
        assertEquals(window.top, head[1]);
        // Back, the title and 新增计划 must stand in that order within the head.
        MenuScreens.onScreenInOrder(list.findViewById(R.id.toolbar_left_img_view), title, list.findViewById(R.id.plan_visit_add));
    }
}
