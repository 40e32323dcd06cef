package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nordenia.business.main.MenuTool;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Job 8.6: add a customer (menu 0113: the class picker, then the customer form). */
@RunWith(RobolectricTestRunner.class)
public class AddCTypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private AddCTypeActivity openForm(String classId) {
        Intent fromPicker = new Intent(Robolectric.buildActivity(Activity.class).get(), AddCTypeActivity.class)
                .putExtra("info", new BaseClassInfoModel("Retail", classId)).putExtra("isfromsearch", false);
        return Robolectric.buildActivity(AddCTypeActivity.class, fromPicker).setup().get();
    }

    @Test
    public void newCustomerMenuLeadsToTheFormWhichSavesTheCustomer() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MenuTool.ToNextActivity(home, "0113", null);
        Intent toClass = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseClassInfoActivity.class.getName(), toClass.getComponent().getClassName());
        assertEquals(AddCTypeActivity.class.getName(), toClass.getStringExtra("nextactivityname"));

        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-100\"}");
        standIn.server.answerJson("addctype", "{\"typeid\":\"C100\"}");
        AddCTypeActivity add = openForm("00002");
        EditText userCode = add.findViewById(R.id.edit_ctype_usercode);
        StandIn.until(() -> "C-100".equals(userCode.getText().toString()));
        ((EditText) add.findViewById(R.id.edit_ctype_fullname)).setText("Lotus Market");
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(() -> !standIn.server.posted("addctype").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("addctype").get(0).get("json"));
        assertEquals("Lotus Market", sent.getString("fullname"));
        assertEquals("C-100", sent.getString("usercode"));
        assertEquals("00002", sent.getString("cpartypeid"));
    }

    @Test
    public void anInternalClassGetsNoNewCustomer() {
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"C-101\"}");
        AddCTypeActivity add = openForm("c0001");
        ((EditText) add.findViewById(R.id.edit_ctype_fullname)).setText("Branch shop");
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(() -> "内部客户不能新增下级".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(standIn.server.posted("addctype").isEmpty());
    }
}
