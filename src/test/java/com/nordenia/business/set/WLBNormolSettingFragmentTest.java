/*
 * Drives the Mine tab of MainActivity. mineTab stores a company, an account and a password in
 * preferences, and an operator and account set in AppConfig. It then answers appsetting and
 * logout, builds home and switches to the tab. nextScreen drains started intents up to the first
 * with a component and returns its class name, or null when none is left. The tests check the
 * header texts and where each entry leads, that logging out keeps the company but blanks the
 * password and the operator id, the on-screen order and the cache dialog, and that a failed update
 * download resets its button and says so.
 */
package com.nordenia.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbbusinesscommon.mine.AboutUsActivity;
import com.nordenia.wlbbusinesscommon.mine.PermissionSettingActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The "mine" tab and its entries: its account switch entry, log out and clear the cache. */
@RunWith(RobolectricTestRunner.class)
public class WLBNormolSettingFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity mineTab() {
        // Preferences and AppConfig are written before the activity is built, so the tab finds
        // them when it is created.
        SharePreferenceUtil util = new SharePreferenceUtil(org.robolectric.RuntimeEnvironment.getApplication());
        util.setCompany("company");
        util.setAccount("account");
        util.setLoginPassword("password");
        // OPEARTORNAME, COMPANYINFO and ACCOUNT feed the header texts that are checked later as
        // Wang, company and main.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").setValueWithoutApply("OPEARTORNAME", "Wang")
                .setValueWithoutApply("COMPANYINFO", "company").setValueWithoutApply("ACCOUNT", "main").apply();
        // An empty sysset object gives home a settings reply with no entries.
        standIn.server.answerJson("appsetting", "{\"sysset\":{}}");
        standIn.server.answerJson("logout", "\"\"");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_personal).performClick();
        return activity;
    }

    private String nextScreen(MainActivity activity) {
        Intent next;
        do {
            // Intents with no component are skipped. A null means no further activity was started.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineShowsTheLoginAndOpensItsEntries() {
        MainActivity activity = mineTab();
        assertEquals("Wang", ((TextView) activity.findViewById(R.id.txt_operator_name)).getText().toString());
        assertEquals("company", ((TextView) activity.findViewById(R.id.text_company_name)).getText().toString());
        assertEquals("main", ((TextView) activity.findViewById(R.id.text_dbname)).getText().toString());
        // This drains any intent started while home set up, so each later call sees only the one
        // from its click.
        nextScreen(activity);

        activity.findViewById(R.id.txt_system_setting).performClick();
        assertEquals(SystemSettingActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.txt_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.txt_permission_setting).performClick();
        assertEquals(PermissionSettingActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.txt_acount_change).performClick();
        assertEquals(OnlineAcountchangeActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void logOutTellsTheServerForgetsThePasswordAndShowsLogin() {
        MainActivity activity = mineTab();
        // Started intents are drained first, as above, so the next call returns the login screen
        // opened by logging out.
        nextScreen(activity);
        activity.findViewById(R.id.login_out).performClick();
        assertEquals(OnlineLoginActivity.class.getName(), nextScreen(activity));
        // The logout post may come after the login screen starts, so it is awaited.
        StandIn.until(() -> standIn.server.posted("logout").size() == 1);

        SharePreferenceUtil util = new SharePreferenceUtil(activity);
        // The company survives logout, while the password and OPERATORID are emptied.
        assertEquals("company", util.getCompany());
        assertEquals("", util.getLoginPassword());
        assertEquals("", AppConfig.getAppParams().getValue("OPERATORID"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void mineListsItsEntriesAndClearsTheCacheOnConfirm() {
        MainActivity activity = mineTab();
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.txt_operator_name), activity.findViewById(R.id.txt_system_setting),
                activity.findViewById(R.id.txt_delete_cache), activity.findViewById(R.id.txt_about_us),
                activity.findViewById(R.id.relative_update), activity.findViewById(R.id.login_out));
        // The fragment is looked up with its class name as the tag. Its root must be showing while
        // the 安装插件 entry inside it stays hidden.
        View mine = activity.getSupportFragmentManager().findFragmentByTag(WLBNormolSettingFragment.class.getName()).getView();
        assertTrue(mine.isShown() && !BillSteps.text(mine, "安装插件").isShown());

        activity.findViewById(R.id.txt_delete_cache).performClick();
        View dialog = MenuScreens.dialogShowing(activity, "是否清理缓存");
        // The dialog reads top to bottom: its question first, then 取消 before 确定.
        MenuScreens.onScreenInOrder(BillSteps.text(dialog, "是否清理缓存"), BillSteps.text(dialog, "取消"), BillSteps.text(dialog, "确定"));
        BillSteps.text(dialog, "确定").performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndOffersTheUpdateAgain() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The server reports version 99.0, and the test then expects an UpdateAPKDialog to be
        // offered.
        standIn.server.answerJson("getappversion", "{\"appversion\":\"99.0\"}");
        standIn.server.answerJson("wlbupdate", "{\"title\":\"新版本\",\"version\":\"99.0\",\"content\":\"修复\"}");
        MainActivity activity = mineTab();
        activity.findViewById(R.id.relative_update).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateAPKDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView update = dialog.findViewById(R.id.btn_version_update);
        update.performClick();
        // The button text changes right on the click, before the download's outcome is known.
        assertEquals("正在更新...", update.getText().toString());
        // the login gave no download address, so the download fails at once
        StandIn.until(() -> update.getText().toString().equals("立即升级"));
        // The button has returned to 立即升级, so the update can be tried again, and the toast reports
        // the failure.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
