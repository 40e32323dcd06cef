package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.StandIn;

/**
 * On the newer screens, the customer receivables (the 客户往来 menu the board builds, menu parameter getctypelist) show
 * the total owed and the search bar at the top, and the customers with what each owes in the list under them, on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerReceivableActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theCustomersStandInTheListUnderTheTop() {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[{\"controll\":\"wlbsearchview\",\"keyname\":\"\","
                + "\"queryname\":\"searchstr\",\"displayname\":\"\",\"value\":\"客户名称\",\"backvalue\":\"\",\"init\":\"\"}]}");
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\",\"contact\":\"Li\",\"mobile\":\"\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("", "001", "00011", "客户往来", "icon_ptxs_khwl", "",
                CustomerReceivableActivity.class.getName(), "getctypelist", "", "", ""));
        CustomerReceivableActivity list = MenuScreens.follow(home, CustomerReceivableActivity.class);
        MenuScreens.waitForTexts(list, "Lotus Market", "C-100", "¥ 1,200.00");
        assertEquals("应收\n¥1,200.00", ((TextView) list.findViewById(R.id.tvTotal)).getText().toString());
        ArrayList<View> searchWords = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(searchWords, "搜索", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, searchWords.size());  // the top's search bar; a row holds none
        // the top (total, search bar) whole, and the customer's row under it
        View row = (View) BillSteps.text(list.getWindow().getDecorView(), "Lotus Market").getParent();
        MenuScreens.onScreenInOrder(list.findViewById(R.id.layout_report_top), row);
    }

    /** A customer's row opens its statement: the period beside 明细对账 and 未结算单据, 上期结余 / 本期增加 / 期末应收 side by side, each
     *  bill's name beside its number and date, its amount beside its debt, then 分享 under the bills, which opens the page to share:
     *  the company over the period, the customer, the count beside the balance, the three totals side by side, the bills, 分享. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aCustomersStatementReadsInOrder() {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[{\"controll\":\"wlbsearchview\",\"keyname\":\"\","
                + "\"queryname\":\"searchstr\",\"displayname\":\"\",\"value\":\"客户名称\",\"backvalue\":\"\",\"init\":\"\"}]}");
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\",\"contact\":\"Li\",\"mobile\":\"\"}]}");
        standIn.server.answerJson("publicquery[获取客户对账单]", "{\"recordcount\":\"1\",\"beginbalance\":\"200\",\"currentgeneration\":\"1000\","
                + "\"endbalance\":\"1200\",\"detail\":[{\"billnumber\":\"XS-1\",\"vchname\":\"销售单\",\"date\":\"2026-12-01\","
                + "\"billtotal\":\"1000\",\"debttotal\":\"1000\",\"vchcode\":\"1\",\"vchtype\":\"11\",\"detailtype\":\"没有\"}]}");
        standIn.server.answerJson("publicquery[获得公司名称]", "{\"companyfullname\":\"North Trading\"}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("", "001", "00011", "客户往来", "icon_ptxs_khwl", "",
                CustomerReceivableActivity.class.getName(), "getctypelist", "", "", ""));
        CustomerReceivableActivity list = MenuScreens.follow(home, CustomerReceivableActivity.class);
        MenuScreens.waitForTexts(list, "Lotus Market");
        MenuScreens.tapRow(list, "Lotus Market");
        ReconciliationActivity statement = MenuScreens.follow(list, ReconciliationActivity.class);
        MenuScreens.waitForTexts(statement, "XS-1", "分享");
        View bill = BillSteps.text(statement.getWindow().getDecorView(), "XS-1");
        MenuScreens.onScreenInOrder(statement.findViewById(R.id.dateView), statement.findViewById(R.id.detailCheck),
                statement.findViewById(R.id.unSettleBillCheck), statement.findViewById(R.id.preTotal), statement.findViewById(R.id.curTotal),
                statement.findViewById(R.id.endTotal), statement.findViewById(R.id.tvBillName), bill, statement.findViewById(R.id.tvBillDate),
                statement.findViewById(R.id.tvBillTotal), statement.findViewById(R.id.tvDebtTotal), statement.findViewById(R.id.btnShare));

        statement.findViewById(R.id.btnShare).performClick();
        ReconciliationShareActivity share = MenuScreens.follow(statement, ReconciliationShareActivity.class);
        MenuScreens.waitForTexts(share, "North Trading", "XS-1");
        MenuScreens.onScreenInOrder(share.findViewById(R.id.textCompanyName), share.findViewById(R.id.tvDate), share.findViewById(R.id.tvFullname),
                share.findViewById(R.id.tvPrompt), share.findViewById(R.id.tvCheckCount), share.findViewById(R.id.tvCheckTotal),
                share.findViewById(R.id.preTotal), share.findViewById(R.id.curTotal), share.findViewById(R.id.endTotal),
                BillSteps.text(share.getWindow().getDecorView(), "XS-1"), share.findViewById(R.id.btnShare));
    }
}
