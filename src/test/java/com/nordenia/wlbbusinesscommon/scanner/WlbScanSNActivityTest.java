package com.nordenia.wlbbusinesscommon.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Scan serial numbers into a bill line; a number already on the line is refused. The
 * camera is a device: the test hands the screen the text its decoder would report. On a phone the screen lists the
 * numbers, each with its comment field, and nothing else (no stray add-dialog fields, 确定 or 删除).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WlbScanSNActivityTest {

    @Test
    public void scannedSerialNumbersGoBackToTheLine() {
        BillSNModel onLine = new BillSNModel();
        onLine.setSn("SN-1");
        onLine.setComment("");
        ArrayList<BillSNModel> sns = new ArrayList<>();
        sns.add(onLine);
        Activity lineEdit = Robolectric.buildActivity(Activity.class).setup().get();
        WlbScanSNActivity.startScanSnWithResult(lineEdit, "salebill", "P1", "K1", "", sns);
        WlbScanSNActivity scan = Robolectric.buildActivity(WlbScanSNActivity.class,
                shadowOf(lineEdit).getNextStartedActivityForResult().intent).setup().get();

        scan.onScanQRCodeSuccess("SN-2");
        scan.onScanQRCodeSuccess("SN-1");
        assertEquals("该序列号已存在", ShadowToast.getTextOfLatestToast());
        View window = scan.getWindow().getDecorView();
        MenuScreens.waitForTexts(scan, "SN-1", "SN-2");
        assertEquals(2, BillSteps.shown(window, EditText.class));
        assertEquals(null, BillSteps.text(window, "确定"));
        assertEquals(null, BillSteps.text(window, "删除"));
        shadowOf(scan).clickMenuItem(R.id.action_save);

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        ArrayList<BillSNModel> back = (ArrayList<BillSNModel>) shadowOf(scan).getResultIntent().getSerializableExtra("sns");
        ArrayList<String> numbers = new ArrayList<>();
        for (BillSNModel sn : back) {
            numbers.add(sn.getSn());
        }
        Collections.sort(numbers);
        assertEquals(Arrays.asList("SN-1", "SN-2"), numbers);
    }
}
