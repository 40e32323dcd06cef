/*
 * Exercises the account switch screen. Accounts are added to the AcountManager singleton before
 * the activity is built, the list is scrolled to its last row, a row is checked and btn_enter is
 * pressed. The intent to OnlineLoginActivity carries the operator, the company and "true" in DATA1
 * to DATA3. The saved company, the emptied password and the emptied OPERATORID show the old login
 * was dropped, and a logout post is awaited last. The second test deletes the row above the
 * checked one and expects the checked account to be the one still used.
 */
package com.nordenia.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.set.Acount;
import com.nordenia.wlbbusinesscommon.set.AcountManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Switch to another saved account (company, operator, account set) and log in again. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAcountchangeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenAccountIsSavedForTheLoginScreen() {
        // Adding the account before building the activity lets its adapter list it, and as the
        // last added it is expected at the final position.
        AcountManager.getInstance().addAcount(new Acount("other", "Li", "main2", "db2"));
        // OPERATORID is given a value so the later check that it is empty shows the switch cleared
        // it.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        standIn.server.answerJson("logout", "\"\"");
        OnlineAcountchangeActivity activity = Robolectric.buildActivity(OnlineAcountchangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        int last = list.getAdapter().getItemCount() - 1;  // the accounts saved before this one stay listed
        list.scrollToPosition(last);
        // A RecyclerView binds holders only after layout, so the test waits until the scrolled-to
        // position has one.
        StandIn.until(() -> list.findViewHolderForAdapterPosition(last) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
        assertTrue(((TextView) row.itemView.findViewById(R.id.txt)).getText().toString().contains("操作员:Li"));
        assertFalse(MenuScreens.texts(row.itemView).contains("确定"));  // a row holds its account, not a dialog's buttons

        row.itemView.performClick();
        activity.findViewById(R.id.btn_enter).performClick();

        Intent login = MenuScreens.started(activity, OnlineLoginActivity.class);
        assertEquals("Li", login.getStringExtra(OnlineLoginActivity.DATA1));
        assertEquals("other", login.getStringExtra(OnlineLoginActivity.DATA2));
        assertEquals("true", login.getStringExtra(OnlineLoginActivity.DATA3));
        SharePreferenceUtil saved = new SharePreferenceUtil(activity);
        assertEquals("other", saved.getCompany());
        assertEquals("", saved.getLoginPassword());
        assertEquals("", AppConfig.getAppParams().getValue("OPERATORID"));
        // The logout request may arrive after the login screen is started, so it is awaited
        // instead of asserted at once.
        StandIn.until(() -> standIn.server.posted("logout").size() == 1);
    }

    @Test
    public void deletingAnAccountAboveTheCheckedOneKeepsTheCheckedAccount() {
        AcountManager.getInstance().addAcount(new Acount("north", "Zhang", "main3", "db3"));
        AcountManager.getInstance().addAcount(new Acount("south", "Zhao", "main4", "db4"));
        standIn.server.answerJson("logout", "\"\"");
        OnlineAcountchangeActivity activity = Robolectric.buildActivity(OnlineAcountchangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // Both the last row and the row above it must be bound, since both are touched below.
        StandIn.until(() -> list.findViewHolderForAdapterPosition(last) != null && list.findViewHolderForAdapterPosition(last - 1) != null);
        list.findViewHolderForAdapterPosition(last).itemView.performClick();  // Zhao checked
        // The holder above is fetched again after the click instead of being kept from before.
        StandIn.until(() -> list.findViewHolderForAdapterPosition(last - 1) != null);
        // Zhang, just above, is deleted by a long press
        list.findViewHolderForAdapterPosition(last - 1).itemView.performLongClick();
        BillSteps.text(MenuScreens.dialogShowing(activity, "确定删除此项目?"), "确定").performClick();
        // last is the row count minus one before the delete, so a count equal to last means
        // exactly one row is gone. For example, with 5 rows last is 4, and the wait ends when the
        // count reaches 4.
        StandIn.until(() -> list.getAdapter().getItemCount() == last);

        activity.findViewById(R.id.btn_enter).performClick();

        Intent login = MenuScreens.started(activity, OnlineLoginActivity.class);
        // After the delete, Zhao has moved to position last - 1, yet Zhao still reaches the login.
        // This shows the checked choice follows the account, not its index.
        assertEquals("Zhao", login.getStringExtra(OnlineLoginActivity.DATA1));
        assertEquals("south", login.getStringExtra(OnlineLoginActivity.DATA2));
    }
}
