/*
 * Stand-in for JPush's NotificationMessage: a notification's title and extras (JSON text).
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationExtras;
}
