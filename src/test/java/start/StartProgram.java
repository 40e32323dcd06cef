package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nordenia.business.main.LaunchActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import server.StandInServer;

/**
 * Runs the program in its host, Robolectric (README, "Start"): the stand-in server comes up with the
 * data folder given (-Dstart.data, by default stubs/server/example-data), LaunchActivity starts,
 * and each screen it opens is printed with its visible texts. Given -Dstart.company, -Dstart.account
 * and -Dstart.password, the login screen is filled in and the login sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void run() throws Exception {
        // `Integer.getInteger` gives 0 when start.port is unset or not a number, and port 0 lets
        // the server take a free port.
        StandInServer server = new StandInServer(Integer.getInteger("start.port", 0))
                .answersFrom(new File(System.getProperty("start.data", "stubs/server/example-data"))).start();
        ConstValue.WLBSERVERURL = ConstValue.WLBSERVERURLDEBUG = ConstValue.WLBOUTSERVERURL = ConstValue.WLBJPUSHSERVERURL = server.url();
        com.nordenia.wlbcore.constants.ConstValue.WLBSERVERURL = com.nordenia.wlbcore.constants.ConstValue.WLBSERVERURLDEBUG = server.url();
        com.nordenia.wlbcore.constants.ConstValue.WLBOUTSERVERURL = com.nordenia.wlbcore.constants.ConstValue.WLBJPUSHSERVERURL = server.url();
        System.out.println("stand-in server at " + server.url());
        try {
            Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // The cap of six ends the run even if screens keep starting one another.
            for (int screens = 0; activity != null && screens < 6; screens++) {
                settle();
                print(activity);
                showTabs(activity);
                EditText company = activity.findViewById(R.id.login_tvcompany);
                // The login is filled only on a screen that has the company field and only when
                // start.company is set; account and password default to empty.
                if (company != null && System.getProperty("start.company") != null) {
                    company.setText(System.getProperty("start.company"));
                    ((EditText) activity.findViewById(R.id.edt_account)).setText(System.getProperty("start.account", ""));
                    ((EditText) activity.findViewById(R.id.edt_pwd)).setText(System.getProperty("start.password", ""));
                    System.out.println("-- logging in as " + System.getProperty("start.account", ""));
                    activity.findViewById(R.id.btn_login).performClick();
                    // Settling after the click lets the login call answer and the next screen be
                    // started before the intents are read below.
                    settle();
                }
                // Intents without a component (implicit ones such as permission requests) are
                // drained and skipped. Only the first started intent with a class is followed.
                Intent next = shadowOf(activity).getNextStartedActivity();
                while (next != null && next.getComponent() == null) {  // a permission request, a share, ...
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next == null) {
                    break;
                }
                // Passing the intent keeps its extras for the new screen. `asSubclass` throws
                // ClassCastException if the named class is not an Activity.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            // The count covers every call posted during the whole run, across all screens.
            System.out.println("posted to the stand-in: " + server.posted().size() + " calls");
            server.stop();
        }
    }

    /** On a screen with tabs (home's bottom bar), opens each other tab in turn and prints it. */
    private static void showTabs(Activity activity) throws InterruptedException {
        View tabs = activity.findViewById(R.id.radioGroup);
        if (!(tabs instanceof RadioGroup)) {
            return;
        }
        RadioGroup group = (RadioGroup) tabs;
        // The tab checked at start is skipped, as it was already printed; the screen is left on
        // the last tab clicked.
        int first = group.getCheckedRadioButtonId();
        for (int i = 0; i < group.getChildCount(); i++) {
            View tab = group.getChildAt(i);
            // Children that are not radio buttons, such as dividers, are passed over.
            if (tab instanceof RadioButton && tab.getId() != first) {
                System.out.println("-- tab " + ((RadioButton) tab).getText());
                tab.performClick();
                settle();
                print(activity);
            }
        }
    }

    /** Lets the app's calls to the stand-in answer and its timers (the 2 s splash) run. */
    private static void settle() throws InterruptedException {
        // 30 rounds advance the looper 3 s in all, past the 2 s splash, while the 50 ms sleeps
        // give the server threads about 1.5 s of real time to answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // This is the latest toast of the whole run, so a toast from an earlier screen is printed
        // again.
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, since its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so blank inputs still show what they ask
            // for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                // Newlines become spaces so each text stays on one output line.
                System.out.println("   " + shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
