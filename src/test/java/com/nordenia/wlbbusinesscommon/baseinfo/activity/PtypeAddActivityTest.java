/*
 * Follows the add-goods path of menu 0503 in two steps. First the class picker is built from the
 * menu's intent; then PtypeAddActivity is built from the intent the picker starts when its first
 * row is clicked. Answers are seeded before each screen is built: the class list and the auto code
 * before the picker, and addptype before the form. The test checks the posted class request, the
 * auto-filled code, the form's vertical order and the JSON that save posts.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Add goods (menu 0503: pick the class, then fill in and save the goods). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PtypeAddActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void newGoodsMenuPicksAClassThenSavesTheGoods() throws Exception {
        Intent toClass = MenuScreens.intent("0503", "Menu 0503", BaseClassInfoActivity.class);

        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"1\",\"navdata\":[],"
                + "\"classdata\":[{\"typeid\":\"00007\",\"fullname\":\"Drinks\",\"sonnum\":\"0\"}]}");
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"P-0042\"}");
        BaseClassInfoActivity picker = Robolectric.buildActivity(BaseClassInfoActivity.class, toClass).setup().get();
        RecyclerView classes = picker.findViewById(R.id.recyclerView_baseclassinfo);
        // The click below goes to child 0, so the wait requires laid-out children and an adapter
        // count above one before the click is made.
        StandIn.until(() -> classes.getChildCount() > 0 && classes.getAdapter().getItemCount() > 1);
        assertEquals("true", new JSONObject(standIn.server.posted("getbaseclassinfolist").get(0).get("json"))
                .getString("containlastgrade"));
        classes.getChildAt(0).performClick();
        Intent toAdd = MenuScreens.started(picker, PtypeAddActivity.class);

        standIn.server.answerJson("addptype", "{}");
        PtypeAddActivity add = Robolectric.buildActivity(PtypeAddActivity.class, toAdd).setup().get();
        EditText userCode = add.findViewById(R.id.ptype_add_usercode);
        // P-0042 comes from the seeded getbaseinfoautocode answer; waiting for it in the code
        // field means the order check and save run on a form that already holds the code.
        StandIn.until(() -> "P-0042".equals(userCode.getText().toString()));
        EditText fullName = add.findViewById(R.id.ptype_add_fullname);
        MenuScreens.onScreenInOrder(fullName, userCode, add.findViewById(R.id.ptype_add_txt_classify), add.findViewById(R.id.ll_switch),
                add.findViewById(R.id.iv_tax), add.findViewById(R.id.iv_sn_manage));  // the form scrolls above the save button
        // rl_block_info is clicked before iv_block_manage is checked to be on screen, and the save
        // button is checked in a call of its own, apart from the form's order.
        add.findViewById(R.id.rl_block_info).performClick();
        MenuScreens.onScreenInOrder(add.findViewById(R.id.iv_block_manage));
        MenuScreens.onScreenInOrder(add.findViewById(R.id.btn_save));
        fullName.setText("Green tea");
        add.findViewById(R.id.btn_save).performClick();
        StandIn.until(() -> !standIn.server.posted("addptype").isEmpty());
        JSONObject sent = new JSONObject(standIn.server.posted("addptype").get(0).get("json"));
        assertEquals("Green tea", sent.getString("fullname"));
        assertEquals("P-0042", sent.getString("usercode"));
        // cpartypeid must be 00007, the typeid of the class clicked in the picker, so the chosen
        // class reaches the save request through the intent.
        assertEquals("00007", sent.getString("cpartypeid"));
        StandIn.until(() -> fullName.getText().length() == 0);  // from the menu the form clears for the next goods
    }
}
