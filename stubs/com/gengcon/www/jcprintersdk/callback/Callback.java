/*
 * Stand-in for the JingChen printer SDK's Callback: the printer events the app listens to.
 */
package com.gengcon.www.jcprintersdk.callback;

public interface Callback {

    void onConnectSuccess(String address);

    void onDisConnect();

    void onElectricityChange(int powerLevel);

    void onCoverStatus(int coverStatus);

    void onPaperStatus(int paperStatus);

    void onRfidReadStatus(int rfidReadStatus);

    void onPrinterIsFree(int printerIsFree);

    void onHeartDisConnect();

    void onFirmErrors();
}
