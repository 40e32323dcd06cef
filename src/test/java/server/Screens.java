package server;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Starts screens the way the program reaches them, and reads what they show as a person would (texts, dialogs' buttons), for the tests. */
public final class Screens {

    private Screens() {
    }


    /** A logged-in operator 7 on a 3.0 server, with the default customer, supplier and stores set. */
    public static void loggedIn() {
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").setValueWithoutApply("OPERATORID", "7").apply();
        AppSetting setting = AppSetting.getAppSetting();
        setting.setCtypeId("c1");
        setting.setCfullName("Client One");
        setting.setBtypeId("b1");
        setting.setBfullName("Supplier One");
        setting.setOutktypeId("k1");
        setting.setOutkfullname("Store One");
        setting.setInKtypeId("k2");
        setting.setInkfullname("Store Two");
    }

    /** Operator 7, Wang, logs in through T's login screen with the stand-in's answer, which the login saves as it does. */
    public static void login(StandIn standIn) {
        standIn.server.answerJson("loginfromv20", "{\"account\":\"main\",\"dbname\":\"db1\",\"operatorid\":\"7\",\"operatorname\":\"Wang\","
                + "\"linkurl\":\"${server}\",\"token\":\"t1\",\"appkey\":\"k1\",\"localserialno\":\"1\",\"signkey\":\"s1\"}");
        OnlineLoginActivity login = Robolectric.buildActivity(OnlineLoginActivity.class).setup().get();
        login.edtCompany.setText("company");
        login.edtAccount.setText("account");
        login.edtPwd.setText("secret");
        login.findViewById(com.nordenia.wlbmiddleware.R.id.btn_login).performClick();
        StandIn.until(login::isFinishing);
    }

    /** Home as the login opens it (MainActivity.start), once its start has loaded the settings the test gave the stand-in:
     *  T's appsetting, then the newer screens' settings and rights (publicquery[获取配置], into wlbcore's AppConfig). */
    public static MainActivity home(StandIn standIn) {
        com.telvolia.core.ActivitySupportParent login = Robolectric.buildActivity(com.telvolia.core.ActivitySupportParent.class).setup().get();
        MainActivity.start(login, true);
        MainActivity home = MenuScreens.follow(login, MainActivity.class);
        StandIn.until(() -> standIn.server.posted("publicquery").stream().anyMatch(form -> form.get("json").contains("获取配置"))
                && com.nordenia.wlbcore.other.AppConfig.getAppParams().getConfigMap().keySet().stream().anyMatch(key -> key.matches("(right|sys|user|billinfo)_.*")));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // home's own permission requests: the screen the test opens next is the next one started
        }
        return home;
    }

    /** The user is at here (the location stub's fix, which StandIn clears after the test), with the location permissions granted. */
    public static void locatedAt(BDLocation here) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationClient.setLocation(here);
    }

    /** Taps save on a 3.0 bill editor and gives back the "json" form posted to submitMethod. */
    public static JSONObject save(StandIn standIn, Activity bill, String submitMethod) throws Exception {
        BillSteps.tap(bill, com.telvolia.core.R.id.btnSave);
        StandIn.until(() -> !standIn.server.posted(submitMethod).isEmpty());
        return new JSONObject(standIn.server.posted(submitMethod).get(0).get("json"));
    }

    /** The init answer of a 3.0 bill editor: the five user-defined field names it requires. */
    public static String billInit() {
        return "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\","
                + "\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}";
    }


    /** The shown text views under view, once the frames due (layout of newly set rows) have run. */
    public static List<TextView> textViews(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return collect(view);
    }

    private static List<TextView> collect(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(collect(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Clicks the button of that text in the newest dialog showing one; false while none shows it. */
    public static boolean clickInDialog(String button) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                for (TextView textView : textViews(dialog.getWindow().getDecorView())) {
                    if (button.contentEquals(textView.getText())) {
                        return textView.performClick();
                    }
                }
            }
        }
        return false;
    }


    /** How many overlays of that kind (markers, lines) the map holds. */
    public static long count(com.baidu.mapapi.map.BaiduMap map, Class<?> kind) {
        return map.getOverlays().stream().filter(kind::isInstance).count();
    }

    /** Opens T's home (as {@link #home}) with the user at 31.2, 121.5 on Road 1 (the location code posts a position only with an
     *  address), where the strip's menus for nearby customers look for them. */
    public static MainActivity homeLocated(StandIn standIn) {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        MainActivity home = home(standIn);
        BDLocation here = new BDLocation(31.2, 121.5);
        com.baidu.location.Address address = new com.baidu.location.Address();
        address.street = "Road 1";
        here.setAddress(address);
        locatedAt(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        return home;
    }

    /** Checks that the nearby customers were asked for at {@link #homeLocated}'s position. */
    public static void askedNearHome(StandIn standIn) throws org.json.JSONException {
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("121.5", asked.getString("longitude"));
        assertEquals("31.2", asked.getString("latitude"));
    }
}
