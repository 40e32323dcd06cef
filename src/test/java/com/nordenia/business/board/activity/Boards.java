package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.main.MenuTool;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** Opens a board the way the home menu does (MenuTool code) and reads what it shows. */
final class Boards {

    private Boards() {
    }

    static <T extends Activity> T open(String code, String menuName, Class<T> expected) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> map = new HashMap<>();
        map.put("menuName", menuName);
        MenuTool.ToNextActivity(home, code, map);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until every text is shown somewhere on the screen. */
    static void waitForTexts(Activity activity, String... texts) {
        StandIn.until(() -> {
            String shown = texts(activity.getWindow().getDecorView());
            for (String text : texts) {
                if (!shown.contains("|" + text + "|")) {
                    return false;
                }
            }
            return true;
        });
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder("|");
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
