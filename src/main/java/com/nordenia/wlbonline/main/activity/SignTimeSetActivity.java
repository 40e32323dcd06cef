/*
 * Lets the user keep a list of daily automatic sign-in times (HH:mm) and an on/off switch for
 * automatic sign-in. On open, the list comes from the local table t_store_signintimer; if that
 * table is empty, the list is fetched from the server through AutoSignServiceHelper. Times are
 * added from an hour-and-minute picker and removed by a delete button or a swipe. Each of these
 * edits, and the switch, sets isChanged. When the user leaves by back or home with isChanged set,
 * the switch and list are posted to the server; on success the local table and user config are
 * rewritten and SigninService is started or stopped. mTimeList is the single list that the
 * adapter, the picker check and the upload all read.
 */
package com.nordenia.wlbonline.main.activity;

import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.nordenia.wlbcore.database.SQLiteTemplate;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbonline.main.model.SetAutoSignTimeModel;
import com.zalderex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class SignTimeSetActivity extends ActivitySupportParent {
    private RecyclerView mRecyclerView;
    private ArrayList<String> mTimeList;
    private SignTimeAdapter mSignTimeAdapter;
    private static final int MAX_SIZE = 24;
    protected SQLiteTemplate sysDb;
    private WLBRowByChange switchButton;
    /**
     * Set by any toggle, add or delete. It decides whether leaving the screen uploads first or
     * simply finishes.
     */
    private boolean isChanged = false;
    /**
     * Working value of the switch. It is seeded from ConfigComm.openAutoSign() and only saved to
     * the server when the list is uploaded.
     */
    private boolean openautosign = false;
    /**
     * Kept in a field so onDeleteTime can detach it and then reattach it around a programmatic
     * uncheck.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    /**
     * Plain launcher with no extras; all state is loaded in onCreate.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SignTimeSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sysDb = SQLiteTemplate.getSysDBInstance();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getResources().getString(R.string.setting_autosign));
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_sign_time_set);
        mRecyclerView = findViewById(R.id.recyclerView);
        switchButton = findViewById(com.nordenia.wlbmiddleware.R.id.switchButton);
        mTimeList = new ArrayList<>();
        mSignTimeAdapter = new SignTimeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSignTimeAdapter);
        // Replaces the empty list made above. The adapter always reads the mTimeList field, so
        // swapping the reference is enough before notifyDataSetChanged.
        mTimeList = getTimeListFromDB();
        switchButton.setTextColor(mContext.getResources().getColor(R.color.color_FF1A1A1A));
        openautosign = ConfigComm.openAutoSign();
        if (mTimeList.size() == 0) {
            // Used only when the local table has no rows. A successful fetch replaces the list in
            // memory but does not save it to the table; that happens only after an upload. A
            // failure leaves the list empty.
            AutoSignServiceHelper.getInstance(this).setGetTimeListListener(new AutoSignServiceHelper.GetTimeListListener() {
                @Override
                public void onGetTimeListSuccess(ArrayList<String> data) {
                    mTimeList = data;
                    mSignTimeAdapter.notifyDataSetChanged();
                }

                @Override
                public void onGetTimeListFail() {
                }
            }).getSignTimeFromServer();
        } else {
            mSignTimeAdapter.notifyDataSetChanged();
        }
        // The switch state is set before the listener is attached, so this initial setChecked
        // neither marks the screen as changed nor runs the toggle logic.
        if (openautosign) {
            switchButton.setChecked(true);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            switchButton.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
        }
        listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user toggle counts as a change even if the list is untouched. Turning the
                // switch off hides the list but keeps its entries, and they are still uploaded.
                isChanged = true;
                buttonView.setChecked(isChecked);
                if (isChecked) {
                    openautosign = true;
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    openautosign = false;
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        switchButton.setOnCheckedChangeListener(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.nordenia.wlbmiddleware.R.menu.menu_signtimeset, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // With changes, uploadTimeListToServer ends the activity from its own callbacks after a
        // delay, so finish is not called here.
        if (isChanged) {
            uploadTimeListToServer();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only warns; leaving continues even with the switch on and no times.
            if (openautosign && mTimeList.size() == 0) {
                WLBToast.showToast(SignTimeSetActivity.this, "你还没有设置签到时间");
            }
            if (isChanged) {
                uploadTimeListToServer();
                // Returns early so the superclass does not also handle home while the upload is
                // pending; the upload callbacks finish the activity.
                return false;
            } else {
                finish();
            }
        } else if (item.getItemId() == com.nordenia.wlbmiddleware.R.id.action_addtime) {
            // New times can only be added while automatic sign-in is switched on.
            if (openautosign) {

                toChooseTime();
            } else {
                WLBToast.showToast(mContext, "请先启动自动签到");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void uploadTimeListToServer() {
        // The payload is the switch flag plus one DetailBean per time, in the current sorted list
        // order.
        SetAutoSignTimeModel modelTimeList = new SetAutoSignTimeModel();
        modelTimeList.setOpenautosign(openautosign);
        ArrayList<SetAutoSignTimeModel.DetailBean> detail = new ArrayList<>();
        for (int i = 0; i < mTimeList.size(); i++) {
            String time = mTimeList.get(i);
            SetAutoSignTimeModel.DetailBean detailBean = new SetAutoSignTimeModel.DetailBean();
            detailBean.setSigntime(time);
            detail.add(detailBean);
        }
        modelTimeList.setDetail(detail);
        LiteHttp.with(this).useDefaultDialog().erpServer().method("setautosigntime").requestParamsJson(new Gson().toJson(modelTimeList)).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int resultId, String result, String msg, JSONObject data) {
                // A resultId of 0 counts as success. Only then are the local table, the user
                // config and the service updated; any other result leaves local state as it was.
                if (resultId == 0) {
                    WLBToast.showToast(SignTimeSetActivity.this, R.string.set_sucess);
                    saveTimeToDB(mTimeList);
                    // Takes the stored config map, sets user_openautosign to "1" or "0", and sends
                    // it with AppConfig.uploadUserSet.
                    HashMap<String, String> configMap = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
                    configMap.put("user_openautosign", openautosign ? "1" : "0");
                    AppConfig.uploadUserSet(SignTimeSetActivity.this, configMap, null);
                    // The service starts or stops as the switch was just saved (openautosign);
                    // ConfigComm.openAutoSign() takes it only when usersysset answers.
                    if (openautosign) {
                        SigninService.actionStart(SignTimeSetActivity.this, false);
                    } else {
                        SigninService.actionStop(SignTimeSetActivity.this);
                    }
                }
                // Runs for any server answer, success or not, so the toast is visible for a second
                // before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On a network or request failure, only a toast is shown; the local table and the
                // service are untouched before the screen closes.
                WLBToast.showToast(SignTimeSetActivity.this, R.string.set_error);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }).post();
    }

    /**
     * Formats in 24-hour form, so a picked 2:05 pm becomes "14:05". The zero padding keeps the
     * text sortable.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    //选择签到时间
    public void toChooseTime() {
        // The picker opens on the current time. The setType array below shows only the hour and
        // minute wheels, so only those fields of the picked Date matter.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The list is capped at 24 entries; a 25th pick is refused with a toast.
                if (mTimeList.size() == 24) {
                    WLBToast.showToast(SignTimeSetActivity.this, "最多只能添加24条");
                } else {
                    String time = getTime(date);
                    try {
                        // Refuses a time within 30 minutes of any existing entry, using the rule
                        // in canAddTime.
                        if (!canAddTime(time)) {
                            WLBToast.showToast(SignTimeSetActivity.this, R.string.sign_time_need_bigger);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    addTime(getTime(date));
                    // Closes every open swiped row before the rows are rebound. Otherwise a row
                    // could stay open over a shifted entry.
                    SwipeViewSubject.get().notifyAllClose(SignTimeSetActivity.this, false);
                    mSignTimeAdapter.notifyDataSetChanged();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                .build();
        pvTime.show();
    }


    /**
     * The row mapper adds each value to timeList as a side effect. Zero-padded "HH:mm" text
     * ordered by the column comes back in time order.
     */
    private ArrayList<String> getTimeListFromDB() {
        final ArrayList<String> timeList = new ArrayList<>();
        sysDb.queryForList(new SQLiteTemplate.RowMapper<String>() {
            @Override
            public String mapRow(Cursor cursor, int rowNum) {
                String time = cursor.getString(cursor.getColumnIndex("autosigntime"));
                timeList.add(time);
                return time;
            }
        }, "select autosigntime from t_store_signintimer order by autosigntime", new String[0]);
        return timeList;
    }

    /**
     * Compares the picked time with every entry using hours and minutes. For the same hour, the
     * minute gap must be at least 30: 09:10 against 09:35 gives 25 and is refused. For different
     * hours, the gap is 60 times the hour difference plus the later minute minus the earlier
     * minute: 09:50 against 10:10 gives 60+10-50=20 and is refused. The gap does not wrap past
     * midnight, so 23:50 and 00:10 count as 1420 minutes apart.
     */
    private boolean canAddTime(String time) throws ParseException {
        for (int i = 0; i < mTimeList.size(); i++) {
            String listItem = mTimeList.get(i);
            Date listTime = DataBoardTimeUtil.stringToTimeForSign(listItem);
            Date chooseTime = DataBoardTimeUtil.stringToTimeForSign(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(listTime);
            int b_hour = cal.get(Calendar.HOUR_OF_DAY);
            int b_min = cal.get(Calendar.MINUTE);
            cal.setTime(chooseTime);
            int a_hour = cal.get(Calendar.HOUR_OF_DAY);
            int a_min = cal.get(Calendar.MINUTE);
            if (b_hour == a_hour) {
                if (Math.abs(b_min - a_min) < 30) {
                    return false;
                }
            } else {
                if (a_hour < b_hour) {
                    int d_hour = b_hour - a_hour;
                    int minute = 60 * d_hour + b_min;
                    int dunrValue = minute - a_min;
                    if (dunrValue < 30)
                        return false;
                } else if (a_hour > b_hour) {
                    int d_hour = a_hour - b_hour;
                    int minute = 60 * d_hour + a_min;
                    int dunrValue = minute - b_min;
                    if (dunrValue < 30)
                        return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps mTimeList sorted after each insertion with CompareTime and marks the screen as
     * changed.
     */
    private void addTime(String time) {
        mTimeList.add(time);
        Collections.sort(mTimeList, new CompareTime());
        isChanged = true;
    }

    private void saveOneTimeToDB(String time) {
        ContentValues mCV = new ContentValues();
        mCV.put("autosigntime", time);
        sysDb.insert("t_store_signintimer", mCV);
    }

    /**
     * Clears the table and reinserts every entry, so after a successful upload the table matches
     * the list exactly.
     */
    private void saveTimeToDB(ArrayList<String> timeList) {
        sysDb.execSQL("delete from t_store_signintimer; ");
        for (int i = 0; i < timeList.size(); i++) {
            String time = timeList.get(i);
            saveOneTimeToDB(time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registered swipe observers when the screen goes away.
        SwipeViewSubject.get().clear();
    }

    /**
     * Has no copy of its own; every count and bind reads the activity's mTimeList.
     */
    class SignTimeAdapter extends RecyclerView.Adapter<SignTimeAdapter.SignTimeViewHolder> {
        class SignTimeViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_signtime, tv_num;
            private Button btnDelete;
            private SwipeView mSwipeView;

            SignTimeViewHolder(View view) {
                super(view);
                tv_signtime = view.findViewById(com.nordenia.wlbmiddleware.R.id.tv_signtime);
                tv_num = view.findViewById(com.nordenia.wlbmiddleware.R.id.tv_num);
                btnDelete = view.findViewById(com.nordenia.wlbmiddleware.R.id.btnDelete);
                mSwipeView = view.findViewById(com.nordenia.wlbmiddleware.R.id.swipeView);
            }
        }

        @NonNull
        @Override
        public SignTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row's root layout parameters are not applied from
            // the RecyclerView.
            View inflate = LayoutInflater.from(SignTimeSetActivity.this).inflate(com.nordenia.wlbmiddleware.R.layout.layout_item_signtime, null, false);
            return new SignTimeViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull final SignTimeViewHolder holder, final int position) {
            final String time = mTimeList.get(position);
            holder.tv_signtime.setText(time);
            // The number label is always blank; only the time text is shown.
            holder.tv_num.setText("");
            // The delete button and a full swipe-out both go through onDeleteTime, using the
            // position captured at bind time.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteTime(holder, position);
                }
            });
            holder.mSwipeView.setOnSwipeListener(new SwipeView.OnSwipeListener() {
                @Override
                public void onSwipedOut() {
                    onDeleteTime(holder, position);
                }
            });
        }

        /**
         * Closes the swipe row and removes the entry. It then unregisters the row from
         * SwipeViewSubject, rebinds every row and marks the screen as changed.
         */
        private void onDeleteTime(SignTimeViewHolder holder, int position) {
            holder.mSwipeView.close();
            mTimeList.remove(position);
            SwipeViewSubject.get().removeObserver(SignTimeSetActivity.this, holder.mSwipeView);
            notifyDataSetChanged();
            isChanged = true;
            if (mTimeList.size() == 0) {//检查本地是否有时间表，若时间全部删了，自动签到改为关闭状态
                // The listener is detached so this programmatic uncheck does not run
                // onCheckedChanged, which would hide the list. It is reattached for later user
                // toggles.
                switchButton.setOnCheckedChangeListener(null);
                switchButton.setChecked(false);
                switchButton.setOnCheckedChangeListener(listener);
                openautosign = false;
                // Writes the local user_openautosign parameter at once as String.valueOf(false),
                // that is "false"; the upload path sends "1" or "0" instead.
                AppConfig.getAppParams().setValueWithoutApply("user_openautosign", String.valueOf(openautosign)).apply();
            }
        }

        @Override
        public int getItemCount() {
            return mTimeList.size();
        }
    }

    /**
     * Orders "HH:mm" strings by their parsed time. It returns 1 when o1 is later and -1 otherwise,
     * including equal times, and never returns 0. An empty string on either side returns 1.
     */
    class CompareTime implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            if (TextUtils.isEmpty(o1) || TextUtils.isEmpty(o2)) {
                return 1;
            }
            Date date1 = DataBoardTimeUtil.stringToTimeForSign(o1);
            Date date2 = DataBoardTimeUtil.stringToTimeForSign(o2);
            if (date1.after(date2)) {
                return 1;
            }
            return -1;
        }

        /**
         * Always reports inequality, so no two CompareTime instances ever compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            return false;
        }
    }
}
