package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.activity.VisitCtypeMainActivity;
import com.nordenia.wlbonline.other.activity.VisitCtypeMainViewActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** A store visit's open orders (visit records 0307, a visit, its unarrived orders) list each order's progress; the visit's
 *  summary editor and its leaving-far-from-the-shop dialog read in order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BusinessProgressReportActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void visitOpensTheCustomersOrderProgress() throws Exception {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        standIn.server.answerJson("getloginuserdefaultoperator", "{\"operatorid\":\"7\",\"fullname\":\"Wang\"}");
        standIn.server.answerJson("getvisitstorelist", "{\"recordcount\":\"1\",\"detail\":[{\"cfullname\":\"Shop A\",\"operatorname\":\"Wang\","
                + "\"arrivedate\":\"2026-12-14\",\"taskarray\":[],\"picnames\":[],\"billtotal\":\"150\",\"arriveinfo\":\"\",\"rownum\":\"1\",\"id\":\"556\"}]}");
        standIn.server.answerJson("getvisitstoreinfo", "{\"visitid\":\"556\",\"bctypeid\":\"c9\",\"bcfullname\":\"Shop A\",\"billstate\":\"1\","
                + "\"arrivedate\":\"2026-12-14 09:30\",\"debttotal\":\"80\",\"lastvisitday\":\"3\",\"lastvisitid\":\"550\",\"operatorname\":\"Wang\",\"lastsaleday\":\"5\",\"lastsaletotal\":\"60\",\"comment\":\"Shelf tidied\","
                + "\"canedit\":\"true\",\"ordernum\":\"2\",\"visitctypeitemliststr\":\"[{\\\"vchtype\\\":\\\"11\\\",\\\"vchcode\\\":\\\"31\\\","
                + "\\\"number\\\":\\\"XS-0031\\\",\\\"total\\\":\\\"150\\\"}]\"}");
        standIn.server.answerJson("publicquery[业务进度查询]", "{\"detail\":[{\"rownum\":\"1\",\"bfullname\":\"Shop A\",\"ordernumber\":\"SO-7\","
                + "\"orderdate\":\"2026-12-10\",\"ordertotal\":\"300\",\"efullname\":\"Wang\",\"orderstate\":\"2\",\"salevchcode\":\"0\"}]}");
        VisitStoreListActivity records = MenuScreens.open("0307", "到店记录", VisitStoreListActivity.class);
        MenuScreens.waitForTexts(records, "Shop A");
        BillSteps.tapRow(records, "Shop A");
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        VisitCtypeMainActivity visit = MenuScreens.follow(records, VisitCtypeMainActivity.class);
        MenuScreens.waitForTexts(visit, "XS-0031", "￥150.00");
        View bill = visit.findViewById(R.id.recycler_item);  // a visit's bill on a line: its number, its amount beside it, the arrow to open it
        View page = visit.getWindow().getDecorView();
        // the visit reads down: the customer with its figures, the arrival with its time and 离店, the bills to make each worded, the visit's bills, photos, summary
        MenuScreens.onScreenInOrder(visit.findViewById(R.id.ll_nav_title), visit.findViewById(R.id.ctype_head_picture), BillSteps.text(page, "Shop A"),
                visit.findViewById(R.id.ll_store_photo), BillSteps.text(page, "未到货订单"), visit.findViewById(R.id.txt_unarrive_number), BillSteps.text(page, "上次拜访"),
                BillSteps.text(page, "3天前"), BillSteps.text(page, "到店时间"), BillSteps.text(page, "2026-12-14 09:30"), BillSteps.text(page, "离店"),
                visit.findViewById(R.id.img_visitctype_order), BillSteps.text(page, "销售订单"), BillSteps.text(page, "销售单"), BillSteps.text(page, "销售退货单"),
                BillSteps.text(page, "收款单"), BillSteps.text(page, "拜访单据"), BillSteps.text(bill, "XS-0031"), BillSteps.text(bill, "￥150.00"),
                bill.findViewById(R.id.visitctype_item_back_rightimg), visit.findViewById(R.id.visitctype_check_imgbox), visit.findViewById(R.id.edt_visitctype_summary));
        MenuScreens.onScreenInOrder(BillSteps.text(page, "客户欠款"), BillSteps.text(page, "80.00"), BillSteps.text(page, "上次销售"), BillSteps.text(page, "60.00"),
                BillSteps.text(page, "5天前"));
        // the summary opens its editor: the title, the field with its count under it, 取消 beside 确定 (they stood buttons first)
        visit.findViewById(R.id.edt_visitctype_summary).performClick();
        View summary = MenuScreens.dialogShowing(visit, "备注");
        MenuScreens.onScreenInOrder(summary.findViewById(R.id.txt_title), summary.findViewById(R.id.edt_summary),
                summary.findViewById(R.id.txt_charactercount), summary.findViewById(R.id.btn_cancel), summary.findViewById(R.id.btn_confirm));
        summary.findViewById(R.id.btn_cancel).performClick();
        // leaving far from the shop: the error beside its mark, the map with its refresh button, 取消 beside 确定 (they stood buttons first)
        BDLocation far = new BDLocation(31.2, 121.5);
        Address address = new Address();
        address.city = "Shanghai";
        address.street = "Road 9";
        far.setAddress(address);
        Screens.locatedAt(far);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        StandIn.until(() -> visit.findViewById(R.id.btn_leave).performClick()
                && visit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.txt_error_msg) != null));
        View error = MenuScreens.dialogShowing(visit, "取消");
        MenuScreens.onScreenInOrder(error.findViewById(R.id.img_location_error), error.findViewById(R.id.txt_error_msg), error.findViewById(R.id.map_view),
                error.findViewById(R.id.btn_cancel), error.findViewById(R.id.btn_confirm));
        MenuScreens.onScreenInOrder(error.findViewById(R.id.img_map_refresh), error.findViewById(R.id.btn_cancel));
        error.findViewById(R.id.btn_cancel).performClick();
        StandIn.until(() -> visit.findViewById(R.id.ll_unarrive_number).performClick() && shadowOf(visit).peekNextStartedActivity() != null);
        BusinessProgressReportActivity report = MenuScreens.follow(visit, BusinessProgressReportActivity.class);
        MenuScreens.waitForTexts(report, "1  Shop A", "单号:SO-7", "￥300.00");
        // on a phone each order is a short card: the customer, then 订单信息 with the number and its amount beside it
        View list = report.findViewById(R.id.recycleView);
        MenuScreens.onScreenInOrder(BillSteps.text(list, "1  Shop A"), BillSteps.text(list, "订单信息"), BillSteps.text(list, "单号:SO-7"), BillSteps.text(list, "￥300.00"),
                BillSteps.text(list, "业务员:Wang"), BillSteps.text(list, "日期:2026-12-10"));
        List<Map<String, String>> queries = standIn.server.posted("publicquery");
        assertEquals("4", new JSONObject(queries.get(queries.size() - 1).get("json")).getString("searchstate"));

        // the last visit opens to be looked back on: the customer, arrival and leaving each with its word, time in store, operator, bills, summary
        StandIn.until(() -> visit.findViewById(R.id.ll_visit_last).performClick() && standIn.server.posted("getvisitstoreinfo").size() == 2);  // the visit's double-tap guard lets a tap through a second after the last
        VisitCtypeMainViewActivity last = MenuScreens.follow(visit, VisitCtypeMainViewActivity.class);
        View lastPage = last.getWindow().getDecorView();
        MenuScreens.waitForTexts(last, "Shop A", "XS-0031");
        MenuScreens.onScreenInOrder(last.findViewById(R.id.ctype_head_picture), BillSteps.text(lastPage, "Shop A"), BillSteps.text(lastPage, "到店时间"),
                BillSteps.text(lastPage, "2026-12-14 09:30"), BillSteps.text(lastPage, "离店时间"), last.findViewById(R.id.txt_leave_date),
                BillSteps.text(lastPage, "在店时长"), last.findViewById(R.id.txt_onlinestore_time), BillSteps.text(lastPage, "业务员"), BillSteps.text(lastPage, "Wang"),
                BillSteps.text(lastPage, "拜访单据"), BillSteps.text(lastPage, "XS-0031"), BillSteps.text(lastPage, "拜访总结"), BillSteps.text(lastPage, "Shelf tidied"));
    }
}
