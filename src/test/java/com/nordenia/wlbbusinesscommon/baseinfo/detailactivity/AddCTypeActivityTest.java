/*
 * Covers adding a customer from menu 0113 in two forms. The first is the plain AddCTypeActivity,
 * opened straight from a picker-like intent by openForm. The second applies on apiversion 300,
 * where the BaseClassInfoActivityToNextfromv300 picker leads to AddCTypeActivityfromv300 and its
 * area list. Most tests seed the auto code, fill the full name and press save, then check the
 * posted addctype JSON, a refusal toast or the broadcast the form sends. The map tests grant the
 * location permissions before pressing the location button and follow into LocationActivity.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivityToNextfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAreaActivityfromv300;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** Add a customer (menu 0113: the class picker, then the customer form; on apiversion 300 with its area); its location button opens the map with the places under it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCTypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Builds the form as the class picker would: a BaseClassInfoModel named Retail with classId
     * goes under info and isfromsearch is false. The host activity is only built, not set up,
     * because it serves just as the intent's context.
     */
    private AddCTypeActivity openForm(String classId) {
        Intent fromPicker = new Intent(Robolectric.buildActivity(Activity.class).get(), AddCTypeActivity.class)
                .putExtra("info", new BaseClassInfoModel("Retail", classId)).putExtra("isfromsearch", false);
        return Robolectric.buildActivity(AddCTypeActivity.class, fromPicker).setup().get();
    }

    @Test
    public void newCustomerMenuLeadsToTheFormWhichSavesTheCustomer() throws Exception {
        Intent toClass = MenuScreens.intent("0113", "Menu 0113", BaseClassInfoActivity.class);
        // The menu intent opens the class picker but names AddCTypeActivity under
        // nextactivityname; the form itself is then opened directly with openForm rather than
        // through the picker.
        assertEquals(AddCTypeActivity.class.getName(), toClass.getStringExtra("nextactivityname"));

        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-100\"}");
        standIn.server.answerJson("addctype", "{\"typeid\":\"C100\"}");
        AddCTypeActivity add = openForm("00002");
        EditText userCode = add.findViewById(R.id.edit_ctype_usercode);
        // The code field is filled from the seeded answer C-100, and waiting for it before save
        // makes the posted usercode that value.
        StandIn.until(() -> "C-100".equals(userCode.getText().toString()));
        ((EditText) add.findViewById(R.id.edit_ctype_fullname)).setText("Lotus Market");
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(() -> !standIn.server.posted("addctype").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("addctype").get(0).get("json"));
        assertEquals("Lotus Market", sent.getString("fullname"));
        assertEquals("C-100", sent.getString("usercode"));
        // cpartypeid is the classId given to openForm, so the class under info reaches the save
        // request.
        assertEquals("00002", sent.getString("cpartypeid"));
    }

    @Test
    public void theLocationButtonOpensTheMapWithThePlacesUnderIt() {
        // Both fine and coarse location are granted before the button is clicked, so the click can
        // be followed into LocationActivity.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-102\"}");
        AddCTypeActivity add = openForm("00002");
        add.findViewById(R.id.btn_img_ctype_edit_location).performClick();
        // The point was checked at 0 px high before, and the back button as a full-width bar
        // between map and places, so this order check covers both layouts.
        LocationActivity map = MenuScreens.follow(add, LocationActivity.class);
        // on a phone: the map with its point and the back-to-my-place button on it, the places under it (the point was
        // 0 px high and the button a full-width bar between map and places, in id order)
        MenuScreens.onScreenInOrder(map.findViewById(R.id.img_location_point), map.findViewById(R.id.img_location_back_origin),
                map.findViewById(R.id.lv_location_position));
    }

    @Test
    public void aFailedFixShowsThatLocatingFailedOnTheMap() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // No location is set with Screens.locatedAt here, unlike the nearby-list test, so the map
        // gets no fix and must show the toast below.
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-104\"}");
        AddCTypeActivity add = openForm("00002");
        add.findViewById(R.id.btn_img_ctype_edit_location).performClick();
        MenuScreens.follow(add, LocationActivity.class);
        // no fix (the location service found none): the map says so rather than offering the place at the bogus point
        StandIn.until(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCustomerAddedFromTheNearbyListCarriesItsLocatedAddressOnce() {
        // A fix at 30.2, 120.1 with province, city, district and street set; the form must show
        // them joined with no separators, as ZhejiangHangzhouXihuRoad 1.
        BDLocation here = new BDLocation(30.2, 120.1);
        Address address = new Address();
        address.province = "Zhejiang";
        address.city = "Hangzhou";
        address.district = "Xihu";
        address.street = "Road 1";
        here.setAddress(address);
        Screens.locatedAt(here);
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-103\"}");
        standIn.server.answerJson("addctype", "{\"typeid\":\"C103\"}");
        // Unlike openForm, isfromsearch is true here, the case of a customer added from the nearby
        // list.
        Intent fromPicker = new Intent(Robolectric.buildActivity(Activity.class).get(), AddCTypeActivity.class)
                .putExtra("info", new BaseClassInfoModel("Retail", "00002")).putExtra("isfromsearch", true);
        AddCTypeActivity add = Robolectric.buildActivity(AddCTypeActivity.class, fromPicker).setup().get();
        MenuScreens.waitForTexts(add, "ZhejiangHangzhouXihuRoad 1");
        ((EditText) add.findViewById(R.id.edit_ctype_fullname)).setText("Lake Shop");
        add.findViewById(R.id.btn_save).performClick();
        // The form finishing after save is the point at which its broadcast has been sent, so the
        // broadcasts are read only after this.
        StandIn.until(add::isFinishing);
        // the nearby list gets the new customer with the address shown on the form
        Intent added = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> BaseListCtypeActivity.AddCTypeKey.equals(sent.getAction())).findFirst().get();
        // Equality with the single joined string shows the address was carried once and not
        // doubled when the customer was built for the broadcast.
        assertEquals("ZhejiangHangzhouXihuRoad 1", ((BaseBCInfoModel) added.getSerializableExtra("bcInfoModel")).getAddress());
    }

    @Test
    public void anInternalClassGetsNoNewCustomer() {
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-101\"}");
        // c0001 is the classId here instead of 00002, and save must end in the toast with nothing
        // posted to addctype.
        AddCTypeActivity add = openForm("c0001");
        ((EditText) add.findViewById(R.id.edit_ctype_fullname)).setText("Branch shop");
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(() -> "内部客户不能新增下级".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.server.posted("addctype").isEmpty());
    }

    @Test
    public void onApiversion300TheFormSavesTheCustomersArea() throws Exception {
        // apiversion 300 is written to the app params and applied before the menu opens, and the
        // menu then opens BaseClassInfoActivityToNextfromv300 as asserted below.
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").apply();
        // navdata gives the class path All then Trade; classdata gives Retail with two lower
        // classes and Wholesale with none, so Retail is the row whose viewRound dot is checked.
        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"2\",\"navdata\":[{\"classid\":\"00000\",\"classname\":\"All\"},"
                + "{\"classid\":\"00001\",\"classname\":\"Trade\"}],\"classdata\":[{\"typeid\":\"00002\",\"fullname\":\"Retail\",\"sonnum\":\"2\"},"
                + "{\"typeid\":\"00003\",\"fullname\":\"Wholesale\",\"sonnum\":\"0\"}]}");
        // The area list is fed by this publicquery answer, its one area being a7, East district.
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"typeid\":\"a7\",\"fullname\":\"East district\"}]}");
        standIn.server.answerJson("addctype", "{\"typeid\":\"C101\"}");
        BaseClassInfoActivityToNextfromv300 picker = MenuScreens.open("0113", "新增客户", BaseClassInfoActivityToNextfromv300.class);
        MenuScreens.waitForTexts(picker, "Wholesale", "Trade");
        // on a phone: the class path, each level's name with its 选择 beside it, then the classes, each its name, the dot of
        // one with lower classes and its 选择, and the list's foot
        View level = BillSteps.row(picker, "Trade"), retail = BillSteps.row(picker, "Retail");
        MenuScreens.onScreenInOrder(level.findViewById(R.id.textName), level.findViewById(R.id.imgCheck), retail.findViewById(R.id.tvFullName),
                retail.findViewById(R.id.viewRound), retail.findViewById(R.id.tvCheck), BillSteps.row(picker, "Wholesale").findViewById(R.id.tvFullName),
                picker.findViewById(R.id.linear_footer_finished));
        // Wholesale has no lower classes, and tapping it leads straight on to the form that follow
        // expects.
        BillSteps.tapRow(picker, "Wholesale");
        AddCTypeActivityfromv300 add = MenuScreens.follow(picker, AddCTypeActivityfromv300.class);
        // on a phone: each row with its word, in the order of the form, and the save button under it
        MenuScreens.waitForTexts(add, "全名", "分类", "地区", "账户信息", "联系信息", "预设售价", "业务员");
        MenuScreens.onScreenInOrder(add.findViewById(R.id.edit_ctype_fullname), add.findViewById(R.id.wlb_edit_ctype_rl_classify),
                add.findViewById(R.id.wlb_edit_ctype_rl_area), add.findViewById(R.id.rl_account_info), add.findViewById(R.id.rl_contact_info),
                add.findViewById(R.id.wlb_edit_ctype_rl_ipreprice), add.findViewById(R.id.wlb_edit_ctype_rl_employ), add.findViewById(R.id.dateview));
        MenuScreens.onScreenInOrder(add.findViewById(R.id.btn_save));
        add.findViewById(R.id.wlb_edit_ctype_rl_area).performClick();
        // Peeking leaves the started intent queued for follow below, while the intent kept here is
        // what receiveResult needs to route the area list's result back to the form.
        Intent toArea = shadowOf(add).peekNextStartedActivityForResult().intent;
        BaseListAreaActivityfromv300 areas = MenuScreens.follow(add, BaseListAreaActivityfromv300.class);
        MenuScreens.waitForTexts(areas, "East district");
        BillSteps.tapRow(areas, "East district");
        // Robolectric does not pass a finished activity's result to its caller by itself, so the
        // area list's result code and intent are handed to the form here.
        shadowOf(add).receiveResult(toArea, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        MenuScreens.waitForTexts(add, "Wholesale", "East district");
        ((EditText) add.findViewById(R.id.edit_ctype_fullname)).setText("Harbour Store");
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(() -> !standIn.server.posted("addctype").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("addctype").get(0).get("json"));
        assertEquals("Harbour Store", sent.getString("fullname"));
        assertEquals("00003", sent.getString("cpartypeid"));
        // areatypeid a7 is the area tapped in the list, and cpartypeid 00003 is Wholesale, chosen
        // in the picker.
        assertEquals("a7", sent.getString("areatypeid"));
    }
}
