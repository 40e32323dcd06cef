package com.nordenia.wlbbusinesscommon.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.search.acivity.GlobalSearchActivity;
import com.nordenia.wlbmiddleware.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** The audit centre (menu 1301, OA审核 on the apps tab) lists the bill types to approve and the bills waiting in one. */
@RunWith(RobolectricTestRunner.class)
public class CheckFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void billTypeOpensItsPendingBills() throws Exception {
        standIn.server.answerJson("auditbilltypelist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\"},{\"vchtype\":\"4\",\"vchname\":\"Cash bill\"}]}");
        standIn.server.answerJson("auditcountlist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\",\"auditcount\":\"true\"},"
                + "{\"vchtype\":\"4\",\"vchname\":\"Cash bill\",\"auditcount\":\"false\"}]}");
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"90\",\"billnumber\":\"XS-1\","
                + "\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\",\"total\":\"12.00\",\"maker\":\"Wang\",\"efullname\":\"Li\"}]}");
        CheckFragment centre = fromTheAppsTab();
        MenuScreens.waitForTexts(centre, "Sales bill", "Cash bill");
        // on a phone: the bar reads 审核 over the grid; a type's icon, its pending mark on the icon's top right corner, its word centred under it
        View screen = centre.getWindow().getDecorView();
        View cell = BillSteps.row(centre, "Sales bill");
        ImageView icon = cell.findViewById(R.id.img_check);
        View mark = cell.findViewById(R.id.img_has);
        TextView word = cell.findViewById(R.id.txt_check);
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "审核"), icon, word);
        StandIn.until(mark::isShown);  // the pending counts come in a second answer
        MenuScreens.onScreenInOrder(mark);
        assertEquals(icon.getTop(), mark.getTop());
        assertEquals(icon.getRight(), mark.getRight());
        assertTrue(mark.getWidth() < icon.getWidth() && mark.getHeight() < icon.getHeight());
        float wordMiddle = word.getLeft() + word.getTotalPaddingLeft() + (word.getLayout().getLineLeft(0) + word.getLayout().getLineRight(0)) / 2;
        assertEquals(icon.getLeft() + icon.getWidth() / 2f, wordMiddle, centre.getResources().getDisplayMetrics().density);
        assertFalse(BillSteps.row(centre, "Cash bill").findViewById(R.id.img_has).isShown());  // no bill waits there: no mark

        BillSteps.tapRow(centre, "Sales bill");
        CheckListActivity pending = MenuScreens.follow(centre, CheckListActivity.class);
        MenuScreens.waitForTexts(pending, "XS-1");
        View window = pending.getWindow().getDecorView();
        // no search box or date bar this screen never wires: the roles' tabs, then the bills
        assertFalse(pending.findViewById(com.nordenia.wlbmiddleware.R.id.searchView).isShown());
        assertFalse(pending.findViewById(com.nordenia.wlbmiddleware.R.id.dateView).isShown());
        MenuScreens.onScreenInOrder(pending.findViewById(com.nordenia.wlbmiddleware.R.id.linear_check), BillSteps.text(window, "Shop A"));
        // it starts on 我的审批, whose tab looks as a tap on it leaves it (blue word, chosen icon), 我的申请's grey
        TextView check = pending.findViewById(R.id.txt_check);
        TextView apply = pending.findViewById(R.id.txt_apply);
        assertEquals(pending.getColor(R.color.color_4F60CB), check.getCurrentTextColor());
        assertEquals(pending.getColor(R.color.color_666666), apply.getCurrentTextColor());
        assertEquals(colour(pending.getDrawable(R.drawable.icon_i_checked)), colour(((ImageView) pending.findViewById(R.id.img_check)).getDrawable()));
        assertEquals(colour(pending.getDrawable(R.drawable.icon_i_apply)), colour(((ImageView) pending.findViewById(R.id.img_apply)).getDrawable()));
        // and on its 待处理 list, underlined as a tap leaves it, 已处理 not
        assertTrue(pending.findViewById(R.id.view_indicator_to_deal).isShown());
        assertFalse(pending.findViewById(R.id.view_indicator_dealed).isShown());
        // on a phone: whom the bill is for beside its amount, its number beside its date, then who made it and who handles it
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Shop A"), BillSteps.text(window, "￥12.00"), BillSteps.text(window, "XS-1"),
                BillSteps.text(window, "2026-12-01"), BillSteps.text(window, "制单人：Wang"), BillSteps.text(window, "经办人：Li"));
        JSONObject query = new JSONObject(standIn.server.posted("getbillauditlist").get(0).get("json"));
        assertEquals("11", query.getString("vchtype"));
    }

    /** Back from a bill approved from the 待处理 list of 我的审批, that list is asked again and the bill is gone from it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void approvedBillLeavesThePendingList() throws Exception {
        answerTwoPendingBills();
        approveFirstAndGoBack(fromTheAppsTab(), CheckListActivity.class);
    }

    /** The same from the newer audit centre, as a server menu names it: its own list screen opens the same bill screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void approvedBillLeavesTheNewerPendingList() throws Exception {
        Screens.loggedIn();
        answerTwoPendingBills();
        standIn.server.answerJson("auditlistfilterinit", "{\"searchhint\":\"Bill number\"}");
        approveFirstAndGoBack(MenuScreens.serverMenu(new MenuModel("OA", "13", "1301", "OA审核", "", "", com.nordenia.wlbonline.bill.activity.CheckFragment.class.getName(),
                "", "", "", ""), com.nordenia.wlbonline.bill.activity.CheckFragment.class), com.nordenia.wlbonline.bill.activity.CheckListActivity.class);
    }

    /** The same from the older audit centre: its type grid on a screen, its own list screen opens the same bill screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void approvedBillLeavesTheOlderPendingList() throws Exception {
        answerTwoPendingBills();
        approveFirstAndGoBack(olderCentre().get(), com.nordenia.business.bills.billactivity.CheckListActivity.class);
    }

    /** Back on the older audit centre after the last bill type's bills were dealt with, the grid no longer offers that type. */
    @Test
    public void olderCentreDropsTypesNoLongerListed() {
        standIn.server.answerJson("auditbilltypelist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\"}]}");
        ActivityController<com.nordenia.wlbmiddleware.ActivitySupportParent> centre = olderCentre();
        MenuScreens.waitForTexts(centre.get(), "Sales bill");
        standIn.server.answerJson("auditbilltypelist", "{\"vchtypelist\":[]}");
        centre.pause().resume();
        StandIn.until(() -> standIn.server.posted("auditbilltypelist").size() == 2);
        StandIn.until(() -> !MenuScreens.texts(centre.get().getWindow().getDecorView()).contains("Sales bill"));
    }

    /** On the older pending list, a range chosen under 筛选 stays when the user then searches. */
    @Test
    public void searchKeepsTheChosenRangeOnTheOlderPendingList() throws Exception {
        answerTwoPendingBills();
        Activity centre = olderCentre().get();
        MenuScreens.waitForTexts(centre, "Sales bill");
        BillSteps.tapRow(centre, "Sales bill");
        Class<com.nordenia.business.bills.billactivity.CheckListActivity> listClass = com.nordenia.business.bills.billactivity.CheckListActivity.class;
        Activity pending = Robolectric.buildActivity(listClass, MenuScreens.started(centre, listClass)).setup().visible().get();
        MenuScreens.waitForTexts(pending, "XS-1", "XS-2");
        shadowOf(pending).clickMenuItem(R.id.item_choose_date);
        Intent filter = MenuScreens.started(pending, com.nordenia.business.search.report.QueryConditionParentActivity.class);
        QueryParam param = (QueryParam) filter.getSerializableExtra("param");
        param.begindate = new QueryItem("", "2026-11-01", "");
        param.enddate = new QueryItem("", "2026-11-30", "");
        int asks = standIn.server.posted("getbillauditlist").size();
        shadowOf(pending).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("param", param));
        StandIn.until(() -> standIn.server.posted("getbillauditlist").size() == asks + 5);  // each of the five lists asks again
        // the search for XS-2 answers that bill alone
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"1\",\"detail\":[" + bill("91", "XS-2") + "]}");
        GlobalSearchActivity.isShowing = false;  // a page another test left open
        shadowOf(pending).clickMenuItem(R.id.item_search);
        Intent asked = MenuScreens.started(pending, GlobalSearchActivity.class);
        GlobalSearchActivity search = Robolectric.buildActivity(GlobalSearchActivity.class, asked).setup().get();
        ((TextView) search.findViewById(R.id.baseinfo_edittext_search)).setText("XS-2");
        search.findViewById(R.id.baseinfo_button_search).performClick();
        shadowOf(pending).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        View window = pending.getWindow().getDecorView();
        StandIn.until(() -> BillSteps.text(window, "XS-1") == null || !BillSteps.text(window, "XS-1").isShown());
        List<Map<String, String>> posts = standIn.server.posted("getbillauditlist");
        JSONObject query = new JSONObject(posts.get(posts.size() - 1).get("json"));
        assertEquals("XS-2", query.getString("searchstr"));
        assertEquals("2026-11-01", query.getString("begindate"));
        assertEquals("2026-11-30", query.getString("enddate"));
    }

    private void answerTwoPendingBills() {
        standIn.server.answerJson("auditbilltypelist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\"}]}");
        standIn.server.answerJson("auditcountlist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\",\"auditcount\":\"true\"}]}");
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"2\",\"detail\":[" + bill("90", "XS-1") + "," + bill("91", "XS-2") + "]}");
        standIn.server.answerJson("billauditdetail", "{\"billtitle\":{\"billnumber\":\"XS-1\",\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\","
                + "\"detailtitle\":\"Goods\",\"detailtype\":\"0\",\"isrefuse\":\"1\",\"showfields\":[]},\"billtail\":[],\"billauditlist\":[]}");
        standIn.server.answer("audit", "{\"code\":\"0\",\"msg\":\"approved\",\"json\":\"\"}");
    }

    /** From the audit centre: Sales bill's pending list, XS-1 opened and approved, back to the list (the bill screen's result handed back). */
    private void approveFirstAndGoBack(Activity centre, Class<? extends Activity> listClass) throws Exception {
        MenuScreens.waitForTexts(centre, "Sales bill");
        BillSteps.tapRow(centre, "Sales bill");
        Activity pending = Robolectric.buildActivity(listClass, MenuScreens.started(centre, listClass)).setup().visible().get();
        MenuScreens.waitForTexts(pending, "XS-1", "XS-2");
        BillSteps.tapRow(pending, "XS-1");
        Intent asked = MenuScreens.started(pending, BillAuditDetailActivity.class);
        BillAuditDetailActivity bill = Robolectric.buildActivity(BillAuditDetailActivity.class, asked).setup().visible().get();
        MenuScreens.waitForTexts(bill, "Shop A");
        BillSteps.tap(bill, R.id.bill_audit_bill_btn_audit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_audit_btn_agree).performClick();
        StandIn.until(() -> !standIn.server.posted("audit").isEmpty());
        // the server no longer has XS-1 waiting; the user goes back from the bill
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"1\",\"detail\":[" + bill("91", "XS-2") + "]}");
        int asks = standIn.server.posted("getbillauditlist").size();
        bill.onBackPressed();
        shadowOf(pending).receiveResult(asked, shadowOf(bill).getResultCode(), shadowOf(bill).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // the newer list asks 200 ms after a refresh
        StandIn.until(() -> standIn.server.posted("getbillauditlist").size() > asks);
        // the list on screen is asked again: 我的审批 (role 0), 待处理 (state 0)
        List<Map<String, String>> posts = standIn.server.posted("getbillauditlist");
        JSONObject again = new JSONObject(posts.get(posts.size() - 1).get("json"));
        assertEquals("0", again.getString("role"));
        assertEquals("0", again.getString("state"));
        View window = pending.getWindow().getDecorView();
        // the list shows the server's new answer (asked above, it may not have come yet): XS-2 stays, XS-1 is gone
        StandIn.until(() -> BillSteps.text(window, "XS-2") != null && BillSteps.text(window, "XS-2").isShown()
                && (BillSteps.text(window, "XS-1") == null || !BillSteps.text(window, "XS-1").isShown()));
        MenuScreens.onScreenInOrder(pending.findViewById(R.id.linear_check), BillSteps.text(window, "XS-2"));
    }

    private static String bill(String vchcode, String number) {
        return "{\"vchcode\":\"" + vchcode + "\",\"billnumber\":\"" + number + "\",\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\",\"total\":\"12.00\"}";
    }

    /** The apps tab of home as the login opens it for a user with the audit right (05001), its OA group's OA审核 tapped. */
    private CheckFragment fromTheAppsTab() {
        standIn.server.answerJson("appsetting", "{\"sysset\":{},\"usermenuright\":[{\"rightid\":\"05001\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"}]}");
        standIn.server.answerJson("moremenuhome", "[{\"parname\":\"OA\",\"parid\":\"13\",\"menu\":[{\"name\":\"OA审核\",\"menuid\":\"1301\",\"picurl\":\"\"}]}]");
        MainActivity home = Screens.home(standIn);
        home.findViewById(R.id.btn_goods).performClick();
        MenuScreens.waitForTexts(home, "OA审核");
        MenuScreens.onScreenInOrder(BillSteps.text(home.getWindow().getDecorView(), "OA审核"));
        MenuScreens.tapRow(home, "OA审核");
        return Robolectric.buildActivity(CheckFragment.class, MenuScreens.started(home, CheckFragment.class)).setup().visible().get();
    }

    /** The older audit centre (business) on a screen of its own, as a host adds it. */
    private static ActivityController<com.nordenia.wlbmiddleware.ActivitySupportParent> olderCentre() {
        ActivityController<com.nordenia.wlbmiddleware.ActivitySupportParent> host = Robolectric.buildActivity(com.nordenia.wlbmiddleware.ActivitySupportParent.class).setup().visible();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.nordenia.business.bills.billaudit.CheckFragment.getInstance()).commitNow();
        return host;
    }

    private static int colour(Drawable icon) {
        return ((GradientDrawable) icon).getColor().getDefaultColor();
    }
}
