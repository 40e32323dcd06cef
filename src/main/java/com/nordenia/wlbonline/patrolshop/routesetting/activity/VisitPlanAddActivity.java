/*
 * Collects a new visit plan and posts it to the server. initView binds the views. initData fills
 * the default dates and builds the drag-sortable customer list. personalMethod wires the clicks
 * and needs the adapter and touch helper that initData creates. The person, customer and visit
 * item pickers are opened for a result, and onActivityResult stores their picks in headId,
 * ctypeList and visitItems. save validates these fields, builds one JSON object that numbers the
 * customers in their current list order, and posts it; on code 0 it sets RESULT_OK and closes.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseEtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbonline.patrolshop.routesetting.adapter.VisitPlanAddCTypeAdapter;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitItemModel;
import com.telvolia.core.network.LiteHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function: 新增拜访计划
 */
public class VisitPlanAddActivity extends BaseModelActivity {

    /**
     * onActivityResult tells the three pickers apart by these request codes, so the codes must
     * stay distinct from each other.
     */
    private static final int REQUEST_HEAD = 31;
    private static final int REQUEST_CTYPE = 32;
    private static final int REQUEST_VISIT_ITEM = 33;

    private EditText planAddTitle;
    private TextView planAddHead;
    private TextView planAddCtype;
    private TextView planAddVisitItemName;
    private TextView planAddVisitBeginDate;
    private TextView planAddEndDate;
    private TextView planAddCycleEndDate;
    private EditText planAddCycleDay;
    private EditText planAddComment;
    private View llPlanAddCycle;
    private RecyclerView planAddCtypeList;

    /**
     * Stays empty until a person is picked, and save refuses to post while it is empty.
     */
    private String headId = "";
    /**
     * Toggled only by the cycle setting row; it decides whether the cycle fields are sent or
     * blanked.
     */
    private boolean useCycle = false;
    /**
     * Shared by the adapter and the drag callback; its order is the visit order that save sends as
     * "order".
     */
    private ArrayList<RouteSetInfoModel> ctypeList = new ArrayList<>();
    /**
     * Passed into the item picker and replaced wholesale by the picker's result.
     */
    private ArrayList<VisitItemModel> visitItems = new ArrayList<>();
    private VisitPlanAddCTypeAdapter ctypeAdapter;
    private ItemTouchHelper mTouchHelper;
    /**
     * The zero-padded year-month-day form makes text order match date order, which save's
     * compareTo check relies on.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Starts the screen for a result, so the caller receives RESULT_OK after a successful save.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VisitPlanAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle("新增拜访计划");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_visit_plan_add);
    }

    @Override
    protected void getPageParam() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        planAddTitle = findViewById(R.id.plan_add_title);
        planAddHead = findViewById(R.id.plan_add_head);
        planAddCtype = findViewById(R.id.plan_add_ctype);
        planAddVisitItemName = findViewById(R.id.plan_add_visit_item_name);
        planAddVisitBeginDate = findViewById(R.id.plan_add_visit_begin_date);
        planAddEndDate = findViewById(R.id.plan_add_end_date);
        planAddCycleEndDate = findViewById(R.id.plan_add_cycle_end_date);
        planAddCycleDay = findViewById(R.id.plan_add_cycle_day);
        planAddComment = findViewById(R.id.plan_add_comment);
        llPlanAddCycle = findViewById(R.id.ll_plan_add_cycle);
        planAddCtypeList = findViewById(R.id.plan_add_ctype_list);
    }

    @Override
    protected void initData() {
        // Both dates default to today, so the begin-not-after-end check passes until one of them
        // is changed; the cycle end date gets no default here.
        String today = dateFormat.format(new Date());
        planAddVisitBeginDate.setText(today);
        planAddEndDate.setText(today);
        // Hidden to match the initial useCycle value of false.
        llPlanAddCycle.setVisibility(View.GONE);

        ctypeAdapter = new VisitPlanAddCTypeAdapter(this, ctypeList);
        planAddCtypeList.setLayoutManager(new LinearLayoutManager(this));
        planAddCtypeList.setAdapter(ctypeAdapter);
        //拖动调整客户拜访顺序
        mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows vertical drag only; swipe flags are 0, so rows cannot be swiped away and
                // onSwiped does nothing.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Swapping the backing list before notifyItemMoved keeps ctypeList in the order
                // shown on screen. Returning true tells the helper the move was applied.
                Collections.swap(ctypeList, fromPosition, toPosition);
                ctypeAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        // Without attaching, neither the movement flags nor startDrag would take effect on this
        // list.
        mTouchHelper.attachToRecyclerView(planAddCtypeList);
    }

    @Override
    protected void personalMethod() {
        ctypeAdapter.setonTouchClick(new VisitPlanAddCTypeAdapter.OnTouchListener() {
            @Override
            public void onTouchClick(RecyclerView.ViewHolder viewHolder) {
                // When the adapter reports a touch on a row, a drag starts from that holder right
                // away.
                mTouchHelper.startDrag(viewHolder);
            }
        });
        findViewById(R.id.plan_add_rl_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked person comes back under REQUEST_HEAD and is handled in
                // onActivityResult.
                ListBaseEtypeActivity.startActivityForResult(VisitPlanAddActivity.this, "负责人", REQUEST_HEAD);
            }
        });
        findViewById(R.id.plan_add_rl_ctype).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New picks are merged into ctypeList on return, not swapped in for it.
                BaseListCtypeMultiSelectionActivity.startActivityResult(VisitPlanAddActivity.this, "true", REQUEST_CTYPE);
            }
        });
        findViewById(R.id.plan_add_rl_visit_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the current items, and the returned list then replaces visitItems.
                VisitItemListActivity.startActivity(VisitPlanAddActivity.this, visitItems, REQUEST_VISIT_ITEM);
            }
        });
        findViewById(R.id.plan_add_rl_begin_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each date row writes the picked date straight into its own TextView; save later
                // reads the dates back from those views.
                chooseDate(planAddVisitBeginDate);
            }
        });
        findViewById(R.id.plan_add_rl_end_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(planAddEndDate);
            }
        });
        findViewById(R.id.plan_add_rl_cycle_end_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate(planAddCycleEndDate);
            }
        });
        //是否周期拜访
        findViewById(R.id.plan_add_cycle_ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, the icon's selected state and the section's visibility flip together,
                // so the three stay in step.
                useCycle = !useCycle;
                findViewById(R.id.plan_add_cycle_img_setting).setSelected(useCycle);
                llPlanAddCycle.setVisibility(useCycle ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.btn_plan_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Shows a picker with only year, month and day enabled and writes the chosen date in
     * yyyy-MM-dd form. No range is checked here; save compares the dates.
     */
    private void chooseDate(final TextView dateView) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateView.setText(dateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves all state unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_HEAD) {
            BaseETypeInfo etype = (BaseETypeInfo) data.getSerializableExtra("result");
            // Keeps the id for save and shows only the name.
            headId = etype.getTypeid();
            planAddHead.setText(etype.getFullname());
        } else if (requestCode == REQUEST_CTYPE) {
            ArrayList<RouteSetInfoModel> list = (ArrayList<RouteSetInfoModel>) data.getSerializableExtra("resultlist");
            //已选的客户不重复添加
            for (RouteSetInfoModel model : list) {
                boolean exists = false;
                for (RouteSetInfoModel item : ctypeList) {
                    if (item.getCtypeid().equals(model.getCtypeid())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    ctypeList.add(model);
                }
            }
            ctypeAdapter.notifyDataSetChanged();
            // Shows the count with the 个 suffix; with three customers the text reads "3个".
            planAddCtype.setText(String.format("%d个", ctypeList.size()));
        } else if (requestCode == REQUEST_VISIT_ITEM) {
            // Unlike customers, visit items are replaced outright rather than merged.
            visitItems = (ArrayList<VisitItemModel>) data.getSerializableExtra("result");
            StringBuilder names = new StringBuilder();
            for (VisitItemModel item : visitItems) {
                // Puts "、" only between names, so items X, Y and Z give "X、Y、Z", and an empty list
                // gives an empty label.
                names.append(names.length() > 0 ? "、" : "").append(item.itemname);
            }
            planAddVisitItemName.setText(names.toString());
        }
    }

