package com.nordenia.business.billsnew.billactivity.buy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.R;
import com.telvolia.core.utils.DateTimeUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** Job 5.1: create a purchase requisition (menu 0402, apiversion 300); the requester is required. */
@RunWith(RobolectricTestRunner.class)
public class AskPurchaseBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    private static BaseInfoSelectorViewfromv300 selector(View view, String label) {
        if (view instanceof BaseInfoSelectorViewfromv300 && label.equals(((TextView) view.findViewById(R.id.base_selector_label)).getText().toString())) {
            return (BaseInfoSelectorViewfromv300) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseInfoSelectorViewfromv300 found = selector(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void requisitionIsSavedOnceARequesterIsPicked() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbuyrequisitionbill", Screens.billInit());
        standIn.server.answerJson("submitbuyrequisitionbill", "{\"billnumber\":\"QG-1\",\"vchcode\":\"99\"}");
        AskPurchaseBillActivityfromv300 bill = MenuScreens.open("0402", "menu 0402", AskPurchaseBillActivityfromv300.class);
        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.qty = "2";
        goods.price = "3.5";
        Screens.addGoods(bill, goods);

        Screens.clickable(bill.getWindow().getDecorView(), R.id.btnSave).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(standIn.server.posted("submitbuyrequisitionbill").isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        BaseInfoSelectorViewfromv300 requester = selector(bill.getWindow().getDecorView(), "请购人");
        requester.txtValue.performClick();
        BaseInfoModel staff = new BaseInfoModel();
        staff.setTypeid("e1");
        staff.setFullname("Li");
        BaseInfoSelectorViewfromv300.sendBroadcast(bill, staff, "etype");
        shadowOf(getMainLooper()).idle();

        JSONObject title = Screens.save(standIn, bill, "submitbuyrequisitionbill").getJSONObject("billtitle");
        assertEquals("e1", title.getString("reqetypeid"));
        assertEquals(DateTimeUtils.getNowDateString(), title.getString("date"));
    }
}
