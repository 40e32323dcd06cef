/*
 * Covers the hot-selling goods board in two places. One is the menu 0606 activity, whose show-all
 * tap opens a statement screen fed by a public query. The other is the card that home adds to its
 * board column once appsetting, the manager setting and getboardhomemenu are answered. The home
 * tests wait for that column to hold exactly one child before casting it to HotProductView. The
 * last test changes the server's answer between two period tabs, so a reused list row must show
 * the new goods' spec.
 */
package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.board.view.HotProductView;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.statement.DataBoardStatementActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DataBoardTimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** The hot-selling goods board lists the best sellers under its title; "show all" opens the hot goods report. Home's board card shows it too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HotProductActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0606ShowsTheBestSellersAndShowAllOpensTheReport() {
        // The second goods has an empty spec and type, so the rows cover both a filled and a blank
        // spec.
        standIn.server.answerJson("getbestsellinggoods", "{\"detail\":[{\"pfullname\":\"Green Tea\",\"standard\":\"500g\",\"type\":\"T1\",\"qty\":\"12\"},{\"pfullname\":\"Second Row\",\"standard\":\"\",\"type\":\"\",\"qty\":\"3\"}]}");
        // The statement screen reads a separate query keyed by the report name in brackets. Its
        // single left model's name keeps a trailing space, so name and value together read "Green
        // Tea 12", the text awaited after the tap.
        standIn.server.answerJson("publicquery[热销商品]", "{\"detail\":[{\"click\":false,\"type\":\"\",\"subViewModels\":[{"
                + "\"leftModel\":{\"name\":\"Green Tea \",\"namecolor\":\"\",\"value\":\"12\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"\",\"namecolor\":\"\",\"value\":\"\",\"color\":\"\"}}]}]}");
        HotProductActivity board = MenuScreens.open("0606", "热销商品", HotProductActivity.class);
        MenuScreens.waitForTexts(board, "Green Tea", "Second Row");
        // on a phone: the title, each best seller on one line (rank, name, quantity), then 查看全部
        android.view.View list = board.findViewById(R.id.recycler);
        // The title is looked up in the list's parent because it sits outside the recycler. Names
        // and quantities are looked up inside the recycler.
        MenuScreens.onScreenInOrder(BillSteps.text((android.view.View) list.getParent(), "热销商品"), BillSteps.text(list, "Green Tea"), BillSteps.text(list, "12"), BillSteps.text(list, "Second Row"), board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        MenuScreens.waitForTexts(MenuScreens.follow(board, DataBoardStatementActivity.class), "Green Tea 12");
    }

    @Test
    public void homeBoardCardShowsItsTitleAndPeriodsWithoutTheNewerBoardsDateTypeRow() {
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"02005\"}]}");  // the board's right
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"}]}");
        standIn.server.answerJson("getboardhomemenu", "[{\"name\":\"hot goods\",\"menuid\":\"0606\",\"picurl\":\"\"}]");
        standIn.server.answerJson("getbestsellinggoods", "{\"detail\":[{\"pfullname\":\"Green Tea\",\"standard\":\"500g\",\"type\":\"\",\"qty\":\"12\"}]}");
        LinearLayout boards = Screens.home(standIn).findViewById(R.id.linearForBoard);
        // The card is added only after the home requests are handled, so the test polls until the
        // column has its child; reading it earlier would find none.
        StandIn.until(() -> boards.getChildCount() == 1);
        HotProductView card = (HotProductView) boards.getChildAt(0);
        MenuScreens.waitForTexts(card, "Green Tea");
        // on a phone: the title, the periods, the best seller, 查看全部; no 日期类型 row without its value
        MenuScreens.onScreenInOrder(BillSteps.text(card, "热销商品"), card.findViewById(R.id.txt_this_month), card.findViewById(R.id.txt_this_year),
                BillSteps.text(card, "Green Tea"), card.findViewById(R.id.txt_show_all));
        // The date-type row is present in the card but must stay hidden when no value is given for
        // it.
        assertFalse(card.findViewById(R.id.ll_datetype).isShown());
    }

    @Test
    public void homeBoardCardStartsOnTheMonthTabAndAReusedRowShowsItsGoodsSpecAgain() {
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"02005\"}]}");  // the board's right
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"}]}");
        standIn.server.answerJson("getboardhomemenu", "[{\"name\":\"hot goods\",\"menuid\":\"0606\",\"picurl\":\"\"}]");
        standIn.server.answerJson("getbestsellinggoods", "{\"detail\":[{\"pfullname\":\"散装茶叶\",\"standard\":\"\",\"type\":\"\",\"qty\":\"9\"}]}");
        LinearLayout boards = Screens.home(standIn).findViewById(R.id.linearForBoard);
        StandIn.until(() -> boards.getChildCount() == 1);
        HotProductView card = (HotProductView) boards.getChildAt(0);
        MenuScreens.waitForTexts(card, "散装茶叶");
        // the month is queried first, and its tab looks chosen: white text on blue, the others grey on white
        assertTrue(standIn.server.posted("getbestsellinggoods").get(0).get("json").contains(DataBoardTimeUtil.getTimeMonthBegin()));
        TextView month = card.findViewById(R.id.txt_this_month);
        TextView season = card.findViewById(R.id.txt_this_season);
        assertEquals(card.getResources().getColor(R.color.white), month.getCurrentTextColor());
        // Casting to GradientDrawable expects the chosen tab's background to be a shape whose fill
        // is this colour.
        assertEquals(0xFF1E88E5, ((GradientDrawable) month.getBackground()).getColor().getDefaultColor());
        assertEquals(card.getResources().getColor(R.color.color_666666), season.getCurrentTextColor());
        // 本季 lists goods with a spec in the row that held goods without one: the spec shows
        standIn.server.answerJson("getbestsellinggoods", "{\"detail\":[{\"pfullname\":\"白瓷茶杯\",\"standard\":\"6只装\",\"type\":\"\",\"qty\":\"4\"}]}");
        season.performClick();
        MenuScreens.waitForTexts(card, "白瓷茶杯", "6只装");
        MenuScreens.onScreenInOrder(season, BillSteps.text(card, "白瓷茶杯"), BillSteps.text(card, "6只装"), card.findViewById(R.id.txt_show_all));
        // isShown is checked as well as the order, because a view can keep its place in the layout
        // while hidden.
        assertTrue(BillSteps.text(card, "6只装").isShown());
        assertEquals(card.getResources().getColor(R.color.white), season.getCurrentTextColor());
    }
}

