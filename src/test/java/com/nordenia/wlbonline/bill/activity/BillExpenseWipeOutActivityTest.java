/*
 * Opens the reimbursement bill from a server menu item against the StandIn server and fills in its
 * summary. One expense item is added through the picker's result, and its amount through the
 * expense item editor; the bill is then saved and the posted bill read back. The configuration
 * gives bill type 145 its init and submit method names, and the submit answer is registered before
 * the bill opens. Each activity is built by hand from the intent the previous one started, and
 * each result is fed back with receiveResult, so the steps depend on the order shown.
 */
package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ExpenseItemModel;
import com.nordenia.wlbbusinesscommon.bill.activity.BillFeeItemEditActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: a reimbursement posts each expense item with its account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillExpenseWipeOutActivityTest {

    /**
     * Each test gets its own StandIn rule, whose server both answers requests and records the ones
     * posted.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void reimbursementPostsTheItemAndItsAccount() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},"
                + "{\"name\":\"sys_operatoretypeid\",\"value\":\"e1\"},{\"name\":\"sys_operatorefullname\",\"value\":\"Li\"},{\"name\":\"billinfo_145\","
                + "\"value\":\"145;报销单;0;viewreimbursementbill;initreimbursementbill;submitreimbursementbill;v;b;0;m\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("submitreimbursementbill", "{\"billnumber\":\"BX-1\",\"vchcode\":\"64\"}");
        // A bare FragmentActivity launches the menu item, and its next started intent builds the
        // BillExpenseWipeOutActivity.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Expense", "18", "00145", "Reimbursement", "", "",
                BillExpenseWipeOutActivity.class.getName(), "145", "", "", ""));
        BillExpenseWipeOutActivity bill = Robolectric.buildActivity(BillExpenseWipeOutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) bill.findViewById(R.id.wlbrowbyedittext_value)).setText("Fair expenses");

        // Tapping the expense item row starts a picker; rather than running it, the test returns a
        // list under the extra result that holds one item, typeid o3, named Meals, with account
        // a9.
        bill.findViewById(R.id.expenseItem).performClick();
        // DetailModel is an inner class, so it is created through an ExpenseItemModel instance.
        ExpenseItemModel.DetailModel item = new ExpenseItemModel().new DetailModel();
        item.setTypeid("o3");
        item.setFullname("Meals");
        item.setAtypeid("a9");
        ArrayList<ExpenseItemModel.DetailModel> items = new ArrayList<>();
        items.add(item);
        shadowOf(bill).receiveResult(shadowOf(bill).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", items));
        RecyclerView rows = bill.findViewById(R.id.recycler_reimbursementFeeItem);
        // The list shows one row once the result is applied; waiting for it keeps the next tap
        // from finding no child.
        StandIn.until(() -> rows.getChildCount() == 1);

        // the amount, through the expense item editor the row opens
        rows.getChildAt(0).findViewById(R.id.bill_item_content).performClick();
        Intent edit = shadowOf(bill).getNextStartedActivity();
        BillFeeItemEditActivity editor = Robolectric.buildActivity(BillFeeItemEditActivity.class, edit).setup().get();
        // The form is reached by position: the first child of the content's ScrollView holds the
        // item name as its first child, and the amount field second inside its second child.
        ScrollView form = (ScrollView) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Meals", ((TextView) ((ViewGroup) form.getChildAt(0)).getChildAt(0)).getText().toString());
        ((EditText) ((ViewGroup) ((ViewGroup) form.getChildAt(0)).getChildAt(1)).getChildAt(1)).setText("66");
        // The editor's result intent is handed back to the bill against the same edit intent, as
        // the system would pass it back when the editor finishes.
        shadowOf(editor).clickMenuItem(1);
        shadowOf(bill).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // The summary, the item picker, the fee rows, the total and the save button must read top
        // to bottom in that order.
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.wlbrowbyedittext_value), bill.findViewById(R.id.expenseItem), rows,
                bill.findViewById(R.id.txtReimbursementTotal), bill.findViewById(R.id.btnSave));
        bill.findViewById(R.id.btnSave).performClick();
        StandIn.until(() -> !standIn.server.posted("submitreimbursementbill").isEmpty());
        // The first billdetail line of the posted json must carry the item as otypeid o3, its
        // account as atypeid a9, and the 66 typed into the editor as total.
        JSONObject line = new JSONObject(standIn.server.posted("submitreimbursementbill").get(0).get("json"))
                .getJSONArray("billdetail").getJSONObject(0);
        assertEquals("o3", line.getString("otypeid"));
        assertEquals("a9", line.getString("atypeid"));
        assertEquals("66", line.getString("total"));
    }
}
