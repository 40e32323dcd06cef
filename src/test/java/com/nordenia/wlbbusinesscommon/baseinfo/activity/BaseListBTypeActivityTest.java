package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 8.9: search suppliers (menu 0415) and open a supplier's detail. */
@RunWith(RobolectricTestRunner.class)
public class BaseListBTypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void supplierSearchListsSuppliersAndOpensTheDetail() {
        Intent toList = MenuScreens.intent("0415", "Menu 0415", BaseListBTypeActivity.class);

        standIn.server.answerJson("getsupplierquery", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"B31\","
                + "\"fullname\":\"Orchard Co\",\"usercode\":\"S-007\"}]}");
        BaseListBTypeActivity list = Robolectric.buildActivity(BaseListBTypeActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.baseinfo_listview);
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.text_name) != null);
        assertEquals("Orchard Co", ((TextView) rows.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("S-007", ((TextView) rows.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent toDetail = MenuScreens.started(list, BtypeDetailActivity.class);

        standIn.server.answerJson("getsupplierinfo", "{\"typeid\":\"B31\",\"fullname\":\"Orchard Co\",\"mobile\":\"13900000000\"}");
        BtypeDetailActivity detail = Robolectric.buildActivity(BtypeDetailActivity.class, toDetail).setup().get();
        WLBRowBySelect mobile = detail.findViewById(R.id.btype_detail_mobile);
        StandIn.until(() -> "13900000000".equals(mobile.getName()));
        assertEquals("Orchard Co", ((WLBRowBySelect) detail.findViewById(R.id.btype_detail_fullname)).getName());
    }
}
