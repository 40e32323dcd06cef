package com.nordenia.wlbonline.bill.activity;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen: a return from earlier bills, opened for a customer as the bill chooser opens it, shows the customer
 *  row on top, the customer's sale bills with their lines (选择 beside each check box, 单号, 日期 and 商品 beside their values), and 全选 with the button fixed under them on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillBackChooseOrderDetailsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void customerBillsReadInOrder() {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("getsalebyctype", "{\"recordcount\":1,\"detail\":[{\"vchcode\":\"31\",\"number\":\"XS-031\","
                + "\"date\":\"2026-12-01\",\"summary\":\"\",\"dlyrecordcount\":\"1\",\"dlylist\":[{\"dlyorder\":\"1\",\"vchcode\":\"31\","
                + "\"fullname\":\"Green Tea\",\"usercode\":\"G1\",\"qty\":\"5\",\"untoqty\":\"5\",\"gift\":\"0\",\"hasserialno\":\"0\","
                + "\"summary\":\"\",\"assigninfo\":\"\"}]}]}");
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), BillBackChooseOrderDetailsActivity.class)
                .putExtra("isClient", true).putExtra("typeid", "C9").putExtra("fullname", "Acme").putExtra("total", 70.0);
        BillBackChooseOrderDetailsActivity back = Robolectric.buildActivity(BillBackChooseOrderDetailsActivity.class, chosen).setup().visible().get();
        MenuScreens.waitForTexts(back, "客户", "Acme", "XS-031", "选择", "全选", "生成单据");
        // the customer row, a bill (选择 beside 单号 and 日期 with their values), its line (选择 beside 商品 and the goods over 销售 / 可退), the bar
        View page = back.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(back.findViewById(R.id.ll), back.findViewById(R.id.groupcheckbox), BillSteps.text(page, "单号："),
                back.findViewById(R.id.tv_ordernumber), BillSteps.text(page, "日期："), back.findViewById(R.id.tv_date),
                back.findViewById(R.id.choosebill_child_checkbox), BillSteps.text(page, "商品："), back.findViewById(R.id.tv_bfullname),
                back.findViewById(R.id.tv_orderqty), back.findViewById(R.id.tv_undeliverqty),
                back.findViewById(R.id.ll_chooseAll), back.findViewById(R.id.btn_createsalebill));
    }
}
