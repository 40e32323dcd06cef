/*
 * Checks that a new store is saved under the class passed in from the picker. The form is opened
 * with class Depots (00004) in its intent and waits for the StandIn server's auto code to fill 编号.
 * A name is then typed, the layout and must-input marks are checked, and 保存 is pressed. Last, the
 * test reads the JSON posted to addstock.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.telvolia.core.controls.BaseTextEditView;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** Add a store from the store list (class picked first), then back to the list. */
@RunWith(RobolectricTestRunner.class)
public class AddStockActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void newStoreIsSavedInTheChosenClass() throws Exception {
        // The auto-code reply K-03 must appear in 编号 before the test types the name or saves.
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"K-03\"}");
        standIn.server.answerJson("addstock", "{\"typeid\":\"K3\"}");
        // The class model supplies 00004, which must come back as cpartypeid. isfromsearch is true
        // here.
        Intent fromPicker = new Intent(RuntimeEnvironment.getApplication(), AddStockActivity.class)
                .putExtra("info", new BaseClassInfoModel("Depots", "00004")).putExtra("isfromsearch", true);
        AddStockActivity add = Robolectric.buildActivity(AddStockActivity.class, fromPicker).setup().get();
        BaseTextEditView userCode = add.findViewById(R.id.edit_usercode);
        // The code arrives after setup, so the test waits on the field's text instead of reading
        // it at once.
        StandIn.until(() -> "K-03".equals(userCode.editValue.getText().toString()));
        ((BaseTextEditView) add.findViewById(R.id.edit_username)).editValue.setText("North depot");
        // on a phone: the class, the code, the name, then 保存 under the form
        MenuScreens.onScreenInOrder(add.findViewById(R.id.select_classify), userCode, add.findViewById(R.id.edit_username),
                add.findViewById(R.id.btn_save));
        // the must-fill mark on 名称, none on the optional 编号
        assertTrue(add.findViewById(R.id.edit_username).findViewById(R.id.base_text_edit_img_must_input).isShown());
        // 编号 is optional, so its mark stays hidden.
        assertFalse(userCode.findViewById(R.id.base_text_edit_img_must_input).isShown());
        add.findViewById(R.id.btn_save).performClick();
        // The form closes once the save succeeds, and only then is the posted body read.
        StandIn.until(add::isFinishing);
        // The first addstock post carries the form as a JSON string under "json".
        JSONObject sent = new JSONObject(standIn.server.posted("addstock").get(0).get("json"));
        assertEquals("North depot", sent.getString("fullname"));
        assertEquals("K-03", sent.getString("usercode"));
        // The parent class id is the one from the intent's model, not one chosen on the form.
        assertEquals("00004", sent.getString("cpartypeid"));
    }
}
