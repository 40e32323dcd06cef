package com.nordenia.business.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.board.view.SaleKeyDataView;
import com.nordenia.business.board.view.SaleTrendView;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.MoreBoardActivity;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.business.set.WLBNormolSettingFragment;
import com.nordenia.voiceandroid.VoiceMainActivity;
import com.nordenia.voiceandroid.buisess.activity.ReportActivity;
import com.nordenia.voiceandroid.uidialog.BaiduASRDigitalDialog;
import com.nordenia.voiceandroid.util.Url;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Screens;
import server.StandIn;

/** Home with its tabs; the home tab shows its search bar, then its common menus and notices and the boards of the server's board menu; refused settings send the user back to login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity home() {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").setValueWithoutApply("OPEARTORNAME", "Wang").apply();
        // the rights the login saved (appsetting saves them again, in whichever order the answers come)
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_user_menu_right");
        SQLiteTemplate.getSysDBInstance().execSQL("insert into t_user_menu_right(rightid) select '02005' union all select '02006'");
        standIn.server.answerJson("appsetting", "{\"sysset\":{\"erpversion\":\"1\"},"
                + "\"usermenuright\":[{\"rightid\":\"02005\"},{\"rightid\":\"02006\"}]}");
        standIn.server.answerJson("getboardhomemenu", "[{\"name\":\"sale trend\",\"menuid\":\"0603\",\"picurl\":\"\"},"
                + "{\"name\":\"sale data\",\"menuid\":\"0604\",\"picurl\":\"\"},{\"name\":\"stock\",\"menuid\":\"0609\",\"picurl\":\"\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromlogin_for_autosign", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Fragment tab(MainActivity activity, Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void tabsSwitchBetweenHomeAndMine() {
        MainActivity activity = home();
        assertFalse(tab(activity, HomeFragment.class).isHidden());
        assertTrue(tab(activity, WLBNormolSettingFragment.class).isHidden());
        // a tab bar: four whole tabs of one width side by side, each its icon over its word and no radio circle
        RadioButton[] tabs = {activity.findViewById(R.id.btn_integral_home), activity.findViewById(R.id.btn_goods),
                activity.findViewById(R.id.btn_integral_mall), activity.findViewById(R.id.btn_personal)};
        MenuScreens.onScreenInOrder(tabs);
        for (RadioButton tab : tabs) {
            assertEquals(tabs[0].getTop(), tab.getTop());
            assertEquals(tabs[0].getWidth(), tab.getWidth());
            assertNull(tab.getButtonDrawable());
            assertNotNull(tab.getCompoundDrawables()[1]);
        }
        int chosen = tabs[0].getCurrentTextColor();
        assertNotEquals(chosen, tabs[1].getCurrentTextColor());

        activity.findViewById(R.id.btn_personal).performClick();
        StandIn.until(() -> !tab(activity, WLBNormolSettingFragment.class).isHidden());
        assertTrue(tab(activity, HomeFragment.class).isHidden());
        assertEquals(chosen, tabs[3].getCurrentTextColor());  // the chosen tab reads as chosen, home no longer
        assertNotEquals(chosen, tabs[0].getCurrentTextColor());
    }

    @Test
    public void homeShowsTheFirstTwoBoardsAndReloadsThemAfterMoreBoards() {
        standIn.server.answerJson("publicquery[获取首页菜单]", "{\"detail\":[{\"menuid\":\"0101\",\"menuname\":\"Sale order\",\"menupic\":\"\"}]}");
        MainActivity activity = home();
        MenuScreens.waitForTexts(activity, "Sale order");
        // the head: one search bar (robot, field, scan), then the menus and the notices
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.zaldeRexView), activity.findViewById(R.id.edit_goods),
                activity.findViewById(R.id.img_scan), activity.findViewById(R.id.homeMenu),
                activity.findViewById(R.id.linear_more_menu), activity.findViewById(R.id.llyt_audit), activity.findViewById(R.id.llyt_msg));
        assertFalse(activity.findViewById(R.id.img_robot).isShown());  // the voice button: no right 9411 on a cloud account
        LinearLayout boards = activity.findViewById(R.id.linearForBoard);
        StandIn.until(() -> boards.getChildCount() == 2);
        assertTrue(boards.getChildAt(0) instanceof SaleTrendView);
        assertTrue(boards.getChildAt(1) instanceof SaleKeyDataView);
        StandIn.until(() -> boards.getChildAt(1).getWidth() == boards.getWidth());  // under the first board, not squeezed beside it
        MenuScreens.onScreenInOrder(boards.getChildAt(0), boards.getChildAt(1), activity.findViewById(R.id.linear_more_board));  // scrolled to on a phone
        MenuScreens.onScreenInOrder(boards.getChildAt(0).findViewById(R.id.txt_this_year), boards.getChildAt(0).findViewById(R.id.line_char));
        assertEquals(200, boards.getChildAt(0).findViewById(R.id.line_char).getHeight());  // the sale trend chart 200dp (it was 50 px)

        activity.findViewById(R.id.linear_more_board).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        while (more.getComponent() == null) {
            more = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MoreBoardActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(3, ((List<?>) more.getSerializableExtra(HomeFragment.ITEMS)).size());

        shadowOf(activity).receiveResult(more, -100, null);  // the boards were changed there
        StandIn.until(() -> standIn.server.posted("getboardhomemenu").size() == 2 && boards.getChildCount() == 2);
    }

    /** The voice button on T's home after T's login: with right 9411 on a cloud account, a tap while the voice service is not
     *  started (code 1) opens the phone's voice (openphonevoice); once started, a tap opens the voice screen for the
     *  login's company and account, and the report a typed query names is asked of the ERP (publicvoicequery); where the
     *  service offers two keywords, the one picked from the 选择 list is asked, and its report shows one title bar. */
    @Test
    public void voiceButtonShowsWithRight9411OnACloudAccountAndATapOpensTheVoiceScreen() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"},"
                + "{\"name\":\"right_9411\",\"value\":\"1\"},{\"name\":\"iscloud\",\"value\":\"true\"}]}");
        standIn.server.answer("", "{\"code\":\"1\",\"msg\":\"not started\"}");  // the voice service (its addresses set below)
        String[] voiceService = {Url.isStarted, Url.search};
        Url.isStarted = Url.search = standIn.server.url();
        try {
            Screens.login(standIn);
            MainActivity activity = Screens.home(standIn);
            MenuScreens.onScreenInOrder(activity.findViewById(R.id.img_scan), activity.findViewById(R.id.img_robot));
            activity.findViewById(R.id.img_robot).performClick();
            StandIn.until(() -> standIn.server.posted("openphonevoice").size() == 1);
            // the service was asked about the login's account and company (the voice service's JSON body is the form's one key)
            assertTrue(standIn.server.posted().stream().anyMatch(form -> form.keySet().stream()
                    .anyMatch(body -> body.contains("\"account\":\"db1\"") && body.contains("\"company\":\"company\""))));

            standIn.server.answer("", "{\"code\":\"0\",\"msg\":\"\"}");  // started
            Thread.sleep(600);  // the next tap (taps within 500 ms count as one)
            activity.findViewById(R.id.img_robot).performClick();
            Intent voice;
            do {
                StandIn.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
                voice = shadowOf(activity).getNextStartedActivity();
            } while (voice.getComponent() == null);
            assertEquals(VoiceMainActivity.class.getName(), voice.getComponent().getClassName());
            assertEquals("company/db1/Wang", VoiceMainActivity.company + "/" + VoiceMainActivity.account + "/" + VoiceMainActivity.operatorname);

            standIn.server.answer("", "{\"apassage\":\"sales this month\",\"keyword\":[{\"name\":\"sales\"}],\"groupid\":1}");
            VoiceMainActivity screen = Robolectric.buildActivity(VoiceMainActivity.class, voice).setup().get();
            ((EditText) screen.findViewById(com.nordenia.voiceandroid.R.id.et_search)).setText("sales this month");
            // the screen reads top down: the field with its 搜索, the history taking the height left, the talk button at the foot
            MenuScreens.onScreenInOrder(screen.findViewById(com.nordenia.voiceandroid.R.id.et_search),
                    screen.findViewById(com.nordenia.voiceandroid.R.id.btn_search),
                    screen.findViewById(com.nordenia.voiceandroid.R.id.sv_flow), screen.findViewById(com.nordenia.voiceandroid.R.id.btn));
            // the talk button opens the listening dialog: what is heard so far above, the bar that ends listening at the foot
            screen.findViewById(com.nordenia.voiceandroid.R.id.btn).performClick();
            BaiduASRDigitalDialog listening = MenuScreens.follow(screen, BaiduASRDigitalDialog.class);
            assertTrue(listening.getWindow().isFloating() && listening.getActionBar() == null);  // a dialog over the voice screen, no bar with the app's name
            MenuScreens.onScreenInOrder(listening.findViewById(com.nordenia.voiceandroid.R.id.tips_container),
                    listening.findViewById(com.nordenia.voiceandroid.R.id.dialog_linear));
            screen.findViewById(com.nordenia.voiceandroid.R.id.btn_search).performClick();
            StandIn.until(() -> standIn.server.posted("publicvoicequery").size() == 1);
            JSONObject sent = new JSONObject(standIn.server.posted("publicvoicequery").get(0).get("json"));
            assertEquals("sales", new JSONObject(sent.getString("param")).getString("keyword"));

            // two keywords: the 选择 list offers both, the one picked is asked of the ERP, and its report shows under one title bar
            standIn.server.answerJson("publicvoicequery", "{\"rowstyle\":[],\"detail\":[],\"sum\":[]}");
            standIn.server.answer("", "{\"apassage\":\"stock\",\"keyword\":[{\"name\":\"goods stock\"},{\"name\":\"store stock\"}],\"groupid\":1}");
            Thread.sleep(600);  // the search button's double-tap guard
            screen.findViewById(com.nordenia.voiceandroid.R.id.btn_search).performClick();
            StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
            MenuScreens.waitForTexts(choose.getWindow().getDecorView(), "选择", "goods stock", "store stock");
            choose.getListView().performItemClick(choose.getListView().getChildAt(1), 1, 1);
            StandIn.until(() -> standIn.server.posted("publicvoicequery").size() == 2);
            sent = new JSONObject(standIn.server.posted("publicvoicequery").get(1).get("json"));
            assertEquals("store stock", new JSONObject(sent.getString("param")).getString("keyword"));
            ReportActivity report = MenuScreens.follow(screen, ReportActivity.class);
            String shown = MenuScreens.texts(report.getWindow().getDecorView());
            assertTrue(shown, shown.contains("|stock(store stock)|") && !shown.contains(report.getString(R.string.app_name)));
        } finally {
            Url.isStarted = voiceService[0];
            Url.search = voiceService[1];
        }
    }

    @Test
    public void refusedSettingsShowTheServersMessageAndReturnToLogin() {
        new SharePreferenceUtil(RuntimeEnvironment.getApplication()).setLoginPassword("password");
        standIn.server.answer("appsetting", "{\"code\":\"-1\",\"msg\":\"session expired\",\"json\":\"\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BillSteps.text(MenuScreens.dialogShowing(activity, "session expired"), "确定").performClick();

        Intent login;
        do {
            login = shadowOf(activity).getNextStartedActivity();
        } while (login.getComponent() == null);
        assertEquals(OnlineLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", new SharePreferenceUtil(activity).getLoginPassword());
        StandIn.until(() -> standIn.server.posted("logout").size() == 1);
    }

    /** The discover tab (home's third): its banner, then the links the server finds, on a phone (the banner took all the height). */
    @Test
    public void discoverTabShowsTheLinksUnderItsBanner() {
        standIn.server.answerJson("wlbserverfind", "{\"turnout\":[],\"find\":[],\"outad\":[{\"title\":\"Price list\",\"comment\":\"New prices\","
                + "\"weburl\":\"\",\"pictureurl\":\"\"}]}");
        MainActivity activity = home();
        activity.findViewById(R.id.btn_integral_mall).performClick();
        MenuScreens.waitForTexts(activity, "Price list");
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.finder_advertisement_banner), BillSteps.text(activity.getWindow().getDecorView(), "Price list"),
                BillSteps.text(activity.getWindow().getDecorView(), "New prices"));
    }
}
