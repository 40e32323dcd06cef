package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 14.2: a bill's picking lines, and a line's goods opened for picking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PickingGoodsDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aLineReadsItsGoodsThenItsFiguresAndOpensItsGoodsForPicking() {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"},"
                + "{\"name\":\"user_pickinggoodskfullname\",\"value\":\"Main\"},{\"name\":\"user_pickinggoodsktypeid\",\"value\":\"k1\"}]}");
        Activity home = Screens.home(standIn);
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-001\",\"bfullname\":\"Shop A\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"variety\":\"1\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00120", "Picking", "", "", PickingGoodsTaskActivity.class.getName(), "", "", "", ""));
        PickingGoodsTaskActivity tasks = MenuScreens.follow(home, PickingGoodsTaskActivity.class);
        MenuScreens.waitForTexts(tasks, "XS-001");

        standIn.server.answerJson("publicquery[拣货清单表头信息]", "{\"vchtype\":\"11\",\"vchcode\":\"5\",\"number\":\"XS-001\","
                + "\"kfullname\":\"Main\",\"billconfirmed\":\"false\",\"haspicked\":\"false\",\"useshelflifemanage\":\"0\","
                + "\"custom1name\":\"颜色\",\"custom2name\":\"尺码\",\"custom3name\":\"产地\",\"custom4name\":\"备注\"}");
        standIn.server.answerJson("publicquery[拣货清单明细]", "{\"detail\":[{\"dlyorder\":\"1\",\"ptypeid\":\"p1\",\"pfullname\":\"Green Tea\","
                + "\"pusercode\":\"GT-01\",\"barcode\":\"690123\",\"standard\":\"500ml\",\"type\":\"PET\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\","
                + "\"gpfullnames\":\"A-01\",\"gptypeid\":\"g1\",\"gpfullname\":\"A-01\",\"qty\":\"12\",\"unitname\":\"瓶\",\"blockno\":\"B7\","
                + "\"prodate\":\"2021-01-01\",\"unitrelation\":\"1箱=12瓶\",\"userdefined01name\":\"绿\",\"hasconfirm\":\"false\",\"bblockno\":\"true\","
                + "\"bmanserialnum\":\"0\",\"bcustom1\":\"true\",\"bcustom2\":\"false\",\"bcustom3\":\"false\",\"bcustom4\":\"false\",\"bposition\":\"1\"}]}");
        tasks.getWindow().getDecorView().findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailActivity detail = MenuScreens.follow(tasks, PickingGoodsDetailActivity.class);
        MenuScreens.waitForTexts(detail, "Green Tea", "GT-01");
        View line = BillSteps.text(detail.getWindow().getDecorView(), "Green Tea");
        while (!(line.getParent() instanceof RecyclerView)) {
            line = (View) line.getParent();
        }
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_pfullname),
                line.findViewById(R.id.txt_usercode), line.findViewById(R.id.txt_barcode), line.findViewById(R.id.txt_standard),
                line.findViewById(R.id.txt_type), line.findViewById(R.id.txt_kfullname), line.findViewById(R.id.txt_position),
                line.findViewById(R.id.txt_blockno), line.findViewById(R.id.txt_prodate), line.findViewById(R.id.txt_userdefined01),
                line.findViewById(R.id.txt_uncompletedqty), line.findViewById(R.id.btn_pickinggoods));

        line.findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailPtypeActivity goods = MenuScreens.follow(detail, PickingGoodsDetailPtypeActivity.class);
        View page = goods.getWindow().getDecorView();
        MenuScreens.waitForTexts(goods, "Green Tea", "A-01");
        MenuScreens.onScreenInOrder(page.findViewById(R.id.lbltext_pfullname), page.findViewById(R.id.lbltext_barcode),
                page.findViewById(R.id.ktypeView), page.findViewById(R.id.gptypeView), page.findViewById(R.id.lbltext_blockno),
                page.findViewById(R.id.txt_uncompletedqty_title), page.findViewById(R.id.txt_uncompletedqty));
    }
}
