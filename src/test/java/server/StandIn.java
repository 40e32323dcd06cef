package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 for one test and points the app at it:
 * the vendor's addresses in ConstValue and the ERP address (app setting ERPURL).
 */
public class StandIn extends ExternalResource {

    public StandInServer server;
    private String[] addresses;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(0).start();
        addresses = new String[]{ConstValue.WLBSERVERURL, ConstValue.WLBSERVERURLDEBUG, ConstValue.WLBOUTSERVERURL, ConstValue.WLBJPUSHSERVERURL};
        ConstValue.WLBSERVERURL = ConstValue.WLBSERVERURLDEBUG = ConstValue.WLBOUTSERVERURL = ConstValue.WLBJPUSHSERVERURL = server.url();
        AppConfig.getAppParams().setValueWithoutApply(AppConfig.ERPURL, server.url()).apply();
    }

    @Override
    protected void after() {
        ConstValue.WLBSERVERURL = addresses[0];
        ConstValue.WLBSERVERURLDEBUG = addresses[1];
        ConstValue.WLBOUTSERVERURL = addresses[2];
        ConstValue.WLBJPUSHSERVERURL = addresses[3];
        server.stop();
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
