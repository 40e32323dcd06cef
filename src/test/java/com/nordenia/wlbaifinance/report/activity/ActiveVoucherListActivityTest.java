/*
 * Opens voucher records, menu 1703, over canned activevoucherlist and viewvoucher replies, checks
 * the one row's summary, amount and date line, and taps it. The tap's intent must carry vchcode
 * 31. VoucherLookActivity, built from that intent, shows the voucher's title, lays out its Bank
 * line's four fields in order, and posts that vchcode in its viewvoucher request.
 */
package com.nordenia.wlbaifinance.report.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbaifinance.voucher.activity.VoucherLookActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Voucher records (menu 1703) list the vouchers, and one opens for viewing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ActiveVoucherListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheVouchersAndViewsOne() throws Exception {
        standIn.server.answerJson("activevoucherlist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"31\",\"date\":\"2026-12-01\","
                + "\"voucherno\":\"记-8\",\"summary\":\"Pay rent\",\"total\":\"1500\"}]}");
        standIn.server.answerJson("viewvoucher", "{\"billtitle\":{\"vouchertypename\":\"记\",\"voucherno\":\"8\",\"date\":\"2026-12-01\"},"
                + "\"billdetail\":[{\"comment\":\"Pay rent\",\"afullname\":\"Rent\",\"debittotal\":\"1500\",\"lendtotal\":\"0\"},"
                + "{\"comment\":\"Pay rent\",\"afullname\":\"Bank\",\"debittotal\":\"0\",\"lendtotal\":\"1500\"}]}");
        ActiveVoucherListActivity list = MenuScreens.open("1703", "Menu 1703", ActiveVoucherListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Waits for a bound row, not only a child view, since text_summary must exist before its
        // text is read.
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.text_summary) != null);
        assertEquals("Pay rent", ((TextView) rows.getChildAt(0).findViewById(R.id.text_summary)).getText().toString());
        // The total 1500 is drawn as ￥, a space, then 1,500.00 with a grouping comma.
        assertEquals("￥ 1,500.00", ((TextView) rows.getChildAt(0).findViewById(R.id.text_total)).getText().toString());
        // The date and the voucher number are joined by three spaces.
        assertEquals("2026-12-01   记-8", ((TextView) rows.getChildAt(0).findViewById(R.id.text_date)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent look = shadowOf(list).getNextStartedActivity();
        assertEquals("31", look.getStringExtra("vchcode"));
        VoucherLookActivity voucher = Robolectric.buildActivity(VoucherLookActivity.class, look).setup().get();
        // The title joins type 记 and number 8 from billtitle, then two spaces and the date.
        StandIn.until(() -> "记8  2026-12-01".equals(String.valueOf(voucher.getActionBar().getTitle())));
        // one row a line: 摘要, 科目, 借方 and 贷方 side by side (scrolled to on a phone)
        MenuScreens.waitForTexts(voucher, "Bank");
        // Index 2, not 1, reaches the Bank line, so one view stands ahead of the two detail lines;
        // the name check below confirms the pick.
        View bank = ((RecyclerView) voucher.findViewById(R.id.recyclerView)).getChildAt(2);
        MenuScreens.onScreenInOrder(bank.findViewById(R.id.text_comment), bank.findViewById(R.id.text_getAfullname),
                bank.findViewById(R.id.text_getDebittotal), bank.findViewById(R.id.text_getLendtotal));
        assertEquals("Bank", ((TextView) bank.findViewById(R.id.text_getAfullname)).getText().toString());
        // The viewvoucher request must ask for the same vchcode the list passed in the intent.
        assertEquals("31", new JSONObject(standIn.server.posted("viewvoucher").get(0).get("json")).getString("vchcode"));
    }
}
