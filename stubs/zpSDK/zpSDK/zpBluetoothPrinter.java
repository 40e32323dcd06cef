/*
 * Stand-in for zpSDK's zpBluetoothPrinter: no printer link here. connect() takes a valid Bluetooth
 * address as connected; the page set up and drawn on is kept as a list of plain text commands,
 * and print() hands the page over (kept for getPrintedPages()) when connected.
 */
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class zpBluetoothPrinter {

    private static final List<List<String>> PRINTED = new ArrayList<>();

    private final Context mContext;
    private String mAddress;
    private List<String> mPage = new ArrayList<>();

    public zpBluetoothPrinter(Context context) {
        mContext = context;
    }

    public boolean connect(String address) {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        mAddress = address;
        return true;
    }

    public void disconnect() {
        mAddress = null;
    }

    public boolean pageSetup(int pageWidth, int pageHeight) {
        mPage = new ArrayList<>();
        mPage.add("PAGE " + pageWidth + "," + pageHeight);
        return true;
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        mPage.add("TEXT " + x + "," + y + "," + fontSize + "," + rotate + "," + bold + "," + reverse + "," + underline + "," + text);
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        mPage.add("GRAPHIC " + x + "," + y + "," + width + "," + height + ","
                + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    public boolean print(int horizontal, int skip) {
        if (mAddress == null) {
            return false;
        }
        synchronized (PRINTED) {
            PRINTED.add(new ArrayList<>(mPage));
        }
        return true;
    }

    /**
     * The pages printed so far, oldest first, each as its list of commands.
     */
    public static List<List<String>> getPrintedPages() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrintedPages() {
        synchronized (PRINTED) {
            PRINTED.clear();
        }
    }
}
