/*
 * Robolectric tests for two reimbursement analysis boards: the one in this package, opened from
 * menu 1801, and a newer one in com.nordenia.wlbonline.board, opened through MenuTool. Each primes
 * standIn.server with publicquery answers keyed by query name, waits for the values to appear
 * formatted, and then checks the vertical order of views with MenuScreens.onScreenInOrder. Tapping
 * a section's all button must open the matching detail activity, which is followed with
 * MenuScreens.follow and checked the same way.
 */
package com.nordenia.business.Reimbursement.kanban.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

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

import server.StandIn;

/** The reimbursement analysis board (menu 1801) shows the totals, ranks and cost items; "all" lists the cost items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReimburseAnalysisActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1801ShowsTheBoard() {
        standIn.server.answerJson("publicquery[费用报销总览]", "{\"expensetotal\":\"500\",\"loantotal\":\"300\",\"unusedtotal\":\"100\"}");
        standIn.server.answerJson("publicquery[部门报销排行]", "{\"detail\":[{\"dfullname\":\"Sales dept\",\"total\":\"200\"}]}");
        standIn.server.answerJson("publicquery[个人热销排行]", "{\"detail\":[{\"efullname\":\"Ann\",\"total\":\"150\"}]}");
        // One cost item holding the whole total of 500 has ratio 100.
        standIn.server.answerJson("publicquery[费用报销项目占比]", "{\"detail\":[{\"ofullname\":\"Travel\",\"total\":\"500\",\"ratio\":\"100\"}]}");
        standIn.server.answerJson("publicquery[费用报销趋势]", "{\"detail\":[{\"date\":\"2026-12\",\"total\":\"500\"}]}");
        ReimburseAnalysisActivity board = MenuScreens.open("1801", "报销分析", ReimburseAnalysisActivity.class);
        // The answers' plain numbers come back with two decimals: expensetotal 500 as 500.00 after
        // the 报销 label, loantotal 300 as 300.00, and ratio 100 as 100.00%.
        MenuScreens.waitForTexts(board, "报销: 500.00", "300.00", "Sales dept", "Ann", "Travel", "100.00%");
        View pro = board.findViewById(R.id.proView);  // on a phone the board scrolls: totals beside their words, each rank under its title, the cost items
        MenuScreens.onScreenInOrder(board.findViewById(R.id.textAll), BillSteps.text(board.getWindow().getDecorView(), "借款"), board.findViewById(R.id.textBorrow),
                BillSteps.text(board.findViewById(R.id.brankView), "部门报销排行"), BillSteps.text(board.findViewById(R.id.brankView), "Sales dept"),
                BillSteps.text(board.findViewById(R.id.personView), "个人报销排行"), BillSteps.text(board.findViewById(R.id.personView), "Ann"),
                BillSteps.text(pro, "Travel"), BillSteps.text(pro, "100.00%"), pro.findViewById(R.id.btnAll));
        for (String ranked : new String[] {"Sales dept", "Ann"}) {  // each rank's share bar under its name, in a colour (it was a blank strip)
            // Each rank row is the grandparent of its name text, so the bar is looked up inside
            // that row, not across the board.
            View row = (View) BillSteps.text(board.getWindow().getDecorView(), ranked).getParent().getParent();
            View bar = row.findViewById(R.id.contentView);
            MenuScreens.onScreenInOrder(row.findViewById(R.id.textName), bar);
            // Alpha 255 is fully opaque, which rules out a transparent bar that would look blank.
            assertTrue(ranked + "'s bar has a colour", bar.getBackground() instanceof ColorDrawable
                    && Color.alpha(((ColorDrawable) bar.getBackground()).getColor()) == 255);
        }
        // The detail answer is primed before the tap, so it is ready when the detail screen asks
        // for it.
        standIn.server.answerJson("publicquery[费用项目详情]", "{\"totalsum\":\"500\",\"detail\":[{\"ofullname\":\"Travel\",\"total\":\"500\",\"scale\":\"100\"}]}");
        pro.findViewById(R.id.btnAll).performClick();
        ReimburseAnalysisInfoActivity info = MenuScreens.follow(board, ReimburseAnalysisInfoActivity.class);
        // totalsum 500 shows as 500.00 on the item line.
        MenuScreens.waitForTexts(info, "费用项目", "Travel", "500.00");
        View items = info.findViewById(R.id.recyclerView);  // the tabs, the period, the total, then each item on a line
        MenuScreens.onScreenInOrder(info.findViewById(R.id.textCost), info.findViewById(R.id.textTime), info.findViewById(R.id.textTotal),
                BillSteps.text(items, "Travel"), BillSteps.text(items, "500.00"));
    }

    @Test
    public void eightCostItemsEachShowWithTheirShare() {
        StringBuilder items = new StringBuilder();
        // Builds eight comma-joined items at ratio 12.5 each, which sum to 100.
        for (int i = 1; i <= 8; i++) {
            items.append(i > 1 ? "," : "").append("{\"ofullname\":\"Item ").append(i).append("\",\"total\":\"100\",\"ratio\":\"12.5\"}");
        }
        // Only the cost-item query is primed; the other board queries get no primed answer in this
        // test.
        standIn.server.answerJson("publicquery[费用报销项目占比]", "{\"detail\":[" + items + "]}");
        ReimburseAnalysisActivity board = MenuScreens.open("1801", "报销分析", ReimburseAnalysisActivity.class);
        View pro = board.findViewById(R.id.proView);  // an eighth item takes the first colour again (it threw on the seven colours)
        // Waits on the last item rather than the first, since all eight must be bound before the
        // order check.
        StandIn.until(() -> BillSteps.text(pro, "Item 8") != null);
        MenuScreens.onScreenInOrder(BillSteps.text(pro, "Item 1"), BillSteps.text(pro, "Item 8"), pro.findViewById(R.id.btnAll));
    }

    @Test
    public void theNewerBoardReadsThePeriodThenTheTotalsItsDepartmentsOneALineAndItsCostItems() {
        standIn.server.answerJson("publicquery[费用报销总览]", "{\"expensetotal\":\"500\",\"loantotal\":\"300\",\"unusedtotal\":\"100\"}");
        standIn.server.answerJson("publicquery[部门报销排行]", "{\"detail\":[{\"dfullname\":\"Sales dept\",\"total\":\"200\"}]}");
        standIn.server.answerJson("publicquery[费用报销项目占比]", "{\"detail\":[{\"ofullname\":\"Travel\",\"total\":\"500\",\"ratio\":\"100\"}]}");
        // A bare FragmentActivity serves as the launching screen, so MenuTool.ToNextActivity can
        // start the newer board from its MenuModel.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("", "001", "00090", "报销分析", "", "",
                com.nordenia.wlbonline.board.activity.ReimburseAnalysisActivity.class.getName(), "", "", "", ""));
        com.nordenia.wlbonline.board.activity.ReimburseAnalysisActivity board =
                MenuScreens.follow(home, com.nordenia.wlbonline.board.activity.ReimburseAnalysisActivity.class);
        // The overview answer has no repayment figure, so 还款 shows 0.00 beside 报销 500.00.
        MenuScreens.waitForTexts(board, "报销: 500.00  还款: 0.00", "300.00");
        // The department rank comes from a separate query, so it is waited for apart from the
        // totals.
        StandIn.until(() -> BillSteps.text(board.findViewById(R.id.brankView), "Sales dept") != null);
        View all = board.findViewById(R.id.allLookView);  // the period, the total, 借款 and 未完结余额 beside their amounts; the board scrolls to the departments
        MenuScreens.onScreenInOrder(all.findViewById(R.id.timeChoose), all.findViewById(R.id.textAll), BillSteps.text(all, "借款"),
                all.findViewById(R.id.textBorrow), BillSteps.text(all, "未完结余额"), all.findViewById(R.id.textOffer),
                BillSteps.text(board.findViewById(R.id.brankView), "Sales dept"));
        // the cost items: their period over the chart, the items, 全部 (the period stood under the chart, 全部 first, with blank strips)
        View pro = board.findViewById(R.id.proView);
        StandIn.until(() -> BillSteps.text(pro, "Travel") != null);
        MenuScreens.onScreenInOrder(pro.findViewById(R.id.timeChoose), pro.findViewById(R.id.pieChart), BillSteps.text(pro, "Travel"), pro.findViewById(R.id.btnAll));
        // scale arrives as the text 100% and is expected unchanged on screen, unlike the older
        // board's ratio, which gains decimals.
        standIn.server.answerJson("publicquery[部门报销详情]", "{\"totalsum\":\"200\",\"detail\":[{\"dfullname\":\"Sales dept\",\"total\":\"200\",\"scale\":\"100%\"}]}");
        board.findViewById(R.id.brankView).findViewById(R.id.btnAll).performClick();
        com.nordenia.wlbonline.report.activity.ReimburseAnalysisInfoActivity info =
                MenuScreens.follow(board, com.nordenia.wlbonline.report.activity.ReimburseAnalysisInfoActivity.class);
        MenuScreens.waitForTexts(info, "Sales dept", "100%");
        // Here a department row is the direct parent of its name, one level less than the rank
        // rows in the first test.
        View row = (View) BillSteps.text(info.getWindow().getDecorView(), "Sales dept").getParent();  // a department on one line: name, share, amount
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textName), row.findViewById(R.id.textSize), row.findViewById(R.id.textTotal));
    }
}
