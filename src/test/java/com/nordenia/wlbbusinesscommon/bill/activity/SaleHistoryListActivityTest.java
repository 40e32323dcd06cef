/*
 * Two tests of the sale history screen. The first runs the whole path from a home screen. Server
 * settings enable sale bill 11, the bill opens through MenuTool and a customer is chosen in the
 * customer list. The history option then starts SaleHistoryListActivity, and goods picked there
 * come back when the history's result is handed to the bill. The second starts the history screen
 * directly from a SaleHistoryIntentModel and checks that a quantity picked before a new search is
 * kept and added to after the list reloads. publicquery answers are registered per query name in
 * brackets.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseCtypeActivity;
import com.nordenia.wlbbusinesscommon.bill.model.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.activity.BillSaleActivity;
import com.nordenia.wlbonline.main.tool.MenuTool;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer sale bill: with a customer chosen, the bill's history option lists the customer's past bills and, on the goods tab,
 *  the goods bought; a goods line given a quantity and saved comes back into the bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleHistoryListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void customersPastBillsAndGoodsComeBackIntoTheBill() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        // The billinfo_11 value is a semicolon-separated definition of vchtype 11. It names its
        // init, submit and view calls and the view and edit activity classes; initsalebill,
        // answered below, is the init call it names.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_11\",\"value\":"
                + "\"11;销售单;0103;getbillview;initsalebill;submitsalebill;com.nordenia.wlbonline.bill.activity.BillSaleViewActivity;"
                + "com.nordenia.wlbonline.bill.activity.BillSaleActivity;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Client Nine\"}]}");
        // One past bill, XS-9, for Client Nine is what the bill tab lists.
        standIn.server.answerJson("publicquery[获取按单据查询的历史数据]", "{\"recordcount\":\"1\",\"detail\":[{\"billnumber\":\"XS-9\","
                + "\"date\":\"2026-11-30\",\"cfullname\":\"Client Nine\",\"cusercode\":\"C9\",\"efullname\":\"Li\",\"kfullname\":\"Store One\","
                + "\"summary\":\"\",\"tax_total\":\"42\",\"vchcode\":\"9\"}]}");
        // One goods line, Green Tea at 5 per box with 30 sold before, is what the goods tab lists.
        standIn.server.answerJson("publicquery[获取按商品查询销售的历史数据]", "{\"recordcount\":\"1\",\"detail\":[{\"ptypeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"usercode\":\"G1\",\"qty\":\"30\",\"unit\":\"1\",\"unitname\":\"box\",\"unitrate1\":\"1\","
                + "\"unitrate2\":\"1\",\"price\":\"5\",\"taxprice\":\"5\",\"discount\":\"1\",\"tax\":\"0\",\"tax_total\":\"150\","
                + "\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"hasprops\":\"false\",\"imgurl\":\"\"}]}");
        // The p1 price answer. With price 5 and discount 1 it matches the bill line asserted at
        // the end: 2 boxes at 5 make ¥10.
        standIn.server.answerJson("publicquery[选商品获取价格]", "{\"detail\":[{\"typeid\":\"p1\",\"price\":\"5\",\"discount\":\"1\",\"unit\":\"1\","
                + "\"unitname\":\"box\",\"unitrate1\":\"1\",\"unitrate2\":\"1\",\"istaxprice\":\"false\",\"tax\":\"0\"}]}");

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MenuTool starts BillSaleActivity from a plain FragmentActivity. MenuScreens.started
        // takes that intent so the bill can be built and made visible.
        MenuTool.ToNextActivity(home, new MenuModel("Sale", "3", "00011", "销售单", "", "", BillSaleActivity.class.getName(), "11", "", "", ""));
        BillSaleActivity bill = Robolectric.buildActivity(BillSaleActivity.class, MenuScreens.started(home, BillSaleActivity.class)).setup().visible().get();
        MenuScreens.waitForTexts(bill, "客户");

        Screens.locatedAt(new BDLocation(31.2, 121.5));  // the customer list waits for the user's position
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        View customer = BillSteps.text(bill.getWindow().getDecorView(), "客户");
        // Climbs from the 客户 label through its parents to the WLBRowBySelect row that holds it,
        // whose value view opens the customer list.
        while (!(customer instanceof WLBRowBySelect)) {
            customer = (View) customer.getParent();
        }
        customer.findViewById(R.id.wlbrowbyselect_value).performClick();
        ListBaseCtypeActivity customers = MenuScreens.follow(bill, ListBaseCtypeActivity.class);
        MenuScreens.waitForTexts(customers, "Client Nine");
        MenuScreens.tapRow(customers, "Client Nine");
        // The chosen customer's name on the bill confirms the pick came back before the history
        // option is used.
        MenuScreens.waitForTexts(bill, "Client Nine");

        MenuItem historyOption = shadowOf(bill).getOptionsMenu().findItem(R.id.menu_bill_options_historyrecord);
        assertTrue(historyOption.isVisible());
        bill.onOptionsItemSelected(historyOption);
        // The request intent is kept, because the history's result must later be delivered against
        // it.
        Intent asked = MenuScreens.started(bill, SaleHistoryListActivity.class);
        SaleHistoryListActivity history = Robolectric.buildActivity(SaleHistoryListActivity.class, asked).setup().visible().get();
        MenuScreens.waitForTexts(history, "XS-9", "Client Nine");
        // The date bar comes first, then the bill and goods tabs, then the rows.
        MenuScreens.onScreenInOrder(history.findViewById(R.id.date), history.findViewById(R.id.tv_bill), history.findViewById(R.id.tv_goods),
                BillSteps.row(history, "XS-9"));
        // posted("publicquery") returns every publicquery form, so the by-bill query is found by
        // 按单据 in its json. It must carry c9, the chosen customer.
        assertEquals("c9", new JSONObject(standIn.server.posted("publicquery").stream().filter(form -> form.get("json").contains("按单据"))
                .findFirst().get().get("json")).getString("ctypeid"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the tabs' double-tap guard
        history.findViewById(R.id.rl_goods).performClick();
        MenuScreens.waitForTexts(history, "Green Tea");
        View row = BillSteps.row(history, "Green Tea");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.text_name), row.findViewById(R.id.textTaxPrice), row.findViewById(R.id.plusReduceEdit));
        // Two taps on plus raise Green Tea from 0 to 2, one kind picked, as the summary then
        // shows.
        row.findViewById(R.id.wlb_btn_plus).performClick();
        row.findViewById(R.id.wlb_btn_plus).performClick();
        MenuScreens.waitForTexts(history, "已选：1种", "数量：2");
        // Saving finishes the history screen; the result is only read once it is finishing.
        BillSteps.tap(history, R.id.btnSave);
        StandIn.until(history::isFinishing);

        // Results are not carried between separately built activities, so the history's code and
        // intent are delivered to the bill by hand, then the looper is idled to process them.
        shadowOf(bill).receiveResult(asked, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        MenuScreens.waitForTexts(bill, "Green Tea", "Client Nine");
        View line = BillSteps.row(bill, "Green Tea");  // 2 boxes at 5 as picked on the goods tab
        assertEquals("2", ((TextView) line.findViewById(R.id.bill_list_item_qty)).getText().toString());
        assertEquals("5", ((TextView) line.findViewById(R.id.bill_list_item_price)).getText().toString());
        // The total is 2 × 5 formatted as "¥10 " with a trailing space.
        assertEquals("¥10 ", ((TextView) line.findViewById(R.id.bill_item_total)).getText().toString());
    }

    /** A goods line picked, the goods searched again, then one more added on the reloaded row: the total counts all three. */
    @Test
    public void goodsPickedBeforeASearchAddUpAfterIt() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取按单据查询的历史数据]", "{\"recordcount\":\"0\",\"detail\":[]}");
        standIn.server.answerJson("publicquery[获取按商品查询销售的历史数据]", "{\"recordcount\":\"1\",\"detail\":[{\"ptypeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"usercode\":\"G1\",\"qty\":\"30\",\"unit\":\"1\",\"unitname\":\"box\",\"unitrate1\":\"1\","
                + "\"unitrate2\":\"1\",\"price\":\"5\",\"taxprice\":\"5\",\"discount\":\"1\",\"tax\":\"0\",\"tax_total\":\"150\","
                + "\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"hasprops\":\"false\",\"imgurl\":\"\"}]}");
        // The store and employee fields are left empty; only the customer and bill type are set.
        SaleHistoryIntentModel model = new SaleHistoryIntentModel();  // as the sale bill's history option builds it
        model.setVchtype("11");
        model.setCtypeid("c9");
        model.setCfullname("Client Nine");
        model.setKtypeid("");
        model.setKfullname("");
        model.setEtypeid("");
        model.setEfullname("");
        model.setBillType("salebill");
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity is enough to start the screen; 102 is the request code.
        SaleHistoryListActivity.startActivityResult(bill, model, 102);
        SaleHistoryListActivity history = MenuScreens.follow(bill, SaleHistoryListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the tabs' double-tap guard
        history.findViewById(R.id.rl_goods).performClick();
        MenuScreens.waitForTexts(history, "Green Tea");
        BillSteps.row(history, "Green Tea").findViewById(R.id.wlb_btn_plus).performClick();
        BillSteps.row(history, "Green Tea").findViewById(R.id.wlb_btn_plus).performClick();
        // 2 boxes at 5 show as a picked total of 10.00.
        MenuScreens.waitForTexts(history, "数量：2", "10.00");

        // The new answer has qty 29, so the reloaded list can be told apart from the first load by
        // its text.
        standIn.server.answerJson("publicquery[获取按商品查询销售的历史数据]", "{\"recordcount\":\"1\",\"detail\":[{\"ptypeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"usercode\":\"G1\",\"qty\":\"29\",\"unit\":\"1\",\"unitname\":\"box\",\"unitrate1\":\"1\","
                + "\"unitrate2\":\"1\",\"price\":\"5\",\"taxprice\":\"5\",\"discount\":\"1\",\"tax\":\"0\",\"tax_total\":\"145\","
                + "\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"hasprops\":\"false\",\"imgurl\":\"\"}]}");  // meanwhile one more sold
        // Two parents up from the 数量：2 summary is the goods tab's container, which holds its own
        // search view and total.
        View goods = (View) BillSteps.text(history.getWindow().getDecorView(), "数量：2").getParent().getParent();
        WLBSearchView search = goods.findViewById(R.id.wlbSearchView);
        // The search text is set on the view's edittext_search field, and tv_search is clicked to
        // run it.
        search.edittext_search.setText("Green");
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the list reloads after a short delay
        // "数量： 29" with a space is the row's sold quantity, not the picked-count summary.
        MenuScreens.waitForTexts(history, "数量： 29");
        // The reloaded row keeps the earlier pick of 2, so one more tap gives 3 and not 1.
        BillSteps.row(history, "Green Tea").findViewById(R.id.wlb_btn_plus).performClick();
        MenuScreens.waitForTexts(history, "已选：1种", "数量：3");
        // Three boxes at 5 give 15.00, which shows that picks made before the search are counted
        // with the one after.
        assertEquals("15.00", ((TextView) goods.findViewById(R.id.textALLPrice)).getText().toString());
    }
}
