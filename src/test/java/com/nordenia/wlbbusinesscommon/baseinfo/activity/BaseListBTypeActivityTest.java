/*
 * Drives the supplier menu through three screens in one test: the searched list, the detail that a
 * list row starts, and the edit form that the detail's menu opens. Robolectric builds each screen
 * from the intent the screen before it started. The rule's server is primed with a screen's JSON
 * answer before that screen is built, so the answer is waiting when the screen asks for it. Each
 * check then waits for the answer to be bound before it reads names or compares on-screen order.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Search suppliers (menu 0415) and open a supplier's detail: on a phone each row's title beside its value, the account
 *  rows under their tab, the contact rows under theirs; the edit form likewise, its save button under the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BaseListBTypeActivityTest {

    /**
     * The rule's server answers requests by command name, here getsupplierquery and then
     * getsupplierinfo, and the tests read what was posted back from it.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void supplierSearchListsSuppliersAndOpensTheDetail() {
        Intent toList = MenuScreens.intent("0415", "Menu 0415", BaseListBTypeActivity.class);

        standIn.server.answerJson("getsupplierquery", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"B31\","
                + "\"fullname\":\"Orchard Co\",\"usercode\":\"S-007\"}]}");
        BaseListBTypeActivity list = Robolectric.buildActivity(BaseListBTypeActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.baseinfo_listview);
        // Rows are bound only after the answer arrives, so the wait needs both a first child and
        // its name view; reading child 0 sooner could find no view at all.
        StandIn.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.text_name) != null);
        assertEquals("Orchard Co", ((TextView) rows.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("S-007", ((TextView) rows.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        // Under Robolectric a click only records the started intent; MenuScreens.started hands
        // that intent back, so the detail is built with whatever extras the row put in it.
        rows.getChildAt(0).performClick();
        Intent toDetail = MenuScreens.started(list, BtypeDetailActivity.class);

        standIn.server.answerJson("getsupplierinfo", "{\"typeid\":\"B31\",\"fullname\":\"Orchard Co\",\"mobile\":\"13900000000\","
                + "\"openingbank\":\"ICBC\",\"email\":\"a@b.c\"}");
        BtypeDetailActivity detail = Robolectric.buildActivity(BtypeDetailActivity.class, toDetail).setup().get();
        WLBRowBySelect mobile = detail.findViewById(R.id.btype_detail_mobile);
        // The mobile row is filled from the getsupplierinfo answer, so once it matches, the name
        // and the tab rows below are bound too.
        StandIn.until(() -> "13900000000".equals(mobile.getName()));
        assertEquals("Orchard Co", ((WLBRowBySelect) detail.findViewById(R.id.btype_detail_fullname)).getName());
        View window = detail.getWindow().getDecorView();
        // With the account tab open by default, its rows (开户行 and its value) come after both tab
        // headers, and the name row comes before them.
        MenuScreens.onScreenInOrder(BillSteps.text(window, "名称"), BillSteps.text(window, "Orchard Co"), BillSteps.text(window, "账户信息"),
                BillSteps.text(window, "联系信息"), BillSteps.text(window, "开户行"), BillSteps.text(window, "ICBC"));
        // Tapping the contact tab swaps the rows under the headers, so the second order check
        // finds 手机 and 邮箱 with their values after the tab label.
        MenuScreens.tapRow(detail, "联系信息");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "联系信息"), BillSteps.text(window, "手机"), BillSteps.text(window, "13900000000"),
                BillSteps.text(window, "邮箱"), BillSteps.text(window, "a@b.c"));

        // Edit is a menu item, not a view, so it is clicked through the shadow; MenuScreens.follow
        // then builds the edit form from the intent that the detail started.
        shadowOf(detail).clickMenuItem(R.id.menu_detail_edit);
        AddBTypeActivity edit = MenuScreens.follow(detail, AddBTypeActivity.class);
        MenuScreens.tapRow(edit, "联系信息");
        View form = edit.getWindow().getDecorView();
        // On the form the save button is expected after the contact rows, below the fields on a
        // phone-sized screen.
        MenuScreens.onScreenInOrder(BillSteps.text(form, "联系信息"), BillSteps.text(form, "手机"), BillSteps.text(form, "13900000000"),
                form.findViewById(R.id.btn_save));
    }
}
