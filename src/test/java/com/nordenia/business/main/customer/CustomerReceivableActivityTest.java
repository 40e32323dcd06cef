package com.nordenia.business.main.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.customer.reconciliation.ReconciliationActivityfromv300;
import com.nordenia.business.main.customer.reconciliation.ReconciliationShareActivityfromv300;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 8.14: customer receivables (menu 0111) and supplier payables (menu 0412). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CustomerReceivableActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private CustomerReceivableActivity open(String menu) {
        return MenuScreens.open(menu, "Menu " + menu, CustomerReceivableActivity.class);
    }

    private static TextView firstRow(CustomerReceivableActivity list, int id) {
        RecyclerView rows = list.findViewById(com.zalderex.R.id.recyclerView);
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(id) != null);
        return rows.getChildAt(0).findViewById(id);
    }

    @Test
    public void customerDebtsListTheCustomersAndTheTotal() {
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\"}]}");
        CustomerReceivableActivity list = open("0111");
        assertEquals("Lotus Market", firstRow(list, R.id.text_name).getText().toString());
        assertTrue(firstRow(list, R.id.text_price).getText().toString().contains("1,200"));
        // the total, the search bar, the class beside 查询, then a row: the customer, its code, then the amount beside its word
        MenuScreens.onScreenInOrder(list.findViewById(R.id.tvTotal), list.findViewById(com.nordenia.wlbgmpad.R.id.wlbSearchView),
                list.findViewById(R.id.llClass), list.findViewById(R.id.tvQuery), firstRow(list, R.id.text_name), firstRow(list, R.id.text_number),
                firstRow(list, R.id.text_price_title), firstRow(list, R.id.text_price));
        assertTrue(((TextView) list.findViewById(R.id.tvTotal)).getText().toString().startsWith("应收"));
    }

    @Test
    public void supplierDebtsReadTheSupplierFields() {
        standIn.server.answerJson("getbtypelist", "{\"aptotal\":\"300\",\"recordcount\":\"1\",\"detail\":[{\"aptotal\":\"300\","
                + "\"bfullname\":\"Orchard Co\",\"btypeid\":\"B31\",\"busercode\":\"S-007\"}]}");
        CustomerReceivableActivity list = open("0412");
        assertEquals("Orchard Co", firstRow(list, R.id.text_name).getText().toString());
        assertEquals("S-007", firstRow(list, R.id.text_number).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.tvTotal)).getText().toString().startsWith("应付"));
    }

    @Test
    public void customerStatementIsSharedWithItsHeader() {
        Screens.loggedIn();
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\"}]}");
        standIn.server.answerJson("publicquery[获取客户对账单]", "{\"recordcount\":\"1\",\"beginbalance\":\"200\",\"currentgeneration\":\"1000\","
                + "\"endbalance\":\"1200\",\"detail\":[{\"billnumber\":\"XS-1\",\"vchname\":\"销售单\",\"date\":\"2026-12-01\","
                + "\"billtotal\":\"1000\",\"debttotal\":\"1000\",\"detailtype\":\"没有\"}]}");
        standIn.server.answerJson("publicquery[获得公司名称]", "{\"companyfullname\":\"North Trading\"}");
        CustomerReceivableActivity list = open("0111");
        firstRow(list, R.id.text_name);
        MenuScreens.tapRow(list, "Lotus Market");
        ReconciliationActivityfromv300 statement = MenuScreens.follow(list, ReconciliationActivityfromv300.class);
        MenuScreens.waitForTexts(statement, "XS-1");
        statement.findViewById(R.id.btnShare).performClick();
        ReconciliationShareActivityfromv300 share = MenuScreens.follow(statement, ReconciliationShareActivityfromv300.class);
        MenuScreens.waitForTexts(share, "North Trading", "XS-1");
        // on a phone: the company over the period, the customer, the count beside the balance, the three totals side by side, the bills, 分享 under them
        MenuScreens.onScreenInOrder(share.findViewById(R.id.textCompanyName), share.findViewById(R.id.tvDate), share.findViewById(R.id.tvFullname),
                share.findViewById(R.id.tvCheckCount), share.findViewById(R.id.tvCheckTotal), share.findViewById(R.id.preTotal),
                share.findViewById(R.id.curTotal), share.findViewById(R.id.endTotal), BillSteps.text(share.getWindow().getDecorView(), "XS-1"),
                share.findViewById(R.id.btnShare));
        assertEquals("尊敬的Lotus Market: ", ((TextView) share.findViewById(R.id.tvFullname)).getText().toString());
    }
}
