package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 for one test and points the app at it:
 * the vendor's addresses in ConstValue (telvolia's, and wlbcore's that the newer screens read) and the ERP address
 * (app setting ERPURL).
 */
public class StandIn extends ExternalResource {

    /** The newer screens' (wlbcore) copy of the vendor's addresses. */
    private static class Newer extends com.nordenia.wlbcore.constants.ConstValue {
    }

    public StandInServer server;
    private String[] addresses;
    private String[] newerAddresses;

    @Override
    protected void before() throws Throwable {
        freshAppState();
        server = new StandInServer(0).start();
        addresses = new String[]{ConstValue.WLBSERVERURL, ConstValue.WLBSERVERURLDEBUG, ConstValue.WLBOUTSERVERURL, ConstValue.WLBJPUSHSERVERURL};
        ConstValue.WLBSERVERURL = ConstValue.WLBSERVERURLDEBUG = ConstValue.WLBOUTSERVERURL = ConstValue.WLBJPUSHSERVERURL = server.url();
        newerAddresses = new String[]{Newer.WLBSERVERURL, Newer.WLBSERVERURLDEBUG, Newer.WLBOUTSERVERURL, Newer.WLBJPUSHSERVERURL};
        Newer.WLBSERVERURL = Newer.WLBSERVERURLDEBUG = Newer.WLBOUTSERVERURL = Newer.WLBJPUSHSERVERURL = server.url();
        AppConfig.getAppParams().setValueWithoutApply(AppConfig.ERPURL, server.url()).apply();
    }

    @Override
    protected void after() {
        ConstValue.WLBSERVERURL = addresses[0];
        ConstValue.WLBSERVERURLDEBUG = addresses[1];
        ConstValue.WLBOUTSERVERURL = addresses[2];
        ConstValue.WLBJPUSHSERVERURL = addresses[3];
        Newer.WLBSERVERURL = newerAddresses[0];
        Newer.WLBSERVERURLDEBUG = newerAddresses[1];
        Newer.WLBOUTSERVERURL = newerAddresses[2];
        Newer.WLBJPUSHSERVERURL = newerAddresses[3];
        com.baidu.location.LocationClient.setLocation(null);
        server.stop();
    }

    /**
     * Robolectric gives each test a new Application and empty files, but keeps the classes, so the app's static
     * singletons would carry one test's state into the next test class: the settings singletons (telvolia and wlbcore
     * AppConfig) would keep the SharedPreferences of the first test's Application (its values and its file), the
     * system database (SQLiteTemplate's SysDBHelper) would stay open on the first test's file with the menus and rights
     * that test stored, the AppSetting maps would keep the settings a test or screen put, and BillCommon the bill types
     * it read from the settings, and the sign-time helper the screen it was first asked from. Each test starts them anew.
     */
    private static void freshAppState() throws Exception {
        clear(AppConfig.class, "INSTANCE");
        clear(com.nordenia.wlbcore.other.AppConfig.class, "INSTANCE");
        SQLiteTemplate.freeDBInstance();
        renew(com.nordenia.wlbbusinesscommon.AppSetting.class, "mAppSetting");
        renew(com.nordenia.business.set.AppSetting.class, "mAppSetting");
        Field bills = com.nordenia.wlbbusinesscommon.bill.BillCommon.class.getDeclaredField("billList");
        bills.setAccessible(true);
        ((java.util.Map<?, ?>) bills.get(null)).clear();
        clear(com.nordenia.wlbonline.main.activity.AutoSignServiceHelper.class, "helper");
    }

    private static void clear(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void renew(Class<?> cls, String field) throws Exception {
        Constructor<?> c = cls.getDeclaredConstructor();
        c.setAccessible(true);
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, c.newInstance());
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
