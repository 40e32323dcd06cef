package com.nordenia.wlbonline.bill.activity;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** A quotation opened from a list (BillCommon.viewBill, the view class named by the server's bill type) reads on a phone
 *  with its head (number, date, customer and the customer's mobile) above its goods line (row number, name, quantity and price), the buttons at the foot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillSaleOfferViewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theQuotationShowsItsHeadAndGoods() {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_143\",\"value\":\"143;销售报价单;0;getbillview;;;"
                + BillSaleOfferViewActivity.class.getName() + ";;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("publicquery[获取单据是否进审核流]", "{\"hasaudit\":\"0\"}");
        standIn.server.answerJson("getbillview", "{\"billtitle\":{\"billnumber\":\"BJ-1\",\"billdate\":\"2026-12-01\",\"cfullname\":\"Acme\",\"mobile\":\"13800000000\",\"_typevalue\":\"0\"},"
                + "\"billdetail\":[{\"rowindex\":\"1\",\"fullname\":\"Green Tea\",\"qty\":\"10\",\"taxprice\":\"12\",\"tax_total\":\"120\",\"gift\":\"0\"}],\"annex\":[]}");
        ActivitySupportParent list = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.viewBill(list, "143", "9", false, null);
        StandIn.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        BillSaleOfferViewActivity offer = MenuScreens.follow(list, BillSaleOfferViewActivity.class);
        MenuScreens.waitForTexts(offer, "单号:BJ-1\n日期:2026-12-01\n客户:Acme\n手机:13800000000", "Green Tea");
        View line = BillSteps.row(offer, "Green Tea");
        StandIn.until(() -> ((ViewGroup) offer.findViewById(R.id.billbottom)).getChildCount() > 0);  // its buttons come with the audit-flow answer
        MenuScreens.onScreenInOrder(offer.findViewById(R.id.tv_head), line.findViewById(R.id.tv_num), line.findViewById(R.id.tv_name),
                line.findViewById(R.id.tv_content), offer.findViewById(R.id.billbottom));
    }
}
