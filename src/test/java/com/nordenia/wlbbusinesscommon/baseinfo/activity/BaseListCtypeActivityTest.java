/*
 * Two tests of the customer list. The first opens the list from menu 0114, then opens the tapped
 * customer's detail from the intent the list started, and checks the typeid that the detail posts
 * and its phone layout. The second opens a sale bill and chooses the bill's customer from the
 * list, checking the search request the list sends along the way. Both tests grant location
 * permission before the list is built.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.CTypeDetailActivity2;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Search customers (menu 0114) and open a customer's detail; a bill's customer chosen from the searched list. */
@RunWith(RobolectricTestRunner.class)
public class BaseListCtypeActivityTest {

    /**
     * The rule's server answers by command name: getcustomerquery and getctypeinfo in the first
     * test, initsalebill and getbasectypeinfo in the second.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void customerSearchListsCustomersAndOpensTheDetail() throws Exception {
        // Granted before any activity is built, so the list's setup runs with location already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent toList = MenuScreens.intent("0114", "Menu 0114", BaseListCtypeActivity.class);

        // One customer with an address and a distance; only the name and address are checked on
        // the row.
        standIn.server.answerJson("getcustomerquery", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"C9\","
                + "\"fullname\":\"Lotus Market\",\"address\":\"1 River Road\",\"distance\":\"<=3km\"}]}");
        BaseListCtypeActivity list = Robolectric.buildActivity(BaseListCtypeActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.baseinfo_listview);
        // Waits for the answer to be bound into the first row before its texts are read.
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tvFullName) != null);
        assertEquals("Lotus Market", ((TextView) rows.getChildAt(0).findViewById(R.id.tvFullName)).getText().toString());
        assertEquals("1 River Road", ((TextView) rows.getChildAt(0).findViewById(R.id.bctype_tv_address)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent toDetail = MenuScreens.started(list, CTypeDetailActivity2.class);

        standIn.server.answerJson("getctypeinfo", "{\"typeid\":\"C9\",\"fullname\":\"Lotus Market\",\"usercode\":\"C-009\","
                + "\"cpartype\":\"Retail\",\"mobile\":\"13800000000\"}");
        CTypeDetailActivity2 detail = Robolectric.buildActivity(CTypeDetailActivity2.class, toDetail).setup().get();
        TextView mobile = detail.findViewById(R.id.wlb_edit_ctype_edit_mobile);
        // A bound mobile number shows that getctypeinfo was answered; the posted body must carry
        // C9, so the row's id reached the detail through toDetail.
        StandIn.until(() -> "13800000000".equals(mobile.getText().toString()));
        assertEquals("C9", new JSONObject(standIn.server.posted("getctypeinfo").get(0).get("json")).getString("typeid"));
        // Opening the contact tab puts its rows, the contact and the mobile, under the two tabs,
        // where the order check expects them.
        detail.findViewById(R.id.rl_contact_info).performClick();
        // on a phone: name and code first, the classify beside its label, the two tabs side by side, the tapped tab's rows under them
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.edit_ctype_fullname), detail.findViewById(R.id.edit_ctype_usercode),
                detail.findViewById(R.id.wlb_edit_ctype_label_classify), detail.findViewById(R.id.wlb_edit_ctype_txt_classify),
                detail.findViewById(R.id.tv_account_info), detail.findViewById(R.id.tv_contact_info),
                detail.findViewById(R.id.textView3), detail.findViewById(R.id.wlb_edit_ctype_edit_contact), mobile);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void billCustomerIsChosenFromTheSearchedList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Logging in and the initsalebill answer let the sale bill open; in this flow the list
        // asks getbasectypeinfo rather than getcustomerquery.
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"C9\",\"fullname\":\"Lotus Market\"}]}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "销售单", SaleBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "Client One");
        // The 客户 selector starts the list, and MenuScreens.follow builds the list from that
        // started intent.
        BillSteps.selector(bill, "客户").performClick();
        BaseListCtypeActivity list = MenuScreens.follow(bill, BaseListCtypeActivity.class);
        MenuScreens.waitForTexts(list, "Lotus Market");
        WLBSearchView search = list.findViewById(R.id.wlbSearchView);
        // The word is set before the search is tapped, so the request that the tap sends carries
        // it as searchstr.
        search.edittext_search.setText("Lotus");
        TextView searchWord = search.findViewById(R.id.tv_search);
        RecyclerView rows = list.findViewById(R.id.baseinfo_listview);
        MenuScreens.onScreenInOrder(search.edittext_search, searchWord, rows);  // on a phone: the field, the search word beside it, the list under them
        assertEquals("搜索", searchWord.getText().toString());
        searchWord.performClick();
        // The first post came from opening the list, so a second post is the search; get(1) reads
        // that search.
        StandIn.until(() -> standIn.server.posted("getbasectypeinfo").size() == 2);
        assertEquals("Lotus", new JSONObject(standIn.server.posted("getbasectypeinfo").get(1).get("json")).getString("searchstr"));
        // Tapping the customer row returns it to the bill, which then shows the customer's name.
        BillSteps.tapRow(list, "Lotus Market");
        MenuScreens.waitForTexts(bill, "Lotus Market");
    }
}
