package com.nordenia.wlbbusinesscommon.view.wlbquerydate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.kanban.activity.FinancialBoardActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbonline.board.activity.ActiveAccountBalanceInfoActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** The subsidiary ledger, opened from the finance board's receivable for the current period: its top shows the period range
 *  (wlbperiodrangeview), which opens the period picker as a sheet over the ledger (取消 and 确定 over the start and end periods, no bar
 *  with the app's name), and 确定 hands the periods chosen back to the ledger, which shows them and asks for them; a user may back out
 *  of the picker first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WLBPeriodRangeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The user opens the picker, backs out with 取消 once, opens it again and picks. */
    @Test
    public void chosenPeriodsGoBackToTheReport() throws Exception {
        ActiveAccountBalanceInfoActivity ledger = ledger();
        int asked = standIn.server.posted("subsidiaryledger").size();
        WLBPeriodRangeActivity picker = openPicker(ledger);
        assertNull(picker.getActionBar());
        MenuScreens.onScreenInOrder(picker.findViewById(R.id.tv_cancel), picker.findViewById(R.id.tv_submit),
                picker.findViewById(R.id.wv_start), picker.findViewById(R.id.wv_end));
        picker.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        pickNextEnd(openPicker(ledger));
        assertAsked(ledger, asked, "2", "3");
    }

    /** The server gives no periods (a negative code): the picker opens over the ledger, and 确定 leaves it open. */
    @Test
    public void pickerWithoutPeriodsStaysOpen() {
        ActiveAccountBalanceInfoActivity ledger = ledger();
        standIn.server.answer("periodselect", "{\"code\":\"-1\",\"msg\":\"no periods\",\"json\":\"\"}");
        View range = ledger.findViewById(R.id.period_range).findViewById(R.id.tvPeriod);
        range.performClick();
        WLBPeriodRangeActivity picker = MenuScreens.follow(ledger, WLBPeriodRangeActivity.class);
        StandIn.until(() -> standIn.server.posted("periodselect").size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isFinishing());
        assertEquals("2", ((TextView) range).getText().toString());
    }

    /** In period 10, with periods 3 to 12 open, the picker starts at the ledger's period 10. */
    @Test
    public void pickerStartsAtTheLedgersPeriod() {
        ActiveAccountBalanceInfoActivity ledger = ledger("10");
        standIn.server.answerJson("periodselect", "{\"detail\":[{\"date\":\"3\"},{\"date\":\"4\"},{\"date\":\"5\"},{\"date\":\"6\"},"
                + "{\"date\":\"7\"},{\"date\":\"8\"},{\"date\":\"9\"},{\"date\":\"10\"},{\"date\":\"11\"},{\"date\":\"12\"}]}");
        WLBPeriodRangeActivity picker = openPicker(ledger);
        WheelView start = picker.findViewById(R.id.wv_start);
        assertEquals("10", start.getAdapter().getItem(start.getCurrentItem()));
    }

    /** From the start, the finance board's receivable opens its ledger for the current period 2, the range shown on its top. */
    private ActiveAccountBalanceInfoActivity ledger() {
        return ledger("2");
    }

    /** The same for the current period given. */
    private ActiveAccountBalanceInfoActivity ledger(String period) {
        standIn.server.answerJson("appsetting", "{\"sysset\":{\"currentperiod\":\"" + period + "\"},\"usermenuright\":[{\"rightid\":\"13004\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"},"
                + "{\"name\":\"sys_currentperiod\",\"value\":\"" + period + "\"},{\"name\":\"right_1222\",\"value\":\"1\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("currentbalance", "{\"detail\":[{\"atypeid\":\"a1\",\"afullname\":\"Receivable\",\"total\":\"300\"}]}");
        standIn.server.answerJson("subsidiaryledger", "{\"afullname\":\"Receivable\",\"beginbalancedirection\":\"借\",\"beginbalancetotal\":\"0\","
                + "\"endbalancedirection\":\"借\",\"endbalancetotal\":\"300\",\"recordcount\":\"0\",\"detail\":[]}");
        standIn.server.answerJson("periodselect", "{\"detail\":[{\"date\":\"1\"},{\"date\":\"2\"},{\"date\":\"3\"},{\"date\":\"4\"}]}");
        FinancialBoardActivity board = MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
        MenuScreens.waitForTexts(board, "Receivable");
        MenuScreens.onScreenInOrder(board.findViewById(com.nordenia.wlbmiddleware.R.id.ll_ar));
        board.findViewById(com.nordenia.wlbmiddleware.R.id.ll_ar).performClick();
        ActiveAccountBalanceInfoActivity ledger = MenuScreens.follow(board, ActiveAccountBalanceInfoActivity.class);
        MenuScreens.waitForTexts(ledger, "明细账", period);
        return ledger;
    }

    /** Taps the period range the ledger shows on its top, and waits for the picker's periods. */
    private static WLBPeriodRangeActivity openPicker(ActiveAccountBalanceInfoActivity ledger) {
        View range = ledger.findViewById(R.id.period_range).findViewById(R.id.tvPeriod);
        MenuScreens.onScreenInOrder(range);
        range.performClick();
        WLBPeriodRangeActivity picker = MenuScreens.follow(ledger, WLBPeriodRangeActivity.class);
        StandIn.until(() -> ((WheelView) picker.findViewById(R.id.wv_end)).getAdapter() != null);
        return picker;
    }

    /** A finger moves the end wheel up by one of its three items shown (the next period comes to the middle), then 确定. */
    private static void pickNextEnd(WLBPeriodRangeActivity picker) {
        View end = picker.findViewById(R.id.wv_end);
        end.scrollBy(0, -end.getHeight() / 3);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the picker's broadcast reaches the ledger
    }

    /** The ledger shows the periods picked and asks the server again (beyond the asks counted before) for them. */
    private void assertAsked(ActiveAccountBalanceInfoActivity ledger, int before, String begin, String end) throws Exception {
        assertEquals(begin + "~" + end, ((TextView) ledger.findViewById(R.id.period_range).findViewById(R.id.tvPeriod)).getText().toString());
        StandIn.until(() -> standIn.server.posted("subsidiaryledger").size() > before);
        List<Map<String, String>> asked = standIn.server.posted("subsidiaryledger");
        JSONObject query = new JSONObject(asked.get(asked.size() - 1).get("json"));
        assertEquals(begin, query.getString("beginperiod"));
        assertEquals(end, query.getString("endperiod"));
    }
}
