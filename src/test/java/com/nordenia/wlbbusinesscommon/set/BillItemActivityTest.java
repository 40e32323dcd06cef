/*
 * Opens the system settings the way the Mine tab does and checks that two of its pages lay out
 * their rows in reading order. settings() loads the server's answers from the example data folder
 * plus an appsetting answer, builds the home screen, and waits until AppSetting holds that
 * answer's print size. It then clicks Mine and 系统设置 and builds the settings activity from the
 * first started intent that names a component. Each test clicks one row, follows to its page,
 * waits for its texts and checks their order.
 */
package com.nordenia.wlbbusinesscommon.set;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.set.SystemSettingActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import server.StandIn;

/** From the settings (Mine, 系统设置), 单据条目设置 lists the bill fields, each word beside its check icon, the table fields
 *  under their title; 商品标签 lists the label's fields as switch rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillItemActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The settings screen as Mine opens it, with the user's settings holding batch numbers, 效期 and free items. */
    private SystemSettingActivity settings() throws Exception {
        standIn.server.answersFrom(new File("stubs/server/example-data"));
        // The 58mm printsize in this answer is the value the home screen waits for before any
        // click.
        standIn.server.answerJson("appsetting", "{\"sysset\":{\"erpversion\":\"1\",\"ismanager\":\"true\",\"profileid\":\"1\","
                + "\"erpdisplayversion\":\"1\",\"dbupversion\":\"25\"},\"businessset\":[],\"userset\":[{\"name\":\"printsize\",\"value\":\"58mm\"},"
                + "{\"name\":\"sn\",\"value\":\"1\"},{\"name\":\"blockno\",\"value\":\"1\"},{\"name\":\"prodate\",\"value\":\"0\"},"
                + "{\"name\":\"freedom01\",\"value\":\"0\"}],\"usermenuright\":[],\"userdetailright\":[]}");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting here orders the steps, so the app's settings come from the appsetting answer
        // before the clicks open any page.
        StandIn.until(() -> "58mm".equals(AppSetting.getAppSetting().getPrintSize()));
        home.findViewById(R.id.btn_personal).performClick();
        home.findViewById(R.id.txt_system_setting).performClick();
        // The clicks may start more than one intent; the loop skips those without a component and
        // keeps the first explicit one, the settings screen.
        Intent next;
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next.getComponent() == null);
        return Robolectric.buildActivity(SystemSettingActivity.class, next).setup().get();
    }

    @Test
    public void billFieldsReadInOrder() throws Exception {
        SystemSettingActivity settings = settings();
        settings.findViewById(R.id.txt_bill_item_setting).performClick();
        BillItemActivity fields = MenuScreens.follow(settings, BillItemActivity.class);
        MenuScreens.waitForTexts(fields, "编号", "规格", "序列号", "折扣", "经手人", "表格字段", "批号", "效期", "自由项1", "自定义项5");
        // The views are listed top to bottom: the icons of the bill fields, then the table title,
        // then the table fields' rows and icons.
        MenuScreens.onScreenInOrder(fields.findViewById(R.id.img_pusercode), fields.findViewById(R.id.img_standard),
                fields.findViewById(R.id.img_sn), fields.findViewById(R.id.img_etype), fields.findViewById(R.id.txt_table_title),
                fields.findViewById(R.id.linear_block_bo), fields.findViewById(R.id.linear_pro_date),
                fields.findViewById(R.id.img_freedom01), fields.findViewById(R.id.img_user_define_item05));
    }

    @Test
    public void labelFieldsReadInOrder() throws Exception {
        SystemSettingActivity settings = settings();
        settings.findViewById(R.id.txt_product_tag).performClick();
        ProductTagActivity tag = MenuScreens.follow(settings, ProductTagActivity.class);
        MenuScreens.waitForTexts(tag, "编号", "规格型号", "条码", "批号", "生产日期", "辅助数量", "副单位数量");
        // The label page's switch rows, in the same order as the texts waited for above.
        MenuScreens.onScreenInOrder(tag.findViewById(R.id.sb_goods_number), tag.findViewById(R.id.sb_goods_type),
                tag.findViewById(R.id.sb_goods_barCode), tag.findViewById(R.id.sb_batch_number), tag.findViewById(R.id.sb_pro_time),
                tag.findViewById(R.id.sb_goods_auxiliaryquantity), tag.findViewById(R.id.sb_goods_numberofsubunits));
    }
}
