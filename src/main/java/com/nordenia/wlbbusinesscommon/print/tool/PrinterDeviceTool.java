/*
 * Answers yes/no questions used by printing code: whether a printer's device name fits a known
 * family, tested with anchored regular-expression prefixes or plain substring and equality checks;
 * whether the host device is a given model, by exact Build.MODEL comparison; and whether a
 * Bluetooth device with a given name and address is already bonded. All methods are static and
 * keep no state, so they can be called in any order.
 */
package com.nordenia.wlbbusinesscommon.print.tool;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;

import com.nordenia.wlbcore.tools.StringUtils;

import java.util.Set;

public class PrinterDeviceTool {
    /**
     * Each pattern is used with String.matches, which must cover the whole name, so the trailing
     * ".*" makes it a prefix test: "GP-M322BT" matches, but "XGP-M322" does not.
     */
    public static final String GPRINTER = "^(GP-M321|GP-M322|GP-M421).*";
    //神舟打印机
    public static final String SWPRINTER = "^(MPT-III|SW400|LP400|KMP-III).*";
    /**
     * Because any suffix is accepted, a short entry such as "B1" also covers every name that
     * starts with it, for example "B18".
     */
    public static final String NIIMBOTPRINTER = "^(B3S|B203|B21|B1|B32|Z401|B50|T6|T7|T8).*";
    public static final String MPT_III = "^(MPT-III).*";
    public static final String KMP_III = "^(KMP-III).*";
    /**
     * This pattern also accepts names starting with LP400, so isSW400Printer is true for those
     * names too; LP400 below is the narrower test.
     */
    public static final String SW400 = "^(SW400|LP400).*";
    public static final String LP400 = "^(LP400).*";
    public static final String SunMiV2s = "^(InnerPrinter).*";
    /**
     * Unlike the patterns above, these three are used as plain substring or equality checks, not
     * as regular expressions.
     */
    public static final String UBX_K319 = "K319";
    public static final String UBX_k319 = "k319";
    public static final String CM330 = "CM330";

    public static boolean ubxK319Printer(String printName){
        if (TextUtils.isEmpty(printName)){
            return false;
        }
        // The K319 test is a case-sensitive substring match with both spellings listed, while
        // CM330 must equal the whole name, ignoring case, so "CM330-X" gives false.
        return printName.contains(UBX_K319) || printName.contains(UBX_k319) || CM330.equalsIgnoreCase(printName);
    }

    public static boolean isUBXi9000(){

        // Exact, case-sensitive comparison, which is why both spellings of the model are listed.
        return Build.MODEL.equals("i9000s") || Build.MODEL.equals("i9000S")  ;
    }
    public static boolean isUBXi9100(){

        return Build.MODEL.equals("i9100") || Build.MODEL.equals("i9100") ||
                Build.MODEL.equals("CM2900") || Build.MODEL.equals("CM2900");
    }

    public static boolean isWW8(){

        if(Build.MODEL.equals("ww808_emmc")){
            return true;
        }
        return false;
    }

    /**
     * 判断设备名是否为精臣打印机
     * @param printName
     */
    public static boolean isNIIMBOTPrinter(String printName) {
        // Null or empty names return false before matches is reached, since matches would throw on
        // null.
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(NIIMBOTPRINTER);
    }
    /**
     * 判断设备名是否为神州打印机
     * @param printName
     */
    public static boolean isSWPrinter(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(SWPRINTER);
    }
    /**
     * 判断设备名是否为神州MPT-Ⅲ类型打印机
     * @param printName
     */
    public static boolean isMPT_IIIPrinter(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(MPT_III);
    }
    /**
     * 判断设备名是否为神州KMP-Ⅲ类型打印机
     * @param printName
     */
    public static boolean isKMP_IIIPrinter(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(KMP_III);
    }
    /**
     * 判断设备名是否为神州SW400类型打印机
     * @param printName
     */
    public static boolean isSW400Printer(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(SW400);
    }

    /**
     * 判断设备名是否为佳博打印机
     * @param printName
     */
    public static boolean isGPrinter(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(GPRINTER);
    }

    /**
     * 判断设备名是否为神州LP400类型打印机
     * @param printName
     */
    public static boolean isLP400Printer(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }
        return printName.matches(LP400);
    }

    /**
     * 判断设备名是否为神米V2sPlus内置打印机类型打印机
     * @param printName
     */
    public static boolean isSunMiV2sPrinter(String printName) {
        if (StringUtils.isNullOrEmpty(printName)) {
            return false;
        }

        // Both conditions must hold: the host model, compared after lower-casing so any letter
        // case passes, and the printer name prefix.
        String model = Build.MODEL;
        if(!model.toLowerCase().equals("v2splus_stcn")){//非神米V2s类型打印机
            return false;
        }

        return printName.matches(SunMiV2s);
    }

    /**
     * 判断设备是否配对
     * @param name
     * @param address
     */
    public static boolean hasPairedDevice(String name,String address) {
        boolean flag = false;
        try {
            // Any exception in this block gives false, including the NullPointerException raised
            // when no default adapter exists and a SecurityException when Bluetooth permission is
            // missing.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
            if (pairedDevices.size() == 0) return false;
            // A device counts only if its address and name both equal the arguments exactly and
            // case-sensitively; a device whose name is null throws, which the catch turns into
            // false.
            for (BluetoothDevice device : pairedDevices) {
                //使用name和address双重判断
                if (device.getAddress().equals(address) && device.getName().equals(name)) {
                    flag = true;
                    break;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return flag;
    }
}
