package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillAuditActivity;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** A money-change bill (one of the W bill views) opens for reading on a phone, its total in its box,
 *  every entry of 更多 on screen, and 审核 opens the audit screen with 同意 / 不同意 under the signature pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillMoneyChangeViewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theBillOpensWithItsRows() {
        // the bill type, as the start loads it: vchtype;name;function;view method;init;submit;view class;bill class;price type;plug-in;
        BillMoneyChangeViewActivity bill = open("1", "\"date\":\"2026-12-01\",\"_typevalue\":\"0\",\"billtotal\":\"12.5\",\"_type\":\"已审核\"");
        StandIn.until(() -> MenuScreens.texts(bill.getWindow().getDecorView()).contains("更多"));
        View screen = bill.getWindow().getDecorView();
        View total = bill.findViewById(R.id.tv_head2);
        assertSame(bill.findViewById(R.id.layout_head2), total.getParent());  // the total drawn on its box's colour
        // the head's text beside its state stamp (on the text's line, not stretched under it), the total's box, the buttons at the foot
        int[] text = new int[2], stamp = new int[2];
        bill.findViewById(R.id.tv_head).getLocationOnScreen(text);
        bill.findViewById(R.id.iv_state).getLocationOnScreen(stamp);
        assertTrue(stamp[1] < text[1] + bill.findViewById(R.id.tv_head).getHeight() && stamp[0] > text[0]);
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.tv_head), bill.findViewById(R.id.iv_state), bill.findViewById(R.id.label_head2), total,
                bill.findViewById(R.id.billbottom));

        BillSteps.text(screen, "更多").performClick();
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MenuScreens.onScreenInOrder(BillSteps.text(more, "删除"), BillSteps.text(more, "附件"));
        BillSteps.text(screen, "审核").performClick();
        BillAuditActivity audit = MenuScreens.follow(bill, BillAuditActivity.class);
        MenuScreens.onScreenInOrder(audit.findViewById(R.id.edit_content), audit.findViewById(R.id.drawing_sign),
                audit.findViewById(R.id.btn_agree), audit.findViewById(R.id.btn_un_agree));
    }

    /** The bill view's 分享PDF posts the operator who logged in through T's login. */
    @Test
    public void thePdfShareSendsTheLoggedInOperator() throws Exception {
        Screens.login(standIn);
        BillMoneyChangeViewActivity bill = open("0", "\"shareweb\":\"1\"");
        StandIn.until(() -> MenuScreens.texts(bill.getWindow().getDecorView()).contains("分享PDF"));
        BillSteps.text(bill.getWindow().getDecorView(), "分享PDF").performClick();
        StandIn.until(() -> standIn.server.posted("sharebillforpdf").size() == 1);
        JSONObject sent = new JSONObject(standIn.server.posted("sharebillforpdf").get(0).get("json"));
        assertEquals("7", sent.getString("operatorid"));
        assertEquals("Wang", sent.getString("operatorname"));
    }

    /** Opens bill 9 of type 36 from a list as T's lists do (BillCommon.viewBill), once home has loaded the bill type and rights. */
    private BillMoneyChangeViewActivity open(String hasaudit, String billtitle) {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_36\",\"value\":\"36;调帐凭证;0;getbillview;;;"
                + BillMoneyChangeViewActivity.class.getName() + ";;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("publicquery[获取单据是否进审核流]", "{\"hasaudit\":\"" + hasaudit + "\"}");
        standIn.server.answerJson("getbillview", "{\"billtitle\":{\"billnumber\":\"TZ-1\"," + billtitle + "},\"billdetail\":[],\"annex\":[]}");
        ActivitySupportParent list = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.viewBill(list, "36", "9", false, null);
        StandIn.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        return MenuScreens.follow(list, BillMoneyChangeViewActivity.class);
    }
}
