/*
 * Runs automatic sign-in at the times stored in t_store_signintimer for the current database. On
 * start it loads the sorted times, finds where the current time falls among them and sets an
 * AlarmManager alarm for the next one. Each alarm sends ACTION_SIGNIN_EXECUTE back to
 * onStartCommand, which starts a Baidu location request and arms the following time, wrapping to
 * the first after the last. When a location arrives the listener stops the client, builds an
 * address and saves a SigninModel through SignTool. mStarted, curIndex and mList are shared by
 * these paths, and the synchronized methods keep start, stop and execute from overlapping.
 */
package com.nordenia.wlbmiddleware.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nordenia.business.storemanage.SignTool;
import com.nordenia.business.storemanage.model.SigninModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 自动签收
 */

public class SigninService extends Service {

    private Context mContext;

    LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Both actions return through onStartCommand: START rebuilds the schedule, EXECUTE runs one
     * sign-in and arms the next alarm.
     */
    private static final String ACTION_SIGNIN_START = "ACTION.SIGNIN_START";
    private static final String ACTION_SIGNIN_EXECUTE = "ACTION.SIGNIN_EXECUTE";

    private List<HashMap<String, String>> mList;
    /**
     * Index in mList of the last time reached; -1 means the current time precedes every entry.
     * setNextExecuteTime advances it before scheduling.
     */
    private int curIndex;

    private SigninModel signinModel;
    private WlbMiddlewareApplication industrytradeApplication;

    /**
     * 参数返回经纬度度
     */
    double latitude;//获取纬度
    double longitude;//获取经度
    float accuracy;
    float direction;
    private StringBuilder mkAddr = null;

    public static void actionStart(Context ctx) {
        Intent i = new Intent(ctx, SigninService.class);
        i.setAction(ACTION_SIGNIN_START);
        ctx.startService(i);
    }

    public static void actionStop(Context ctx) {
        Intent i = new Intent(ctx, SigninService.class);
        ctx.stopService(i);
    }

    /**
     * True from statService until stopService; executeService does nothing but cancel the alarm
     * while it is false.
     */
    private boolean mStarted = false;

    public void onCreate() {
        mContext = this;
        super.onCreate();
        industrytradeApplication = (WlbMiddlewareApplication) getApplication();
        initLocationClient();
    }

