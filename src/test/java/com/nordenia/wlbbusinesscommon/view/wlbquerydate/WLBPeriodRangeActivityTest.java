package com.nordenia.wlbbusinesscommon.view.wlbquerydate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.nordenia.wlbonline.report.activity.CustomerReceivableActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.StandIn;

/** Job 8.14's report on the newer screens, where the server's page parameters give its top a period range (wlbperiodrangeview): the
 *  range opens the period picker as a sheet over the report (取消 and 确定 over the start and end periods, no bar with the app's
 *  name), and 确定 hands the periods chosen back to the report, which asks for them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WLBPeriodRangeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenPeriodsGoBackToTheReport() throws Exception {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[{\"controll\":\"wlbperiodrangeview\",\"keyname\":\"\","
                + "\"queryname\":\"beginperiod,endperiod\",\"displayname\":\"\",\"value\":\"\",\"backvalue\":\"\",\"init\":\"\"}]}");
        standIn.server.answerJson("getctypelist", "{\"artotal\":\"0\",\"recordcount\":\"0\",\"detail\":[]}");
        standIn.server.answerJson("periodselect", "{\"detail\":[{\"date\":\"1\"},{\"date\":\"2\"},{\"date\":\"3\"},{\"date\":\"4\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("", "001", "00011", "客户往来", "icon_ptxs_khwl", "",
                CustomerReceivableActivity.class.getName(), "getctypelist", "", "", ""));
        CustomerReceivableActivity report = MenuScreens.follow(home, CustomerReceivableActivity.class);
        StandIn.until(() -> report.findViewById(R.id.tvPeriod) != null && !standIn.server.posted("getctypelist").isEmpty());
        report.findViewById(R.id.tvPeriod).performClick();
        WLBPeriodRangeActivity picker = MenuScreens.follow(report, WLBPeriodRangeActivity.class);
        WheelView start = picker.findViewById(R.id.wv_start), end = picker.findViewById(R.id.wv_end);
        StandIn.until(() -> end.getAdapter() != null);

        assertNull(picker.getActionBar());
        MenuScreens.onScreenInOrder(picker.findViewById(R.id.tv_cancel), picker.findViewById(R.id.tv_submit), start, end);
        turnToNext(end);
        picker.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the picker's broadcast reaches the report
        StandIn.until(() -> standIn.server.posted("getctypelist").size() > 1);
        assertEquals("1~2", ((TextView) report.findViewById(R.id.tvPeriod)).getText().toString());
        List<Map<String, String>> asked = standIn.server.posted("getctypelist");
        JSONObject query = new JSONObject(asked.get(asked.size() - 1).get("json"));
        assertEquals("1", query.getString("beginperiod"));
        assertEquals("2", query.getString("endperiod"));
    }

    /** A finger moves the wheel up by one of its three items shown: the next period comes to the middle. */
    private static void turnToNext(View wheel) {
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
