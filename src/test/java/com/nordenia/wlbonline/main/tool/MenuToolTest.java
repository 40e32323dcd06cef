package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.mine.AboutUsActivity;
import com.nordenia.wlbcore.other.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A home-head menu opens its screen by class name, and the menu rules this rests on. */
@RunWith(RobolectricTestRunner.class)
public class MenuToolTest {

    private final FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static MenuModel menu(String menuid, String menuapk, String menuactivity, String menuquery) {
        return new MenuModel("Mine", "09", menuid, "About", "", menuapk, menuactivity, "", menuquery, "", "");
    }

    @Test
    public void localMenuOpensItsClassWithTheMenu() {
        MenuModel about = menu("00901", "", AboutUsActivity.class.getName(), "");
        MenuTool.ToNextActivity(home, about);
        Intent next = MenuScreens.started(home, AboutUsActivity.class);
        assertEquals("00901", next.getStringExtra("menuId"));
        assertEquals(about.getMenuactivity(), ((MenuModel) next.getSerializableExtra("menuModel")).getMenuactivity());
    }

    @Test
    public void unknownClassOrRefusedPluginOpensNothing() {
        MenuTool.ToNextActivity(home, menu("00902", "", "com.example.NoSuchActivity", ""));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());

        MenuTool.ToNextActivity(home, menu("00903", "report", "com.example.plugin.ReportActivity", "false"));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
