/*
 * Opens the period picker the way a report does: BaseInfoCommon.baseDateRangeInfo is called on a
 * bare host activity, and DateRangeActivity is built from the intent that call started. The open
 * helper seeds five periods and returns only after the periodselect post and the end wheel's
 * adapter are both in place, so each test starts from a loaded picker. The tests then press the
 * submit view and read the result code, the result intent or the latest toast. The refusal test
 * builds the picker by hand because it seeds a failing reply instead of a period list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Choose a range of accounting periods (periodselect) for a report filter. */
@RunWith(RobolectricTestRunner.class)
public class DateRangeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * begin and end are given to baseDateRangeInfo as the preset range; for example open("2", "4")
     * presets periods 2 to 4 out of the seeded 1 to 5.
     */
    private DateRangeActivity open(String begin, String end) {
        standIn.server.answerJson("periodselect", "{\"detail\":[{\"date\":\"1\"},{\"date\":\"2\"},{\"date\":\"3\"},{\"date\":\"4\"},{\"date\":\"5\"}]}");
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseDateRangeInfo(report, begin, end);
        Intent toRange = shadowOf(report).getNextStartedActivity();
        DateRangeActivity range = Robolectric.buildActivity(DateRangeActivity.class, toRange).setup().get();
        StandIn.until(() -> !standIn.server.posted("periodselect").isEmpty());
        // The helper returns only once the end wheel has an adapter, so callers act on wheels that
        // already hold the seeded periods.
        StandIn.until(() -> ((com.contrarywind.view.WheelView) range.findViewById(R.id.wv_end)).getAdapter() != null);
        return range;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void chosenPeriodsGoBackToTheReport() {
        DateRangeActivity range = open("2", "4");
        // on a phone: 取消 and 确定 on the picker's bar, the start period beside the end one under it
        MenuScreens.onScreenInOrder(range.findViewById(R.id.tv_cancel), range.findViewById(R.id.tv_submit),
                range.findViewById(R.id.wv_start), range.findViewById(R.id.wv_end));
        range.findViewById(R.id.tv_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(range).getResultCode());
        Intent result = shadowOf(range).getResultIntent();
        // The two periods come back joined by a tilde, so the preset 2 and 4 give "2~4", with the
        // same values again as separate beginDate and endDate extras.
        assertEquals("2~4", result.getStringExtra("result"));
        assertEquals("2", result.getStringExtra("beginDate"));
        assertEquals("4", result.getStringExtra("endDate"));
    }

    @Test
    public void beginAfterEndIsRefused() {
        // Begin 5 is later than end 3, so submit must show the toast and leave the picker open
        // rather than finishing with a result.
        DateRangeActivity range = open("5", "3");
        range.findViewById(R.id.tv_submit).performClick();
        assertEquals("您选择的开始会计期间不能大于结束会计期间。", ShadowToast.getTextOfLatestToast());
        assertFalse(range.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void refusedPeriodsCloseThePicker() {
        // Here the full reply is given, code -1 with a message and an empty json field, so the
        // picker gets a refusal instead of any periods.
        standIn.server.answer("periodselect", "{\"code\":\"-1\",\"msg\":\"未设置会计期间\",\"json\":\"\"}");
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseDateRangeInfo(report, "2", "4");
        DateRangeActivity range = Robolectric.buildActivity(DateRangeActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        // With no periods to offer, the picker finishes by itself, and the result it leaves is
        // RESULT_CANCELED.
        StandIn.until(range::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(range).getResultCode());
    }
}
