package server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.main.MenuTool;
import com.telvolia.core.ActivitySupportParent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a screen shows, read as a person would: its shown texts, its dialogs' buttons, the menus that open it. */
public final class Screens {

    private Screens() {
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

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView textView : textViews(view)) {
            texts.add(textView.getText().toString());
        }
        return texts;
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

    /** Opens the menu's screen from a home screen, as the home menus do. */
    public static <T extends Activity> T openMenu(String code, Class<T> screen) {
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        Map<String, String> map = new HashMap<>();
        map.put("menuName", "Menu " + code);
        MenuTool.ToNextActivity(home, code, map);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** How many overlays of that kind (markers, lines) the map holds. */
    public static long count(com.baidu.mapapi.map.BaiduMap map, Class<?> kind) {
        return map.getOverlays().stream().filter(kind::isInstance).count();
    }
}
