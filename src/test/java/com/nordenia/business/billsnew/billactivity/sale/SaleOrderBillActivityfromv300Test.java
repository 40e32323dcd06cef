package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.business.main.MenuTool;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBillPtypeActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.telvolia.core.R;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.StandIn;

/** Job 3.1: create and save a sale order (menu 0101, apiversion 300). */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    /** The view with this id that the screen gave a click listener (the layout also holds bare copies). */
    static View button(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedGoodsAreSavedAsASaleOrder() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").setValueWithoutApply("OPERATORID", "7").apply();
        AppSetting.getAppSetting().setCtypeId("c1");
        AppSetting.getAppSetting().setCfullName("Client One");
        AppSetting.getAppSetting().setOutktypeId("k1");
        AppSetting.getAppSetting().setOutkfullname("Store One");
        standIn.server.answerJson("initsaleorderbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\","
                + "\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitsaleorderbill", "{\"billnumber\":\"XS-1\",\"vchcode\":\"99\"}");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MenuTool.ToNextActivity(home, "0101", null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SaleOrderBillActivityfromv300.class.getName(), intent.getComponent().getClassName());
        SaleOrderBillActivityfromv300 bill = Robolectric.buildActivity(SaleOrderBillActivityfromv300.class, intent).setup().get();
        ViewGroup root = bill.findViewById(R.id.llyt_root);
        StandIn.until(() -> button(root, R.id.btnSave) != null);

        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.fullname = "Tea";
        goods.qty = "2";
        goods.price = "3.5";
        ArrayList<DetailModel_Sale> picked = new ArrayList<>();
        picked.add(goods);
        shadowOf(getMainLooper()).idle();
        button(root, com.nordenia.wlbmiddleware.R.id.btn_AddPType).performClick();
        Intent pick = shadowOf(bill).getNextStartedActivity();
        assertEquals(BaseListBillPtypeActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(bill).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("resultlist", picked));
        shadowOf(getMainLooper()).idle();
        button(root, R.id.btnSave).performClick();

        StandIn.until(() -> !standIn.server.posted("submitsaleorderbill").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("submitsaleorderbill").get(0).get("json"));
        JSONObject title = sent.getJSONObject("billtitle");
        assertEquals("c1", title.getString("ctypeid"));
        assertEquals("k1", title.getString("ktypeid"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(0);
        assertEquals("p1", line.getString("_typeid"));
        assertEquals("2", line.getString("qty"));
        assertEquals("3.5", line.getString("price"));
    }
}
