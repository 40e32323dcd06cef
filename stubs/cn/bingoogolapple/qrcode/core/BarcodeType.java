/*
 * Stand-in for BGAQRCode's BarcodeType: which code formats a scanning view reads.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
