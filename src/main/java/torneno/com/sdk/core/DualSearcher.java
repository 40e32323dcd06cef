/*
 * Runs a BLE search and a classic search together behind the Searcher interface, so PrintManager
 * can start and stop both with one call.
 */
package torneno.com.sdk.core;

import torneno.com.sdk.core.bluetooth.ble.BleSearcher;
import torneno.com.sdk.core.bluetooth.classic.ClassicSearcher;

public class DualSearcher implements Searcher {
    private ClassicSearcher classicSearcher;
    private BleSearcher bleSearcher;

    public DualSearcher(BleSearcher bleSearcher, ClassicSearcher classicSearcher){
        this.bleSearcher = bleSearcher;
        this.classicSearcher = classicSearcher;
    }

    @Override
    public void stop() {
        bleSearcher.stop();
        classicSearcher.stop();
    }

    @Override
    public boolean search(int delaySec) {
        bleSearcher.search(delaySec);
        classicSearcher.search(delaySec);
        // The results of the two inner searches are ignored, so this always reports success.
        return true;
    }
}
