package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeEditActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeSelectorActivity;
import com.nordenia.wlbbusinesscommon.bill.activity.BillDetailEditActivity;
import com.nordenia.wlbcore.controls.RootSelectorView;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the sale bill shows its header, the add-goods buttons, the picked goods and the save
 *  button in that order on a phone, with no blank copies of other layouts' buttons; each goods row shows the name, then the quantity,
 *  unit, price and total as picked; the accounts 本次收款's picker hands back show each name with its total beside it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillSaleActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void stepsShowInOrder() throws Exception {
        homeWithSaleBill();
        standIn.server.answerJson("getbaseatypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"},"
                + "{\"typeid\":\"a2\",\"fullname\":\"Bank\",\"settletotal\":\"\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户", "仓库");
        BillSteps.pickGoods(bill, PtypeSelectorActivity.class, 2, 3);
        MenuScreens.waitForTexts(bill, "G7", "G8", "已选：2种", "数量：5", "42.25");
        View root = bill.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(root, "客户"), BillSteps.text(root, "仓库"), bill.findViewById(R.id.btn_Scan_AddPType),
                bill.findViewById(R.id.btn_AddPType), bill.findViewById(R.id.btnSave));
        rowShows(bill, "G7", "2", "4.25", "¥8.5 ");  // price and total as picked
        rowShows(bill, "G8", "3", "11.25", "¥33.75 ");  // the tax price, G8's discount 0.9 taken
        for (int copy : new int[] {R.id.settle_header_btnAddSettletype, R.id.settle_header_AddBill, R.id.textShow, R.id.menuitem_text}) {
            assertNull(bill.findViewById(copy));  // no blank copies of the settle head, expand and menu-item layouts
        }
        ((RootSelectorView) bill.findViewById(R.id.baseinfo_selector_atypeedit)).txtValue.performClick();  // 本次收款's picker: each account's name, its amount field beside it
        ListBaseAtypeEditActivity accounts = MenuScreens.follow(bill, ListBaseAtypeEditActivity.class);
        MenuScreens.waitForTexts(accounts, "Cash", "Bank");
        for (String account : new String[] {"Cash", "Bank"}) {
            View row = BillSteps.row(accounts, account);
            View name = row.findViewById(R.id.btn_name);
            View amount = row.findViewById(R.id.tvMoney);
            MenuScreens.onScreenInOrder(name, amount);
            assertTrue(account + "'s amount stands beside its name", amount.getTop() < name.getBottom());
        }
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("30");
        ((TextView) BillSteps.row(accounts, "Bank").findViewById(R.id.tvMoney)).setText("12.25");
        TextView save = BillSteps.text(accounts.getWindow().getDecorView(), "保存");  // 保存 stands on the bar (it hid in the overflow menu)
        MenuScreens.onScreenInOrder(save);
        save.performClick();  // the picker hands the accounts back: under 本次收款 each one's name, its total beside it, a line under
        MenuScreens.waitForTexts(bill, "￥30", "￥12.25");
        View shownAccounts = bill.findViewById(R.id.llyt_settleaccountlist);
        shownAccounts.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shownAccounts.getWidth(), shownAccounts.getHeight()), true);  // the accounts whole on the screen first
        View cash = ((android.view.ViewGroup) shownAccounts).getChildAt(0);
        View name = cash.findViewById(R.id.subview_afullname);
        View total = cash.findViewById(R.id.subview_total);
        View line = cash.findViewById(R.id.divide);
        MenuScreens.onScreenInOrder(name, total, line, BillSteps.text(root, "Bank"));
        int[] nameAt = new int[2];
        int[] totalAt = new int[2];
        name.getLocationOnScreen(nameAt);
        total.getLocationOnScreen(totalAt);
        assertTrue("Cash's total stands beside its name", totalAt[1] < nameAt[1] + name.getHeight());
        assertEquals("a line under Cash", Math.round(bill.getResources().getDisplayMetrics().density), line.getHeight());
        assertNull("no copy of the 本次收款 selector in Cash's row", cash.findViewById(R.id.baseinfo_selector_atypeedit));
    }

    /** 本次收款's picker backed out of once: opened again, the account given an amount there comes back under 本次收款. */
    @Test
    public void accountTakenAfterBackingOut() {
        homeWithSaleBill();
        standIn.server.answerJson("getbaseatypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户", "仓库");
        BillSteps.pickGoods(bill, PtypeSelectorActivity.class, 2, 3);
        MenuScreens.waitForTexts(bill, "42.25");
        View account = ((RootSelectorView) bill.findViewById(R.id.baseinfo_selector_atypeedit)).txtValue;
        MenuScreens.onScreenInOrder(account);
        account.performClick();
        MenuScreens.follow(bill, ListBaseAtypeEditActivity.class).onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        account.performClick();
        ListBaseAtypeEditActivity accounts = Robolectric.buildActivity(ListBaseAtypeEditActivity.class,
                MenuScreens.started(bill, ListBaseAtypeEditActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(accounts, "Cash");
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("30");
        BillSteps.text(accounts.getWindow().getDecorView(), "保存").performClick();
        MenuScreens.waitForTexts(bill, "Cash", "￥30");
    }

    /** A goods row tapped, its quantity changed in the row's editor and saved there: the row still shows, with the new quantity. */
    @Test
    public void goodsRowShowsItsNewQuantityAfterItsEditorSaves() {
        homeWithSaleBill();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户", "仓库");
        BillSteps.pickGoods(bill, PtypeSelectorActivity.class, 2);
        MenuScreens.waitForTexts(bill, "G7");
        View content = BillSteps.row(bill, "G7").findViewById(R.id.bill_item_content);
        MenuScreens.onScreenInOrder(content);
        content.performClick();
        Intent asked = MenuScreens.started(bill, BillDetailEditActivity.class);
        BillDetailEditActivity editor = Robolectric.buildActivity(BillDetailEditActivity.class, asked).setup().visible().get();
        View editorRoot = editor.getWindow().getDecorView();
        EditText qty = (EditText) ((ViewGroup) BillSteps.text(editorRoot, "数量").getParent()).getChildAt(1);
        qty.requestFocus();
        shadowOf(editor).setCurrentFocus(qty);  // what a device's getCurrentFocus gives; Robolectric's gives only this
        qty.setText("5");
        BillSteps.text(editorRoot, "保存").performClick();
        shadowOf(bill).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rowShows(bill, "G7", "5", "4.25", "¥21.25 ");
    }

    /** A goods row's price list where one price level has no price: the levels after it still show, and one tapped is the row's price. */
    @Test
    public void priceLevelsAfterOneWithoutAPriceStillShow() {
        homeWithSaleBill();
        standIn.server.answerJson("getbaseptypeprice", "[{\"name\":\"零售价\",\"price\":\"5\"},{\"name\":\"批发价\"},{\"name\":\"会员价\",\"price\":\"3.8\"}]");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户", "仓库");
        BillSteps.tap(bill, R.id.btn_AddPType);
        PtypeSelectorActivity picker = Robolectric.buildActivity(PtypeSelectorActivity.class, shadowOf(bill).getNextStartedActivity()).setup().visible().get();
        MenuScreens.waitForTexts(picker, "G7");
        BillSteps.row(picker, "G7").findViewById(R.id.base_list_bill_ptype_check).performClick();  // the checked row shows its quantity and price
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View priceList = BillSteps.row(picker, "G7").findViewById(R.id.base_list_bill_ptype_img_select_price);
        MenuScreens.onScreenInOrder(priceList);
        priceList.performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && MenuScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("零售价"));
        View levels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        MenuScreens.waitForTexts(levels, "零售价", "批发价", "会员价");
        View member = BillSteps.text(levels, "会员价");
        while (!member.hasOnClickListeners()) {
            member = (View) member.getParent();
        }
        member.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3.8", ((TextView) BillSteps.row(picker, "G7").findViewById(R.id.base_list_bill_ptype_edit_price)).getText().toString());
    }

    /** The goods row shows its name, then the quantity, unit, price and total on one line, as picked. */
    private static void rowShows(BillSaleActivity bill, String name, String qty, String price, String total) {
        View row = BillSteps.row(bill, name);
        TextView[] shown = {BillSteps.text(row, name), row.findViewById(R.id.bill_list_item_qty), row.findViewById(R.id.bill_list_item_unitname),
                row.findViewById(R.id.bill_list_item_price), row.findViewById(R.id.bill_item_total)};
        String[] expected = {name, qty, "box", price, total};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(expected[i], shown[i].getText().toString());
        }
        MenuScreens.onScreenInOrder(shown);
        int[] qtyAt = new int[2];
        int[] totalAt = new int[2];
        shown[1].getLocationOnScreen(qtyAt);
        shown[4].getLocationOnScreen(totalAt);
        assertTrue(name + "'s total stands beside its quantity", totalAt[1] < qtyAt[1] + shown[1].getHeight());
    }

    /** With prices kept to one decimal place (the setting 单价小数位 1), a goods row's amount still keeps its cents. */
    @Test
    public void amountsKeepTheirCentsWhenPricesHaveOneDecimalPlace() {
        homeWithSaleBill("{\"name\":\"pricedigit\",\"value\":\"1\"},");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户", "仓库");
        BillSteps.pickGoods(bill, PtypeSelectorActivity.class, 0, 3);
        MenuScreens.waitForTexts(bill, "G8");
        assertEquals("¥33.75 ", ((TextView) BillSteps.row(bill, "G8").findViewById(R.id.bill_item_total)).getText().toString());  // 3 at 12.5, discount 0.9
    }

    private void homeWithSaleBill() {
        homeWithSaleBill("");
    }

    /** Home as the login leaves it for a manager whose settings name W's sale bill (type 11), the bill's answers given. */
    private void homeWithSaleBill(String moreSettings) {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[" + moreSettings + "{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_11\",\"value\":"
                + "\"11;销售单;0103;getbillview;initsalebill;submitsalebill;com.nordenia.wlbonline.bill.activity.BillSaleViewActivity;"
                + "com.nordenia.wlbonline.bill.activity.BillSaleActivity;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
    }
}
