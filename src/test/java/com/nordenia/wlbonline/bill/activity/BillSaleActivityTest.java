package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeSelectorActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 3.2 (newer screen, from its server menu): the sale bill shows its header, the add-goods buttons, the picked goods and the save
 *  button in that order on a phone, with no blank copies of other layouts' buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillSaleActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void stepsShowInOrder() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_11\",\"value\":"
                + "\"11;销售单;0103;getbillview;initsalebill;submitsalebill;com.nordenia.wlbonline.bill.activity.BillSaleViewActivity;"
                + "com.nordenia.wlbonline.bill.activity.BillSaleActivity;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户", "仓库");
        BillSteps.pickGoods(bill, PtypeSelectorActivity.class, 2, 3);
        View root = bill.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(root, "客户"), BillSteps.text(root, "仓库"), bill.findViewById(R.id.btn_Scan_AddPType),
                bill.findViewById(R.id.btn_AddPType), bill.findViewById(R.id.btnSave));
        MenuScreens.waitForTexts(bill, "G7", "G8", "已选：2种", "数量：5");
        for (int copy : new int[] {R.id.settle_header_btnAddSettletype, R.id.settle_header_AddBill, R.id.textShow, R.id.menuitem_text}) {
            assertNull(bill.findViewById(copy));  // no blank copies of the settle head, expand and menu-item layouts
        }
    }
}
