/*
 * Checks the supplier flow in two parts. First, menu 0414 is shown to open the class picker with
 * the supplier form named as the next screen. Then the form is opened directly with class Fruit
 * (00003), and the test waits for the StandIn server's auto code and fills in a name. It checks
 * the row order down to 保存, saves, and inspects the JSON posted to addsupplier.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Add a supplier (menu 0414: the class picker, then the supplier form). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AddStypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void newSupplierMenuLeadsToTheFormWhichSavesTheSupplier() throws Exception {
        Intent toClass = MenuScreens.intent("0414", "Menu 0414", BaseClassInfoActivity.class);
        // The picker finds its next screen through the nextactivityname extra, so this extra links
        // the menu to the form.
        assertEquals(AddStypeActivity.class.getName(), toClass.getStringExtra("nextactivityname"));

        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"S-007\"}");
        standIn.server.answerJson("addsupplier", "{\"typeid\":\"B31\"}");
        Intent fromPicker = new Intent(RuntimeEnvironment.getApplication(), AddStypeActivity.class)
                .putExtra("info", new BaseClassInfoModel("Fruit", "00003")).putExtra("isfromsearch", false);
        AddStypeActivity add = Robolectric.buildActivity(AddStypeActivity.class, fromPicker).setup().get();
        EditText userCode = add.findViewById(R.id.edit_type_usercode);
        // The auto code S-007 fills 编号 after setup, so the test waits for it before going on.
        StandIn.until(() -> "S-007".equals(userCode.getText().toString()));
        ((EditText) add.findViewById(R.id.edit_type_fullname)).setText("Orchard Co");
        // Each view must sit below the one before it on a 360×780 dp screen, ending with the save
        // button.
        MenuScreens.onScreenInOrder(add.findViewById(R.id.edit_type_fullname), userCode,
                add.findViewById(R.id.wlb_edit_type_txt_classify), add.findViewById(R.id.tv_account_info),
                add.findViewById(R.id.tv_contact_info), add.findViewById(R.id.wlb_edit_stype_txt_ipreprice),
                add.findViewById(R.id.edit_stype_opingbank), add.findViewById(R.id.edit_stype_account),
                add.findViewById(R.id.wlb_edit_stype_txt_contact), add.findViewById(R.id.wlb_edit_type_edit_comment),
                add.findViewById(R.id.btn_save));
        add.findViewById(R.id.btn_save).performClick();
        // The test waits for the addsupplier post to arrive, not for the form to finish.
        StandIn.until(() -> !standIn.server.posted("addsupplier").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("addsupplier").get(0).get("json"));
        assertEquals("Orchard Co", sent.getString("fullname"));
        assertEquals("S-007", sent.getString("usercode"));
        assertEquals("00003", sent.getString("cpartypeid"));
        // ipreprice is never set by the test and is sent as "0".
        assertEquals("0", sent.getString("ipreprice"));
    }
}
