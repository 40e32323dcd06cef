/*
 * Drives the route list screen against canned answers for the route list, route detail and route
 * delete calls. The list shows the route North, and its info link opens the detail screen with the
 * route name and its customer. A long press on the row, confirmed in the dialog, posts the delete
 * with the route's id and makes the list load again.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import static server.Screens.clickInDialog;
import static server.Screens.textViews;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** Look up the routes, see a route's customers, delete a route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RouteChooseActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void routesListShowsARoutesCustomersAndDeletesARoute() throws Exception {
        standIn.server.answerJson("patrolshopgetroute", "[{\"routeid\":\"r1\",\"routename\":\"North\"}]");
        standIn.server.answerJson("patrolshopgetroutedetail", "[{\"ctypeid\":\"c1\",\"cfullname\":\"Shop A\",\"telphone\":\"\"}]");
        standIn.server.answerJson("patrolshoproutedelete", "\"\"");
        RouteChooseActivity routes = MenuScreens.open("1012", "Menu 1012", RouteChooseActivity.class);
        RecyclerView list = routes.findViewById(com.zalderex.R.id.recyclerView);
        MenuScreens.waitForTexts(list, "North");
        // The route's name in the first row stands above the screen's info link.
        MenuScreens.onScreenInOrder(list.getChildAt(0).findViewById(com.nordenia.wlbgmpadp.R.id.text_name), routes.findViewById(R.id.text_info));

        routes.findViewById(R.id.text_info).performClick();
        RouteSetInfoActivity detail = MenuScreens.follow(routes, RouteSetInfoActivity.class);
        View window = detail.getWindow().getDecorView();
        // The customer's empty telphone in the detail answer is expected to show as 客户暂时没有联系电话
        // rather than as a number.
        MenuScreens.waitForTexts(window, "Shop A", "客户暂时没有联系电话", "North");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "路线名称"), BillSteps.text(window, "North"), BillSteps.text(window, "Shop A"),
                BillSteps.text(window, "客户暂时没有联系电话"));

        list.getChildAt(0).performLongClick();
        StandIn.until(() -> clickInDialog("确定"));
        // The first route-list request was the screen's opening load, so a second one shows the
        // list reloaded after the confirmed delete.
        StandIn.until(() -> standIn.server.posted("patrolshopgetroute").size() == 2);
        // The delete request's json carries the routeid r1 taken from the first list answer.
        assertEquals("r1", new JSONObject(standIn.server.posted("patrolshoproutedelete").get(0).get("json")).getString("routeid"));
    }
}