    /**
     * 保存拜访计划
     */
    private void save() {
        // Checks run in a fixed order, and the first one that fails shows a toast and returns
        // before anything is sent.
        String planName = planAddTitle.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(planName)) {
            WLBToast.showToast(mContext, "请输入计划名称");
            return;
        }
        if (StringUtils.isNullOrEmpty(headId)) {
            WLBToast.showToast(mContext, "请选择负责人");
            return;
        }
        if (ctypeList.size() == 0) {
            WLBToast.showToast(mContext, "请选择客户");
            return;
        }
        String beginDate = planAddVisitBeginDate.getText().toString();
        String endDate = planAddEndDate.getText().toString();
        // Compares the text form; equal dates pass, since only a result greater than 0 is refused.
        if (beginDate.compareTo(endDate) > 0) {
            WLBToast.showToast(mContext, "开始日期不能晚于结束日期");
            return;
        }
        // The cycle length is only checked for being non-empty and is not parsed as a number here;
        // the cycle end date is not checked at all.
        if (useCycle && StringUtils.isNullOrEmpty(planAddCycleDay.getText().toString())) {
            WLBToast.showToast(mContext, "请输入拜访周期");
            return;
        }

        JSONObject plan = new JSONObject();
        try {
            plan.put("planname", planName);
            plan.put("headid", headId);
            plan.put("begindate", beginDate);
            plan.put("enddate", endDate);
            // With cycling off, the flag is "0" and both cycle fields go out as empty strings,
            // even if something was typed before the section was hidden.
            plan.put("usecycle", useCycle ? "1" : "0");
            plan.put("cycle", useCycle ? planAddCycleDay.getText().toString() : "");
            plan.put("cycleenddate", useCycle ? planAddCycleEndDate.getText().toString() : "");
            plan.put("comment", planAddComment.getText().toString());
            JSONArray ctypes = new JSONArray();
            // order is the zero-based index in the current list; after a drag to [C, A, B], C gets
            // 0, A gets 1 and B gets 2.
            for (int i = 0; i < ctypeList.size(); i++) {
                JSONObject ctype = new JSONObject();
                ctype.put("ctypeid", ctypeList.get(i).getCtypeid());
                ctype.put("order", i);
                ctypes.put(ctype);
            }
            plan.put("ctypes", ctypes);
            JSONArray items = new JSONArray();
            for (VisitItemModel item : visitItems) {
                // Only the item ids are sent, not their names.
                items.put(item.itemid);
            }
            plan.put("visititems", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON body to the erpServer method patrolshopvisitplanadd; the result is
        // handled in the success listener.
        LiteHttp.with(this)
                .erpServer()
                .method("patrolshopvisitplanadd")
                .requestParamsJson(plan.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject data) {
                        // A non-zero code shows the server's message and keeps the screen open, so
                        // the user can correct the input and save again.
                        if (code != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        WLBToast.showToast(mContext, getString(com.zalderex.R.string.common_save_success));
                        // Setting RESULT_OK before finish tells the activity that started this
                        // screen for a result that a plan was saved.
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .post();
    }
}
