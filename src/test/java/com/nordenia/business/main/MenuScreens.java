package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.wlbcore.other.MenuModel;
import com.telvolia.core.ActivitySupportParent;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandIn;

/** Opens a screen the way the menus do (MenuTool code) and reads what it shows. */
public final class MenuScreens {

    private MenuScreens() {
    }

    public static <T extends Activity> T open(String code, String menuName, Class<T> expected) {
        return open(code, Map.of("menuName", menuName), expected);
    }

    public static <T extends Activity> T open(String code, Map<String, ?> extras, Class<T> expected) {
        return Robolectric.buildActivity(expected, intent(code, extras, expected)).setup().get();
    }

    /** The Intent that menu code starts from a plain screen, which must be for the expected class. */
    public static Intent intent(String code, String menuName, Class<?> expected) {
        return intent(code, Map.of("menuName", menuName), expected);
    }

    /** The Intent that menu code, given the extras the menus hand on (e.g. the user's position), starts from a plain screen once it has
     *  what it asks the server for; it must be for the expected class. */
    public static Intent intent(String code, Map<String, ?> extras, Class<?> expected) {
        Activity home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, code, new HashMap<>(extras));
        return started(home, expected);
    }

    /** Builds the screen that the given one starts next, which must be of the expected class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** The Intent that the given screen starts next, once it has what it asks the server for; it must be for the expected class. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent[] started = new Intent[1];
        StandIn.until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Waits until every text is shown somewhere on the screen, scrolling its lists to the rows that show them. */
    public static void waitForTexts(Activity activity, String... texts) {
        waitForTexts(activity.getWindow().getDecorView(), texts);
    }

    /** Waits until every text is shown under view (a part of a screen, or a dialog's window). */
    public static void waitForTexts(View view, String... texts) {
        try {
            StandIn.until(() -> {
                for (String text : texts) {
                    if (!reveal(view, () -> texts(view).contains("|" + text + "|"))) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(view), e);
        }
    }

    /** Scrolls the lists under root row by row (their rows may fill the screen) until found holds; returns whether it did (else the lists go back to their top). */
    public static boolean reveal(View root, BooleanSupplier found) {
        if (found.getAsBoolean()) {
            return true;
        }
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                scroll(list, position);
                if (found.getAsBoolean()) {
                    return true;
                }
            }
            scroll(list, 0);
        }
        return false;
    }

    private static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static void lists(View root, List<RecyclerView> lists) {
        if (root instanceof RecyclerView) {
            lists.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists(((ViewGroup) root).getChildAt(i), lists);
            }
        }
    }

    /** The texts under view, each between bars: |one|two|, once the frames due (layout of new rows) have run. */
    public static String texts(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** The view of the dialog (a DialogFragment of the screen) that shows text, once it shows. */
    public static View dialogShowing(FragmentActivity activity, String text) {
        Fragment[] found = {null};
        StandIn.until(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && f.getView() != null && BillSteps.text(f.getView(), text) != null)
                .findFirst().orElse(null)) != null);
        return found[0].getView();
    }

    /** Opens a newer (W) screen as home's strip of common menus does: W's MenuTool starts the class the server's menu names. */
    public static <T extends Activity> T serverMenu(MenuModel menu, Class<T> expected) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.nordenia.wlbonline.main.tool.MenuTool.ToNextActivity(home, menu);
        return Robolectric.buildActivity(expected, started(home, expected)).setup().visible().get();
    }

    /** Taps the row (the text's nearest clickable parent: a text may open on a tap itself) that shows the given text. */
    public static void tapRow(Activity activity, String text) {
        View row = (View) BillSteps.text(activity.getWindow().getDecorView(), text).getParent();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the rows' double-tap guards
        row.performClick();
    }

    /** Checks the views as the user meets them on a laid-out screen: each of non-zero size and whole on the screen (scrolled to, where
     *  it scrolls), each below the one before or beside it to its right. */
    public static void onScreenInOrder(View... views) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));  // the frames due: views just added are laid out
        View above = null;
        for (View view : views) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is not whole on the screen: " + view.getWidth() + "x" + view.getHeight(), view.isShown()
                    && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                    && shown.width() == view.getWidth() && shown.height() == view.getHeight());
            Rect at = placeOf(view), before = above == null ? null : placeOf(above);  // both where they stand now: a list may have scrolled
            assertTrue(name + " stands before the view above it", before == null || at.top >= before.bottom
                    || at.left >= before.right && at.top < before.bottom && at.bottom > before.top);
            above = view;
        }
    }

    private static Rect placeOf(View view) {
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            at.offset(v.getLeft(), v.getTop());
        }
        return at;
    }

    /** Checks a button as the user sees it (drawn natively): at least 48dp high, drawn on a background of its own, its word
     *  readable on it (contrast at least 3:1) in the state the code left it in. */
    public static void buttonReadable(TextView button) {
        String name = button.getResources().getResourceEntryName(button.getId());
        float dp = button.getResources().getDisplayMetrics().density;
        assertTrue(name + " is " + button.getHeight() / dp + "dp high", button.getHeight() >= Math.round(48 * dp));
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(button.getWidth(), button.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        button.draw(new android.graphics.Canvas(drawn));
        int back = drawn.getPixel(Math.round(4 * dp), button.getHeight() / 2);
        assertEquals(name + " has no background of its own", 255, android.graphics.Color.alpha(back));
        double a = luminance(back) + 0.05, b = luminance(button.getCurrentTextColor()) + 0.05;
        assertTrue(name + "'s word does not stand out from its background", Math.max(a, b) / Math.min(a, b) >= 3);
    }

    private static double luminance(int color) {
        double l = 0;
        double[] weight = {0.2126, 0.7152, 0.0722};
        int[] part = {android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double c = part[i] / 255.0;
            l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }
}
