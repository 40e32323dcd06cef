package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Add a staff member from the staff list (class picked first). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AddETypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void newStaffMemberIsSavedInTheChosenClass() throws Exception {
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"E-12\"}");
        standIn.server.answerJson("addemployee", "{\"typeid\":\"E12\"}");
        Intent fromPicker = new Intent(RuntimeEnvironment.getApplication(), AddETypeActivity.class)
                .putExtra("info", new BaseClassInfoModel("Sales team", "00006")).putExtra("isfromsearch", true);
        AddETypeActivity add = Robolectric.buildActivity(AddETypeActivity.class, fromPicker).setup().get();
        WLBRowByEditText userCode = add.findViewById(R.id.edit_etype_usercode);
        StandIn.until(() -> "E-12".equals(userCode.getValue()));
        ((WLBRowByEditText) add.findViewById(R.id.edit_etype_fullname)).setValue("Wang Wei");
        // on a phone: the form's rows in order, 性别 with 男 and 女 beside it (one choice: the buttons stood outside their
        // group, under an empty bar, so 女 never reached the form), the save button under them
        MenuScreens.waitForTexts(add, "性别");
        MenuScreens.onScreenInOrder(add.findViewById(R.id.edit_etype_fullname), add.findViewById(R.id.rb_male),
                add.findViewById(R.id.rb_female), add.findViewById(R.id.edit_etype_dtype), add.findViewById(R.id.btn_save));
        add.findViewById(R.id.rb_female).performClick();
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(add::isFinishing);
        JSONObject sent = new JSONObject(standIn.server.posted("addemployee").get(0).get("json"));
        assertEquals("Wang Wei", sent.getString("fullname"));
        assertEquals("E-12", sent.getString("usercode"));
        assertEquals("00006", sent.getString("cpartypeid"));
        assertEquals("女", sent.getString("sex"));
    }
}
