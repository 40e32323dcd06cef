/*
 * Drives BillPrintActivity for sale, other in- and out-stock, exchange and receipt bills. Each
 * test sets the print size in AppSetting, fills bill and line models, and calls one of
 * BillPrintActivity's static start methods from a plain Activity. It then builds the print screen
 * from the intent that call started, waits until the ticket text holds a known name, and checks a
 * line of it. The first test also prints over Bluetooth: with no printer held in
 * WlbCoreApplication, the first print asks DeviceListActivity for one and the second sends the
 * ticket, whose bytes sent() reads back from BluetoothSPP.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.eztlib.DeviceListActivity;
import com.nordenia.business.set.SystemSettingActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.google.gson.Gson;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import server.StandIn;

/** Print a sale bill as a ticket to a paired Bluetooth printer, and the paper size chosen in the settings; the ticket's money signs print. */
@RunWith(RobolectricTestRunner.class)
public class BillPrintActivityTest {

    @Test
    public void saleBillTicketGoesToTheChosenPrinter() throws Exception {
        // The test starts with no printer held in this static, the state in which printing asks
        // for a device.
        WlbCoreApplication.sBluetoothSPP = null;
        // Clearing the recorded bytes leaves only this test's ticket for sent() to read.
        BluetoothSPP.clearSentData();
        AppSetting.getAppSetting().put("printsize", "58mm");  // as the login's settings give it
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        NdxModel_SaleBill bill = new NdxModel_SaleBill();
        bill.billnumber = "XS-0001";
        bill.cfullname = "Lotus Market";
        bill.billqty = "2";
        bill.billtotal = "7";
        DetailModel_Sale tea = new DetailModel_Sale();
        tea.fullname = "Green tea";
        tea.qty = "2";
        tea.price = "3.5";
        tea.total = "7";
        tea.taxprice = "3.5";
        tea.tax_total = "7";
        tea.gift = "0";
        ArrayList<DetailModel_Bill> lines = new ArrayList<>();
        lines.add(tea);
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        // start only starts an intent from billView; the print screen is built from that intent
        // next, so it runs with the extras start packed.
        BillPrintActivity.start(billView, "salebill", bill, lines, null, false);
        Intent toPrint = shadowOf(billView).getNextStartedActivity();

        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, toPrint).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        // The ticket text is not read right after setup; polling for the line's name waits until
        // it has been filled.
        StandIn.until(() -> ticket.getText().toString().contains("Green tea"));
        assertTrue(ticket.getText().toString().contains("XS-0001"));
        assertTrue(ticket.getText().toString().contains("Lotus Market"));

