/*
 * Classic-transport printer with no behaviour of its own; create ignores its Context and only
 * fixes the transport type.
 */
package torneno.com.sdk.core.bluetooth.classic;

import android.content.Context;

import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.bluetooth.BluetoothPrinter;

/**
 * A printer reached over classic Bluetooth (SPP).
 */
public class ClassicPrinter extends BluetoothPrinter {

    private ClassicPrinter() {
        super(TransType.TRANS_CLASSIC);
    }

    public static ClassicPrinter create(Context context) {
        return new ClassicPrinter();
    }
}