    private void initLocationClient() {
        mLocClient = new LocationClient(industrytradeApplication);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a location every 20000 ms, though the listener stops the client after the first
        // result.
        option.setScanSpan(20000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent stops the service instead of scheduling anything.
        if (intent == null) {
            this.stopService();
        } else if (intent.getAction().equals(ACTION_SIGNIN_EXECUTE)) {
            this.executeService();
        } else if (intent.getAction().equals(ACTION_SIGNIN_START)) {
            this.statService();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开启服务
     */
    private synchronized void statService() {
        //已开启时先取消之前的定时
        if (mStarted) {
            // Restarting cancels the pending alarm first so the old schedule cannot fire alongside
            // the new one.
            cancelExecute();
        }
        mStarted = true;

        SQLiteTemplate db = SQLiteTemplate.getSysDBInstance();
        // Without the system database no alarm is set, while mStarted stays true.
        if (db == null)
            return;
        SQLiteTemplate.RowMapper<HashMap<String, String>> rowMapper = new SQLiteTemplate.RowMapper<HashMap<String, String>>() {
            @Override
            public HashMap<String, String> mapRow(Cursor rs, int rowNum) {
                HashMap<String, String> elem = new HashMap<String, String>();
                elem.put("date", rs.getString(rs.getColumnIndex("autosigntime")));
                return elem;
            }
        };

        //获取autosigntime的签收时间
        mList = db.queryForList(rowMapper, "select autosigntime from t_store_signintimer  where dbname=? order by autosigntime", new String[]{WlbMiddlewareApplication.DBNAME});

        if (mList.size() > 0) {
            // Times are compared as strings, so stored times and the current time must share one
            // fixed-width format for string order to match time order.
            String nowDate = ComFunc.getNowTimeHasSecounds();
            // With stored times A<B<C: now between B and C leaves curIndex 1, so the next alarm
            // targets C; now before A leaves -1, targeting A; now after C gives 2, and the target
            // wraps to A tomorrow.
            curIndex = -1;
            int i = 0;
            for (i = 0; i < mList.size(); i++) {
                int cp = nowDate.compareTo(mList.get(i).get("date"));
                // An exact match signs in right away, and executeService then schedules the
                // following time itself.
                if (cp == 0) {
                    curIndex = i;
                    executeService();
                    return;
                }

                if (cp > 0) {
                    if (i == mList.size() - 1) {
                        curIndex = i;
                        break;
                    } else {
                        int cp1 = nowDate.compareTo(mList.get(i + 1).get("date"));
                        if (cp1 < 0) {
                            curIndex = i;
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    // The current time is earlier than this entry, so curIndex keeps the previous
                    // entry or -1.
                    break;
                }
            }
            try {
                setNextExecuteTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the same intent as setNextExecuteTime (class, action, request code 0) so
     * PendingIntent matching finds the pending alarm and cancels it.
     */
    private void cancelExecute() {
        Intent i = new Intent();
        i.setClass(this, SigninService.class);
        i.setAction(ACTION_SIGNIN_EXECUTE);
        PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pi);
    }

    private synchronized void stopService() {
        // stopSelf is requested even when never started; the cleanup below only runs after a
        // start.
        stopSelf();
        if (!mStarted) {
            return;
        }
        cancelExecute();
        mLocClient.stop();
        mStarted = false;
    }

    public void onDestroy() {
        // Alarm and location cleanup are done only for a started service.
        if (mStarted) {
            this.stopService();
        }
    }

    private synchronized void executeService() {
        // An alarm arriving after stop cancels any remaining alarm and does nothing else.
        if (!mStarted) {
            cancelExecute();
            return;
        }
        //开始定位
        mLocClient.start();
        // The next alarm is armed at once, whether or not the location request ever answers.
        try {
            setNextExecuteTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setNextExecuteTime() throws ParseException {
        // Advances and wraps to 0 after the last entry, so a list with one time repeats it every
        // day.
        curIndex++;
        if (curIndex >= mList.size()) {
            curIndex = 0;
        }

        String nextTime = mList.get(curIndex).get("date");
        long interval;

        String nowDate = ComFunc.getNowTimeHasSecounds();
        // A time still ahead of now is targeted today; otherwise the same time tomorrow. With next
        // 08:00 at 19:00, the target is tomorrow's date plus 08:00.
        if (nextTime.compareTo(nowDate) > 0) {
            interval = ComFunc.millSecsBetween(ComFunc.DateTimeToString(new Date()), ComFunc.DateToString(new Date()) + " " + nextTime);
        } else {
            // The 24L factors keep the one-day offset in long arithmetic before it is added to the
            // current time.
            interval = ComFunc.millSecsBetween(ComFunc.DateTimeToString(new Date()), ComFunc.DateToString(new Date(new Date().getTime() + 24L * 60L * 60L * 1000L)) + " " + nextTime);
        }

        Intent i = new Intent();
        i.setClass(this, SigninService.class);
        Log.i("interval ", interval + "");
        i.setAction(ACTION_SIGNIN_EXECUTE);
        // Uses the same intent and request code as cancelExecute, so setting an alarm replaces any
        // earlier pending one.
        PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time and wakes the device.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pi);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding returns no interface.
        return null;
    }

    /**
     * 定位监听，获取到位置后进行自动签到
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first result means each alarm produces at most one sign-in.
            mLocClient.stop();
            if (location == null) {
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getRadius();
            direction = location.getDerect();
            mkAddr = new StringBuilder();
            // Without a province the address stays empty; otherwise province, city, district and
            // street are joined with no separators.
            if (TextUtils.isEmpty(location.getProvince())) {
                mkAddr.append("");
            } else {
                mkAddr.append(location.getProvince());
                mkAddr.append(location.getCity());
                mkAddr.append(location.getDistrict());
                mkAddr.append(location.getStreet());
            }
            signinDeal();
        }

        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null) {
                return;
            }

        }
    }

    /**
     * 自动签到
     */
    private void signinDeal() {
        // Builds the sign-in record from the last received coordinates and address, then hands it
        // to SignTool.signBackUp with this service as the context.
        signinModel = new SigninModel();
        signinModel.setOperatorname(WlbMiddlewareApplication.OPERATORNAME);
        signinModel.setComment(getString(R.string.SigninService_sub_details));
        signinModel.setAddress(mkAddr.toString());
        signinModel.setSigndate(ComFunc.getSignDate());
        signinModel.setLongitude("" + this.longitude);
        signinModel.setLatitude("" + this.latitude);
        //签到类型vchtype固定为0
        signinModel.setVchtype("0");
        //自动签收记录来源固定为自动签到 autosign
        signinModel.setSignfrom("autosign");

        SignTool.signBackUp(mContext, signinModel);
    }

}
