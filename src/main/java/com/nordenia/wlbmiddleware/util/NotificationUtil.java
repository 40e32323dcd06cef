/*
 * Posts and cancels status-bar notifications. The show methods check their arguments and fill a
 * NotificationConfig, whose constructor presets the time, the -1 "no icon" marker and a ticker
 * from a string resource. They turn a target Intent into a PendingIntent through wrapIntent, then
 * build the Notification with getBuilder on Honeycomb and later, or with getNotification below it,
 * and hand it to the system NotificationManager. Ids decide replacement: showSimpleNotification
 * without an id uses 0, showNotification4ActivityForward and the two-argument showNotification use
 * 1, and a post under an id already shown replaces that notification until cancel removes it.
 */
package com.nordenia.wlbmiddleware.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.nordenia.wlbmiddleware.R;

/**
 * 通知栏工具类
 */
public class NotificationUtil {


    /**
     * Posts under the fixed id 0, so each call replaces the previous notification from this
     * overload. The context must be an Activity, because its own class becomes the screen opened
     * on tap, and any other Context fails at the cast below.
     */
    public static void showSimpleNotification(Context context, String ticker,
                                              String title, String content, int iconid) {

        if (context == null) {
            throw new NullPointerException("context can't be null");
        }

        // A null or empty title is rejected with NullPointerException, while ticker and content
        // may be null.
        if (TextUtils.isEmpty(title)) {
            throw new NullPointerException("title should have content");
        }

        NotificationConfig config = new NotificationConfig(context);
        config.ticker = ticker;
        config.title = title;
        config.text = content;
        config.when = System.currentTimeMillis();
        // iconid is passed through unchanged, so -1 makes getBuilder fall back to the application
        // icon.
        config.smalliconid = iconid;

        // NEW_TASK lets the activity start from the notification outside any current task, and
        // CLEAR_TOP closes activities above an existing instance of that Activity so the tap
        // returns to it instead of stacking a copy.
        Intent intent = new Intent(context, ((Activity) context).getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        config.intent = wrapIntent(context, intent);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // getNotification repeats this version check, so the else branch only runs below
        // Honeycomb, where the old Notification constructor is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mNotificationManager.notify(0, getBuilder(context, config).build());
        } else {

            mNotificationManager.notify(0, getNotification(context, config));
        }

    }

    /**
     * Same steps as the overload above, but posts under the caller's id, so notifications with
     * different ids stay side by side and a repeated id replaces only its own.
     */
    public static void showSimpleNotification(Context context, int id, String ticker,
                                              String title, String content, int iconid) {

        if (context == null) {
            throw new NullPointerException("context can't be null");
        }

        if (TextUtils.isEmpty(title)) {
            throw new NullPointerException("title should have content");
        }

        NotificationConfig config = new NotificationConfig(context);
        config.ticker = ticker;
        config.title = title;
        config.text = content;
        config.when = System.currentTimeMillis();
        config.smalliconid = iconid;

        Intent intent = new Intent(context, ((Activity) context).getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        config.intent = wrapIntent(context, intent);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mNotificationManager.notify(id, getBuilder(context, config).build());
        } else {

            mNotificationManager.notify(id, getNotification(context, config));
        }

    }

