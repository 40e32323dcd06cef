/*
 * Covers the asset stock-take screens, entered from the menu through MenuTool. Unless the system
 * setting shows the opening balance closed, nothing opens and a toast asks for it. When it is
 * closed, a running task lists its counts, and its count button checks on the server that the task
 * exists before opening the task details. From there the test goes on to an asset, its accessories
 * and the scan page. A server failure on saving an asset's count must reach the user as one more
 * toast.
 */
package com.nordenia.wlbonline.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.Screens;
import server.StandIn;

/** The asset stock-take tasks (only once the opening balance is closed); a running task opens for counting, its tabs giving the count of each state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AssetPanDianActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The same menu entry opens the stock-take for both tests that go through MenuTool.
     */
    private static final MenuModel MENU = new MenuModel("", "", "00130", "Stock-take", "", "",
            AssetPanDianActivity.class.getName(), "", "", "", "");

    @Test
    public void withoutTheOpeningBalanceClosedNothingOpens() {
        // subvalue 0 is the setting that keeps the screen from opening, as the toast checked below
        // shows.
        standIn.server.answerJson("publicquery", "{\"subname\":\"iniover\",\"subvalue\":\"0\",\"des\":\"\"}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, MENU);
        StandIn.until(() -> "请先期初结账。".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone is not enough: no screen may have been started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRunningTaskOpensForCounting() throws Exception {
        // publicquery answers the system setting, the page's query set-up, the task list and the task check alike
        standIn.server.answerJson("publicquery", "{\"subvalue\":\"1\",\"result\":1,\"detail\":[{\"vchcode\":\"77\","
                + "\"date\":\"2026-12-01\",\"taskfullname\":\"Year-end count\",\"pandianqtysum\":\"10\",\"unpandianqty\":\"4\","
                + "\"normalqty\":\"5\",\"exceptionqty\":\"1\",\"taskvchcode\":\"77\",\"dlyorder\":\"3\",\"fixname\":\"Laptop\"}]}");
        // A bare ActivitySupportParent is built here instead of the home screen, since only
        // MenuTool's handling of the entry is under test.
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, MENU);
        AssetPanDianActivity tasks = MenuScreens.follow(home, AssetPanDianActivity.class);
        View window = tasks.getWindow().getDecorView();
        // Waiting for "4", the unpandianqty of the answer, makes sure the task's counts have been
        // filled in as well as its name.
        MenuScreens.waitForTexts(window, "Year-end count", "4");
        MenuScreens.onScreenInOrder(window.findViewById(R.id.txt_taskname), window.findViewById(R.id.btn_pandian), BillSteps.text(window, "总数"),
                BillSteps.text(window, "待盘点"), BillSteps.text(window, "正常"), BillSteps.text(window, "异常"), window.findViewById(R.id.txt_pandianqtysunm),
                window.findViewById(R.id.txt_unpandianqty), window.findViewById(R.id.txt_normalqty), window.findViewById(R.id.txt_exceptionqty));
        window.findViewById(R.id.btn_pandian).performClick();
        // A one-slot array lets the lambda below store the started intent, since a lambda can only
        // use locals that are effectively final.
        Intent[] count = new Intent[1];
        StandIn.until(() -> (count[0] = shadowOf(tasks).getNextStartedActivity()) != null);
        assertEquals(AssetPanDianTaskDetailsActivity.class.getName(), count[0].getComponent().getClassName());
        // The last publicquery posted is the existence check sent by the count button, and its
        // taskvchcode 77 comes from the task list's answer.
        JSONObject check = new JSONObject(standIn.server.posted("publicquery").get(standIn.server.posted("publicquery").size() - 1).get("json"));
        assertEquals("判断资产盘点任务是否存在", check.getString("discribe"));
        assertEquals("77", check.getString("taskvchcode"));

        // These answers, keyed by description, replace the one shared publicquery answer for the
        // details page's count and list queries, so each gets its own shape.
        standIn.server.answerJson("publicquery[刷新资产盘点任务详情各状态盘点数量]",
                "{\"pandianqtysum\":\"10\",\"unpandianqty\":\"4\",\"normalqty\":\"5\",\"exceptionqty\":\"1\"}");
        standIn.server.answerJson("publicquery[获取资产盘点任务详情]", "{\"detail\":[{\"taskvchcode\":\"77\",\"dlyorder\":\"3\","
                + "\"fixvchcode\":\"F9\",\"fixname\":\"Forklift\",\"fixno\":\"ZC-009\",\"fixstandardandtype\":\"3t diesel\",\"sn\":\"SN-4411\","
                + "\"dfullname\":\"Logistics\",\"efullname\":\"Li Lei\",\"position\":\"Bay 2\",\"usedstatus\":\"In use\",\"pandianstatus\":\"待盘点\"}]}");
        // The details screen is built from the intent the count button recorded, since recording
        // an intent does not run the screen.
        AssetPanDianTaskDetailsActivity details = Robolectric.buildActivity(AssetPanDianTaskDetailsActivity.class, count[0]).setup().get();
        // Each tab's label carries its count in brackets, taken from the refreshed counts: 10 in
        // all, 4 to count, 5 normal, 1 exception.
        MenuScreens.waitForTexts(details, "Year-end count", "总数(10)", "待盘点(4)", "正常(5)", "异常(1)", "Forklift");
        // the task's name, its search and state tabs, then each asset: its photo beside its name, its values each beside its word; 盘点扫描 at the foot
        View list = details.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(details.findViewById(R.id.txt_taskname), details.findViewById(R.id.searchViewPandianDetail),
                BillSteps.text(list, "总数(10)"), BillSteps.text(list, "待盘点(4)"), details.findViewById(R.id.img_fix), BillSteps.text(list, "Forklift"),
                BillSteps.text(list, "资产编号"), BillSteps.text(list, "ZC-009"), BillSteps.text(list, "规格型号"), BillSteps.text(list, "3t diesel"),
                BillSteps.text(list, "序列号"), BillSteps.text(list, "SN-4411"), BillSteps.text(list, "部门"), BillSteps.text(list, "Logistics"),
                BillSteps.text(list, "使用人"), BillSteps.text(list, "Li Lei"), BillSteps.text(list, "存放位置"), BillSteps.text(list, "Bay 2"),
                BillSteps.text(list, "使用状态"), BillSteps.text(list, "In use"), details.findViewById(R.id.btnPandianScan));

        // the asset's page: what it is, where and whose, then the count's state, note and photos; then its accessories: the asset's
        // values each beside its word, its photos, then the accessories under their title
        standIn.server.answerJson("getassetsdetail", "{\"taskvchcode\":\"77\",\"dlyorder\":\"3\",\"fixvchcode\":\"F9\",\"fixname\":\"Forklift\","
                + "\"fixno\":\"ZC-009\",\"fixtype\":\"Vehicle\",\"fixstandardandtype\":\"3t diesel\",\"sn\":\"SN-4411\",\"dfullname\":\"Warehouse\","
                + "\"efullname\":\"North store\",\"position\":\"Bay 2\",\"usedstatus\":\"In use\",\"equipmentcount\":\"1\","
                + "\"assetimageurls\":\"[{\\\"imgurl\\\":\\\"\\\"}]\",\"pandianassetsimageurls\":\"[]\"}");
        standIn.server.answerJson("publicquery[获取资产附属设备列表]", "{\"detail\":[{\"equipmentfullname\":\"Fork arm\","
                + "\"equipmentstandandtype\":\"1.2m\",\"equipmentqty\":\"2\",\"equipmentunit\":\"pcs\"}]}");
        // The asset page asks getassetsdetail for this asset; its equipmentcount of 1 and the
        // accessory list answered above are what the accessories page shows.
        BillSteps.tapRow(details, "Forklift");
        AssetDetailsActivity asset = MenuScreens.follow(details, AssetDetailsActivity.class);
        MenuScreens.onScreenInOrder(asset.findViewById(R.id.txt_fixname), asset.findViewById(R.id.txt_fixno), asset.findViewById(R.id.txt_sn),
                asset.findViewById(R.id.txt_dtype), asset.findViewById(R.id.txt_etype), asset.findViewById(R.id.txt_position),
                asset.findViewById(R.id.txt_usedstatus), asset.findViewById(R.id.txt_title_accessoryequipment), asset.findViewById(R.id.txt_accessoryequipment),
                asset.findViewById(R.id.btn_normal), asset.findViewById(R.id.btn_exception), asset.findViewById(R.id.assetdetail_comment),
                asset.findViewById(R.id.img_assetdetail_pandian));  // 保存 shows only with the rights to save and modify
        // The accessories entry opens AccessoryEquipmentActivity, whose page lists the asset's
        // details from getassetsdetail and the single accessory Fork arm with quantity 2.
        asset.findViewById(R.id.txt_accessoryequipment).performClick();
        AccessoryEquipmentActivity accessories = MenuScreens.follow(asset, AccessoryEquipmentActivity.class);
        View page = accessories.getWindow().getDecorView();
        MenuScreens.waitForTexts(page, "Forklift", "In use", "Fork arm");
        MenuScreens.onScreenInOrder(BillSteps.text(page, "资产名称"), BillSteps.text(page, "Forklift"), BillSteps.text(page, "资产编码"), BillSteps.text(page, "ZC-009"),
                BillSteps.text(page, "资产类型"), BillSteps.text(page, "Vehicle"), BillSteps.text(page, "规格型号"), BillSteps.text(page, "3t diesel"),
                BillSteps.text(page, "SN码"), BillSteps.text(page, "SN-4411"), BillSteps.text(page, "地点类型"), BillSteps.text(page, "Warehouse"),
                BillSteps.text(page, "地点"), BillSteps.text(page, "North store"), BillSteps.text(page, "存放位置"), BillSteps.text(page, "Bay 2"),
                BillSteps.text(page, "使用状态"), BillSteps.text(page, "In use"), page.findViewById(R.id.assetPhotos), BillSteps.text(page, "附属设备"),
                BillSteps.text(page, "Fork arm"), BillSteps.text(page, "数量"), BillSteps.text(page, "2"), BillSteps.text(page, "pcs"),
                BillSteps.text(page, "1.2m"));

        // the scan page: the camera's frame, its light under it, then the asset's number typed in with 搜索 at the foot
        details.findViewById(R.id.btnPandianScan).performClick();
        // The scan page is reached from the details screen's 盘点扫描 button, not from the asset page.
        AssetPandianScanActivity scan = MenuScreens.follow(details, AssetPandianScanActivity.class);
        MenuScreens.onScreenInOrder(scan.findViewById(R.id.scan_area), scan.findViewById(R.id.txt_light), scan.findViewById(R.id.edt_fixusercode),
                scan.findViewById(R.id.btn_search));
    }

    @Test
    public void aCountTheServerFailsToSaveIsReported() {
        // An empty appsetting and sys_ismanager true in the configuration are answered before the
        // home screen loads, so the configuration is read with the right to save counts.
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"}]}");  // may save counts
        Screens.home(standIn);
        standIn.server.answerJson("getassetsdetail", "{\"taskvchcode\":\"77\",\"dlyorder\":\"3\",\"fixname\":\"Forklift\","
                + "\"equipmentcount\":\"0\",\"assetimageurls\":\"[]\",\"pandianassetsimageurls\":\"[]\"}");
        // iniover with subvalue 1 marks the opening balance as closed.
        standIn.server.answerJson("publicquery[获取系统参数]", "{\"subname\":\"iniover\",\"subvalue\":\"1\",\"des\":\"\"}");
        standIn.server.answer("pandianassets", "<html>Service Unavailable</html>");  // the server fails the save
        // wlbcore's ActivitySupportParent, not telvolia's, is the screen the asset page is started
        // from, as for a task whose asset is tapped.
        com.nordenia.wlbcore.parentclass.ActivitySupportParent tasks = Robolectric.buildActivity(com.nordenia.wlbcore.parentclass.ActivitySupportParent.class).setup().get();
        // Task 77 and dlyorder 3 match the getassetsdetail answer, so the page loads that asset.
        AssetDetailsActivity.startForResult(tasks, "77", "3", 1);  // an asset of the task tapped
        AssetDetailsActivity asset = MenuScreens.follow(tasks, AssetDetailsActivity.class);
        // The toast count is read just before the tap, so toasts from loading the page are not
        // counted.
        int toasts = ShadowToast.shownToastCount();
        asset.findViewById(R.id.btn_assetpandian_save).performClick();
        // LiteHttp's static OkHttpClient is read by reflection so the test can see when its
        // dispatcher has no calls left running.
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(LiteHttp.class, "sOkHttpClient")).dispatcher();
        // The post alone is not enough: the call must also have finished, or the failure has not
        // yet been handed on.
        StandIn.until(() -> standIn.server.posted("pandianassets").size() == 1 && calls.runningCallsCount() == 0);
        // Running the main looper lets the failure callback queued there show its toast before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle();  // the answer taken
        assertEquals(toasts + 1, ShadowToast.shownToastCount());  // the user is told the count was not saved
    }
}
