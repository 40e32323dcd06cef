package com.nordenia.business.board.activity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.statement.DataBoardStatementActivity;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 10.6: the hot-selling goods board lists the best sellers; "show all" opens the hot goods report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HotProductActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0606ShowsTheBestSellersAndShowAllOpensTheReport() {
        standIn.server.answerJson("getbestsellinggoods", "{\"detail\":[{\"pfullname\":\"Green Tea\",\"standard\":\"500g\",\"type\":\"T1\",\"qty\":\"12\"},{\"pfullname\":\"Second Row\",\"standard\":\"\",\"type\":\"\",\"qty\":\"3\"}]}");
        standIn.server.answerJson("publicquery[热销商品]", "{\"detail\":[{\"click\":false,\"type\":\"\",\"subViewModels\":[{"
                + "\"leftModel\":{\"name\":\"Green Tea \",\"namecolor\":\"\",\"value\":\"12\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"\",\"namecolor\":\"\",\"value\":\"\",\"color\":\"\"}}]}]}");
        HotProductActivity board = MenuScreens.open("0606", "热销商品", HotProductActivity.class);
        MenuScreens.waitForTexts(board, "Green Tea", "Second Row");
        // on a phone: each best seller on one line (rank, name, quantity), then 查看全部
        android.view.View list = board.findViewById(R.id.recycler);
        MenuScreens.onScreenInOrder(BillSteps.text(list, "Green Tea"), BillSteps.text(list, "12"), BillSteps.text(list, "Second Row"), board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        MenuScreens.waitForTexts(MenuScreens.follow(board, DataBoardStatementActivity.class), "Green Tea 12");
    }
}
