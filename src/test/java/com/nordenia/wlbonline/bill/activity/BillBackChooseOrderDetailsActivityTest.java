package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.Screens;
import server.StandIn;

/** Newer screen: a return from earlier bills, opened for a customer as the bill chooser opens it, shows the customer
 *  row on top, the customer's sale bills with their lines (选择 beside each check box, 单号, 日期 and 商品 beside their values), and 全选 with the button fixed under them on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillBackChooseOrderDetailsActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The return's chooser for customer Acme, opened as the bill chooser opens it, showing bill XS-031 with its line. */
    private BillBackChooseOrderDetailsActivity open() {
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
        return back;
    }

    @Test
    public void customerBillsReadInOrder() {
        BillBackChooseOrderDetailsActivity back = open();
        // the customer row, a bill (选择 beside 单号 and 日期 with their values), its line (选择 beside 商品 and the goods over 销售 / 可退), the bar
        View page = back.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(back.findViewById(R.id.ll), back.findViewById(R.id.groupcheckbox), BillSteps.text(page, "单号："),
                back.findViewById(R.id.tv_ordernumber), BillSteps.text(page, "日期："), back.findViewById(R.id.tv_date),
                back.findViewById(R.id.choosebill_child_checkbox), BillSteps.text(page, "商品："), back.findViewById(R.id.tv_bfullname),
                back.findViewById(R.id.tv_orderqty), back.findViewById(R.id.tv_undeliverqty),
                back.findViewById(R.id.ll_chooseAll), back.findViewById(R.id.btn_createsalebill));
    }

    @Test
    public void aReplyLineWithoutItsSourceBuildsNoBill() {
        BillBackChooseOrderDetailsActivity back = open();
        standIn.server.answerJson("makebackbill", "{\"billtitle\":[{\"ctypeid\":\"C9\"}],\"billdetail\":[{\"_typeid\":\"G1\","
                + "\"fullname\":\"Green Tea\",\"qty\":\"5\",\"tax_total\":\"70\"}]}");  // the line's source bill not sent
        back.findViewById(R.id.choosebill_child_checkbox).performClick();
        back.findViewById(R.id.btn_createsalebill).performClick();
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(LiteHttp.class, "sOkHttpClient")).dispatcher();
        StandIn.until(() -> standIn.server.posted("makebackbill").size() == 1 && calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();  // the reply taken
        assertNull(shadowOf(back).getNextStartedActivity());  // no bill opened on a line it could not read
    }
}
