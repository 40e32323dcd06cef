package com.nordenia.wlbonline.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Job 14.7: the asset stock-take tasks (only once the opening balance is closed); a running task opens for counting, its tabs giving the count of each state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AssetPanDianActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static final MenuModel MENU = new MenuModel("", "", "00130", "Stock-take", "", "",
            AssetPanDianActivity.class.getName(), "", "", "", "");

    @Test
    public void withoutTheOpeningBalanceClosedNothingOpens() {
        standIn.server.answerJson("publicquery", "{\"subname\":\"iniover\",\"subvalue\":\"0\",\"des\":\"\"}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, MENU);
        StandIn.until(() -> "请先期初结账。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRunningTaskOpensForCounting() throws Exception {
        // publicquery answers the system setting, the page's query set-up, the task list and the task check alike
        standIn.server.answerJson("publicquery", "{\"subvalue\":\"1\",\"result\":1,\"detail\":[{\"vchcode\":\"77\","
                + "\"date\":\"2026-12-01\",\"taskfullname\":\"Year-end count\",\"pandianqtysum\":\"10\",\"unpandianqty\":\"4\","
                + "\"normalqty\":\"5\",\"exceptionqty\":\"1\",\"taskvchcode\":\"77\",\"dlyorder\":\"3\",\"fixname\":\"Laptop\"}]}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, MENU);
        AssetPanDianActivity tasks = MenuScreens.follow(home, AssetPanDianActivity.class);
        View window = tasks.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Year-end count", "4");
        MenuScreens.onScreenInOrder(window.findViewById(R.id.txt_taskname), window.findViewById(R.id.btn_pandian), BillSteps.text(window, "总数"),
                BillSteps.text(window, "待盘点"), BillSteps.text(window, "正常"), BillSteps.text(window, "异常"), window.findViewById(R.id.txt_pandianqtysunm),
                window.findViewById(R.id.txt_unpandianqty), window.findViewById(R.id.txt_normalqty), window.findViewById(R.id.txt_exceptionqty));
        window.findViewById(R.id.btn_pandian).performClick();
        Intent[] count = new Intent[1];
        StandIn.until(() -> (count[0] = shadowOf(tasks).getNextStartedActivity()) != null);
        assertEquals(AssetPanDianTaskDetailsActivity.class.getName(), count[0].getComponent().getClassName());
        JSONObject check = new JSONObject(standIn.server.posted("publicquery").get(standIn.server.posted("publicquery").size() - 1).get("json"));
        assertEquals("判断资产盘点任务是否存在", check.getString("discribe"));
        assertEquals("77", check.getString("taskvchcode"));

        standIn.server.answerJson("publicquery[刷新资产盘点任务详情各状态盘点数量]",
                "{\"pandianqtysum\":\"10\",\"unpandianqty\":\"4\",\"normalqty\":\"5\",\"exceptionqty\":\"1\"}");
        AssetPanDianTaskDetailsActivity details = Robolectric.buildActivity(AssetPanDianTaskDetailsActivity.class, count[0]).setup().get();
        MenuScreens.waitForTexts(details, "Year-end count", "总数(10)", "待盘点(4)", "正常(5)", "异常(1)");

        // an asset of the task opens its page: what it is, where and whose, then the count's state, note and photos
        standIn.server.answerJson("getassetsdetail", "{\"taskvchcode\":\"77\",\"dlyorder\":\"3\",\"fixname\":\"Laptop\",\"fixno\":\"ZC-9\","
                + "\"sn\":\"SN1\",\"dfullname\":\"Sales\",\"efullname\":\"Li\",\"position\":\"Room 2\",\"usedstatus\":\"在用\",\"pandianstatus\":\"\","
                + "\"comment\":\"\",\"assetimageurls\":\"[]\",\"pandianassetsimageurls\":\"[]\",\"equipmentcount\":\"2\"}");
        MenuScreens.waitForTexts(details, "Laptop");
        MenuScreens.tapRow(details, "Laptop");
        AssetDetailsActivity asset = MenuScreens.follow(details, AssetDetailsActivity.class);
        MenuScreens.onScreenInOrder(asset.findViewById(R.id.txt_fixname), asset.findViewById(R.id.txt_fixno), asset.findViewById(R.id.txt_sn),
                asset.findViewById(R.id.txt_dtype), asset.findViewById(R.id.txt_etype), asset.findViewById(R.id.txt_position),
                asset.findViewById(R.id.txt_usedstatus), asset.findViewById(R.id.txt_title_accessoryequipment), asset.findViewById(R.id.txt_accessoryequipment),
                asset.findViewById(R.id.btn_normal), asset.findViewById(R.id.btn_exception), asset.findViewById(R.id.assetdetail_comment),
                asset.findViewById(R.id.img_assetdetail_pandian));  // 保存 shows only with the rights to save and modify
    }
}
