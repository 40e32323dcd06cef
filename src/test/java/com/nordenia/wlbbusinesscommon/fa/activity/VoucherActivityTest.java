package com.nordenia.wlbbusinesscommon.fa.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.activity.AddVoucherActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 19.5 (newer screen, from its server menu 凭证录入): a blank voucher's 摘要 picker backed out of once, then opened again, hands the
 *  summary picked there back to the line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VoucherActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void summaryPickedAfterBackingOut() {
        Screens.loggedIn();
        standIn.server.answerJson("oftenvoucherlist", "{\"detail\":[]}");
        standIn.server.answerJson("getvouchertype", "[{\"name\":\"记账凭证\",\"value\":\"1\",\"aliasname\":\"记\"}]");
        standIn.server.answerJson("getvoucherno", "{\"voucherno\":\"8\"}");
        standIn.server.answerJson("getvouchercomment", "[{\"commentclass\":\"Sales\",\"commentclassid\":\"1\",\"detail\":["
                + "{\"fullname\":\"Cash sale\",\"usercode\":\"01\"}]}]");
        AddVoucherActivity templates = MenuScreens.serverMenu(new MenuModel("Finance", "17", "01702", "凭证录入", "", "", AddVoucherActivity.class.getName(),
                "", "", "", ""), AddVoucherActivity.class);
        View blank = templates.findViewById(R.id.ll_addvoucher);
        MenuScreens.onScreenInOrder(blank);
        blank.performClick();
        VoucherActivity voucher = Robolectric.buildActivity(VoucherActivity.class, MenuScreens.started(templates, VoucherActivity.class)).setup().visible().get();
        StandIn.until(() -> "8".equals(((TextView) voucher.findViewById(R.id.add_voucher_head_no)).getText().toString()));
        WLBRowByEditSelector summary = ((RecyclerView) voucher.findViewById(R.id.recycler_add_voucher)).getChildAt(0).findViewById(R.id.base_comment_addvoucher_item);
        View arrow = summary.findViewById(R.id.ll_selectandedit_arrowright);
        MenuScreens.onScreenInOrder(arrow);
        arrow.performClick();
        MenuScreens.follow(voucher, VoucherCommentActivity.class).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        arrow.performClick();
        VoucherCommentActivity pick = Robolectric.buildActivity(VoucherCommentActivity.class, MenuScreens.started(voucher, VoucherCommentActivity.class))
                .setup().visible().get();
        MenuScreens.waitForTexts(pick, "Cash sale");
        View cashSale = BillSteps.row(pick, "Cash sale").findViewById(R.id.rv_parent);
        MenuScreens.onScreenInOrder(cashSale);
        cashSale.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cash sale", summary.getValue());
    }
}
