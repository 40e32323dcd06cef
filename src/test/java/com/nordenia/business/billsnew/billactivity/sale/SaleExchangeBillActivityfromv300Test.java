package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity_2;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** Create and save a sale exchange bill (menu 0115, apiversion 300) with goods in and out from the goods picker, on a phone's
 *  screen: the goods-in and goods-out tabs, the add-goods buttons, a goods row (name, then quantity, price and total on a line) and
 *  the save button laid out in the user's order; a header selector reads label then value on one line; adding goods before the store
 *  asks for it in a dialog whose button shows whole; the 本次收款 account picker shows its totals above the accounts, one button a row,
 *  and the accounts it hands back show each name with its total beside it, a line under; the 合计金额 digits stand clear of a field's line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the text measured as on a device
public class SaleExchangeBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void goodsInAndOutAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbarterbill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        standIn.server.answerJson("getbaseatypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"},"
                + "{\"typeid\":\"a2\",\"fullname\":\"Bank\",\"settletotal\":\"\"}]}");
        standIn.server.answerJson("submitbarterbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleExchangeBillActivityfromv300 bill = MenuScreens.open("0115", "换货单", SaleExchangeBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "换入仓库");
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.llyt_inptype), bill.findViewById(R.id.llyt_outptype),
                bill.findViewById(R.id.btn_Scan_AddPType), bill.findViewById(R.id.btn_AddPType));
        TextView store = BillSteps.selector(bill, "换入仓库");  // a header row: the label, then its value beside it
        MenuScreens.onScreenInOrder(BillSteps.text(bill.getWindow().getDecorView(), "换入仓库"), store);
        assertTrue(store.getLeft() > 0);
        BillSteps.tap(bill, R.id.btn_Scan_AddPType);  // goods before the store: a dialog asks for it, its button whole (it was cut)
        MenuScreens.onScreenInOrder(BillSteps.text(MenuScreens.dialogShowing(bill, "请选择换入仓库"), "选择换入仓库"));
        ShadowDialog.getLatestDialog().cancel();
        BillSteps.choose(bill, "换入仓库", "ktype", "k2", "Store Two");
        BillSteps.pickGoods(bill, 2, 3);
        MenuScreens.waitForTexts(bill, "¥8.5 ", "¥33.75 ", "-42.25");
        android.view.View row = BillSteps.row(bill, "¥33.75 ");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textview_name), row.findViewById(R.id.bill_list_item_qty),
                row.findViewById(R.id.bill_list_item_price), row.findViewById(R.id.bill_item_total));
        BillSteps.selector(bill, "本次收款").performClick();
        BaseListAtypeActivity_2 accounts = MenuScreens.follow(bill, BaseListAtypeActivity_2.class);
        MenuScreens.waitForTexts(accounts, "Cash");
        MenuScreens.onScreenInOrder(accounts.findViewById(R.id.label), accounts.findViewById(R.id.tv_shouldbepayed),
                accounts.findViewById(R.id.tv_total), BillSteps.text(accounts.getWindow().getDecorView(), "Cash"), accounts.findViewById(R.id.tvMoney));
        assertEquals(2, BillSteps.shown(accounts.getWindow().getDecorView(), android.widget.Button.class));
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("30");
        ((TextView) BillSteps.row(accounts, "Bank").findViewById(R.id.tvMoney)).setText("12.25");
        TextView save = BillSteps.text(accounts.getWindow().getDecorView(), "保存");  // 保存 stands on the bar (it hid in the overflow menu)
        MenuScreens.onScreenInOrder(save);
        save.performClick();  // the picker hands the accounts back: under 本次收款 each one's name, its total beside it, a line under
        MenuScreens.waitForTexts(bill, "￥30", "￥12.25");
        android.view.View shownAccounts = bill.findViewById(R.id.llyt_settleaccountlist);
        shownAccounts.requestRectangleOnScreen(new Rect(0, 0, shownAccounts.getWidth(), shownAccounts.getHeight()), true);  // the accounts whole on the screen first
        android.view.View cash = ((android.view.ViewGroup) shownAccounts).getChildAt(0);
        TextView name = cash.findViewById(R.id.subview_afullname);
        TextView sum = cash.findViewById(R.id.subview_total);
        android.view.View under = cash.findViewById(R.id.divide);
        MenuScreens.onScreenInOrder(name, sum, under, BillSteps.text(bill.getWindow().getDecorView(), "Bank"));
        int[] nameAt = new int[2];
        int[] sumAt = new int[2];
        name.getLocationOnScreen(nameAt);
        sum.getLocationOnScreen(sumAt);
        assertTrue("Cash's total stands beside its name", sumAt[1] < nameAt[1] + name.getHeight());
        assertEquals("a line under Cash", Math.round(bill.getResources().getDisplayMetrics().density), under.getHeight());
        ((RecyclerView) bill.findViewById(R.id.recycler_bill)).scrollToPosition(0);
        MenuScreens.waitForTexts(bill, "换出商品");
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.llyt_outptype), bill.findViewById(R.id.btnSave));
        BillSteps.tap(bill, R.id.llyt_outptype);
        BillSteps.pickGoods(bill, 1);
        MenuScreens.waitForTexts(bill, "¥4.25 ", "-38");
        RecyclerView lines = bill.findViewById(R.id.recycler_bill);
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);  // the totals under the goods: 合计金额, then 换入 and 换出 each with its sum, on one line
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.base_money_editview), bill.findViewById(R.id.base_money_txt_intotal_title),
                bill.findViewById(R.id.base_money_txt_intotal), bill.findViewById(R.id.base_money_txt_outtotal_title), bill.findViewById(R.id.base_money_txt_outtotal));
        EditText total = ((BaseMoneyEditViewfromv300) bill.findViewById(R.id.base_money_editview)).editValue;
        Rect line = new Rect();  // a field's own line is drawn in its background's bottom padding: -38 stands on a baseline above it, within the field
        if (total.getBackground() != null) {
            total.getBackground().getPadding(line);
        }
        assertTrue("the line crosses -38", total.getBaseline() <= total.getHeight() - line.bottom);

        JSONObject sent = Screens.save(standIn, bill, "submitbarterbill");
        assertEquals("k2", sent.getJSONObject("billtitle").getString("inktypeid"));
        assertEquals("-38", sent.getJSONObject("billtitle").getString("billtotal"));
        assertEquals("33.75", sent.getJSONArray("billdetailin").getJSONObject(1).getString("tax_total"));
        assertEquals("4.25", sent.getJSONArray("billdetailout").getJSONObject(0).getString("total"));
    }
}
