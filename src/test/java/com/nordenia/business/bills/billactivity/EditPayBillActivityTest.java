package com.nordenia.business.bills.billactivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.business.bills.view.AgentClickItemView;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.bills.view.DepartClickItemView;
import com.nordenia.business.bills.view.PayAccountClickItemView;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 4.2, the older payment editor as the bill options' 继续 opens it (BillFactory.toBillCls("paymentbill") on a server before 3.0). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class EditPayBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void onlyTheRowsToFillShowTheMustInputMark() {
        // the bills show a department and an agent (the start loads these settings)
        standIn.server.answerJson("appsetting", "{\"businessset\":[{\"name\":\"dtypeid\",\"value\":\"1\"},{\"name\":\"etypeid\",\"value\":\"1\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"}]}");
        Screens.home(standIn);
        EditPayBillActivity bill = Robolectric.buildActivity(EditPayBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPayBillActivity.class)).setup().visible().get();
        View root = bill.findViewById(android.R.id.content);
        MenuScreens.waitForTexts(bill, "部门", "经办人");
        // the account to pay from is marked, the optional department and agent not (they showed the mark)
        assertTrue(find(root, PayAccountClickItemView.class).findViewById(R.id.img_must_input).isShown());
        assertFalse(find(root, DepartClickItemView.class).findViewById(R.id.img_must_input).isShown());
        assertFalse(find(root, AgentClickItemView.class).findViewById(R.id.img_must_input).isShown());
    }

    private static View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
