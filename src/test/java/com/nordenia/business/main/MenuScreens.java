package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** Opens a screen the way the menus do (MenuTool code) and reads what it shows. */
public final class MenuScreens {

    private MenuScreens() {
    }

    public static <T extends Activity> T open(String code, String menuName, Class<T> expected) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> map = new HashMap<>();
        map.put("menuName", menuName);
        MenuTool.ToNextActivity(home, code, map);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Builds the screen that the given one started last, which must be of the expected class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until every text is shown somewhere on the screen. */
    public static void waitForTexts(Activity activity, String... texts) {
        try {
            StandIn.until(() -> {
                String shown = texts(activity.getWindow().getDecorView());
                for (String text : texts) {
                    if (!shown.contains("|" + text + "|")) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    public static String texts(View view) {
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

    /** Taps the row (the text's nearest clickable parent: a text may open on a tap itself) that shows the given text. */
    public static void tapRow(Activity activity, String text) {
        View row = (View) find(activity.getWindow().getDecorView(), text).getParent();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the rows' double-tap guards
        row.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