        // No printer connected yet: printing asks for a device first.
        shadowOf(print).clickMenuItem(R.id.action_print);
        // The device list was started for a result, so receiveResult below can hand the chosen
        // device back to the print screen as DeviceListActivity would.
        Intent toDevices = shadowOf(print).getNextStartedActivityForResult().intent;
        assertEquals(DeviceListActivity.class.getName(), toDevices.getComponent().getClassName());
        // RESULT_OK with the device's extras under DeviceListActivity's own keys is the answer the
        // print screen gets for a chosen printer.
        shadowOf(print).receiveResult(toDevices, Activity.RESULT_OK, new Intent()
                .putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, "00:11:22:33:44:55")
                .putExtra(DeviceListActivity.EXTRA_DEVICE_NAME, "PT-210"));
        // Either the device's name or its address counts as saved, so the test holds whichever the
        // print screen stores as the Bluetooth name.
        StandIn.until(() -> "PT-210".equals(new SharePreferenceUtil(print).getBluetoothName())
                || "00:11:22:33:44:55".equals(new SharePreferenceUtil(print).getBluetoothName()));

        // With a printer now saved, the same menu item sends the ticket instead of asking for a
        // device.
        shadowOf(print).clickMenuItem(R.id.action_print);
        // Each poll reads everything sent so far, so the wait ends only when the item, the bill
        // number and the 打印时间 line have all gone out.
        StandIn.until(() -> sent().contains("Green tea") && sent().contains("XS-0001") && sent().contains("打印时间"));
        // Worked line: qty 2, price 3.5 and total 7 print as 2, ￥3.5 and ￥7 in the columns, and
        // billtotal 7 gives 金额合计：￥7.
        assertTrue(sent(), sent().contains(" 2     ￥3.5 ￥7") && sent().contains("金额合计：￥7"));  // a sign GBK encodes, not "?"
    }

    @Test
    public void paperChosenInTheSettingsSetsTheTicketWidth() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // Clicking the 80mm option replaces the 58mm set above in AppSetting.
        settings.findViewById(R.id.img_mm80).performClick();
        assertEquals("80mm", AppSetting.getAppSetting().getPrintSize());

        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty bill and line list are enough here, since only the width the screen computes is
        // checked.
        BillPrintActivity.start(billView, "salebill", new NdxModel_SaleBill(), new ArrayList<>(), null, true);
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        // The print screen takes the width from AppSetting when built: 80mm gives 48 characters
        // per line.
        assertEquals(48, print.charPerLine);
    }

    @Test
    public void otherOutStockTicketPrintsItsGiftLines() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        NdxModel_OtherOutInStockBill bill = new NdxModel_OtherOutInStockBill();
        bill.billnumber = "QTCK-0001";
        DetailModel_OtherOutInStockBill tea = new DetailModel_OtherOutInStockBill();
        tea.fullname = "Green tea";
        tea.qty = "2";
        tea.gift = "0";
        DetailModel_OtherOutInStockBill cup = new DetailModel_OtherOutInStockBill();
        cup.fullname = "Tea cup";
        cup.qty = "1";
        // gift 1 marks this line as a gift; the ticket must list it as well as the paid line.
        cup.gift = "1";
        ArrayList<DetailModel_Bill> lines = new ArrayList<>();
        lines.add(tea);
        lines.add(cup);
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        BillPrintActivity.start(billView, "outstorageotherbill", bill, lines, null, true);  // as the bill view's print does
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        StandIn.until(() -> ticket.getText().toString().contains("Green tea"));
        // The assert message carries the whole ticket, so a failure shows what was printed.
        assertTrue(ticket.getText().toString(), ticket.getText().toString().contains("Tea cup"));
    }

    @Test
    public void otherInStockTicketPrintsThePriceUnderItsTitle() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        NdxModel_OtherOutInStockBill bill = new NdxModel_OtherOutInStockBill();
        bill.billnumber = "QTRK-0001";
        DetailModel_OtherOutInStockBill tea = new DetailModel_OtherOutInStockBill();
        tea.fullname = "Green tea";
        tea.qty = "2";
        tea.price = "3.5";
        tea.total = "7";
        tea.gift = "0";
        ArrayList<DetailModel_Bill> lines = new ArrayList<>();
        lines.add(tea);
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        BillPrintActivity.start(billView, "instorageotherbill", bill, lines, null, true);  // as the bill view's print does
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        StandIn.until(() -> ticket.getText().toString().contains("Green tea"));
        // Under the header, the row carries qty 2, price 3.5 and total 7, so this in-stock bill
        // prints its price column.
        assertTrue(ticket.getText().toString(), ticket.getText().toString().contains("商品名称    数量  单价  金额")
                && ticket.getText().toString().contains("2     ￥3.5 ￥7"));
    }

    @Test
    public void otherOutStockTicketPrintsTheCostUnderItsTitle() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        NdxModel_OtherOutInStockBill bill = new NdxModel_OtherOutInStockBill();
        bill.billnumber = "QTCK-0001";
        DetailModel_OtherOutInStockBill tea = new DetailModel_OtherOutInStockBill();
        tea.fullname = "Green tea";
        tea.qty = "2";
        tea.price = "3.5";
        // With both price 3.5 and costprice 2.5 set, the out-stock row must show the cost: 2 × 2.5
        // = 5, the total given.
        tea.costprice = "2.5";
        tea.total = "5";
        tea.gift = "0";
        ArrayList<DetailModel_Bill> lines = new ArrayList<>();
        lines.add(tea);
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        BillPrintActivity.start(billView, "outstorageotherbill", bill, lines, null, true);
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        StandIn.until(() -> ticket.getText().toString().contains("Green tea"));
        assertTrue(ticket.getText().toString(), ticket.getText().toString().contains("2     ￥2.5 ￥5"));
    }

    @Test
    public void saleTicketPrintsAComboUnderTheColumnTitles() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        NdxModel_SaleBill bill = new NdxModel_SaleBill();
        bill.billnumber = "XS-0002";
        DetailModel_Sale giftBox = new DetailModel_Sale();  // one line of a combo, two sets sold
        giftBox.fullname = "Gift box tea";
        giftBox.qty = "4";
        giftBox.price = "7.5";
        giftBox.total = "30";
        giftBox.taxprice = "7.5";
        giftBox.tax_total = "30";
        giftBox.gift = "0";
        giftBox.comboid = "9";
        giftBox.dlycomboid = "1";
        giftBox.comboname = "Tea set";
        giftBox.ptypesuiteqty = "2";
        ArrayList<DetailModel_Bill> lines = new ArrayList<>();
        lines.add(giftBox);
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        BillPrintActivity.start(billView, "salebill", bill, lines, null, true);
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        StandIn.until(() -> ticket.getText().toString().contains("Tea set"));
        // Worked combo row: the line's 4 items make 2 sets (ptypesuiteqty), so the ticket shows
        // row 1 as Tea set with qty 2, a set price of 30 / 2 = 15 and total 30, in place of the
        // item price 7.5.
        assertTrue(ticket.getText().toString(), ticket.getText().toString().contains("商品名称    数量  单价  金额")
                && ticket.getText().toString().contains("1 Tea set   2     ￥15  ￥30"));
    }

    @Test
    public void exchangeTicketWithAComboCountsTheWholeBill() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        NdxModel_SaleExchangeBill bill = new NdxModel_SaleExchangeBill();
        bill.billnumber = "HH-0001";
        bill.billqty = "1";  // out minus in, as the exchange bill saves it
        DetailModel_Sale tea = new DetailModel_Sale();
        tea.fullname = "Green tea";
        tea.qty = "1";
        tea.gift = "0";
        DetailModel_Sale giftBox = new DetailModel_Sale();  // one line of a combo, two sets out
        giftBox.fullname = "Gift box tea";
        giftBox.qty = "4";
        giftBox.gift = "0";
        giftBox.comboid = "9";
        giftBox.dlycomboid = "1";
        giftBox.comboname = "Tea set";
        giftBox.ptypesuiteqty = "2";
        ArrayList<DetailModel_Bill> in = new ArrayList<>();
        in.add(tea);
        ArrayList<DetailModel_Bill> out = new ArrayList<>();
        out.add(giftBox);
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        // This overload takes the bill first, then its type, the in and out line lists, and two
        // nulls.
        BillPrintActivity.start(billView, bill, "barterbill", in, out, null, null, true);  // as the exchange bill's view prints it
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        StandIn.until(() -> ticket.getText().toString().contains("Tea set"));
        // The total is the bill's billqty 1, not a sum over the lines such as 1 + 4 items or 1 + 2
        // sets; the newline keeps a longer number such as 12 from matching.
        assertTrue(ticket.getText().toString(), ticket.getText().toString().contains("数量合计：1\n"));
    }

    @Test
    public void receiptTicketNumbersItsAccounts() {
        AppSetting.getAppSetting().put("printsize", "58mm");
        // Gson fills the receipt's title and settlement list from JSON: two accounts of 100 and 50
        // against a total of 150.
        BillModel_ReceiptBill bill = new Gson().fromJson("{\"billtitle\":{\"billnumber\":\"SK-0001\",\"billdate\":\"2026-12-17\",\"billtotal\":\"150\"},"
                + "\"billsettle\":[{\"sfullname\":\"Cash\",\"settletotal\":\"100\"},{\"sfullname\":\"Bank\",\"settletotal\":\"50\"}]}",
                BillModel_ReceiptBill.class);  // as the server's receipt bill gives it
        Activity billView = Robolectric.buildActivity(Activity.class).setup().get();
        // startReceipt takes the bill type and the receipt model, with no line lists.
        BillPrintActivity.startReceipt(billView, "receiptbill", bill, true);
        BillPrintActivity print = Robolectric.buildActivity(BillPrintActivity.class, shadowOf(billView).getNextStartedActivity()).setup().get();
        TextView ticket = print.findViewById(R.id.bill_print_txt_content);
        StandIn.until(() -> ticket.getText().toString().contains("SK-0001"));
        // The settlement accounts print numbered in list order, Cash first.
        assertTrue(ticket.getText().toString(), ticket.getText().toString().contains("1 Cash") && ticket.getText().toString().contains("2 Bank"));
    }

    /**
     * Joins every chunk BluetoothSPP recorded, in send order, into one byte stream and decodes it
     * as GBK, so the Chinese labels and ￥ signs compare as written in the asserts. Decoding the
     * joined bytes also keeps a character split across two chunks whole.
     */
    private static String sent() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] chunk : BluetoothSPP.getSentData()) {
            out.write(chunk, 0, chunk.length);
        }
        return new String(out.toByteArray(), Charset.forName("GBK"));
    }
}
