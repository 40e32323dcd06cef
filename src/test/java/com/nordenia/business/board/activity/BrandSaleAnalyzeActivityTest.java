package com.nordenia.business.board.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.SeeAllBrandSaleAnalyzeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The brand sales analysis shows the total of the brands; "show all" lists every brand. The newer home's brand board builds and shows them too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BrandSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0618ShowsTheBrandsAndShowAllListsThemAll() {
        standIn.server.answerJson("getbrandsaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Leaf\",\"value\":\"1000\"}]}");
        standIn.server.answerJson("getallbrandsaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Leaf\","
                + "\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\"}]}");
        BrandSaleAnalyzeActivity board = MenuScreens.open("0618", "品牌销售分析", BrandSaleAnalyzeActivity.class);
        MenuScreens.waitForTexts(board, "1,000.00");
        // on a phone: the totals beside their words above the brands' chart, 查看全部 under it
        MenuScreens.onScreenInOrder(board.findViewById(R.id.titleLeft), board.findViewById(R.id.txt_saleleft), board.findViewById(R.id.titleRight),
                board.findViewById(R.id.txt_saleright), board.findViewById(R.id.bar_char), board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        MenuScreens.waitForTexts(MenuScreens.follow(board, SeeAllBrandSaleAnalyzeActivity.class), "Leaf", "量：5");
    }

    @Test
    public void theNewerHomeBoardShowsTheBrandsTotalsAndChart() {
        standIn.server.answerJson("getbrandsaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Leaf\",\"value\":\"1000\"}]}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        LinearLayout linearForBoard = new LinearLayout(home);  // the newer home's scrolled board column adds the view as HomeFragment does for 0618
        linearForBoard.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(home);
        scroll.addView(linearForBoard);
        home.setContentView(scroll);
        linearForBoard.addView(new com.nordenia.wlbonline.board.view.BrandSaleAnalyzeView(home));
        MenuScreens.waitForTexts(home, "销售分析", "本月", "1,000.00", "查看全部");
        View board = home.getWindow().getDecorView();
        // on a phone: the title and its period, the totals beside their words, the brands' chart, 查看全部
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_datatype_name), board.findViewById(R.id.titleLeft),
                board.findViewById(R.id.txt_saleleft), board.findViewById(R.id.titleRight), board.findViewById(R.id.txt_saleright),
                board.findViewById(R.id.bar_char), board.findViewById(R.id.txt_show_all));
    }
}
