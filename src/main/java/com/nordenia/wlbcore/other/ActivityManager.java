/*
 * Tracks the app's open activities so they can be finished in bulk, by name, or all except one
 * kind. A shared instance keeps a list in first-registration order, whose last entry is treated as
 * the current activity, plus a name map filled only by the named addActivity. delActivities and
 * its twin clear the list, fromBillOption removes what it finishes, and exit finishes without
 * removing; only delActivity removes map entries. A separate static method reads the foreground
 * activity from the framework by reflection, independent of both collections.
 */
package com.nordenia.wlbcore.other;

import android.app.Activity;

import com.nordenia.wlbcore.database.SQLiteTemplate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityManager {
    private Map<String,Activity> activityMap = new HashMap<>();
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static ActivityManager activityUtils;
    /**
     * Order matters: currentActivity returns the last element, so this is the order of first
     * registration.
     */
    protected List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance(){
        if (activityUtils==null){
            activityUtils = new ActivityManager();
        }
        return activityUtils;
    }
    /**
     * 区分界面列表中的activity
     */
    public void addActivity(Activity activity) {
        // The duplicate check keeps each activity once, so re-adding an activity does not move it
        // to the end and does not make it the current one.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }
    public boolean hasActivity(Activity activity){
        return activities.contains(activity);
    }

    /**
     * The name map keeps the first activity registered under a name; later ones under the same
     * name go into the list only. Only delActivity removes map entries, so otherwise a name can
     * keep pointing at a finished activity.
     */
    public void addActivity(String theActivityName,Activity activity){
        if (activityMap.get(theActivityName)==null){
            activityMap.put(theActivityName,activity);
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        //释放数据库实例
        SQLiteTemplate.freeDBInstance();
        //销毁所有的activity
        for (Activity activity : activities) {
            // The database instance is released before the loop. The list and map keep their
            // entries here, so currentActivity can still return an activity that has been
            // finished.
            activity.finish();
        }
    }

    public Activity currentActivity(){
        if (this.activities.size()>0){
            // Returns the most recently registered activity still in the list, or null when the
            // list is empty.
            return this.activities.get(this.activities.size()-1);
        }
        return null;
    }

    public Activity getActivityByName(String name){
        // Returns null for a name never registered through the named addActivity; the mapped
        // activity may already be finished unless delActivity removed it.
        return activityMap.get(name);
    }
    // 获取当前Activity（栈顶Activity）
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        try {
            // Reaches the framework's ActivityThread, reads its private mActivities map of
            // activity records, and inspects each record's private paused and activity fields.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // The first record found that is not paused wins; if several are unpaused, the
                // map's iteration order decides, and if all are paused the result stays null.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Returns null when any of the caught reflection exceptions occurs; each is only printed.
        return currentActivity;
    }
    /**
     * 退出登录后
     */
    public void delActivities() {
        //销毁所有的activity
        for (Activity activity : activities) {
            if (activity!=null)
            activity.finish();
        }
        // The list is cleared after the loop rather than inside it, because removing from the list
        // during the for-each would throw ConcurrentModificationException. The name map is not
        // touched, so getActivityByName can still return finished activities.
        activities.clear();
    }

    /**
     * Runs the same steps as delActivities: finish every non-null activity, then empty the list.
     */
    public void delActivitiesWithoutDeleteAllOption(){
        for (Activity activity : activities) {
            if (activity!=null)
                activity.finish();
        }
        activities.clear();
    }

    public void delActivity(String activityName){
        // Only names registered in the map are handled; an unknown name does nothing, even if an
        // activity of that kind is in the list.
        Activity activity = activityMap.get(activityName);
        if (activity!=null){
            activity.finish();
            activities.remove(activity);
            activityMap.remove(activityName);
        }
    }
    public boolean fromBillOption(){
        ArrayList<Activity> arr=new ArrayList<>();
        // Iterates over a copy because the loop removes entries from activities, which would fail
        // on the live list.
        arr.addAll(activities);
        boolean isBillOption=false;
        for (Activity activity:arr){
            // Keeps every activity whose local class name contains the text, e.g.
            // "bill.BillOptionActivity" stays open; the result is true when at least one such
            // activity was found. Finished activities are removed from the list only, not from the
            // name map.
            if (activity.getLocalClassName().contains("BillOptionActivity")){
                isBillOption=true;
                continue;
            }
            if (activity!=null) {
                activity.finish();
                if (activities.contains(activity)) {
                    activities.remove(activity);
                }
            }
        }
        return isBillOption;
    }
}
