package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.nordenia.business.Reimbursement.kanban.activity.ReimburseAnalysisActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The reimbursement board's trend (menu 1801) opens the trend by month: each month with its amount and its change on the month before. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReimburseAnalysisTrendInfoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theBoardsTrendOpensEachMonth() {
        standIn.server.answerJson("publicquery[费用报销趋势]", "{\"detail\":[{\"date\":\"2026-11\",\"total\":\"400\"},{\"date\":\"2026-12\",\"total\":\"500\"}]}");
        ReimburseAnalysisActivity board = MenuScreens.open("1801", "报销分析", ReimburseAnalysisActivity.class);
        board.findViewById(R.id.trendView).findViewById(R.id.btnAll).performClick();
        standIn.server.answerJson("publicquery[报销趋势详情]", "{\"detail\":[{\"month\":\"2026-11\",\"total\":\"400\",\"scale\":\"-\"},"
                + "{\"month\":\"2026-12\",\"total\":\"500\",\"scale\":\"25\"}]}");
        ReimburseAnalysisTrendInfoActivity trend = MenuScreens.follow(board, ReimburseAnalysisTrendInfoActivity.class);
        MenuScreens.waitForTexts(trend, "2026-12", "500.00", "25 %");
        View all = trend.findViewById(R.id.reimburseAnalysisTrendView).findViewById(R.id.btnAll);
        assertFalse("the trend's own screen hides its 全部", all.isShown());  // setALLHidden hides the row that holds it
        View months = trend.findViewById(R.id.recyclerView);
        View december = (View) BillSteps.text(months, "2026-12").getParent();
        // the columns' words, then each month on a line: the month, its amount, the arrow with the change beside it
        MenuScreens.onScreenInOrder(trend.findViewById(R.id.textName), trend.findViewById(R.id.textMoney), trend.findViewById(R.id.textScale),
                BillSteps.text(months, "2026-11"), BillSteps.text(december, "2026-12"), BillSteps.text(december, "500.00"), december.findViewById(R.id.img),
                BillSteps.text(december, "25 %"));
    }
}
