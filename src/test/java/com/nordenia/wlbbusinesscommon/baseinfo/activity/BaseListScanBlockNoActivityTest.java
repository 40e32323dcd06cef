/*
 * Tests the batch picker on its own. BaseInfoCommon.baseScanBlockNoInfo starts the picker for a
 * result with a BlockNoParams holding a goods id and a store id, and the picker is built from that
 * intent and made visible. The picker posts getscanbaseblockno with the goods id and lists the
 * batch it gets back. The batch row's labels and values are then checked in on-screen order on a
 * phone-sized screen.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The scan bill's batch picker (its caller's BaseInfoCommon.baseScanBlockNoInfo): a scanned line's goods list its batches in the store, each batch reading its number, arrival and store, then its dates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BaseListScanBlockNoActivityTest {

    /**
     * The rule's server returns the batch answer under getscanbaseblockno and records the request
     * body that the picker posts.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aBatchReadsItsNumberThenItsDates() throws Exception {
        // One batch with every field that the row shows (number, arrival, store, product and
        // expiry dates), so the order check below finds each view filled.
        standIn.server.answerJson("getscanbaseblockno", "{\"recordcount\":\"1\",\"detail\":[{\"blockno\":\"B-240101\",\"arrivedate\":\"2026-01-05\","
                + "\"ktypeid\":\"K1\",\"kfullname\":\"Main\",\"ktitlename\":\"\",\"productdate\":\"2026-01-01\",\"expiredate\":\"2027-01-01\",\"qty\":\"12\"}]}");
        // Only the goods and store ids are set; the goods id is checked in the posted request
        // below.
        BaseListScanBlockNoActivity.BlockNoParams params = new BaseListScanBlockNoActivity.BlockNoParams();
        params.ptypeId = "P1";
        params.ktypeId = "K1";
        Activity scanBill = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseScanBlockNoInfo(scanBill, "批号选择", params);
        BaseListScanBlockNoActivity batches = Robolectric.buildActivity(BaseListScanBlockNoActivity.class,
                shadowOf(scanBill).getNextStartedActivityForResult().intent).setup().visible().get();
        MenuScreens.waitForTexts(batches, "B-240101");
        assertEquals("P1", new JSONObject(standIn.server.posted("getscanbaseblockno").get(0).get("json")).getString("ptypeid"));
        // BillSteps.row finds the batch's row by its number; the product date is checked by its
        // value view alone, while the other fields are each checked as a label followed by its
        // value.
        View row = BillSteps.row(batches, "B-240101");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.item_base_block_no_textView), row.findViewById(R.id.item_base_block_no),
                row.findViewById(R.id.item_base_block_arrivedate_textView), row.findViewById(R.id.item_base_arrivedate),
                row.findViewById(R.id.item_base_warehouse_textVoew), row.findViewById(R.id.item_base_warehouse),
                row.findViewById(R.id.item_base_productdate), row.findViewById(R.id.item_base_expiredate_textView), row.findViewById(R.id.item_base_expiredate));
    }
}
