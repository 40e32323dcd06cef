/*
 * Tests the goods picker that a bill opens. In most tests BaseInfoCommon.baseBillPtypefromv300
 * starts the picker for a result from a bare Activity, and the picker is built from that started
 * intent. The BaseListBillConfigModel fields set beforehand therefore reach the picker only
 * through the intent. The last test reaches the picker through a purchase order's add button
 * instead. The tests check the goods request the picker posts, the DetailModel_Bill list it
 * returns under "resultlist", the props dialog for goods with props, the class picker's path and
 * how a picked class narrows the next goods query, and a reduce button on a row that has been
 * recycled.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseOrderBillActivityfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** Pick goods into a sale bill (goods list with stock; the qty chosen goes back as bill lines; 类别 narrows the goods to a
 *  class picked in the class picker). */
@RunWith(RobolectricTestRunner.class)
public class BaseListBillPtypeActivityTest {

    /**
     * Each test primes this rule's server with answers by command name, and the tests read the
     * posted request bodies back through posted(name).
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenGoodsGoBackAsBillLines() throws Exception {
        // One goods with hasprops false, so checking its row sets a quantity directly instead of
        // opening a props dialog as the P2 goods do.
        standIn.server.answerJson("getbaseptypelist", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"P1\",\"fullname\":\"Green tea\","
                + "\"usercode\":\"P-01\",\"unit\":\"1\",\"unitname\":\"box\",\"unit1\":\"box\",\"unitrate1\":\"1\",\"qty\":\"10\","
                + "\"price\":\"3.5\",\"hasprops\":\"false\",\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"imgurl\":\"\","
                + "\"sonnum\":\"0\",\"standard\":\"\",\"type\":\"\",\"barcode\":\"\"}]}");
        // The store and bctype ids set here come back in the posted getbaseptypelist body as
        // ktypeid and ctypeid, which the asserts below check.
        BaseListBillConfigModel config = new BaseListBillConfigModel();
        config.setBillName("salebill");
        config.setKtypeId("K1");
        config.setBctypeId("C1");
        // A bare Activity is enough as the caller, since the picker is built only from the intent
        // that baseBillPtypefromv300 starts for a result from it.
        Activity saleBill = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseBillPtypefromv300(saleBill, config);
        BaseListBillPtypeActivity pick = Robolectric.buildActivity(BaseListBillPtypeActivity.class,
                shadowOf(saleBill).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = pick.findViewById(R.id.basebillptypeinfo_listview);
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_fullname) != null);
        assertEquals("Green tea", ((TextView) rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_fullname)).getText().toString());
        // posted(name) lists the recorded requests for a command in order; each one keeps its body
        // under "json", and that body is parsed here.
        JSONObject asked = new JSONObject(standIn.server.posted("getbaseptypelist").get(0).get("json"));
        assertEquals("C1", asked.getString("ctypeid"));
        assertEquals("K1", asked.getString("ktypeid"));

        rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_check).performClick();  // a checked row starts at 1
        // Quantity trace: the check sets 1, and each plus tap adds 1, so two taps give 3, the 3.0
        // asserted below.
        rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_btn_plus).performClick();
        rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_btn_plus).performClick();
        // 确定 ends the pick; the result must be RESULT_OK, with one line for the one checked goods.
        pick.findViewById(R.id.btn_selectptype).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ArrayList<DetailModel_Bill> lines = (ArrayList<DetailModel_Bill>) shadowOf(pick).getResultIntent().getSerializableExtra("resultlist");
        assertEquals(1, lines.size());
        assertEquals("P1", lines.get(0)._typeid);
        // The quantity comes back as a string and is parsed, so both "3" and "3.0" pass; the delta
        // of 0 demands exactly 3.
        assertEquals(3.0, Double.parseDouble(lines.get(0).getQty()), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void goodsWithPropsOpenTheirPropsToPick() throws Exception {
        // hasprops true sends a check to the props dialog; the two getptypeprops entries share
        // size M (s1) and differ only in colour.
        standIn.server.answerJson("getbaseptypelist", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"P2\",\"fullname\":\"Linen shirt\","
                + "\"usercode\":\"P-02\",\"unit\":\"1\",\"unitname\":\"pc\",\"unit1\":\"pc\",\"unitrate1\":\"1\",\"qty\":\"10\","
                + "\"price\":\"30\",\"hasprops\":\"true\",\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"imgurl\":\"\","
                + "\"sonnum\":\"0\",\"standard\":\"\",\"type\":\"\",\"barcode\":\"\"}]}");
        standIn.server.answerJson("getptypeprops", "[{\"unit\":\"1\",\"unitname\":\"pc\",\"unitrate\":\"1\",\"qty\":\"4\",\"price\":\"30\","
                + "\"propid1\":\"c1\",\"propname1\":\"Blue\",\"propid2\":\"s1\",\"propname2\":\"M\"},{\"unit\":\"1\",\"unitname\":\"pc\","
                + "\"unitrate\":\"1\",\"qty\":\"6\",\"price\":\"30\",\"propid1\":\"c2\",\"propname1\":\"Red\",\"propid2\":\"s1\",\"propname2\":\"M\"}]");
        BaseListBillConfigModel config = new BaseListBillConfigModel();
        config.setBillName("salebill");
        config.setKtypeId("K1");
        config.setBctypeId("C1");
        Activity saleBill = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseBillPtypefromv300(saleBill, config);
        BaseListBillPtypeActivity pick = Robolectric.buildActivity(BaseListBillPtypeActivity.class,
                shadowOf(saleBill).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = pick.findViewById(R.id.basebillptypeinfo_listview);
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_check) != null);
        // the search bar on one line (field, search, scan), the goods under it, 确定 at the foot
        MenuScreens.onScreenInOrder(pick.findViewById(R.id.baseinfo_edittext_search), pick.findViewById(R.id.baseinfo_button_search),
                pick.findViewById(R.id.baseinfo_btn_barcode), rows.getChildAt(0), pick.findViewById(R.id.btn_selectptype));
        rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_check).performClick();  // goods with props open their props to pick
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MenuScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Linen shirt"));  // not the loading dialog before it
        View props = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wait above only saw the goods name, so this one also waits for both colours from
        // getptypeprops before any layout is read.
        MenuScreens.waitForTexts(props, "Linen shirt", "Blue", "Red");
        // the goods with its unit beside it, the spec-1 buttons, the spec-2 rows, then the total and the confirm button at the foot
        MenuScreens.onScreenInOrder(props.findViewById(R.id.tv_good_name), props.findViewById(R.id.tv_property_unitname), props.findViewById(R.id.bt_property_unit),
                BillSteps.text(props, "Blue"), BillSteps.text(props, "Red"), BillSteps.text(props.findViewById(R.id.lv_goods_size), "M"),
                props.findViewById(R.id.tv_good_total_price), props.findViewById(R.id.bt_confirm));
        // Picking Blue selects the first spec; idle runs the queued main-looper work, so that the
        // M row for blue is in lv_goods_size before its plus button is looked up.
        BillSteps.text(props, "Blue").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        props.findViewById(R.id.lv_goods_size).findViewById(R.id.bt_property_plus).performClick();  // one blue M
        // Confirming hands the props choice back to the picker row, and idle lets that land before
        // 确定 builds the result: one P2 line at quantity 1.
        props.findViewById(R.id.bt_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pick.findViewById(R.id.btn_selectptype).performClick();
        ArrayList<DetailModel_Bill> lines = (ArrayList<DetailModel_Bill>) shadowOf(pick).getResultIntent().getSerializableExtra("resultlist");
        assertEquals(1, lines.size());
        assertEquals("P2", lines.get(0)._typeid);
        assertEquals(1.0, Double.parseDouble(lines.get(0).getQty()), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void propsSwitchedToAUnitLackingOnePairAreCountedInThatUnit() throws Exception {
        // The same props goods as the test above; only the props answer below differs.
        standIn.server.answerJson("getbaseptypelist", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"P2\",\"fullname\":\"Linen shirt\","
                + "\"usercode\":\"P-02\",\"unit\":\"1\",\"unitname\":\"pc\",\"unit1\":\"pc\",\"unitrate1\":\"1\",\"qty\":\"10\","
                + "\"price\":\"30\",\"hasprops\":\"true\",\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"imgurl\":\"\","
                + "\"sonnum\":\"0\",\"standard\":\"\",\"type\":\"\",\"barcode\":\"\"}]}");
        // red comes only by the piece, blue by the piece and by the box
        standIn.server.answerJson("getptypeprops", "[{\"unit\":\"1\",\"unitname\":\"pc\",\"unitrate\":\"1\",\"qty\":\"6\",\"price\":\"30\","
                + "\"propid1\":\"c2\",\"propname1\":\"Red\",\"propid2\":\"s1\",\"propname2\":\"M\"},{\"unit\":\"1\",\"unitname\":\"pc\","
                + "\"unitrate\":\"1\",\"qty\":\"4\",\"price\":\"30\",\"propid1\":\"c1\",\"propname1\":\"Blue\",\"propid2\":\"s1\",\"propname2\":\"M\"},"
                + "{\"unit\":\"2\",\"unitname\":\"box\",\"unitrate\":\"10\",\"qty\":\"0.4\",\"price\":\"300\",\"propid1\":\"c1\","
                + "\"propname1\":\"Blue\",\"propid2\":\"s1\",\"propname2\":\"M\"}]");
        BaseListBillConfigModel config = new BaseListBillConfigModel();
        config.setBillName("salebill");
        config.setKtypeId("K1");
        config.setBctypeId("C1");
        Activity saleBill = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseBillPtypefromv300(saleBill, config);
        BaseListBillPtypeActivity pick = Robolectric.buildActivity(BaseListBillPtypeActivity.class,
                shadowOf(saleBill).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = pick.findViewById(R.id.basebillptypeinfo_listview);
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_check) != null);
        rows.getChildAt(0).findViewById(R.id.base_list_bill_ptype_check).performClick();
        // The latest dialog can be the loading dialog, so the wait holds out for the one that
        // shows the goods name.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MenuScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Linen shirt"));
        android.app.Dialog props = ShadowDialog.getLatestDialog();
        BillSteps.text(props.getWindow().getDecorView(), "Blue").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        props.findViewById(R.id.lv_goods_size).findViewById(R.id.bt_property_plus).performClick();  // one blue M
        // The unit button opens a unit chooser; after idle, the latest dialog is that chooser, not
        // the props dialog still held in props.
        props.findViewById(R.id.bt_property_unit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The "box" text may not take clicks itself, so the loop climbs to the first ancestor that
        // has a click listener and clicks that.
        View box = BillSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "box");
        while (!box.hasOnClickListeners()) {
            box = (View) box.getParent();
        }
        box.performClick();
        // idle applies the switch so tv_good_total_price is refreshed; only its text before the
        // first comma, the chosen count with its unit, is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the blue M chosen is counted in boxes now (the switch stopped at red, which has no box, and left it in pieces)
        assertEquals("已选1 box", ((TextView) props.findViewById(R.id.tv_good_total_price)).getText().toString().split(",")[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aClassPickedUnderItsPathNarrowsTheGoods() throws Exception {
        // An empty goods list is enough, since this test checks only the requests the picker
        // posts: one on opening and one after a class comes back.
        standIn.server.answerJson("getbaseptypelist", "{\"recordcount\":\"0\",\"detail\":[]}");
        // The top level has one path entry and two classes; Drinks has sonnum 2, so it has lower
        // classes, and Snacks has 0.
        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"2\",\"navdata\":[{\"classid\":\"00000\",\"classname\":\"All\"}],\"classdata\":["
                + "{\"typeid\":\"00001\",\"fullname\":\"Drinks\",\"sonnum\":\"2\"},{\"typeid\":\"00002\",\"fullname\":\"Snacks\",\"sonnum\":\"0\"}]}");
        BaseListBillConfigModel config = new BaseListBillConfigModel();
        config.setBillName("salebill");
        config.setKtypeId("K1");
        config.setBctypeId("C1");
        Activity saleBill = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseBillPtypefromv300(saleBill, config);
        BaseListBillPtypeActivity pick = Robolectric.buildActivity(BaseListBillPtypeActivity.class,
                shadowOf(saleBill).getNextStartedActivityForResult().intent).setup().get();
        // Pinning the first goods request at one means the later wait for two can only be met by
        // the request that the picked class triggers.
        StandIn.until(() -> standIn.server.posted("getbaseptypelist").size() == 1);
        shadowOf(pick).clickMenuItem(R.id.menu_basebillptypeinfo_class);  // 类别
        // peek leaves the started intent queued for MenuScreens.follow, while toClasses keeps it
        // to pass back to receiveResult below.
        Intent toClasses = shadowOf(pick).peekNextStartedActivityForResult().intent;
        BaseClassInfoActivity classes = MenuScreens.follow(pick, BaseClassInfoActivity.class);
        MenuScreens.waitForTexts(classes, "All", "Drinks", "Snacks");
        ViewGroup root = (ViewGroup) BillSteps.row(classes, "All");  // the path's one level: its dot level with its name (it sat at the row's top edge)
        // The dot is found by position, as the second child of the row's first child, so changing
        // the path row's layout changes this lookup.
        View dot = ((ViewGroup) root.getChildAt(0)).getChildAt(1), rootName = root.findViewById(R.id.textName);
        MenuScreens.onScreenInOrder(dot, rootName);
        int[] dotAt = new int[2], nameAt = new int[2];
        dot.getLocationOnScreen(dotAt);
        rootName.getLocationOnScreen(nameAt);
        // The two vertical centres must agree within one dp in pixels; at density 3, for example,
        // centres up to 3 px apart pass.
        assertEquals(nameAt[1] + rootName.getHeight() / 2f, dotAt[1] + dot.getHeight() / 2f, classes.getResources().getDisplayMetrics().density);
        // Primed before the tap so that the Drinks request gets it: the path All, Drinks, and two
        // classes whose typeids begin with Drinks' typeid.
        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"2\",\"navdata\":[{\"classid\":\"00000\",\"classname\":\"All\"},"
                + "{\"classid\":\"00001\",\"classname\":\"Drinks\"}],\"classdata\":[{\"typeid\":\"0000100001\",\"fullname\":\"Tea\",\"sonnum\":\"0\"},"
                + "{\"typeid\":\"0000100002\",\"fullname\":\"Coffee\",\"sonnum\":\"0\"}]}");
        BillSteps.tapRow(classes, "Drinks");  // a class with lower classes opens them under its path
        MenuScreens.waitForTexts(classes, "All", "Drinks", "Tea", "Coffee");
        // get(1) is the request sent by the tap; its parid is the typeid of the tapped class.
        assertEquals("00001", new JSONObject(standIn.server.posted("getbaseclassinfolist").get(1).get("json")).getString("parid"));
        // on a phone: the path, each level's name with its 选择 beside it, then the classes, each its name with its 选择 beside it
        View level = BillSteps.row(classes, "Drinks"), tea = BillSteps.row(classes, "Tea");
        MenuScreens.onScreenInOrder(BillSteps.row(classes, "All").findViewById(R.id.textName), level.findViewById(R.id.textName),
                level.findViewById(R.id.checkbox), tea.findViewById(R.id.tvFullName), tea.findViewById(R.id.checkbox),
                BillSteps.row(classes, "Coffee").findViewById(R.id.tvFullName));
        tea.findViewById(R.id.checkbox).performClick();  // Tea's own 选择
        // Robolectric passes no result between activities, so the class picker's result code and
        // intent are fed to the picker by hand, with the intent it was started with.
        shadowOf(pick).receiveResult(toClasses, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        StandIn.until(() -> standIn.server.posted("getbaseptypelist").size() == 2);
        // The second goods query narrows by class: classtype ptypeclass, and parid set to the
        // typeid of Tea, the class picked.
        JSONObject asked = new JSONObject(standIn.server.posted("getbaseptypelist").get(1).get("json"));
        assertEquals("ptypeclass", asked.getString("classtype"));
        assertEquals("0000100001", asked.getString("parid"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRowScrolledBackAtNoneIsNotReducedBelowIt() throws Exception {
        // Logging in and the initbuyorderbill answer let the purchase order open; the wait for its
        // supplier and store names shows that the init has been bound.
        Screens.loggedIn();
        standIn.server.answerJson("initbuyorderbill", Screens.billInit());
        StringBuilder goods = new StringBuilder();
        // Nineteen goods are built so that scrolling to G19 reuses G1's row views, as the comment
        // below relies on.
        for (int i = 1; i <= 19; i++) {
            goods.append(i == 1 ? "" : ",").append("{\"typeid\":\"P").append(i).append("\",\"fullname\":\"G").append(i)
                    .append("\",\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"10\",\"price\":\"2\",\"hasprops\":\"false\",\"imgurl\":\"\"}");
        }
        // The purchase order's picker asks getbaseptypelistbuy rather than getbaseptypelist, so
        // the goods are primed under that name.
        standIn.server.answerJson("getbaseptypelistbuy", "{\"recordcount\":\"19\",\"detail\":[" + goods + "]}");
        Activity order = MenuScreens.open("0404", "进货订单", PurchaseOrderBillActivityfromv300.class);  // a purchase order takes no negative quantities
        MenuScreens.waitForTexts(order, "Supplier One", "Store Two");
        BillSteps.tap(order, com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        // visible() attaches and lays out the window, so views have the real sizes that touch uses
        // for its centre point.
        BaseListBillPtypeActivity pick = Robolectric.buildActivity(BaseListBillPtypeActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().visible().get();
        MenuScreens.waitForTexts(pick, "G1");
        touch(BillSteps.row(pick, "G1").findViewById(R.id.base_list_bill_ptype_check));  // checked at 1
        touch(BillSteps.row(pick, "G1").findViewById(R.id.base_list_bill_ptype_btn_reduce));  // down to 0
        BillSteps.row(pick, "G19");  // down the goods and back up: G1 comes back in another row's views
        // The row is looked up again after the scroll, since the view held before may now show
        // another goods.
        View first = BillSteps.row(pick, "G1");
        // At 0 the reduce button is expected to take no tap on a purchase order, so the quantity
        // must still read "0" and not go below it.
        touch(first.findViewById(R.id.base_list_bill_ptype_btn_reduce));
        assertEquals("0", ((TextView) first.findViewById(R.id.base_list_bill_ptype_edit_qty)).getText().toString());
    }

    /** A finger's tap on view: a button that is not enabled takes no click. */
    private static void touch(View view) {
        // Down and up events share one down time, with the up 50 ms later at the view's centre;
        // unlike performClick, this passes through the view's own touch handling, where a disabled
        // view takes no click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // idle runs the click work posted to the main looper before the caller reads the row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
