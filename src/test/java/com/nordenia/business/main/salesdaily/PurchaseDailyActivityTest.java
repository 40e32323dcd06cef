package com.nordenia.business.main.salesdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The stock in/out daily report (menu 1114). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PurchaseDailyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void dailyShowsTotalsAndGoods() throws Exception {
        standIn.server.answerJson("getinvoicingdaliy", "{\"saletotal\":\"900.00\",\"buyertotal\":\"500.00\",\"stocktotal\":\"1200.00\","
                + "\"detail\":[{\"ptypename\":\"Bolt\",\"usercode\":\"B-1\",\"saleqty\":\"3\",\"saletotal\":\"900.00\",\"buyerqty\":\"5\",\"buyertotal\":\"500.00\",\"sharetotal\":\"20.00\",\"stocktotal\":\"1200.00\"}]}");
        PurchaseDailyActivity daily = MenuScreens.open("1114", "menu 1114", PurchaseDailyActivity.class);
        MenuScreens.waitForTexts(daily, "Bolt", "1200.00", "B-1", "进货额", "销售额", "库存额", "排序：销售额");
        // on a phone: the date with its button and the sort, each total under its word, the goods under them (stood in id
        // order: the goods first, blank sort button, the totals as bare numbers)
        MenuScreens.onScreenInOrder(daily.findViewById(R.id.btn_time), daily.findViewById(R.id.text_time), daily.findViewById(R.id.btn_sales),
                daily.findViewById(R.id.text_jin), daily.findViewById(R.id.text_sale), daily.findViewById(R.id.text_save),
                daily.findViewById(R.id.recyclerView));
        // a goods row names each figure: 进货, 销售, 分摊 and 库存 beside their values
        View row = ((RecyclerView) daily.findViewById(R.id.recyclerView)).getChildAt(0);
        MenuScreens.onScreenInOrder(BillSteps.text(row, "Bolt"), BillSteps.text(row, "进货"), row.findViewById(R.id.text_jin_number),
                BillSteps.text(row, "销售"), row.findViewById(R.id.text_sale_limit), BillSteps.text(row, "分摊"), row.findViewById(R.id.text_tan_limit),
                BillSteps.text(row, "库存"), row.findViewById(R.id.text_save_limit));
        assertTrue(new JSONObject(standIn.server.posted("getinvoicingdaliy").get(0).get("json")).has("date"));
        // 排序's options on their own white ground under the button (they lay bare over the totals and the first goods)
        daily.findViewById(R.id.btn_sales).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        MenuScreens.onScreenInOrder(BillSteps.text(options, "销售额"), BillSteps.text(options, "进货额"), BillSteps.text(options, "库存额"));
        assertTrue(options.getBackground() instanceof ColorDrawable);
        assertEquals(Color.WHITE, ((ColorDrawable) options.getBackground()).getColor());
    }
}
