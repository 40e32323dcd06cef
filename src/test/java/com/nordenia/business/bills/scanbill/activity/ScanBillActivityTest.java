package com.nordenia.business.bills.scanbill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandIn;

/**
 * The scan menu (1407) reads a bill's code and opens that bill (getqrcodebill), with goods
 * checking offered for a sale bill; an unknown bill shows the server's message and closes.
 * The camera is a device: the tests hand the scanner the text its decoder would report. On a phone's screen the bill's
 * header (each value beside its label, the first row an editor), its goods (opened: 原单数量, 数量 beside their values) and the
 * submit button are laid out in that order. A goods code opens the goods detail (getptypeinfo). Serials scanned for a row
 * of a later tab fill that row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the text measured as on a device
public class ScanBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ScanBillActivity scan(String vchcode) {
        AppConfig.getAppParams().setValueWithoutApply("DBNAME", "demo").apply();
        WlbScanActivity scanner = MenuScreens.open("1407", "Menu 1407", WlbScanActivity.class);
        scanner.onScanQRCodeSuccess("{method=bill,dbname=demo,vchcode=" + vchcode + ",vchtype=11,tovchtype=45}");
        assertTrue(scanner.isFinishing());
        return MenuScreens.follow(scanner, ScanBillActivity.class);
    }

    @Test
    public void scannedCodeLoadsTheBillAndOffersGoodsChecking() throws Exception {
        AppSetting.getAppSetting().put("examinegoods", "true");
        standIn.server.answerJson("getqrcodebill", "{\"vchname\":\"Sale bill XS-0042\",\"billtitle\":{\"row\":[{\"_type\":\"billnumber\","
                + "\"name\":\"单据编号\",\"value\":\"XS-0042\"},{\"_type\":\"billdate\",\"name\":\"单据日期\",\"value\":\"2026-12-01\"},{\"_type\":\"ctype\","
                + "\"name\":\"客户\",\"value\":\"Lotus Market\",\"_id\":\"c1\",\"modify\":\"false\",\"mustinput\":\"false\"}]},\"billdetail\":[{\"detailname\":\"Goods\",\"detail\":[{\"row\":[{\"_type\":\"fullname\","
                + "\"name\":\"Goods\",\"value\":\"Green tea\"},{\"_type\":\"sourceqty\",\"name\":\"原单数量\",\"value\":\"5\"},{\"_type\":\"qty\",\"name\":\"数量\",\"value\":\"3\"}]}]}],\"billsn\":[]}");
        ScanBillActivity bill = scan("42");
        StandIn.until(() -> "Sale bill XS-0042".contentEquals(bill.getActionBar().getTitle()));
        MenuScreens.waitForTexts(bill, "客户", "Lotus Market", "Green tea");
        View window = bill.getWindow().getDecorView();
        BillSteps.text(window, "Green tea").performClick();  // opens the goods row
        MenuScreens.waitForTexts(bill, "原单数量", "数量");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "单据编号"), BillSteps.text(window, "XS-0042"), BillSteps.text(window, "单据日期"),
                BillSteps.text(window, "2026-12-01"), BillSteps.text(window, "客户"), BillSteps.text(window, "Lotus Market"),
                BillSteps.text(window, "Green tea"), BillSteps.text(window, "原单数量"), BillSteps.text(window, "5"), BillSteps.text(window, "数量"),
                window.findViewById(R.id.number_edit_edit_qty), bill.findViewById(R.id.scanbill_btnsubmit));
        JSONObject asked = new JSONObject(standIn.server.posted("getqrcodebill").get(0).get("json"));
        assertEquals("42", asked.getString("vchcode"));
        assertEquals("11", asked.getString("vchtype"));
        assertEquals("45", asked.getString("tovchtype"));
        assertTrue(shadowOf(bill).getOptionsMenu().findItem(R.id.scan).isVisible());
    }

    @Test
    public void scannedGoodsCodeOpensTheGoodsDetail() throws Exception {
        standIn.server.answerJson("gettradepricebyaddptype", "[{\"datafield\":\"retailprice\",\"showname\":\"零售价\",\"visible\":\"true\"}]");
        standIn.server.answerJson("getptypeinfo", "{\"typeid\":\"P1\",\"usercode\":\"GT-01\",\"fullname\":\"Green tea\",\"standard\":\"500g\","
                + "\"type\":\"Tin\",\"cpartype\":\"Tea\",\"brandtype\":\"Leaf\",\"barcode\":\"6901234567892\",\"unit\":\"box\",\"istaxprice\":\"false\","
                + "\"hasblockno\":\"false\",\"hasprodate\":\"false\",\"takeout\":\"false\",\"haserialno\":\"false\",\"shelflife\":\"0\",\"shelflifemode\":\"0\",\"warndays\":\"0\"}");
        AppConfig.getAppParams().setValueWithoutApply("DBNAME", "demo").apply();
        WlbScanActivity scanner = MenuScreens.open("1407", "Menu 1407", WlbScanActivity.class);
        scanner.onScanQRCodeSuccess("{method=ptype,dbname=demo,typeid=P1}");
        com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeDetailActivity detail =
                MenuScreens.follow(scanner, com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeDetailActivity.class);
        MenuScreens.waitForTexts(detail, "Green tea", "GT-01", "500g", "Tin", "Tea", "Leaf");
        View window = detail.getWindow().getDecorView();
        // on a phone: the pictures, the goods' name, code, 规格, 型号 and class each beside its word, the tabs, then 修改 / 标签打印 at the bottom
        MenuScreens.onScreenInOrder(window.findViewById(R.id.ptype_detail_imgbtn), window.findViewById(R.id.ptype_detail_imgbox),
                BillSteps.text(window, "名称"), BillSteps.text(window, "Green tea"), BillSteps.text(window, "编号"), BillSteps.text(window, "GT-01"),
                BillSteps.text(window, "规格"), BillSteps.text(window, "500g"), BillSteps.text(window, "型号"), BillSteps.text(window, "Tin"),
                BillSteps.text(window, "分类"), BillSteps.text(window, "Tea"), window.findViewById(R.id.ptype_detail_tabtitle),
                BillSteps.text(window, "品牌"), BillSteps.text(window, "Leaf"), window.findViewById(R.id.ptype_detail_radiogroup));
        assertEquals("P1", new JSONObject(standIn.server.posted("getptypeinfo").get(0).get("json")).getString("typeid"));
    }

    @Test
    public void unknownCodeShowsTheServersMessageAndCloses() {
        standIn.server.answer("getqrcodebill", "{\"code\":\"-1\",\"msg\":\"bill not found\",\"json\":\"\"}");
        ScanBillActivity bill = scan("9999");
        StandIn.until(bill::isFinishing);
        assertTrue(ShadowToast.showedToast("bill not found"));
    }

    /** Serials scanned for a goods row of the bill's second tab, the bill carrying no serials yet, fill its 序列号 and 数量. */
    @Test
    public void serialsScannedOnTheSecondTabFillItsRow() {
        standIn.server.answerJson("getqrcodebill", "{\"vchname\":\"Sale bill XS-0043\",\"billtitle\":{\"row\":[{\"_type\":\"billnumber\","
                + "\"name\":\"单据编号\",\"value\":\"XS-0043\"}]},\"billdetail\":[{\"detailname\":\"Goods\",\"detail\":[{\"row\":[{\"_type\":\"fullname\","
                + "\"name\":\"Goods\",\"value\":\"Green tea\"}]}]},{\"detailname\":\"Gifts\",\"detail\":[{\"hide\":[{\"key\":\"snrelationdlyorder\",\"value\":\"1\"}],"
                + "\"row\":[{\"_type\":\"fullname\",\"name\":\"Goods\",\"value\":\"Phone\"},{\"_type\":\"sn\",\"name\":\"序列号\",\"value\":\"\"},"
                + "{\"_type\":\"qty\",\"name\":\"数量\",\"value\":\"0\"}]}]}],\"billsn\":[]}");
        ScanBillActivity bill = scan("43");
        MenuScreens.waitForTexts(bill, "Gifts");
        View window = bill.getWindow().getDecorView();
        ((View) BillSteps.text(window, "Gifts").getParent().getParent()).performClick();  // the tab
        MenuScreens.waitForTexts(bill, "Phone");
        BillSteps.text(window, "Phone").performClick();  // opens the goods row
        BillSteps.selector(bill, "序列号").performClick();
        Intent scanSn = MenuScreens.started(bill, com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity.class);
        ArrayList<BillSNModel> sns = new ArrayList<>();
        for (String sn : new String[]{"SN-1", "SN-2"}) {
            BillSNModel model = new BillSNModel();
            model.setSn(sn);
            sns.add(model);
        }
        shadowOf(bill).receiveResult(scanSn, Activity.RESULT_OK, new Intent().putExtra("sns", sns));
        MenuScreens.waitForTexts(bill, "SN-1 SN-2 ", "2");
    }
}
