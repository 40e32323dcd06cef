/*
 * Checks the customer sales analysis in two forms: the menu 0616 activity with its see-all list,
 * and the board view placed into a bare host activity. Both tests answer getcustomersaleanalyze
 * and then assert the reading order of titles, totals, customer lines and the show-all link on a
 * phone-sized screen.
 */
package com.nordenia.business.board.activity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.SeeAllCustomerSaleAnalyzeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The customer sales analysis shows the total and the customers; "see all" lists every customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CustomerSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0616ShowsTheCustomersAndSeeAllListsThemAll() {
        // Two customers are answered so the order check can place the second line after the first.
        // The first customer's qty 5 is what the "量:  5" text below must show.
        standIn.server.answerJson("getcustomersaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Acme Shop\","
                + "\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\"},{\"fullname\":\"Second Row\",\"qty\":\"1\",\"total\":\"10\",\"value\":\"10\"}]}");
        CustomerSaleAnalyzeActivity board = MenuScreens.open("0616", "客户销售分析", CustomerSaleAnalyzeActivity.class);
        MenuScreens.waitForTexts(board, "1,000.00", "Acme Shop", "Second Row");
        // on a phone: the totals beside their words, then each customer's line (name, quantity and amount beside it), then 查看全部
        MenuScreens.onScreenInOrder(board.findViewById(R.id.titleLeft), board.findViewById(R.id.txt_saleleft), board.findViewById(R.id.titleRight),
                board.findViewById(R.id.txt_saleright), BillSteps.text(board.getWindow().getDecorView(), "Acme Shop"),
                BillSteps.text(board.getWindow().getDecorView(), "量:  5"), BillSteps.text(board.getWindow().getDecorView(), "Second Row"), board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        SeeAllCustomerSaleAnalyzeActivity all = MenuScreens.follow(board, SeeAllCustomerSaleAnalyzeActivity.class);
        // The see-all list writes the quantity with a full-width colon and no spaces, unlike the
        // board's "量:  5", so each screen is checked against its own spelling.
        MenuScreens.waitForTexts(all, "Acme Shop", "量：5");
        MenuScreens.onScreenInOrder(all.findViewById(R.id.titleLeft), all.findViewById(R.id.txt_saleleft), BillSteps.text(all.findViewById(R.id.recycler), "Acme Shop"),
                BillSteps.text(all.findViewById(R.id.recycler), "量：5"));
    }

    @Test
    public void theNewerHomeBoardReadsItsTitleAndPeriodThenTheTotalsThenTheCustomers() {
        standIn.server.answerJson("getcustomersaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Acme Shop\","
                + "\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\"}]}");
        // The host is a plain ActivitySupportParent built and set up by Robolectric. Its content
        // is replaced by a vertical column, so the view lays out as one board in a column.
        com.nordenia.wlbcore.parentclass.ActivitySupportParent home = org.robolectric.Robolectric.buildActivity(com.nordenia.wlbcore.parentclass.ActivitySupportParent.class).setup().get();
        android.widget.LinearLayout linearForBoard = new android.widget.LinearLayout(home);  // the O home's board column adds the view as HomeFragment does for 0616
        linearForBoard.setOrientation(android.widget.LinearLayout.VERTICAL);
        home.setContentView(linearForBoard);
        // No activity around the view loads data, so the view must fetch and show the answered
        // customer by itself. waitForTexts blocks until the title, the default period and the
        // customer are filled in.
        linearForBoard.addView(new com.nordenia.wlbonline.board.view.CustomerSaleAnalyzeView(home));
        MenuScreens.waitForTexts(home, "销售分析", "本月", "Acme Shop");
        android.view.View board = home.getWindow().getDecorView();
        // Title and period must come ahead of the totals, and the customer line must come before
        // show all.
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_datatype_name), board.findViewById(R.id.titleLeft),
                board.findViewById(R.id.txt_saleleft), board.findViewById(R.id.titleRight), board.findViewById(R.id.txt_saleright),
                BillSteps.text(board, "Acme Shop"), board.findViewById(R.id.txt_show_all));
    }
}
