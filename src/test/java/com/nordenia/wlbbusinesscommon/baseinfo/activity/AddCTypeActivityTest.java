package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The customer picker's 新增 (class picked first) opens the newer customer form, which reads in order on a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AddCTypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theFormScrollsInOrderDownToItsSaveButton() {
        Intent fromPicker = new Intent(RuntimeEnvironment.getApplication(), AddCTypeActivity.class)
                .putExtra("info", new BaseClassInfoModel("Retail", "00002")).putExtra("isfromsearch", true);
        AddCTypeActivity add = Robolectric.buildActivity(AddCTypeActivity.class, fromPicker).setup().get();
        // on a phone: the photo, the location with its address, the rows of the form in a scrolling block, the account rows
        // under their tabs (开票信息 / 联系信息, a blank bar before), save at the foot (stood in id order under an empty scroll view: the location button a full-width
        // bar under the address, and the lower rows and save cut off)
        MenuScreens.waitForTexts(add, "名称", "开票信息", "联系信息", "保存");
        MenuScreens.onScreenInOrder(add.findViewById(R.id.btn_img_ctype_edit_location), add.findViewById(R.id.txt_edit_ctype_address),
                add.findViewById(R.id.img_location_arrow), add.findViewById(R.id.wlb_edit_ctype_edit_detail_address),
                add.findViewById(R.id.wlb_edit_ctype_txt_classify), add.findViewById(R.id.edit_ctype_usercode),
                add.findViewById(R.id.edit_ctype_fullname), add.findViewById(R.id.wlb_edit_ctype_edit_comment),
                add.findViewById(R.id.wlbviewtabtitle), add.findViewById(R.id.wlb_edit_ctype_edit_bankaccount));
        MenuScreens.onScreenInOrder(add.findViewById(R.id.btn_save));
        // the must-fill mark on 名称 only (it showed on the optional 编号, 详细地址, 信用额度, 联系人, 手机, 电话)
        assertEquals(View.VISIBLE, add.findViewById(R.id.edit_ctype_fullname).findViewById(R.id.wlbrowbyedittext_mustinput_img).getVisibility());
        for (int optional : new int[] {R.id.edit_ctype_usercode, R.id.wlb_edit_ctype_edit_detail_address, R.id.wlb_edit_ctype_edit_contact,
                R.id.wlb_edit_ctype_edit_mobile, R.id.wlb_edit_ctype_edit_tel}) {
            assertNotEquals(View.VISIBLE, add.findViewById(optional).findViewById(R.id.wlbrowbyedittext_mustinput_img).getVisibility());
        }
        assertNotEquals(View.VISIBLE, add.findViewById(R.id.wlb_edit_ctype_edit_credit).findViewById(R.id.wlbrowbyeditdigit_mustinput_img).getVisibility());
    }
}
