package com.nordenia.business.bills.billview.billviewbuy;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.billview.BillViewProductDetailView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 5.10: view a purchase bill, opened as the bill lists open it (BillFactory.viewRemoteBill). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillViewBuyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheBillFromTheServer() {
        Screens.loggedIn();
        standIn.server.answerJson("viewbuybill", "{\"billtitle\":{\"vchcode\":\"55\",\"billnumber\":\"N-55\",\"billdate\":\"2026-12-01\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"kfullname\":\"Store One\",\"billtotal\":\"7\",\"_type\":\"\"},"
                + "\"billdetail\":[{\"_typeid\":\"p1\",\"fullname\":\"Green Tea\",\"qty\":\"2\",\"price\":\"3.5\",\"total\":\"7\"}],"
                + "\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        ActivitySupportParent host = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillFactory.viewRemoteBill(host, "buybill", "55");
        BillViewBuyActivity view = MenuScreens.follow(host, BillViewBuyActivity.class);
        StandIn.until(() -> MenuScreens.texts(view.getWindow().getDecorView()).contains("N-55"));
        String shown = MenuScreens.texts(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Party One"));
        assertTrue(shown, shown.contains("Store One"));
        MenuScreens.waitForTexts(view, "Green Tea");  // a goods line: its number, then the goods over its figures
        View line = BillSteps.text(view.getWindow().getDecorView(), "Green Tea");
        while (!(line instanceof BillViewProductDetailView)) {
            line = (View) line.getParent();
        }
        MenuScreens.onScreenInOrder(line.findViewById(R.id.tv_num), line.findViewById(R.id.tv_name), line.findViewById(R.id.tv_content));
    }
}
