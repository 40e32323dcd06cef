/*
 * Checks how MenuTool.ToNextActivity turns a menu entry into a started screen. An entry with no
 * plugin apk starts its activity by class name, passing the menu's id and the whole MenuModel. An
 * unknown class, a plugin whose query is "false", and a plugin file that fails to load each start
 * nothing and show a toast instead.
 */
package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.mine.AboutUsActivity;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A home-head menu opens its screen by class name, and the menu rules this rests on. */
@RunWith(RobolectricTestRunner.class)
public class MenuToolTest {

    /**
     * A plain FragmentActivity set up fresh for each test serves as the screen the menu is opened
     * from; its started intents are read through shadowOf.
     */
    private final FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Only the id, the apk name, the activity class and the query vary between the tests; the
     * group, number and name are the same for every entry.
     */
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
        // An empty apk name with a class that does not exist starts nothing and shows one toast.
        MenuTool.ToNextActivity(home, menu("00902", "", "com.example.NoSuchActivity", ""));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());

        // shownToastCount counts every toast of the test, so the refused plugin is proved by the
        // count reaching 2.
        MenuTool.ToNextActivity(home, menu("00903", "report", "com.example.plugin.ReportActivity", "false"));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void pluginNotSignedLikeTheAppIsNotLoaded() throws Exception {
        // Storage permissions are granted so the plugin file can be written to, and read from,
        // ConstValue.DownloadPath.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(ConstValue.DownloadPath).mkdirs();
        // The plugin is looked for as the apk name plus .apk under the download path. Bytes that
        // are not an apk signed like the app must fail to load with the toast checked below.
        Files.write(new File(ConstValue.DownloadPath + "report.apk").toPath(), "not the vendor's plugin".getBytes());
        MenuTool.ToNextActivity(home, menu("00904", "report", "com.example.plugin.ReportActivity", "true"));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("加载插件失败,请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
