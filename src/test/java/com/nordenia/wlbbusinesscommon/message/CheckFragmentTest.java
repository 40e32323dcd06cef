package com.nordenia.wlbbusinesscommon.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 9.1: the audit centre (menu 1301) lists the bill types to approve and the bills waiting in one. */
@RunWith(RobolectricTestRunner.class)
public class CheckFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void billTypeOpensItsPendingBills() throws Exception {
        standIn.server.answerJson("auditbilltypelist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\"}]}");
        standIn.server.answerJson("auditcountlist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\",\"auditcount\":\"true\"}]}");
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"90\",\"billnumber\":\"XS-1\","
                + "\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\",\"total\":\"12.00\",\"maker\":\"Wang\",\"efullname\":\"Li\"}]}");
        CheckFragment centre = MenuScreens.open("1301", "menu 1301", CheckFragment.class);
        MenuScreens.waitForTexts(centre, "Sales bill");

        BillSteps.tapRow(centre, "Sales bill");
        CheckListActivity pending = MenuScreens.follow(centre, CheckListActivity.class);
        MenuScreens.waitForTexts(pending, "XS-1");
        View window = pending.getWindow().getDecorView();
        // no search box or date bar this screen never wires: the roles' tabs, then the bills
        assertFalse(pending.findViewById(com.nordenia.wlbmiddleware.R.id.searchView).isShown());
        assertFalse(pending.findViewById(com.nordenia.wlbmiddleware.R.id.dateView).isShown());
        MenuScreens.onScreenInOrder(pending.findViewById(com.nordenia.wlbmiddleware.R.id.linear_check), BillSteps.text(window, "Shop A"));
        // it starts on 我的审批, whose tab looks as a tap on it leaves it (blue word, chosen icon), 我的申请's grey
        TextView check = pending.findViewById(R.id.txt_check);
        TextView apply = pending.findViewById(R.id.txt_apply);
        assertEquals(pending.getColor(R.color.color_4F60CB), check.getCurrentTextColor());
        assertEquals(pending.getColor(R.color.color_666666), apply.getCurrentTextColor());
        assertEquals(colour(pending.getDrawable(R.drawable.icon_i_checked)), colour(((ImageView) pending.findViewById(R.id.img_check)).getDrawable()));
        assertEquals(colour(pending.getDrawable(R.drawable.icon_i_apply)), colour(((ImageView) pending.findViewById(R.id.img_apply)).getDrawable()));
        // and on its 待处理 list, underlined as a tap leaves it, 已处理 not
        assertTrue(pending.findViewById(R.id.view_indicator_to_deal).isShown());
        assertFalse(pending.findViewById(R.id.view_indicator_dealed).isShown());
        // on a phone: whom the bill is for beside its amount, its number beside its date, then who made it and who handles it
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Shop A"), BillSteps.text(window, "￥12.00"), BillSteps.text(window, "XS-1"),
                BillSteps.text(window, "2026-12-01"), BillSteps.text(window, "制单人：Wang"), BillSteps.text(window, "经办人：Li"));
        JSONObject query = new JSONObject(standIn.server.posted("getbillauditlist").get(0).get("json"));
        assertEquals("11", query.getString("vchtype"));
    }

    private static int colour(Drawable icon) {
        return ((GradientDrawable) icon).getColor().getDefaultColor();
    }
}
