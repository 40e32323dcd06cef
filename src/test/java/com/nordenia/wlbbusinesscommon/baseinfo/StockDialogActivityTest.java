/*
 * Walks a purchase bill from its menu to one goods line, opens that line's store dialog, and
 * checks what the line receives back. Both tests set up the same three server replies and the same
 * screens. The bill gets a store and goods, and the G7 row opens its line editor. The store reply
 * decides the outcome: one listed store is picked and taken into the line, while an empty reply
 * closes the dialog. Results between activities are handed back by hand, so the steps must stay in
 * this order.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.nordenia.business.bills.billactivity.buy.PurchaseBillDetailEdit;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillNewActivity;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** The line of a purchase bill (menu 0406) picks a store in the store dialog and takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockDialogActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void lineTakesTheChosenStore() {
        standIn.server.answerJson("initbuybill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbuy", BillSteps.GOODS);
        // Only one store, k2, is listed as holding stock (qty 5). It differs from the bill's own
        // store k1, so the final check proves the line took the dialog's pick.
        standIn.server.answerJson("getbasektypeinfohasstock", "{\"detail\":[{\"typeid\":\"k2\",\"fullname\":\"South\",\"qty\":\"5\"}]}");
        PurchaseBillNewActivity bill = MenuScreens.open("0406", "采购单", PurchaseBillNewActivity.class);
        MenuScreens.waitForTexts(bill, "仓库");
        // The bill's store has to be set before goods are picked, and it is set to k1, not k2.
        BillSteps.choose(bill, "仓库", "ktype", "k1", "North");
        BillSteps.pickGoods(bill, 2);
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        PurchaseBillDetailEdit line = MenuScreens.follow(bill, PurchaseBillDetailEdit.class);

        BaseInfoSelectorView store = line.findViewById(R.id.bill_detail_ktype);
        // The store selector must be on screen and sit above the line's confirm button.
        MenuScreens.onScreenInOrder(store, line.findViewById(R.id.bill_detail_btnconfirm));
        store.performClick();
        // The dialog is built from the intent the line actually started, so its extras are the
        // ones the line sent.
        Intent asked = MenuScreens.started(line, StockDialogActivity.class);
        StockDialogActivity stores = Robolectric.buildActivity(StockDialogActivity.class, asked).setup().get();
        assertNull(stores.getActionBar());  // only the picker over the line, without the bar with the app's name
        // The picker dialog shows only after the store list arrives, so the test waits for a
        // showing dialog before reading it.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        MenuScreens.waitForTexts(picker.getWindow().getDecorView(), "仓库选择");
        // Confirming with k2, the only store listed, sets the dialog's result.
        BillSteps.press(picker, "确定");
        // Robolectric does not pass a finished activity's result back by itself. Without this
        // hand-off the selector would keep its old value.
        shadowOf(line).receiveResult(asked, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("k2", store.getValue());
    }

    @Test
    public void noStoreHoldingTheGoodsClosesTheStoreDialog() {
        standIn.server.answerJson("initbuybill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbuy", BillSteps.GOODS);
        // The reply reports recordcount 0 and has no detail array at all.
        standIn.server.answerJson("getbasektypeinfohasstock", "{\"recordcount\":\"0\"}");
        PurchaseBillNewActivity bill = MenuScreens.open("0406", "采购单", PurchaseBillNewActivity.class);
        MenuScreens.waitForTexts(bill, "仓库");
        BillSteps.choose(bill, "仓库", "ktype", "k1", "North");
        BillSteps.pickGoods(bill, 2);
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        PurchaseBillDetailEdit line = MenuScreens.follow(bill, PurchaseBillDetailEdit.class);

        line.findViewById(R.id.bill_detail_ktype).performClick();
        StockDialogActivity stores = Robolectric.buildActivity(StockDialogActivity.class, MenuScreens.started(line, StockDialogActivity.class)).setup().get();
        StandIn.until(stores::isFinishing);  // the empty-list toast, and back to the line
    }
}
