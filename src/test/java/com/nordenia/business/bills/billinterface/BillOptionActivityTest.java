/*
 * Opens BillOptionActivity as a bill editor would after saving a transfer: it captures the intent
 * that BillOptionActivity.start fires from a bare activity and builds the screen from it. One test
 * taps continue and expects AllotBillNewActivity to start. The other hands in one attachment
 * backed by a real PNG file and walks through the upload screen. It then reads the submitannex
 * request to check that it names the saved bill.
 */
package com.nordenia.business.bills.billinterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.allot.AllotBillNewActivity;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.bills.billinterface.UploadBillAttachmentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import server.StandIn;

/** The options after a bill is saved, and uploading the bill's attachments from them. */
@RunWith(RobolectricTestRunner.class)
public class BillOptionActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Gives each test a fresh directory for the attachment file, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The options screen as a saved transfer opens it. */
    private BillOptionActivity savedTransfer(ArrayList<BillAnnexModel> annexes) {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The first two strings come back in the upload as vchtype 45 and vchcode 55, as the last
        // assertions show; the annex list is the one argument the tests vary.
        BillOptionActivity.start(editor, "45", "55", "allotbill", new NdxModel_AllotBill(), new ArrayList<>(), null,
                new ArrayList<>(), null, annexes, BillOptionActivity.TYPE_NEW_BILL, true);
        // getNextStartedActivity takes the intent off the editor's queue, so each call of this
        // helper uses its own editor.
        return Robolectric.buildActivity(BillOptionActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void continueOpensANewBillOfTheSameType() {
        BillOptionActivity options = savedTransfer(new ArrayList<>());
        BillSteps.tap(options, R.id.bill_option_btnContinue);
        MenuScreens.started(options, AllotBillNewActivity.class);
    }

    @Test
    public void attachmentsAreUploadedForTheSavedBill() throws Exception {
        // The attachment points at a real file holding a 4 by 4 PNG, so the upload screen has an
        // image it can read from disk.
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BillAnnexModel annex = new BillAnnexModel();
        annex.setUrl(photo.getAbsolutePath());
        annex.setName("photo.png");
        ArrayList<BillAnnexModel> annexes = new ArrayList<>();
        annexes.add(annex);
        // The reply payload is an empty JSON string; only the request the app posts is checked.
        standIn.server.answerJson("submitannex", "\"\"");

        BillOptionActivity options = savedTransfer(annexes);
        BillSteps.tap(options, R.id.btn_uploadfiles);
        UploadBillAttachmentActivity attachments = MenuScreens.follow(options, UploadBillAttachmentActivity.class);
        // Completing the upload screen is expected to post submitannex, which the wait below
        // watches for.
        BillSteps.tap(attachments, R.id.btn_complete);

        StandIn.until(() -> !standIn.server.posted("submitannex").isEmpty());
        Map<String, String> sent = standIn.server.posted("submitannex").get(0);
        // These checks match fragments of the json text rather than parsing it, so they depend on
        // the body being written with no spaces around the colons.
        assertTrue(sent.get("json").contains("\"vchcode\":\"55\""));
        assertTrue(sent.get("json").contains("\"vchtype\":\"45\""));
    }
}
