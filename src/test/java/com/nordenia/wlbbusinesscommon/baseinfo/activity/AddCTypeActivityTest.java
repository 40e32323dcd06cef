package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;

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

/** Job 8.6: the customer picker's 新增 (class picked first) opens the newer customer form, which reads in order on a phone. */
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
    }
}
