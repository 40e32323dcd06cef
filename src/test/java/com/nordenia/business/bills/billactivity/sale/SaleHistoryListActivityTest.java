/*
 * Starts the sale history from a bare Activity through startActivityResult, with a
 * SaleHistoryIntentModel for customer c1 and store k1, then follows the started intent to
 * SaleHistoryListActivity. The bills tab loads first. The first test checks its one bill, the
 * header order above it and that publicquery posted ctypeid c1. The second answers the bills query
 * with nothing, switches to the goods tab and checks the goods row's order and its hidden markers.
 */
package com.nordenia.business.bills.billactivity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.SaleHistoryIntentModel;
import com.nordenia.wlbmiddleware.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** A customer's sale history, opened from the sale bill, lists the customer's past bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleHistoryListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void customersPastBillsAreListed() throws Exception {
        Screens.loggedIn();
        // The bracketed label in the key tells this query apart from the goods query, which also
        // goes out as publicquery; posted is read by the bare method name.
        standIn.server.answerJson("publicquery[获取按单据查询的历史数据]", "{\"recordcount\":\"1\",\"detail\":[{\"billnumber\":\"XS-9\","
                + "\"date\":\"2026-11-30\",\"cfullname\":\"Client One\",\"cusercode\":\"C1\",\"efullname\":\"Li\",\"kfullname\":\"Store One\","
                + "\"summary\":\"\",\"tax_total\":\"42\",\"vchcode\":\"9\",\"billstatus\":\"\"}]}");
        SaleHistoryIntentModel model = new SaleHistoryIntentModel();
        model.setCtypeid("c1");
        model.setCfullname("Client One");
        model.setKtypeid("k1");
        model.setKfullname("Store One");
        model.setEtypeid("");
        model.setEfullname("");
        model.setBillType("salebill");
        // A bare Activity acts as the caller, so no sale bill screen has to be built to open the
        // history.
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        SaleHistoryListActivity.startActivityResult(bill, model, 0x66);

        // Builds the history screen from the intent the caller started.
        SaleHistoryListActivity history = MenuScreens.follow(bill, SaleHistoryListActivity.class);
        MenuScreens.waitForTexts(history, "XS-9", "Client One");
        // Date, the two tab labels, the search box, then the bill row, in this order on screen.
        MenuScreens.onScreenInOrder(history.findViewById(R.id.date), history.findViewById(R.id.tv_bill), history.findViewById(R.id.tv_goods),
                history.findViewById(R.id.wlbSearchView), BillSteps.row(history, "XS-9"));
        assertEquals("c1", new JSONObject(standIn.server.posted("publicquery").get(0).get("json")).getString("ctypeid"));
    }

    @Test
    public void goodsTabRowReadsNameStockPriceAmountThenStepper() {
        Screens.loggedIn();
        // The bills tab queries first when the screen opens, so it gets an empty answer here.
        standIn.server.answerJson("publicquery[获取按单据查询的历史数据]", "{\"recordcount\":\"0\",\"detail\":[]}");
        standIn.server.answerJson("publicquery[获取按商品查询销售的历史数据]", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"usercode\":\"G1\",\"standard\":\"\",\"type\":\"\",\"qty\":\"30\",\"taxprice\":\"5\","
                + "\"tax_total\":\"15\",\"hasblockno\":\"false\",\"hasserialno\":\"false\",\"imgurl\":\"\"}]}");
        SaleHistoryIntentModel model = new SaleHistoryIntentModel();
        model.setCtypeid("c1");
        model.setCfullname("Client One");
        model.setKtypeid("k1");
        model.setKfullname("Store One");
        model.setEtypeid("");
        model.setEfullname("");
        model.setBillType("salebill");
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        SaleHistoryListActivity.startActivityResult(bill, model, 0x66);
        SaleHistoryListActivity history = MenuScreens.follow(bill, SaleHistoryListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the tabs' double-tap guard
        // Switching tabs sends the goods query answered above.
        history.findViewById(R.id.rl_goods).performClick();

        MenuScreens.waitForTexts(history, "Green Tea");
        View row = BillSteps.row(history, "Green Tea");
        // Name, stock, textTaxPrice, textTotal, then the quantity stepper, in this order on
        // screen.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.text_name), row.findViewById(R.id.text_stock), row.findViewById(R.id.textTaxPrice),
                row.findViewById(R.id.textTotal), row.findViewById(R.id.plusReduceEdit));
        // Both markers stay hidden for a line whose hasserialno and hasblockno are false.
        assertFalse(row.findViewById(R.id.imgSn).isShown());
        assertFalse(row.findViewById(R.id.text_indete).isShown());
    }
}