    /**
     * Opens cls on tap and always posts under id 1, the id showNotification(context, notification)
     * also uses, so the two replace each other. Any Context works here. The largeIcon resource
     * also serves as the small icon; -1 leaves the large icon unset and uses the app's icon as small icon.
     */
    public static void showNotification4ActivityForward(Context context, Class<?> cls,
                                                        String title, String text, int largeIcon) {
        // Unlike showSimpleNotification, a null or empty title is accepted here, and the ticker
        // keeps the default set by NotificationConfig.
        if (context == null) {
            throw new NullPointerException("context can't be null");
        }

        if (cls == null) {
            throw new NullPointerException("cls can't be null");
        }

        NotificationConfig config = new NotificationConfig(context);

        config.title = title;
        config.text = text;
        config.smalliconid = largeIcon;

        // Any value other than -1 must be a drawable resource id that BitmapFactory can decode
        // into the large icon.
        if (largeIcon != -1) {
            config.largeIcon = BitmapFactory.decodeResource(
                    context.getResources(), largeIcon);
        }

        Intent intent = new Intent(context, cls);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        config.intent = wrapIntent(context, intent);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            mNotificationManager.notify(1, getBuilder(context, config).build());
        } else {
            mNotificationManager.notify(1, getNotification(context, config));
        }

    }

    /**
     * show the notification with the fixed id 1
     */
    public static void showNotification(Context context,
                                        Notification notification) {


        // Posts a notification built elsewhere, for example by getNotification, without checking
        // either argument.
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(1, notification);

    }

    /**
     * The same id passed later to cancel removes this notification, and posting again under it
     * replaces it.
     */
    public static void showNotification(Context context, int id,
                                        Notification notification) {


        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(id, notification);

    }

    /**
     * Builds from separate arguments instead of a config: the time is always the moment of the
     * call, and smallIconid goes to setSmallIcon without the -1 fallback of the config-based
     * overload.
     */
    private static NotificationCompat.Builder getBuilder(Context context, String title,
                                      String text, String info, String ticker, int smallIconid,
                                      Bitmap largeIcon, PendingIntent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentText(text);
        builder.setContentInfo(info);
        builder.setSmallIcon(smallIconid);
        // Without a content intent, tapping the notification opens nothing.
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        builder.setLargeIcon(largeIcon);
        builder.setTicker(ticker);
        return builder;
    }

    /**
     * get the notification builder.
     */
    public static NotificationCompat.Builder getBuilder(Context context, NotificationConfig config) {

        // A null config fails fast; null fields inside it are passed on to the builder unchanged.
        if (config == null) {
            throw new NullPointerException("notification null message is not allowed");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(config.title);
        builder.setWhen(config.when);
        builder.setContentText(config.text);
        builder.setContentInfo(config.info);

        // -1 means no icon was chosen, and the app's own icon is then used as the small icon.
        builder.setSmallIcon(config.smalliconid != -1
                ? config.smalliconid : context.getApplicationInfo().icon);

        if (config.intent != null)
            builder.setContentIntent(config.intent);

        // largeIcon stays null unless a caller set it, as in showNotification4ActivityForward when
        // largeIcon is -1.
        builder.setLargeIcon(config.largeIcon);
        builder.setTicker(config.ticker);
        return builder;
    }

    /**
     * from the config to get the notification
     */
    public static Notification getNotification(Context context,
                                               NotificationConfig config) {
        // On Honeycomb and later the full builder result is returned. Below it, only the small
        // icon, ticker and time from the config go into the Notification, plus FLAG_AUTO_CANCEL so
        // that a tap removes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return getBuilder(context, config).build();
        } else {
            Notification notification = new Notification(config.smalliconid,
                    config.ticker, config.when);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            return notification;
        }
    }


    /**
     * wrap the intent so the notification opens it when clicked.
     */
    public static PendingIntent wrapIntent(Context context, Intent intent) {

        // Request code 0 with FLAG_UPDATE_CURRENT means intents equal under Intent.filterEquals
        // (same action, data, component and categories) share one PendingIntent, and the newest
        // call replaces its extras. Two notifications for the same activity therefore both open
        // with the extras of the latest one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return contentIntent;
    }

    /**
     * cancel the notification shown before with this id.
     */
    public static void cancel(Context context, int id) {
        // Removes the notification posted under id, for example 0 or 1 from the fixed-id show
        // methods.
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(id);
    }

    /**
     * Mutable holder of everything getBuilder reads. Callers set the public fields directly, and
     * the constructor needs a Context only to load the default ticker text.
     */
    public final static class NotificationConfig {
        public String title;
        public String text;
        public String info;
        /**
         * Epoch milliseconds shown as the notification time; preset at construction and set again
         * by showSimpleNotification.
         */
        public long when;
        public int smalliconid;
        public Bitmap largeIcon;
        public String ticker;
        public PendingIntent intent;

        public NotificationConfig(Context context) {
            this.when = System.currentTimeMillis();
            // -1 marks "no small icon"; getBuilder falls back to the app's icon for it.
            this.smalliconid = -1;
            this.ticker = context.getString(R.string.natification_newmsg);
        }
    }
}
