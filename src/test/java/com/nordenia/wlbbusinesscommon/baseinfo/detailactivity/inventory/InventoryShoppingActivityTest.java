package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseClassInfoActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandIn;

/** 商品库存 on home's strip (the newer goods stock list): the search bar over the goods, each its name, then its 编号 and spec; 类别 narrows
 *  the goods to the class picked in the class picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InventoryShoppingActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void goodsReadInOrderAndAPickedClassNarrowsThem() throws Exception {
        // The first good has type A1 and the second an empty type, so the spec line of one shows
        // the type and the other shows only its standard.
        standIn.server.answerJson("getbaseptypeinfo", "{\"recordcount\":\"2\",\"detail\":["
                + "{\"typeid\":\"p1\",\"fullname\":\"白瓷茶杯\",\"usercode\":\"TC-01\",\"standard\":\"6只装\",\"type\":\"A1\",\"imgurl\":\"\"},"
                + "{\"typeid\":\"p2\",\"fullname\":\"玻璃水壶\",\"usercode\":\"SH-02\",\"standard\":\"1.5L\",\"type\":\"\",\"imgurl\":\"\"}]}");
        InventoryShoppingActivity shop = MenuScreens.serverMenu(new MenuModel("", "", "0709", "商品库存", "", "",
                InventoryShoppingActivity.class.getName(), "", "", "", ""), InventoryShoppingActivity.class);
        // "6只装  A1" is the standard and the type joined by two spaces. The kettle's empty type
        // leaves its line as just "1.5L".
        MenuScreens.waitForTexts(shop, "白瓷茶杯", "TC-01", "6只装  A1", "玻璃水壶", "SH-02", "1.5L");
        View page = shop.getWindow().getDecorView();
        View cup = BillSteps.row(shop, "白瓷茶杯"), kettle = BillSteps.row(shop, "玻璃水壶");
        // Order runs from the search bar to the cup's image, name, code and spec line, then the
        // kettle's rows, so the cup row must come first.
        MenuScreens.onScreenInOrder(page.findViewById(R.id.wlbSearchView), cup.findViewById(R.id.img_head), cup.findViewById(R.id.text_name),
                cup.findViewById(R.id.text_identifier), cup.findViewById(R.id.text_price_formula), kettle.findViewById(R.id.text_name),
                kettle.findViewById(R.id.text_identifier), kettle.findViewById(R.id.text_price_formula));
        assertNull(page.findViewById(R.id.baseinfo_button_search));  // one search bar

        // 类别: a class picked with its own 选择 in the class picker re-queries the goods of that class
        standIn.server.answerJson("getbaseclassinfolist", "{\"recordcount\":\"2\",\"navdata\":[],\"classdata\":["
                + "{\"typeid\":\"00001\",\"fullname\":\"Cups\",\"sonnum\":\"0\"},{\"typeid\":\"00002\",\"fullname\":\"Kettles\",\"sonnum\":\"0\"}]}");
        // The class picker is reached through the options menu item, not a button on the page.
        shadowOf(shop).clickMenuItem(R.id.menu_inventory_classification);
        // Peeked rather than taken, so the started intent is left for MenuScreens.follow to open.
        // The same intent is later passed to receiveResult to match the request.
        Intent toClasses = shadowOf(shop).peekNextStartedActivityForResult().intent;
        BaseClassInfoActivity classes = MenuScreens.follow(shop, BaseClassInfoActivity.class);
        MenuScreens.waitForTexts(classes, "Cups", "Kettles");
        // The check box is the row's own 选择. Ticking Kettles, the second class, sets the picker's
        // result.
        BillSteps.row(classes, "Kettles").findViewById(R.id.checkbox).performClick();
        // Counts the goods queries posted so far. The wait below then only ends on a new one, and
        // get(asked) reads exactly the re-query; for example, one initial load gives asked = 1 and
        // the re-query at index 1.
        int asked = standIn.server.posted("getbaseptypeinfo").size();
        // Robolectric does not carry results between activities built on their own, so the
        // picker's code and intent are delivered to the shop explicitly.
        shadowOf(shop).receiveResult(toClasses, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        StandIn.until(() -> standIn.server.posted("getbaseptypeinfo").size() > asked);
        JSONObject requery = new JSONObject(standIn.server.posted("getbaseptypeinfo").get(asked).get("json"));
        assertEquals("ptypeclass", requery.getString("classtype"));
        // The parid is the typeid of Kettles, the ticked class, and not that of the first class
        // listed.
        assertEquals("00002", requery.getString("parid"));
    }
}
