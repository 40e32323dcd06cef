/*
 * Checks the about page on a 360 by 780 dp screen. One test reads the client version as the
 * version name, a dot and the version code, and checks that the logo, labels, links and agreement
 * button appear in reading order. The other test answers the app-version and update calls with
 * 99.0 and taps check update. It then follows the update dialog through a download that fails,
 * waiting until the button's text returns.
 */
package com.nordenia.wlbonline.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The person tab's "about" page reads the client and server versions beside their labels, then its links and the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AboutWlbActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void readsTheVersionsBesideTheirLabels() {
        AboutWlbActivity activity = Robolectric.buildActivity(AboutWlbActivity.class).setup().visible().get();
        TextView client = activity.findViewById(R.id.txt_client_version);
        // The expected text is built the same way as the page builds it: a name of 1.2 and a code
        // of 5 give 1.2.5.
        assertEquals(com.telvolia.core.ComFunc.getVersionName(activity) + "." + com.telvolia.core.ComFunc.getVersionCode(activity),
                client.getText().toString());
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.img_logo), activity.findViewById(R.id.txt_app_name),
                activity.findViewById(R.id.label_client_version), client, activity.findViewById(R.id.label_server_version),
                activity.findViewById(R.id.txt_contanct_us), activity.findViewById(R.id.txt_check_update),
                activity.findViewById(R.id.btn_agreement));
    }

    @Test
    public void aFailedUpdateDownloadSaysSoAndOffersTheUpdateAgain() {
        // Version 99.0 is answered so that the check finds a newer version and shows
        // UpdateAPKDialog.
        standIn.server.answerJson("getappversion", "{\"appversion\":\"99.0\"}");
        standIn.server.answerJson("wlbupdate", "{\"title\":\"新版本\",\"version\":\"99.0\",\"content\":\"修复\"}");
        AboutWlbActivity activity = Robolectric.buildActivity(AboutWlbActivity.class).setup().visible().get();
        activity.findViewById(R.id.txt_check_update).performClick();
        // The dialog appears only after the answers are drawn, so the test waits until the latest
        // dialog is an UpdateAPKDialog.
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateAPKDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView update = dialog.findViewById(R.id.btn_version_update);
        update.performClick();
        // The button's text changes as soon as it is tapped, before the download ends.
        assertEquals("正在更新...", update.getText().toString());
        // no download address is set, so the download fails at once
        StandIn.until(() -> update.getText().toString().equals("立即升级"));
        // The toast, together with the button's restored text, shows that the failure was reported
        // and the update can be started again.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
