/*
 * Opens the receivables list through MenuScreens.open with a menu id and checks it against
 * scripted answers. Menu 0111 reads the customer list call with its artotal and cfullname fields;
 * menu 0412 reads the supplier list call with aptotal, bfullname and busercode. Two further tests
 * tap the customer row and follow it to its statement. The first runs after Screens.loggedIn and
 * reads the statement from named publicquery calls, going on to a share screen. The other reads it
 * from getaraccountcheck. Layouts are checked by the order views take on screen, and sharing by
 * the toast shown when it cannot go ahead.
 */
package com.nordenia.business.main.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** Customer receivables (menu 0111) and supplier payables (menu 0412). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CustomerReceivableActivityTest {

    /**
     * A new rule instance per test holds that test's scripted answers and the posts it records.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Every test enters through a menu id, with a title built from it; for example, open("0111")
     * gives the title Menu 0111.
     */
    private CustomerReceivableActivity open(String menu) {
        return MenuScreens.open(menu, "Menu " + menu, CustomerReceivableActivity.class);
    }

    /**
     * The list fills only after its answer arrives, so this waits until the first laid-out child
     * holds the wanted view. It reads child 0, the top visible row, not adapter position 0.
     */
    private static TextView firstRow(CustomerReceivableActivity list, int id) {
        RecyclerView rows = list.findViewById(com.zalderex.R.id.recyclerView);
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(id) != null);
        return rows.getChildAt(0).findViewById(id);
    }

    @Test
    public void customerDebtsListTheCustomersAndTheTotal() {
        // Amounts are sent as strings, and the single detail row repeats the list total.
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\"}]}");
        CustomerReceivableActivity list = open("0111");
        assertEquals("Lotus Market", firstRow(list, R.id.text_name).getText().toString());
        // The row shows 1200 with a thousands separator, so the check looks for 1,200 inside the
        // text rather than an exact match.
        assertTrue(firstRow(list, R.id.text_price).getText().toString().contains("1,200"));
        // the total, the search bar, the class beside 查询, then a row: the customer, its code, then the amount beside its word
        MenuScreens.onScreenInOrder(list.findViewById(R.id.tvTotal), list.findViewById(com.nordenia.wlbgmpad.R.id.wlbSearchView),
                list.findViewById(R.id.llClass), list.findViewById(R.id.tvQuery), firstRow(list, R.id.text_name), firstRow(list, R.id.text_number),
                firstRow(list, R.id.text_price_title), firstRow(list, R.id.text_price));
        // The customer total starts with 应收, while the supplier test expects 应付, so the menu id
        // also picks the wording.
        assertTrue(((TextView) list.findViewById(R.id.tvTotal)).getText().toString().startsWith("应收"));
    }

    @Test
    public void supplierDebtsReadTheSupplierFields() {
        // The supplier answer uses the b-prefixed fields and aptotal in place of the customer
        // ones.
        standIn.server.answerJson("getbtypelist", "{\"aptotal\":\"300\",\"recordcount\":\"1\",\"detail\":[{\"aptotal\":\"300\","
                + "\"bfullname\":\"Orchard Co\",\"btypeid\":\"B31\",\"busercode\":\"S-007\"}]}");
        CustomerReceivableActivity list = open("0412");
        assertEquals("Orchard Co", firstRow(list, R.id.text_name).getText().toString());
        // The code column shows busercode exactly as sent.
        assertEquals("S-007", firstRow(list, R.id.text_number).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.tvTotal)).getText().toString().startsWith("应付"));
    }

    /** On a 3.0 server a customer opens its statement: the period beside 明细对账, 上期结余 / 本期增加 / 期末应收 side by side, each bill's
     *  name, number and date, its amount beside its debt, then its goods line, 分享 under the bills,
     *  which shares it with its header. */
    @Test
    public void customerStatementRowReadsInOrderAndIsSharedWithItsHeader() {
        // After Screens.loggedIn, the tap leads to ReconciliationActivityfromv300; the other
        // statement test leaves this out and reaches ReceiveCheckActivity instead.
        Screens.loggedIn();
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\"}]}");
        // The statement query is keyed by its name inside the brackets. Its one detail row carries
        // both the bill fields and the goods-line fields, and both are shown in the same list row.
        standIn.server.answerJson("publicquery[获取客户对账单]", "{\"recordcount\":\"1\",\"beginbalance\":\"0\",\"endbalance\":\"1200\","
                + "\"currentgeneration\":\"1200\",\"detail\":[{\"vchname\":\"销售单\",\"billnumber\":\"XS-021\",\"date\":\"2026-12-02\","
                + "\"billtotal\":\"1200\",\"debttotal\":\"1200\",\"vchcode\":\"21\",\"vchtype\":\"11\",\"wtypetotal\":\"0\","
                + "\"fullname\":\"Green Tea\",\"displayname\":\"500g\",\"qty\":\"10\",\"unit\":\"box\",\"price\":\"120\","
                + "\"total\":\"1200\",\"detailtype\":\"商品类\"}]}");
        // Supplies the company name that heads the share screen, checked there as North Trading.
        standIn.server.answerJson("publicquery[获得公司名称]", "{\"companyfullname\":\"North Trading\"}");
        CustomerReceivableActivity list = open("0111");
        // Taps the row by the very text firstRow found, so the tap and the check use the same row.
        MenuScreens.tapRow(list, firstRow(list, R.id.text_name).getText().toString());
        ReconciliationActivityfromv300 statement = MenuScreens.follow(list, ReconciliationActivityfromv300.class);
        MenuScreens.waitForTexts(statement, "XS-021", "Green Tea");
        // Climbs three parents from the bill number to the row container, so the row's views are
        // found by id within that row only. This depth follows the row's nesting and no longer
        // reaches the row if the nesting changes.
        View row = (View) BillSteps.text(statement.getWindow().getDecorView(), "XS-021").getParent().getParent().getParent();
        MenuScreens.onScreenInOrder(statement.findViewById(R.id.dateView), statement.findViewById(R.id.detailCheck),
                statement.findViewById(R.id.preTotal), statement.findViewById(R.id.curTotal), statement.findViewById(R.id.endTotal),
                row.findViewById(R.id.tvBillName), row.findViewById(R.id.tvBillNumber), row.findViewById(R.id.tvBillDate),
                row.findViewById(R.id.tvBillTotal), row.findViewById(R.id.tvDebtTotal), row.findViewById(R.id.tvPfullname),
                row.findViewById(R.id.tvStandard), row.findViewById(R.id.tvQtyPrice), row.findViewById(R.id.tvTotal),
                statement.findViewById(R.id.btnShare));

        // Sharing from the statement starts a separate share screen rather than sharing at once.
        statement.findViewById(R.id.btnShare).performClick();
        // Follows the started share screen so its own views can be read.
        ReconciliationShareActivityfromv300 share = MenuScreens.follow(statement, ReconciliationShareActivityfromv300.class);
        MenuScreens.waitForTexts(share, "North Trading", "XS-021");
        // on a phone: the company over the period, the customer, the count beside the balance, the three totals side by side, the bills, 分享 under them
        MenuScreens.onScreenInOrder(share.findViewById(R.id.textCompanyName), share.findViewById(R.id.tvDate), share.findViewById(R.id.tvFullname),
                share.findViewById(R.id.tvCheckCount), share.findViewById(R.id.tvCheckTotal), share.findViewById(R.id.preTotal),
                share.findViewById(R.id.curTotal), share.findViewById(R.id.endTotal), BillSteps.text(share.getWindow().getDecorView(), "XS-021"),
                share.findViewById(R.id.btnShare));
        // The greeting wraps the customer name from the list answer and keeps a trailing space
        // after the colon.
        assertEquals("尊敬的Lotus Market: ", ((TextView) share.findViewById(R.id.tvFullname)).getText().toString());
        // sharing draws the list with its header and leaves the header on the screen
        share.findViewById(R.id.btnShare).performClick();
        // Waiting for this toast shows that the share path ran through to the point of handing the
        // image on.
        StandIn.until(() -> "未安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
        MenuScreens.onScreenInOrder(share.findViewById(R.id.textCompanyName), BillSteps.text(share.getWindow().getDecorView(), "XS-021"));
    }

    /** On a 2.9 server a customer opens its statement (应收对账单): 返回, the title and share on top, the months side by side, the customer
     *  and the totals each under its word, each bill's type, number, 金额 and 本单欠 beside their words; share draws the statement and hands it on. */
    @Test
    public void customerStatementOn29ReadsInOrderAndIsShared() {
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"1200\",\"recordcount\":\"1\",\"detail\":[{\"artotal\":\"1200\","
                + "\"cfullname\":\"Lotus Market\",\"ctypeid\":\"C9\",\"cusercode\":\"C-100\"}]}");
        // The totals agree: 100 at the start plus 900 this period gives the end balance of 1000
        // checked below; the three bills span two dates.
        standIn.server.answerJson("getaraccountcheck", "{\"recordcount\":\"3\",\"beginbalance\":\"100\",\"endbalance\":\"1000\","
                + "\"currentgeneration\":\"900\",\"detail\":["
                + "{\"date\":\"2026-07-02\",\"vchname\":\"销售单\",\"number\":\"XS-021\",\"atotal\":\"1200\",\"dtotal\":\"1200\",\"vchcode\":\"21\"},"
                + "{\"date\":\"2026-07-02\",\"vchname\":\"收款单\",\"number\":\"SK-005\",\"atotal\":\"500\",\"dtotal\":\"0\",\"vchcode\":\"22\"},"
                + "{\"date\":\"2026-07-09\",\"vchname\":\"销售退货单\",\"number\":\"XT-003\",\"atotal\":\"200\",\"dtotal\":\"200\",\"vchcode\":\"23\"}]}");
        CustomerReceivableActivity list = open("0111");
        MenuScreens.tapRow(list, "Lotus Market");
        ReceiveCheckActivity statement = MenuScreens.follow(list, ReceiveCheckActivity.class);
        // Waits for all three bill numbers so every row is bound before any row is located.
        MenuScreens.waitForTexts(statement, "XT-003", "SK-005", "XS-021");
        View root = statement.getWindow().getDecorView();
        // Two parents up from the bill number here, against three on the 3.0 row, reach the row
        // that holds the time, name, number and amounts.
        View row = (View) BillSteps.text(root, "XS-021").getParent().getParent();
        MenuScreens.onScreenInOrder(statement.findViewById(R.id.linear_back), statement.findViewById(R.id.toolbar_text_title),
                statement.findViewById(R.id.img_share), statement.findViewById(R.id.tv_customer), statement.findViewById(R.id.btn_monthpre),
                statement.findViewById(R.id.btn_monthcurrent), statement.findViewById(R.id.btn_monthnext), BillSteps.text(root, "期初余额"),
                BillSteps.text(root, "本期发生"), BillSteps.text(root, "期末余额"), statement.findViewById(R.id.tv_endbalance),
                row.findViewById(R.id.text_time), row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_number),
                BillSteps.text(row, "金额"), row.findViewById(R.id.tv_atotal), BillSteps.text(row, "本单欠"), row.findViewById(R.id.tv_dtotal));
        assertEquals("应收对账单", ((TextView) statement.findViewById(R.id.toolbar_text_title)).getText().toString());
        // The end balance appears as a ¥, a space and endbalance as sent, with no thousands
        // separator.
        assertEquals("¥ 1000", ((TextView) statement.findViewById(R.id.tv_endbalance)).getText().toString());

        // On this screen, share goes straight to the share attempt, with no share screen in
        // between.
        statement.findViewById(R.id.img_share).performClick();
        StandIn.until(() -> "未安装微信，无法分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
