package com.nordenia.wlbonline.other.activity;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandIn;

/** A delivery's detail reads its customer and totals beside their labels, then its goods lines, then the sign-off bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MyDeliveryDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void readsTheBillThenItsLinesThenTheSignOff() {
        // The header gives kind "1", which the screen must show as "1种". The other totals (qty 3,
        // bzqty 1, total 30) fill the values beside their labels.
        standIn.server.answerJson("publicquery[获取待配送单据表头信息]", "{\"number\":\"XS-001\",\"billdate\":\"2026-12-15\","
                + "\"bfullname\":\"Shop A\",\"address\":\"Road 1\",\"kind\":\"1\",\"qty\":\"3\",\"bzqty\":\"1\",\"total\":\"30\",\"detailcount\":\"1\"}");
        standIn.server.answerJson("publicquery[获取待配送单据明细]", "{\"detail\":[{\"rowno\":\"1\",\"dlyorder\":\"d1\",\"ptypeid\":\"p1\","
                + "\"pfullname\":\"Tea\",\"barcode\":\"690001\",\"detailsign\":\"0\",\"unitname\":\"box\",\"qty\":\"3\",\"assqty\":\"\","
                + "\"receivedqty\":\"3\",\"price\":\"10\",\"total\":\"30\",\"taxprice\":\"10\",\"tax_total\":\"30\"}]}");
        // A plain ActivitySupportParent is the host that startActivityForResult needs, and both
        // tests pass it the same arguments.
        ActivitySupportParent caller = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MyDeliveryDetailActivity.startActivityForResult(caller, "11", "v1", 1);
        MyDeliveryDetailActivity detail = MenuScreens.follow(caller, MyDeliveryDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_details);
        // Waiting for "Tea" inside the RecyclerView makes sure the lines query has been answered
        // and bound. Without the wait, getChildAt(0) below could find no row.
        MenuScreens.waitForTexts(lines, "Tea");
        assertEquals("1种", ((TextView) detail.findViewById(R.id.txt_kind)).getText().toString());
        View line = lines.getChildAt(0);
        // Each header label must come before its value, and the first line's fields before the
        // comment and both sign-off buttons. So the header, the goods lines and the sign-off bar
        // read top to bottom.
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.txt_bfullname), detail.findViewById(R.id.txt_address),
                detail.findViewById(R.id.txt_number), detail.findViewById(R.id.label_kind), detail.findViewById(R.id.txt_kind),
                detail.findViewById(R.id.label_qty), detail.findViewById(R.id.txt_qty), detail.findViewById(R.id.label_bzqty),
                detail.findViewById(R.id.txt_bzqty), detail.findViewById(R.id.label_total), detail.findViewById(R.id.txt_total),
                line.findViewById(R.id.txt_rowno), line.findViewById(R.id.txt_pfullname), line.findViewById(R.id.txt_barcode),
                line.findViewById(R.id.txt_price), line.findViewById(R.id.txt_qty), line.findViewById(R.id.txt_total),
                line.findViewById(R.id.label_received_qty), line.findViewById(R.id.edt_receivedqty),
                detail.findViewById(R.id.receivingaccountView), detail.findViewById(R.id.edit_comment),
                detail.findViewById(R.id.btn_allrefuse), detail.findViewById(R.id.btn_rece));
        // the sign-off bar: 全部拒收 and 收货 each a whole button with its word centred on its own background (stood as bare
        // words 24dp high)
        MenuScreens.buttonReadable(detail.findViewById(R.id.btn_allrefuse));
        MenuScreens.buttonReadable(detail.findViewById(R.id.btn_rece));
    }

    @Test
    public void signingForEveryLineAtItsFullQuantitySendsItAsSigned() throws Exception {
        standIn.server.answerJson("publicquery[获取待配送单据表头信息]", "{\"number\":\"XS-001\",\"billdate\":\"2026-12-15\","
                + "\"bfullname\":\"Shop A\",\"address\":\"Road 1\",\"kind\":\"1\",\"qty\":\"3\",\"bzqty\":\"1\",\"total\":\"30\",\"detailcount\":\"1\"}");
        standIn.server.answerJson("publicquery[获取待配送单据明细]", "{\"detail\":[{\"rowno\":\"1\",\"dlyorder\":\"d1\",\"ptypeid\":\"p1\","
                + "\"pfullname\":\"Tea\",\"barcode\":\"690001\",\"detailsign\":\"0\",\"unitname\":\"box\",\"unit1\":\"box\",\"qty\":\"3\",\"assqty\":\"\","
                + "\"receivedqty\":\"3\",\"receivedqtyunit1\":\"3\",\"price\":\"10\",\"total\":\"30\",\"taxprice\":\"10\",\"tax_total\":\"30\"}]}");
        // The auxiliary-unit refresh gets an answer with an empty assqty, the same as the line's
        // own assqty, so the quantity confirmation below has a reply.
        standIn.server.answerJson("publicquery[配送签收刷新辅助单位数量]", "{\"assqty\":\"\"}");
        standIn.server.answerJson("deliveryreceipt", "{}");
        ActivitySupportParent caller = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MyDeliveryDetailActivity.startActivityForResult(caller, "11", "v1", 1);
        MyDeliveryDetailActivity detail = MenuScreens.follow(caller, MyDeliveryDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_details);
        MenuScreens.waitForTexts(lines, "Tea");
        // the line's received quantity is confirmed as it stands (all 3), then 收货
        lines.getChildAt(0).findViewById(R.id.edt_receivedqty).performClick();
        MenuScreens.dialogShowing(detail, "签收数量").findViewById(R.id.btn_confirm).performClick();
        // The 收货 tap must wait until no DeliveryReceivedDialog fragment is left. Otherwise the tap
        // could land before the confirmed quantity has been applied.
        StandIn.until(() -> detail.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DeliveryReceivedDialog));
        detail.findViewById(R.id.btn_rece).performClick();
        // The receipt is posted off the main flow, so the test polls until a first body has
        // arrived before it parses that body's "json" field.
        StandIn.until(() -> !standIn.server.posted("deliveryreceipt").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("deliveryreceipt").get(0).get("json"));
        // With 3 received of 3 on the only line, recesign must be "1", which is the signed value
        // and not a refusal.
        assertEquals("signed for in full, not refused", "1", sent.getString("recesign"));
    }
}
