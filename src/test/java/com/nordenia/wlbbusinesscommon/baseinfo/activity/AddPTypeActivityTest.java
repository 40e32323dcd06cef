/*
 * Checks the server menu 新增商品 end to end on a phone-sized screen. The menu first opens the class
 * picker, the single class from the reply is picked, and the goods form then opens with that
 * class. The test then checks the form's top-to-bottom order and which rows carry a must-input
 * mark. The StandIn server answers the class list and the auto-code calls.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** On the newer screens, the server's 新增商品 menu picks the class first, then the goods form reads in order on a phone,
 *  its optional 备注 a title over its field, without a must-input mark. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AddPTypeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theMenuPicksAClassThenShowsTheFormInOrder() {
        // One class, Drinks (typeid 00007), with sonnum 0, and an empty navdata.
        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"1\",\"navdata\":[],"
                + "\"classdata\":[{\"typeid\":\"00007\",\"fullname\":\"Drinks\",\"sonnum\":\"0\"}]}");
        standIn.server.answerJson("getbaseinfoautocode", "{\"usercode\":\"P-0042\"}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The menu names AddPTypeActivity as its target, yet the next screen followed is
        // BaseClassInfoActivity, so the class is picked first.
        MenuTool.ToNextActivity(home, new MenuModel("", "005", "00503", "新增商品", "", "",
                AddPTypeActivity.class.getName(), "", "", "", ""));
        BaseClassInfoActivity picker = MenuScreens.follow(home, BaseClassInfoActivity.class);
        RecyclerView classes = picker.findViewById(R.id.recyclerView_baseclassinfo);
        // The wait needs both laid-out child views and more than one adapter item before the first
        // row can be clicked.
        StandIn.until(() -> classes.getChildCount() > 0 && classes.getAdapter().getItemCount() > 1);
        classes.getChildAt(0).performClick();
        AddPTypeActivity add = MenuScreens.follow(picker, AddPTypeActivity.class);
        // Seeing "Drinks" on the form shows the picked class was carried into it.
        MenuScreens.waitForTexts(add, "Drinks");
        WLBComment comment = add.findViewById(R.id.ptype_add_comment);
        assertEquals("备注", comment.wlbcomment_title.getText().toString());
        assertFalse("the optional 备注 shows a must-input mark", comment.wlbcomment_img_mustinput.isShown());
        // The views must appear in this order from top to bottom. It includes the 备注 title, its
        // field and its character count, which come from the WLBComment fields rather than from
        // ids.
        MenuScreens.onScreenInOrder(add.findViewById(R.id.ptype_add_imgbtn), add.findViewById(R.id.ptype_add_videobtn), add.findViewById(R.id.ptype_add_imgbox),
                add.findViewById(R.id.ptype_add_classify), add.findViewById(R.id.ptype_add_usercode), add.findViewById(R.id.ptype_add_fullname),
                comment.wlbcomment_title, comment.wlbcomment_edittext, comment.wlbcomment_textcharactercount, add.findViewById(R.id.ptype_add_tabtitle),
                add.findViewById(R.id.ptype_add_brand), add.findViewById(R.id.ptype_add_unitother));
        // The save button is checked on its own, needing only to be on screen.
        MenuScreens.onScreenInOrder(add.findViewById(R.id.btn_save));
        // the must-fill mark on 分类, none on the optional 品牌, nor on 单位/价格's unit name (it showed there)
        assertTrue(add.findViewById(R.id.ptype_add_classify).findViewById(R.id.wlbrowbyselect_mustinput_img).isShown());
        // 品牌 uses the same select row as 分类 but must not show the mark.
        assertFalse(add.findViewById(R.id.ptype_add_brand).findViewById(R.id.wlbrowbyselect_mustinput_img).isShown());
        // The unit row uses another mark id (selectandedit_mustinput_img), and only its visibility
        // flag is tested.
        assertFalse(add.findViewById(R.id.ptype_add_unit).findViewById(R.id.selectandedit_mustinput_img).getVisibility() == android.view.View.VISIBLE);
    }
}
