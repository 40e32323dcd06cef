package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the material picking summary asks for this month under its menu's name, without
 *  the class filter, and lists each goods with rank and name, its properties, then its opening, added, returned and balance lines,
 *  each the server's word beside its value, the line's other figure after them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MaterialRequisitActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void materialPickingRowReadsInOrder() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + dateRange() + "," + OrderSummaryActivityTest.query("分类", "ptypeclass", "partypeid") + "]}");
        standIn.server.answerJson("publicquery[领料汇总]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Oak Board\",\"prop\":\"2m\","
                + "\"inileftname\":\"期初\",\"inileftvalue\":\"10\",\"iniright\":\"100.00\",\"curraddleftname\":\"领料\",\"curraddleftvalue\":\"5\",\"curraddright\":\"50.00\","
                + "\"currdecleftname\":\"退料\",\"currdecleftvalue\":\"1\",\"currdecright\":\"10.00\",\"balanceleftname\":\"结存\",\"balanceleftvalue\":\"14\",\"balanceright\":\"140.00\"}]}");
        MaterialRequisitActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "", "领料汇总", "", "", MaterialRequisitActivity.class.getName(), "", "", "", ""), MaterialRequisitActivity.class);
        MenuScreens.waitForTexts(report, "Oak Board", "140.00");
        JSONObject query = lastQuery(standIn.server.posted("publicquery"));
        assertEquals("领料汇总", query.getString("discribe"));
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), query.getString("begindate"));
        assertEquals(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString(), query.getString("enddate"));
        assertFalse(query.has("partypeid"));
        View row = BillSteps.row(report, "Oak Board");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.txtPosition), row.findViewById(R.id.txtfullname), row.findViewById(R.id.txtProp),
                row.findViewById(R.id.txtinileftname), row.findViewById(R.id.txtinileftvalue), row.findViewById(R.id.txtiniright),
                row.findViewById(R.id.txtcurraddleftname), row.findViewById(R.id.txtcurraddleftvalue), row.findViewById(R.id.txtcurraddright),
                row.findViewById(R.id.txtcurrdecleftname), row.findViewById(R.id.txtcurrdecleftvalue), row.findViewById(R.id.txtcurrdecright),
                row.findViewById(R.id.txtbalanceleftname), row.findViewById(R.id.txtbalanceleftvalue), row.findViewById(R.id.txtbalanceright));
    }

    /** The date bar of a newer report's query page, as the server's page parameters give it. */
    static String dateRange() {
        return "{\"controll\":\"wlbchoosedateview\",\"keyname\":\"\",\"queryname\":\"begindate,enddate\",\"displayname\":\"日期\",\"value\":\"\",\"backvalue\":\"\",\"init\":\"\"}";
    }

    /** The report's last query the stand-in was given. */
    static JSONObject lastQuery(List<Map<String, String>> queries) throws Exception {
        return new JSONObject(queries.get(queries.size() - 1).get("json"));
    }
}
