/*
 * Tests the two steps of the pay-code flow. GatheringQrCodeActivity.start asks
 * loadreceipedpayqrcode for bill 55 and starts the QR screen with the returned text as an extra.
 * That intent is then built into the QR screen to check the bill number, a drawn code image and
 * the word-beside-value layout.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Collect money by QR code (the bill view asks the server for the bill's pay code and shows it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GatheringQrCodeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void billPayCodeIsShown() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("loadreceipedpayqrcode", "{\"QrCode\":\"https://pay.example/q/55\"}");
        ActivitySupportParent view = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();

        // "55" is the vchcode the server is asked with, and "XS-1" is the bill number the QR
        // screen shows.
        GatheringQrCodeActivity.start(view, "11", "55", "12.5", "XS-1", false, true);
        // The screen starts only after the server answers, so the test polls with peek before
        // taking the intent.
        StandIn.until(() -> shadowOf(view).peekNextStartedActivity() != null);
        Intent opened = shadowOf(view).getNextStartedActivity();
        // The QR text is passed through unchanged as EXTRA_QR_CONTENT.
        assertEquals("https://pay.example/q/55", opened.getStringExtra(GatheringQrCodeActivity.EXTRA_QR_CONTENT));
        assertEquals("55", new JSONObject(standIn.server.posted("loadreceipedpayqrcode").get(0).get("json")).getString("vchcode"));

        GatheringQrCodeActivity qr = Robolectric.buildActivity(GatheringQrCodeActivity.class, opened).setup().get();
        assertEquals("XS-1", ((TextView) qr.findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_billnumber)).getText().toString());
        // A non-null drawable shows that the content was rendered into an image.
        assertNotNull(((ImageView) qr.findViewById(com.nordenia.wlbbusinesscommon.R.id.iv_qr_code)).getDrawable());
        View amount = qr.findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_amount);
        View number = qr.findViewById(com.nordenia.wlbbusinesscommon.R.id.tv_billnumber);
        View decor = qr.getWindow().getDecorView();
        // Each word comes before its value: 金额 then the amount, 单据编号 then the number, and the code
        // image last.
        MenuScreens.onScreenInOrder(BillSteps.text(decor, "金额"), amount, BillSteps.text(decor, "单据编号"), number,
                qr.findViewById(com.nordenia.wlbbusinesscommon.R.id.iv_qr_code));
    }
}
