/*
 * open reaches the settings as a user would. The server serves the example-data stubs and home is
 * built. Once AppSetting reports a 58mm print size, the Mine tab and its settings entry are
 * clicked, and the first started intent naming an activity builds SystemSettingActivity. The first
 * test checks the entry order and the check marks, picks and then clears a default customer,
 * toggles hiding product images, and expects a usersysset post with hideptypeimage "1". The second
 * expects back with no change to finish at once without posting. The third follows the WeChat code
 * entry into the media chooser.
 */
package com.nordenia.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nordenia.business.bills.AttachmentChooseActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.photochooser.LCCSelectMediaDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import java.time.Duration;

import server.StandIn;

/** The settings screen, opened from Mine with the example data, shows each entry with its word on a phone; a changed
 *  preference is sent to the server when the settings close (the chosen ones show Glide's check marks); unchanged ones are not. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemSettingActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** From home with the README's example data (its appsetting gives the user's settings): Mine, then 系统设置. */
    private SystemSettingActivity open() throws Exception {
        // Replies come from the example-data folder. usersysset is answered on its own with an
        // empty JSON string so that an upload gets a reply.
        standIn.server.answersFrom(new File("stubs/server/example-data"));
        standIn.server.answerJson("usersysset", "\"\"");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 58mm print size comes with the stubbed settings, so waiting for it means home has
        // loaded them before Mine is opened.
        StandIn.until(() -> "58mm".equals(AppSetting.getAppSetting().getPrintSize()));
        home.findViewById(R.id.btn_personal).performClick();
        home.findViewById(R.id.txt_system_setting).performClick();
        Intent next;
        // Intents with no component are skipped, so the loop takes the first started intent that
        // names an activity class.
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next.getComponent() == null);
        return Robolectric.buildActivity(SystemSettingActivity.class, next).setup().get();
    }

    @Test
    public void changedSettingIsUploadedOnBack() throws Exception {
        SystemSettingActivity activity = open();
        MenuScreens.waitForTexts(activity, "默认客户", "蓝牙打印机", "纸张宽度", "58mm", "80mm", "打印编码", "GBK", "UTF-8", "提交单据后打印", "隐藏商品图片", "单据条目设置");
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.linear_customer), activity.findViewById(R.id.linear_weixin),
                activity.findViewById(R.id.img_weixin_qrcode), activity.findViewById(R.id.img_alipay_qrcode),
                activity.findViewById(R.id.linear_bluetooth), activity.findViewById(R.id.img_mm58), activity.findViewById(R.id.img_mm80),
                activity.findViewById(R.id.img_GBK), activity.findViewById(R.id.img_UTF8), activity.findViewById(R.id.editOne),
                activity.findViewById(R.id.editTwo), activity.findViewById(R.id.img_print_when_push),
                activity.findViewById(R.id.img_hide_product_img), activity.findViewById(R.id.txt_bill_item_setting));
        // The checked drawable's solid colour is the reference. A mark counts as checked when its
        // drawable shows the same colour, and it shows that only after the image has loaded, hence
        // the wait below.
        int checked = ((GradientDrawable) activity.getDrawable(R.drawable.wlb_checkbox_checked)).getColor().getDefaultColor();
        for (int id : new int[] {R.id.img_mm58, R.id.img_GBK}) {  // the chosen paper and charset show Glide's check mark
            ImageView mark = activity.findViewById(id);
            StandIn.until(() -> ((GradientDrawable) mark.getDrawable()).getColor().getDefaultColor() == checked);
        }
        // This one-row answer gives the customer list a single entry, Acme, with id C9.
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"C9\",\"fullname\":\"Acme\"}]}");
        // The permission is granted beforehand, so opening the customer list under Robolectric
        // meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.linear_customer).performClick();
        Intent toList = MenuScreens.started(activity, BaseListCtypeActivity.class);
        BaseListCtypeActivity customers = Robolectric.buildActivity(BaseListCtypeActivity.class, toList).setup().get();
        MenuScreens.waitForTexts(customers, "Acme");
        BillSteps.tapRow(customers, "Acme");
        // The list activity was built on its own, so its result code and intent are handed back to
        // the settings screen by hand, as a return from that screen would.
        shadowOf(activity).receiveResult(toList, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        MenuScreens.waitForTexts(activity, "Acme");
        activity.findViewById(R.id.linear_customer).performLongClick();  // clears the default customer, once confirmed
        BillSteps.text(MenuScreens.dialogShowing(activity, "确定"), "确定").performClick();
        assertEquals("", AppSetting.getAppSetting().getCtypeId());
        // Hiding product images is the change the upload must carry, checked below as
        // hideptypeimage "1".
        activity.findViewById(R.id.img_hide_product_img).performClick();
        activity.onBackPressed();
        // Back starts the upload. The test first waits for one post, then idles the main looper in
        // 200 ms steps until the screen finishes.
        StandIn.until(() -> standIn.server.posted("usersysset").size() == 1);
        StandIn.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // it closes 800 ms after the answer
            return activity.isFinishing();
        });

        // The body is a JSON array of name and value objects. Other settings may be in it too, and
        // found stays true once any entry matches.
        JSONArray sent = new JSONArray(standIn.server.posted("usersysset").get(0).get("json"));
        boolean found = false;
        for (int i = 0; i < sent.length(); i++) {
            JSONObject setting = sent.getJSONObject(i);
            found |= setting.getString("name").equals("hideptypeimage") && setting.getString("value").equals("1");
        }
        assertTrue(found);
    }

    @Test
    public void unchangedSettingsCloseWithoutUpload() throws Exception {
        // With nothing changed, back finishes at once with no looper idling, and no usersysset
        // post is made.
        SystemSettingActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, standIn.server.posted("usersysset").size());
    }

    /** 微信收款码 of a manager (the example data's user) with no code yet opens the code page, whose picture button opens the media chooser: a sheet
     *  over the page, 拍照, 从相册选择 and 取消 at its foot, without the bar with the app's name. */
    @Test
    public void theWeixinCodeIsChosenInTheMediaChooser() throws Exception {
        SystemSettingActivity activity = open();
        // Camera and storage permissions are granted up front, so the picture button goes straight
        // to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.img_weixin_qrcode).performClick();
        AttachmentChooseActivity code = MenuScreens.follow(activity, AttachmentChooseActivity.class);
        code.findViewById(R.id.choose_attachment).performClick();
        LCCSelectMediaDialog chooser = MenuScreens.follow(code, LCCSelectMediaDialog.class);
        // A null action bar shows the chooser's window has no title bar.
        assertNull(chooser.getActionBar());
        MenuScreens.onScreenInOrder(chooser.findViewById(R.id.dialog_layout), chooser.findViewById(R.id.btn_take_photo),
                chooser.findViewById(R.id.btn_pick_photo), chooser.findViewById(R.id.btn_cancel));
    }
}
