/*
 * Drives the receipt and payment editor, apiversion 300, through its create-and-save path with
 * init and submit replies registered on the test server. The shared save helper opens menu 0801 or
 * 0803, picks the party by broadcast and adds one account through an activity result delivered via
 * Robolectric's shadow. It then checks the layout, taps save and returns the posted body. The two
 * save tests differ in the party type, the requests and the field the party lands in. A third test
 * settles by bill with negative amounts and checks that automatic apportioning leaves each bill
 * with its own sign.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** Create and save a receipt (menu 0801) or a payment (menu 0803), apiversion 300; the read-only 收款金额 shows no
 *  must-input mark. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReceiptBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    /** Opens the menu, picks the customer or supplier and one account with 100, saves; returns the posted json. */
    private JSONObject save(String menu, boolean pay, String init, String submit) throws Exception {
        Screens.loggedIn();
        com.nordenia.wlbbusinesscommon.AppSetting.getAppSetting().setUserDefine01(true);  // the user shows custom field 1 on bills
        // The init reply adds userdefinedname01 to the common init, giving custom field 1 the
        // label 项目 that the layout checks below look for.
        standIn.server.answerJson(init, new JSONObject(Screens.billInit()).put("userdefinedname01", "项目").toString());
        standIn.server.answerJson(submit, "{\"billnumber\":\"SK-1\",\"vchcode\":\"99\"}");
        ReceiptBillActivityfromv300 bill = MenuScreens.open(menu, "menu " + menu, ReceiptBillActivityfromv300.class);
        View root = bill.getWindow().getDecorView();
        // Waits for the init request and then idles the looper so its reply is applied before the
        // header is used.
        StandIn.until(() -> !standIn.server.posted(init).isEmpty());
        shadowOf(getMainLooper()).idle();

        BaseInfoSelectorViewfromv300 party = root.findViewById(R.id.receipt_header_ctypeView);
        // The click opens the party picker as a user would; the pick itself arrives by broadcast,
        // tagged btype for a payment and ctype for a receipt.
        party.txtValue.performClick();
        // A payment takes a supplier model and a receipt a customer model; both get typeid u1,
        // which the save tests read back as btypeid or ctypeid.
        BaseInfoModel picked = pay ? new BTypeInfoListModel().new DetailModel() : new BaseBCInfoModel();
        picked.setTypeid("u1");
        picked.setFullname("Party One");
        BaseInfoSelectorViewfromv300.sendBroadcast(bill, picked, pay ? "btype" : "ctype");
        // Idling lets the broadcast's receiver fill the party field before the account button is
        // tapped.
        shadowOf(getMainLooper()).idle();

        BillSteps.tap(bill, R.id.receipt_header_btnAddCtype);
        // The account chooser that the tap starts is answered with one account, a1 with 100, under
        // the result extra.
        Intent accounts = shadowOf(bill).getNextStartedActivity();
        BaseAtypeInfo account = new BaseAtypeInfo();
        account.setStypeid("a1");
        account.setSettletotal("100");
        ArrayList<BaseAtypeInfo> chosen = new ArrayList<>();
        chosen.add(account);
        shadowOf(bill).receiveResult(accounts, Activity.RESULT_OK, new Intent().putExtra("result", chosen));
        shadowOf(getMainLooper()).idle();
        // The helper below counts shown footer total fields whose label is empty; an extra copy of
        // the amount field would make it nonzero.
        assertEquals(0, blankCopies(bill.findViewById(android.R.id.content)));  // no unlabelled copy of the amount field
        // Adding an account must leave the button's text unchanged.
        assertEquals("添加结算账户", ((android.widget.Button) bill.findViewById(R.id.receipt_header_btnAddCtype)).getText().toString());
        MenuScreens.onScreenInOrder(party, bill.findViewById(R.id.receipt_header_btnAddCtype), bill.findViewById(R.id.receipt_header_list),
                bill.findViewById(R.id.bill_btnSubmit));  // the save bar under the bill
        assertFalse("the read-only amount shows a must-input mark",
                bill.findViewById(R.id.receipt_footer_totalView).findViewById(R.id.base_money_text_img_must_input).isShown());
        View project = bill.findViewById(R.id.receipt_footer_ud1);
        MenuScreens.onScreenInOrder(project.findViewById(R.id.base_text_edit_label), project.findViewById(R.id.base_text_edit_value));  // 项目 beside its field
        assertFalse("the optional 项目 shows a must-input mark", project.findViewById(R.id.base_text_edit_img_must_input).isShown());

        BillSteps.tap(bill, R.id.bill_btnSubmit);
        // The save request is sent after the tap, so the test waits for it and returns the first
        // posted body.
        StandIn.until(() -> !standIn.server.posted(submit).isEmpty());
        return new JSONObject(standIn.server.posted(submit).get(0).get("json"));
    }

    /**
     * Counts, depth first, each shown view with id receipt_footer_totalView whose base_edit_label
     * text is empty: the view adds one if it matches, then the counts of all its children; a view
     * that is not a ViewGroup ends the recursion.
     */
    private static int blankCopies(View view) {
        int n = view.getId() == R.id.receipt_footer_totalView && view.isShown()
                && ((android.widget.TextView) view.findViewById(R.id.base_edit_label)).length() == 0 ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            n += blankCopies(((android.view.ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    @Test
    public void receiptIsSavedWithTheCustomerAndAccount() throws Exception {
        JSONObject sent = save("0801", false, "initreceiptbill", "submitreceiptbill");
        // A receipt puts the customer under ctypeid and the account with its 100 under billsettle.
        assertEquals("u1", sent.getJSONObject("billtitle").getString("ctypeid"));
        assertEquals("a1", sent.getJSONArray("billsettle").getJSONObject(0).getString("stypeid"));
        assertEquals("100", sent.getJSONArray("billsettle").getJSONObject(0).getString("settletotal"));
    }

    @Test
    public void paymentIsSavedWithTheSupplierAndAccount() throws Exception {
        JSONObject sent = save("0803", true, "initpaymentbill", "submitpaymentbill");
        // A payment puts the supplier under btypeid and the account under billsettle; the amount
        // is not checked here.
        assertEquals("u1", sent.getJSONObject("billtitle").getString("btypeid"));
        assertEquals("a1", sent.getJSONArray("billsettle").getJSONObject(0).getString("stypeid"));
    }

    /** Settling by bill, a refund of -100 against a sale of 50 and a return of -80: 自动分摊 settles the sale in full and the
     *  return, so the receipt saves (the remainder went onto the sale as -20, which save refuses). */
    @Test
    public void autoApportionOfANegativeReceiptKeepsEachBillsSign() throws Exception {
        Screens.loggedIn();
        com.nordenia.wlbbusinesscommon.AppSetting.getAppSetting().put("arsettletype", "bybill");  // as the login's settings give it
        standIn.server.answerJson("initreceiptbill", Screens.billInit());
        standIn.server.answerJson("submitreceiptbill", "{\"billnumber\":\"SK-1\",\"vchcode\":\"99\"}");
        ReceiptBillActivityfromv300 bill = MenuScreens.open("0801", "menu 0801", ReceiptBillActivityfromv300.class);
        // The init reply is applied before the buttons are tapped, as in the save helper.
        StandIn.until(() -> !standIn.server.posted("initreceiptbill").isEmpty());
        shadowOf(getMainLooper()).idle();

        BillSteps.tap(bill, R.id.receipt_header_btnAddCtype);
        BaseAtypeInfo account = new BaseAtypeInfo();
        account.setStypeid("a1");
        // A negative account total of -100 makes the receipt a refund.
        account.setSettletotal("-100");
        ArrayList<BaseAtypeInfo> accounts = new ArrayList<>();
        accounts.add(account);
        shadowOf(bill).receiveResult(shadowOf(bill).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", accounts));
        // The bill chooser is answered like the account chooser: the next started activity gets
        // the checked bills under datachecked.
        BillSteps.tap(bill, R.id.receipt_header_btnAddBill);
        // XS-1 has 50 unsettled and XT-1, vchtype 45, has -80; settled in full they come to 50 +
        // (-80) = -30, each keeping its own sign.
        ArrayList<BillDetailModel> bills = new ArrayList<>(java.util.Arrays.asList(new Gson().fromJson("[{\"billnumber\":\"XS-1\","
                + "\"vchcode\":\"11\",\"vchtype\":\"11\",\"notsettletotal\":\"50\"},{\"billnumber\":\"XT-1\",\"vchcode\":\"12\","
                + "\"vchtype\":\"45\",\"notsettletotal\":\"-80\"}]", BillDetailModel[].class)));  // as the bill chooser gives the checked bills
        shadowOf(bill).receiveResult(shadowOf(bill).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("datachecked", bills));
        shadowOf(getMainLooper()).idle();

        // clickMenuItem fires the 自动分摊 menu item directly, without opening the menu.
        shadowOf(bill).clickMenuItem(R.id.menu_receipt_auto);
        BillSteps.tap(bill, R.id.bill_btnSubmit);
        StandIn.until(() -> !standIn.server.posted("submitreceiptbill").isEmpty());
        JSONArray rows = new JSONObject(standIn.server.posted("submitreceiptbill").get(0).get("json")).getJSONArray("billdetail");
        // Row order follows the checked list: row 0 is the sale at 50 and row 1 the return at -80,
        // so each row's settletotal equals its own unsettled amount.
        assertEquals(50, rows.getJSONObject(0).getDouble("settletotal"), 0.001);
        assertEquals(-80, rows.getJSONObject(1).getDouble("settletotal"), 0.001);
    }
}
